/*
 * Fills the rows of an expanded search section with an avatar, a name and a description, using a
 * layout chosen by the caller. That layout must contain riv_head_img as a RoundedImageView and
 * tv_nick_name and tv_desc_content as TextViews. No click handling is set on these rows here.
 */
package com.valdelor.lite.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.SearchResultBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import app.net.ImageLoader;

/**
 * 更多搜索结果适配器
 */
public class SearchMoreAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {

    public SearchMoreAdapter(@Nullable int layoutResId, List<SearchResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchResultBean item) {
        RoundedImageView headImage2 = helper.getView(R.id.riv_head_img);
        ImageLoader.loadImage(getContext(), item.getHeadImage(), headImage2);
        ((TextView) helper.getView(R.id.tv_nick_name)).setText(item.getName());
        ((TextView) helper.getView(R.id.tv_desc_content)).setText(item.getDesc());
    }
}
