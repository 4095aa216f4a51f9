/*
 * Renders GroupMemberBean entries in the item_up_head_down_name layout. Entries of type "1" or "2"
 * show an image from their resource id with an empty name and no badge. Other entries show the
 * user's avatar and nickname, plus a badge chosen by role. A click on a row's background passes
 * that row's layout position to the OnItemClickListener, if one is set.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.custom_view.HeadGifView;
import com.valdelor.module_base.model.bean.GroupMemberBean;

import java.util.List;

import app.net.ImageLoader;

public class GroupInfoMemberAdapter extends BaseQuickAdapter<GroupMemberBean, GroupInfoMemberAdapter.ItemViewHolder> {

    private OnItemClickListener listener;

    public GroupInfoMemberAdapter(@Nullable List<GroupMemberBean> data) {
        super(R.layout.item_up_head_down_name, data);
    }

    @Override
    public void convert(@NonNull ItemViewHolder holder, GroupMemberBean item) {

        // getType() must be non-null. For these types the name is cleared and the badge hidden
        // explicitly, so a recycled holder does not keep a member's name or badge.
        if (item.getType().equals("1") || item.getType().equals("2")) {
            ImageLoader.loadImage(getContext(), item.getResid(), holder.headView.getCornersGifView());
            holder.nameView.setText("");
            holder.wearView.setVisibility(View.GONE);
        } else {
            ImageLoader.loadUserAvatar(getContext(), holder.headView.getCornersGifView(), item.getUserAvatarFileName(), item.getUser_uid());
            holder.nameView.setText(item.getNickname());

            // Role "2" shows icon_group_king_head, role "1" shows icon_group_manger_head, and any
            // other role hides the badge. getRole() must be non-null here.
            if (item.getRole().equals("2")) {
                holder.wearView.setVisibility(View.VISIBLE);
                holder.wearView.setImageResource(R.drawable.icon_group_king_head);
            } else if (item.getRole().equals("1")) {
                holder.wearView.setVisibility(View.VISIBLE);
                holder.wearView.setImageResource(R.drawable.icon_group_manger_head);
            } else {
                holder.wearView.setVisibility(View.GONE);
            }
        }

        // The listener field is read when the click happens, not at bind time, so setListener also
        // takes effect for rows that are already bound.
        holder.bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at click time, so it reflects any moves since the row
                    // was bound.
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class ItemViewHolder extends BaseViewHolder {

        public HeadGifView headView;
        public TextView nameView;
        public ConstraintLayout bgLayout;
        public ImageView wearView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.head);
            nameView = itemView.findViewById(R.id.name);
            bgLayout = itemView.findViewById(R.id.bg);
            wearView = itemView.findViewById(R.id.iv_head_wear);
        }
    }


    public interface OnItemClickListener {

        void onItemClick(int positon);
    }

}
