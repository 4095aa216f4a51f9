/*
 * Shows the head images of the selected recent contacts, one image per bean. Each avatar URL is
 * built by AvatarManager from the bean's id converted to text and its head image name, then loaded
 * through ImageLoader.
 */
package com.valdelor.lite.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.RecentContactBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.AvatarManager;
import app.net.ImageLoader;

public class RecentSelectAdapter extends BaseQuickAdapter<RecentContactBean, RecentSelectAdapter.MyViewHolder> {

    public RecentSelectAdapter(@Nullable List<RecentContactBean> datas) {
        super(R.layout.item_select_head_image, datas);
    }

    @Override
    public void convert(@NotNull MyViewHolder holder, RecentContactBean bean) {
        if (bean.isGroup) {
            ImageLoader.loadImage(getContext(), AvatarManager.getInstance().getAvatarUrl(bean.id + "", bean.headImg), MyViewHolder.getHeadImage(holder));
        } else {
            ImageLoader.loadImage(getContext(), AvatarManager.getInstance().getAvatarUrl(bean.id + "", bean.headImg), MyViewHolder.getHeadImage(holder));
        }
    }

    /**
     * Caches the single head image view so binding does not search the layout again.
     */
    public static final class MyViewHolder extends BaseViewHolder {
        private RoundedImageView headImage;

        public MyViewHolder(@NotNull View view) {
            super(view);
            headImage = view.findViewById(R.id.riv_head_img);
        }

        public static RoundedImageView getHeadImage(MyViewHolder holder) {
            return holder.headImage;
        }
    }
}
