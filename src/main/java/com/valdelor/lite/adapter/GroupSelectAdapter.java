/*
 * Shows each GroupBean as a round avatar, building its URL through AvatarManager from the group id
 * and avatar file name and handing it to ImageLoader.
 */
package com.valdelor.lite.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.AvatarManager;
import app.net.ImageLoader;

/**
 * 群组选择列表适配器。
 */
public class GroupSelectAdapter extends BaseQuickAdapter<GroupBean, GroupSelectAdapter.MyViewHolder> {

    public GroupSelectAdapter(@Nullable List<GroupBean> data) {
        super(R.layout.item_select_head_image, data);
    }


    @Override
    public void convert(@NotNull GroupSelectAdapter.MyViewHolder helper, GroupBean item) {
        // The group id is joined with "" to get the string key the URL builder takes; for example
        // id 42 becomes "42".
        ImageLoader.loadImage(getContext(), AvatarManager.getInstance().getAvatarUrl(item.getG_id() + "", item.getG_avatar_file_name()), helper.headImage);
    }


    public static final class MyViewHolder extends BaseViewHolder {

        /**
         * Looked up once per row view and cast to RoundedImageView, so the layout's riv_head_img
         * must be that type.
         */
        private RoundedImageView headImage;

        public MyViewHolder(@NotNull View view) {
            super(view);
            headImage = (RoundedImageView) view.findViewById(R.id.riv_head_img);
        }


    }

}
