/*
 * Lists join requests as rows with the user's avatar, nickname, an accept button and a delete
 * button, with labels fetched through StringResourceEncryptor on every bind. Button taps are
 * passed to one DetailActionListener as the row's layout position, which the listener uses to find
 * the request.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.IntoGroupDetailItemBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.net.ImageLoader;
import app.net.StringResourceEncryptor;

/**
 * 入群申请详情项适配器。
 */
public class IntoGroupDetailItemAdapter extends BaseQuickAdapter<IntoGroupDetailItemBean, IntoGroupDetailItemAdapter.ItemViewholder> {

    /**
     * Public, so it can be set directly or through setActionListener; while null, button taps do
     * nothing.
     */
    public DetailActionListener actionListener;

    public interface DetailActionListener{
        void onDelete(int position);
        void onAccept(int position);
    }

    public void setActionListener(DetailActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public IntoGroupDetailItemAdapter(@Nullable List<IntoGroupDetailItemBean> data) {
        super(R.layout.item_into_group_detail, data);
    }

    /**
     * Avatar loading takes both the header value and the user uid, and the button labels are set
     * on every bind, not just once per row view.
     */
    @Override
    public void convert(@NonNull ItemViewholder holder, IntoGroupDetailItemBean item) {
        //用户头像
        ImageLoader.loadUserAvatar(getContext(), holder.headImage, item.getUserHeader(), item.getUser_uid());
        //用户昵称
        holder.nameText.setText(item.getUser_nickname());
        //通过按钮
        holder.throughButton.setText(StringResourceEncryptor.getString(getContext(), R.string.through));
        //删除按钮
        holder.deleteButton.setText(StringResourceEncryptor.getString(getContext(), R.string.delete));
        // Listeners are replaced on each bind; getLayoutPosition is read when tapped, so after
        // rows are removed the reported index still matches the row's current place.
        holder.deleteButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (actionListener!=null){
                    actionListener.onDelete(holder.getLayoutPosition());
                }
            }
        });
        // The through button is the accept action and reports onAccept.
        holder.throughButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (actionListener!=null){
                    actionListener.onAccept(holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * Views are looked up once per row view and kept in public fields for convert.
     */
    public static class ItemViewholder extends BaseViewHolder {
        public RoundedImageView headImage;
        public TextView nameText;
        public Button throughButton;
        public Button deleteButton;

        /**
         * The item layout must contain head, name, through and delete, or the matching field stays
         * null.
         */
        public ItemViewholder(View v) {
            super(v);
            headImage = v.findViewById(R.id.head);
            nameText = v.findViewById(R.id.name);
            throughButton = v.findViewById(R.id.through);
            deleteButton = v.findViewById(R.id.delete);

        }
    }

}
