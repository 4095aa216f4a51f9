/*
 * Lists banks, showing each BankCardBean's name and a logo that AccountApi.getBankLogo picks from
 * the bank code.
 */
package com.valdelor.lite.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.BankCardBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.net.AccountApi;

public class CheckSupportBankListAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {

    public CheckSupportBankListAdapter(List<BankCardBean> list) {
        super(R.layout.item_bank, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BankCardBean item) {
        helper.setText(R.id.name, item.getBankName());
        // The returned value is used directly as the image resource id for the logo view.
        int res = AccountApi.getBankLogo(item.getBankCode());
        helper.setImageResource(R.id.logo, res);
    }

}
