/*
 * Shows a row of member avatars in the item_head layout, loading each through
 * ImageLoader.loadUserAvatar with the member's avatar file name and uid. No text or clicks are
 * bound.
 */
package com.valdelor.lite.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;
import com.valdelor.module_base.model.bean.GroupMemberBean;

import java.util.List;

import app.net.ImageLoader;

public class GroupMemberSelectorHeadAdapter extends BaseQuickAdapter<GroupMemberBean, GroupMemberSelectorHeadAdapter.FriendHeadViewHolder> {

    public GroupMemberSelectorHeadAdapter(@Nullable List<GroupMemberBean> data) {
        super(R.layout.item_head, data);
    }

    @Override
    public void convert(@NonNull FriendHeadViewHolder holder, GroupMemberBean item) {
        // It uses the same arguments as GroupMemberSelectorAdapter's avatar load, so a member
        // shows the same image in both lists.
        ImageLoader.loadUserAvatar(getContext(), holder.headView, item.getUserAvatarFileName(), item.getUser_uid());
    }

    public static class FriendHeadViewHolder extends BaseViewHolder {

        public CornersGifView headView;

        public FriendHeadViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.head);
        }
    }

}
