/*
 * Lists withdrawal channels; each row shows the channel name, an icon chosen from that name and a
 * checkbox that mirrors the bean's check flag.
 */
package com.valdelor.lite.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.WithdrawalItemBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.AmountFormatter;

public class WithdrawalChannelAdapter extends BaseQuickAdapter<WithdrawalItemBean, BaseViewHolder> {
    public WithdrawalChannelAdapter(@Nullable List<WithdrawalItemBean> data) {
        super(R.layout.item_withdrawal_channel, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, WithdrawalItemBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setImageResource(R.id.logo,AmountFormatter.getChannelIconId(item.getName()));
        CheckBox checkBox = helper.getView(R.id.check);
        // The checked state comes only from the bean, and this adapter adds no click handling, so
        // toggling a channel means updating the beans and redrawing.
        checkBox.setChecked(item.isCheck());
    }
}
