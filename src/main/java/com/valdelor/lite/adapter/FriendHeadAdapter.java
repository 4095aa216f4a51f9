/*
 * Shows a row of friend avatars in the item_head layout, loading each FriendBean's avatar by file
 * name and user uid through ImageLoader into the holder's head view.
 */
package com.valdelor.lite.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.costom_view.CornersGifView;
import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.List;

import app.net.ImageLoader;

public class FriendHeadAdapter extends BaseQuickAdapter<FriendBean, FriendHeadAdapter.FriendHeadViewHolder> {

    public FriendHeadAdapter(@Nullable List<FriendBean> data) {
        super(R.layout.item_head, data);
    }

    @Override
    public void convert(@NonNull FriendHeadAdapter.FriendHeadViewHolder helper, FriendBean item) {
        // The head view is read through the holder's static getter because the field is private to
        // the holder.
        ImageLoader.loadUserAvatar(getContext(), FriendHeadViewHolder.getHead(helper), item.getUserAvatarFileName(),
                item.getUser_uid());
    }

    public static class FriendHeadViewHolder extends BaseViewHolder {

        private CornersGifView head;

        /**
         * Looks up the head view once per holder so that binding does not search the view tree.
         */
        public FriendHeadViewHolder(View view) {
            super(view);
            head = view.findViewById(R.id.head);
        }

        public static CornersGifView getHead(FriendHeadViewHolder holder) {
            return holder.head;
        }
    }
}
