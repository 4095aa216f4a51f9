/*
 * Shows a row of group member avatars in item_head, loading each one by avatar file name and user
 * uid into a custom holder.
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

public class SelectorRedAdapter extends BaseQuickAdapter<GroupMemberBean, SelectorRedAdapter.FriendHeadViewHolder> {

    public SelectorRedAdapter(@Nullable List<GroupMemberBean> data) {
        super(R.layout.item_head, data);
    }

    @Override
    public void convert(@NonNull FriendHeadViewHolder baseViewHolder, GroupMemberBean info) {
        ImageLoader.loadUserAvatar(getContext(), baseViewHolder.head, info.getUserAvatarFileName(), info.getUser_uid());
    }

    /**
     * Finds the head view once, when the holder is created, so each bind reuses it instead of
     * searching the item view again; item_head must hold a CornersGifView with id head.
     */
    public static class FriendHeadViewHolder extends BaseViewHolder {
        public CornersGifView head;

        public FriendHeadViewHolder(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.head);
        }
    }

}
