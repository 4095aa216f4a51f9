/*
 * Binds AccountBean rows into two layouts chosen by item type: type 0 draws a saved account and
 * type 1 draws an add-account entry that shows only the account name. Saved accounts with channel
 * type "5" or "4" get a bank logo and a title built by AccountApi; other channel types get a
 * channel icon and a name, number and remark line. A single selected position, set from outside
 * through setSelectedPosition, decides which row shows its check mark. Taps on the bg, delete and
 * add views are reported as child clicks.
 */
package com.valdelor.lite.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.AccountBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.AmountFormatter;
import app.net.AccountApi;
import app.net.StringResourceEncryptor;

public class AccountAdapter extends BaseMultiItemQuickAdapter<AccountBean, BaseViewHolder> {
    /**
     * Layout position of the row that shows its check mark; -1 matches no row, so nothing is
     * checked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public AccountAdapter(@Nullable List<AccountBean> data) {
        super(data);
        addItemType(1, R.layout.item_account_add);
        addItemType(0, R.layout.item_account);
        // Registering these ids sends taps on them to the adapter's child-click listener rather
        // than the whole-row click.
        addChildClickViewIds(R.id.bg, R.id.delete,R.id.add);

    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, AccountBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                // Channel types "5" and "4" get the bank styling and the delete_bind label, and
                // every other type gets the channel icon and the plain delete label.
                if (item.getChannelType().equals("5")||item.getChannelType().equals("4")) {
                    helper.setImageResource(R.id.logo, AccountApi.getBankLogo(item.getBackCode()));
                    helper.setText(R.id.username,AccountApi.getAccountTitle(item.getChannelName(),item.getAccountNo()));
                    helper.setText(R.id.delete,StringResourceEncryptor.getString(getContext(),R.string.delete_bind));
                } else {
                    helper.setText(R.id.delete,StringResourceEncryptor.getString(getContext(),R.string.delete));
                    helper.setImageResource(R.id.logo, AmountFormatter.getChannelIconId(item.getChannelType()));
                    helper.setText(R.id.username, item.getAccountName() + " " + item.getAccountNo() + " " + item.getRemark());
                }

                // The check depends on the layout position, so every row must rebind when the
                // selection changes, and setSelectedPosition forces that.
                if (selectedPosition == helper.getLayoutPosition()) {
                    helper.setVisible(R.id.check,true);
                } else {
                    helper.setVisible(R.id.check,false);
                }
                // Only a status of exactly "1" shows the noClick overlay; TextUtils.equals treats
                // a null status as no match.
                if (TextUtils.equals(item.getStatus(), "1")) {
                    helper.setVisible(R.id.noClick, true);
                } else {
                    helper.setVisible(R.id.noClick, false);
                }
                break;
            case 1:
                helper.setText(R.id.nameTv, item.getAccountName());
                break;

        }

    }

    /**
     * Redraws the whole list because both the previously and the newly checked rows need
     * rebinding; passing -1 clears the check.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
