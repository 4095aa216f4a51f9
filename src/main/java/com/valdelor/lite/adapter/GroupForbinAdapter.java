/*
 * Shows ForbinBean entries in the item_group_forbin layout: the avatar is loaded by
 * ImageLoader.loadUserAvatar from the entry's header image and uid, followed by the nickname and
 * the expiry text. On each row, the tv_forbin view carries its ForbinBean as a tag and gets the
 * one click listener set through setItemClickListener. That shared listener can read the tag to
 * tell which entry was clicked.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.ForbinBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.net.ImageLoader;

public class GroupForbinAdapter extends BaseQuickAdapter<ForbinBean, GroupForbinAdapter.ForbinViewHolder> {
    private View.OnClickListener clickListener;

    public GroupForbinAdapter(List<ForbinBean> data) {
        super(R.layout.item_group_forbin, data);
    }

    @Override
    public void convert(@NotNull ForbinViewHolder holder, ForbinBean forbin) {
        ImageLoader.loadUserAvatar(getContext(), holder.headImage, forbin.getForbidUserImageHeader(), forbin.getForbidUserUID());
        holder.name.setText(forbin.getForbidUserNickName());
        holder.time.setText(forbin.getExpireStr());
        // The tag must be set on every bind because holders are recycled; otherwise a click could
        // report the bean of an earlier row.
        holder.forbinView.setTag(forbin);
        // The listener is read at bind time, so rows bound before setItemClickListener keep the
        // old value, possibly null, until they are bound again.
        holder.forbinView.setOnClickListener(clickListener);
    }

    public void setItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public static class ForbinViewHolder extends BaseViewHolder {
        public RoundedImageView headImage;
        public TextView name;
        public TextView time;
        public TextView forbinView;

        public ForbinViewHolder(@NonNull View itemView) {
            super(itemView);
            headImage = itemView.findViewById(R.id.headimage);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            forbinView = itemView.findViewById(R.id.tv_forbin);
        }

    }
}
