/*
 * Fills each long-press menu row with the item's icon and name, using the logo and name views of
 * R.layout.long_click_item.
 */
package com.valdelor.lite.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.ChatLongClicheBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 消息长按弹窗项适配器。
 */
public class LongClickAdapter extends BaseQuickAdapter<ChatLongClicheBean, BaseViewHolder> {

    public LongClickAdapter(@Nullable List<ChatLongClicheBean> data) {
        super(R.layout.long_click_item, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ChatLongClicheBean item) {
        // getResID is passed straight to setImageResource, so it must be a valid drawable resource
        // id.
        helper.setImageResource(R.id.logo, item.getResID());
        helper.setText(R.id.name, item.getName());
    }

}
