/*
 * Lists GroupMemberBean entries in the item_gropmember layout with avatar, nickname and a remove
 * label taken from a string resource. When editable is set, the remove label is shown and its
 * click passes the row's layout position to OnMemberActionListener.remove. A click on the row
 * background always goes to onItemClick. Both callbacks read the listener at click time and do
 * nothing while it is null.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.net.ImageLoader;
import app.net.StringResourceEncryptor;

public class GroupMemberAdapter extends BaseQuickAdapter<GroupMemberBean, GroupMemberAdapter.GroupMemberViewHolder> {

    private OnMemberActionListener listener;
    /**
     * Defaults to false and is read only in convert, so rows that are already bound keep their old
     * state until they are bound again.
     */
    private boolean editable;

    public GroupMemberAdapter(@Nullable List<GroupMemberBean> data) {
        super(R.layout.item_gropmember, data);
    }

    @Override
    public void convert(@NonNull GroupMemberViewHolder holder, GroupMemberBean item) {
        ImageLoader.loadUserAvatar(getContext(), holder.headView, item.getUserAvatarFileName(), item.getUser_uid());
        holder.nameView.setText(item.getNickname());
        // The label text is reset on every bind from R.string.Removed_from_the through
        // StringResourceEncryptor.getString.
        holder.removeView.setText(StringResourceEncryptor.getString(getContext(), R.string.Removed_from_the));

        if (editable) {
            holder.removeView.setVisibility(View.VISIBLE);
            holder.removeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.remove(holder.getLayoutPosition());
                    }
                }
            });
        } else {
            // A click listener from an earlier bind may stay attached, but a GONE view receives no
            // clicks.
            holder.removeView.setVisibility(View.GONE);
        }

        holder.bgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getLayoutPosition());
                }
            }
        });
    }

    public void setListener(OnMemberActionListener listener) {
        this.listener = listener;
    }


    public void setEditable(boolean editable) {
        this.editable = editable;
    }


    /**
     * Both callbacks receive the holder's layout position, read when the click happens.
     */
    public interface OnMemberActionListener {
        void remove(int positon);

        void onItemClick(int position);

    }

    public static class GroupMemberViewHolder extends BaseViewHolder {

        public RoundedImageView headView;
        public TextView nameView;
        public TextView removeView;
        public ConstraintLayout bgLayout;

        public GroupMemberViewHolder(View itemView) {
            super(itemView);
            headView = itemView.findViewById(R.id.head);
            nameView = itemView.findViewById(R.id.name);
            removeView = itemView.findViewById(R.id.remove);
            bgLayout = itemView.findViewById(R.id.bg);
        }

    }

}
