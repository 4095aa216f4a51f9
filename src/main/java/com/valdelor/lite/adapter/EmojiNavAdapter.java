/*
 * Binds a mixed list of EmojiPackageOrNav items into icon cells: EmojiNavBean items show a local
 * drawable, BigEmojiPackageBean items load their cover file through FileUrlHelper and ImageLoader,
 * and each item's isSelect flag picks the icon background. The nested holder looks up the iv_icon
 * ImageView once and exposes it through a static getter that convert uses.
 */
package com.valdelor.lite.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.BigEmojiPackageBean;
import com.valdelor.lite.model.bean.EmojiNavBean;
import com.valdelor.lite.model.bean.EmojiPackageOrNav;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.FileUrlHelper;
import app.net.ImageLoader;

public class EmojiNavAdapter extends BaseQuickAdapter<EmojiPackageOrNav, EmojiNavAdapter.MyjHolder> {

    public EmojiNavAdapter(@Nullable int layoutResId, @Nullable List<EmojiPackageOrNav> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull EmojiNavAdapter.MyjHolder helper,
        EmojiPackageOrNav item) {
        if (item instanceof EmojiNavBean) {
            EmojiNavBean navBean = (EmojiNavBean) item;
            // A resId of 0 means there is no drawable to set, so the icon is left as it is.
            if (navBean.resId != 0) {
                MyjHolder.getIcon(helper).setImageResource(navBean.resId);
            }
        } else if (item instanceof BigEmojiPackageBean) {
            BigEmojiPackageBean bigEmojiPackageBean = (BigEmojiPackageBean) item;
            // A null or empty cover file name skips loading, because TextUtils.isEmpty treats both
            // as empty.
            if (!TextUtils.isEmpty(bigEmojiPackageBean.getCoverFile())) {
                ImageLoader.loadImage(
                        getContext(),
                        FileUrlHelper.getInstance().getFileUrl(bigEmojiPackageBean.getCoverFile()),
                        MyjHolder.getIcon(helper)
                );
            }
        }
        // Both branches set a background, so a recycled cell never keeps the selected look of the
        // item it showed before.
        if (item.isSelect) {
            MyjHolder.getIcon(helper)
                .setBackground(getContext().getDrawable(R.drawable.shape_0f000000_8));
        } else {
            MyjHolder.getIcon(helper)
                .setBackgroundColor(getContext().getResources().getColor(R.color.color_ffffff));
        }
    }

    public static class MyjHolder extends BaseViewHolder {

        private final ImageView icon;

        /**
         * Resolves iv_icon once per holder so that binding does not search the view tree again.
         */
        public MyjHolder(@NotNull View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
        }

        public static ImageView getIcon(MyjHolder holder) {
            return holder.icon;
        }
    }
}
