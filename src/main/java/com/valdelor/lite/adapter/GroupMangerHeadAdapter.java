package com.valdelor.lite.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.net.AvatarDefaults;
import app.net.ImageLoader;

/**
 * Shows one avatar per GroupMemberBean in the item_groupmangehead layout. The URL comes from
 * AvatarDefaults.getAvatarUrl with the member's uid and is loaded by ImageLoader. No text or click
 * handling is bound.
 */
public class GroupMangerHeadAdapter extends BaseQuickAdapter<GroupMemberBean, GroupMangerHeadAdapter.GroupMangerHeadHolder> {

    public GroupMangerHeadAdapter(@Nullable List<GroupMemberBean> data) {
        super(R.layout.item_groupmangehead, data);
    }

    @Override
    public void convert(@NonNull GroupMangerHeadHolder holder, GroupMemberBean item) {
        // Only the user uid is used here, unlike the other member adapters, which pass the avatar
        // file name and uid to loadUserAvatar.
        ImageLoader.loadImage(getContext(), AvatarDefaults.getInstance().getAvatarUrl(item.getUser_uid()), holder.headView);
    }


    public static class GroupMangerHeadHolder extends BaseViewHolder {

        public RoundedImageView headView;


        public GroupMangerHeadHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.head);
        }


    }

}
