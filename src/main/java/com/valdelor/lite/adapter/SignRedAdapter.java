/*
 * Draws one tile per sign-in day: an opened or closed red packet image depending on whether it was
 * received, a day label with one color for today and another for every other day, and a reward
 * icon shown only on reward days.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.ItemSignBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 签到红包列表
 */
public class SignRedAdapter extends BaseQuickAdapter<ItemSignBean, SignRedAdapter.SignRedViewHolder> {


    public SignRedAdapter(@Nullable List<ItemSignBean> data) {
        super(R.layout.item_sign_red, data);
    }


    @Override
    public void convert(@NotNull SignRedViewHolder baseViewHolder, ItemSignBean item) {
        if (item.isReceive()) {
            baseViewHolder.redImage.setImageResource(R.drawable.sign_red_item_open);
        } else {
            baseViewHolder.redImage.setImageResource(R.drawable.sign_red_item);
        }
        baseViewHolder.dayText.setText(item.getDay());
        baseViewHolder.dayText.setTextColor(getContext().getResources().getColor(item.isToday() ? R.color.color_ed6542 : R.color.color_f7a08a));
        // GONE rather than INVISIBLE, so the icon takes no space on days without a reward.
        baseViewHolder.rewardImage.setVisibility(item.isReward() ? View.VISIBLE : View.GONE);
    }

    /**
     * Looks up the three views once per holder; item_sign_red must provide red and reward as
     * ImageViews and time as a TextView.
     */
    public class SignRedViewHolder extends BaseViewHolder {

        public ImageView redImage;
        public TextView dayText;
        public ImageView rewardImage;


        public SignRedViewHolder(View itemView) {
            super(itemView);
            redImage = (ImageView) itemView.findViewById(R.id.red);
            dayText = (TextView) itemView.findViewById(R.id.time);
            rewardImage = (ImageView) itemView.findViewById(R.id.reward);
        }
    }
}
