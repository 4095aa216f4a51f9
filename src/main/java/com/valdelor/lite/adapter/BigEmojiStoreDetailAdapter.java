/*
 * Shows each sticker of a store pack as one image, loading the bean's file name through
 * FileUrlHelper into the layout's iv_big_emoji view. The layout id comes from the caller and must
 * contain that view.
 */
package com.valdelor.lite.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.BigEmojiStoreDetailBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.FileUrlHelper;
import app.net.ImageLoader;

public class BigEmojiStoreDetailAdapter extends BaseQuickAdapter<BigEmojiStoreDetailBean, BaseViewHolder> {

    public BigEmojiStoreDetailAdapter(@Nullable int layoutResId, List<BigEmojiStoreDetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BigEmojiStoreDetailBean item) {
        // The view is looked up by id on every bind because this adapter uses the plain
        // BaseViewHolder, which has no cached fields.
        ImageLoader.loadImage(getContext(), FileUrlHelper.getInstance().getFileUrl(item.getFileName()), (ImageView) helper.getView(R.id.iv_big_emoji));
    }
}
