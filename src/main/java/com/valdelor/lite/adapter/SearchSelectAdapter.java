/*
 * Generic single-layout adapter over any SearchSelectBean subtype, with the layout id supplied by
 * the caller; convert sets no view, so rows appear as inflated.
 */
package com.valdelor.lite.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.module_base.model.bean.SearchSelectBean;

import java.util.List;

public class SearchSelectAdapter<D extends SearchSelectBean> extends BaseQuickAdapter<D, BaseViewHolder> {

    public SearchSelectAdapter(@Nullable int layoutResId, List<D> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, D d) {

    }
}
