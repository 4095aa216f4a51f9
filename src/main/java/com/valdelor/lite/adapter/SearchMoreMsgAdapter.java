/*
 * Single-layout adapter over search results whose layout id comes from the caller; convert binds
 * nothing, so each row shows its layout exactly as inflated, whatever the item holds.
 */
package com.valdelor.lite.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.module_base.model.bean.SearchResultBean;

import java.util.List;

/**
 * 消息记录查找更多列表
 */
public class SearchMoreMsgAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {

    public SearchMoreMsgAdapter(@Nullable int layoutResId, List<SearchResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchResultBean item) {

    }
}
