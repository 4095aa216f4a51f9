/*
 * Renders one balance history entry per BalanceBean. Each entry shows a type name that
 * AmountFormatter builds from the business type and sender nickname, the trade time, a signed
 * amount and the resulting balance. Expense types are drawn with "-" in color_333333, and every
 * other type with "+" in d9b454.
 */
package com.valdelor.lite.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.BalanceBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.AmountFormatter;
import app.net.StringResourceEncryptor;

public class BalanceListAdapter extends BaseQuickAdapter<BalanceBean, BaseViewHolder> {
    public BalanceListAdapter(@Nullable List<BalanceBean> data) {
        super(R.layout.item_balance_subsidiary, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BalanceBean item) {
        String nickname = item.getSendNickname();
        String typeName = AmountFormatter.getTypeName(item.getBizType(), nickname);
        String money = "";
        if (AmountFormatter.isExpense(item.getBizType())) {
            helper.setTextColor(R.id.money, getContext().getResources().getColor(R.color.color_333333));
            // The sign is put in front of the raw money string, so money "12.50" on an expense
            // shows as "-12.50".
            money = "-" + item.getMoney();
        } else {
            helper.setTextColor(R.id.money, getContext().getResources().getColor(R.color.d9b454));
            money = "+" + item.getMoney();
        }
        helper.setText(R.id.type_name, typeName);
        helper.setText(R.id.time, item.getTradeTime());
        helper.setText(R.id.money, money);
        // The balance2 string is used as a format pattern, so it must hold a placeholder that
        // accepts the new balance value.
        helper.setText(R.id.blanace, String.format(StringResourceEncryptor.getString(getContext(),R.string.balance2), item.getNewBalance()));
    }

}
