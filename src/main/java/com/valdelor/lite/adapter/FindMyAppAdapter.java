/*
 * Shows shortcut entries as logo cells in item_find_my_app and passes a tap on a logo, with the
 * tapped bean, to the one registered OnAppClickListener. When no listener is set, taps do nothing.
 */
package com.valdelor.lite.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.FindMyAppBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.ImageLoader;

public class FindMyAppAdapter extends BaseQuickAdapter<FindMyAppBean, FindMyAppAdapter.FindMyAppViewHolder> {

    public OnAppClickListener listener;

    public FindMyAppAdapter(@Nullable List<FindMyAppBean> data) {
        super(R.layout.item_find_my_app, data);
    }

    @Override
    public void convert(@NotNull FindMyAppViewHolder helper, FindMyAppBean item) {
        // The logo is loaded from the bean's drawable resource id rather than from a URL.
        ImageLoader.loadImage(getContext(), item.getLogoRes(), helper.logo);
        // A new click listener is attached on every bind and captures this item, so a recycled
        // cell reports the item it now shows.
        helper.logo.setOnClickListener(view -> {
            if (listener != null) {
                listener.onAppClick(item);
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being delivered.
     */
    public void setOnAppClickListener(OnAppClickListener listener) {
        this.listener = listener;
    }

    public class FindMyAppViewHolder extends BaseViewHolder{

        public ImageView logo;

        public FindMyAppViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.logo);
        }
    }

    public interface OnAppClickListener {
        void onAppClick(FindMyAppBean findMyAppBean);
    }
}
