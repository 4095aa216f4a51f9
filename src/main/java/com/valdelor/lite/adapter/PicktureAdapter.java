/*
 * Shows the picked pictures, each with a delete badge, plus an add tile that loads a resource
 * image and has no badge. Tapping a picture's delete badge reports the holder's current layout
 * position to an optional OnPictureClickListener.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.PicktureBean;

import java.util.List;

import app.net.ImageLoader;

public class PicktureAdapter extends BaseQuickAdapter<PicktureBean, PicktureAdapter.PictureViewHolder> {
    public OnPictureClickListener listener;

    public PicktureAdapter(@Nullable List<PicktureBean> data) {
        super(R.layout.item_upload_img, data);
    }

    @Override
    public void convert(@NonNull PictureViewHolder holder, PicktureBean bean) {
        // Visibility is set in both branches because a recycled holder keeps its previous state.
        if (!bean.isAdd()) {
            holder.deleteView.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(getContext(), bean.getUrl(), holder.image);
            holder.deleteView.setOnClickListener(v -> notifyPictureClick(holder, v));
        } else {
            holder.deleteView.setVisibility(View.GONE);
            ImageLoader.loadImage(getContext(), bean.getResouceID(), holder.image);
        }
    }

    public static class PictureViewHolder extends BaseViewHolder {

        public ImageView image;
        public ImageView deleteView;

        public PictureViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imag);
            deleteView = itemView.findViewById(R.id.delete);
        }

    }

    /**
     * getLayoutPosition is read at click time, so it gives the position after any earlier
     * removals, not the one from binding. Nothing happens while no listener is set.
     */
    private void notifyPictureClick(PicktureAdapter.PictureViewHolder holder, View v) {
        if (listener != null) {
            listener.onPictureClick(holder.getLayoutPosition());
        }
    }

    public void setListener(OnPictureClickListener listener) {
        this.listener = listener;
    }

    public interface OnPictureClickListener {
        void onPictureClick(int position);
    }

}
