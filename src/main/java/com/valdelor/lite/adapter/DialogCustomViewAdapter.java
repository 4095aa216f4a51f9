/*
 * Shows each MyTeamsBean as a row holding only its label, so the layout passed in must contain
 * tv_team_name.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.TeamIndexBean;

import java.util.List;

public class DialogCustomViewAdapter extends BaseQuickAdapter<TeamIndexBean.MyTeamsBean, DialogCustomViewAdapter.MyViewHolder> {
    public DialogCustomViewAdapter(@Nullable int layoutResId, List<TeamIndexBean.MyTeamsBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull MyViewHolder helper, TeamIndexBean.MyTeamsBean item) {
        helper.nameView.setText(item.getLabel());
    }

    /**
     * Caches the tv_team_name view once per row, so convert does not look it up on every bind.
     */
    public static class MyViewHolder extends BaseViewHolder {

        private TextView nameView;

        public MyViewHolder(View view) {
            super(view);
            nameView=view.findViewById(R.id.tv_team_name);

        }
    }
}
