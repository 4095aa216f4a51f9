/*
 * Shows bank cards plus an add-card entry, picked by item type. Type 0 draws the bank name, the
 * short card number after "**** ", and a logo and background chosen by bank code. Type 1 only sets
 * the add-card label.
 */
package com.valdelor.lite.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.BankCardBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.AccountApi;
import app.net.StringResourceEncryptor;

public class BankCardAdapter extends BaseMultiItemQuickAdapter<BankCardBean, BaseViewHolder> {
    public BankCardAdapter(@Nullable List<BankCardBean> data) {
        super(data);
        addItemType(0, R.layout.item_back_card);
        addItemType(1, R.layout.item_add_back_card);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BankCardBean item) {
        // Both checks read the item type, matching the two layouts registered in the constructor.
        if (item.getItemType() == 0) {
            helper.setText(R.id.textView36, item.getBankName());
            // A short card number of "1234" is shown as "**** 1234".
            helper.setText(R.id.textView23, "**** " + item.getShortCardNo());
            helper.setImageResource(R.id.imageView14, AccountApi.getBankLogo(item.getBankCode()));
            helper.setBackgroundResource(R.id.cl_root, AccountApi.getBankBackground(item.getBankCode()));
        }
        if (item.getItemType() == 1) {
            helper.setText(R.id.tv_add_back_card,StringResourceEncryptor.getString(getContext(),R.string.add_bank_card));
        }
    }

}
