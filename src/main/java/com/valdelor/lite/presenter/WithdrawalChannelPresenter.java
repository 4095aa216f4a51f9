/*
 * Gives the view the withdrawal channel list on init, from the app's cached PayConfig when it
 * holds at least one channel, otherwise by loading the pay config through AmountFormatter and
 * forwarding its list.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.PayConfig;

import app.net.AmountFormatter;
import app.net.WithdrawalChannelView;

public class WithdrawalChannelPresenter extends BasePresenter<WithdrawalChannelView> {
    @Override
    public void init() {
        // A null config, a null list and an empty list all fall through to a fresh load.
        if (LiteApplication.getInstance().getPayConfig() != null &&
                LiteApplication.getInstance().getPayConfig().getWithdrawChannelList() != null &&
                LiteApplication.getInstance().getPayConfig().getWithdrawChannelList().size() != 0) {
            view.onChannelsLoaded(LiteApplication.getInstance().getPayConfig().getWithdrawChannelList());

        } else {
            AmountFormatter.loadPayConfig(getContext(), view, new AmountFormatter.PayConfigCallback() {
                @Override
                public void onPayConfigLoaded(PayConfig payConfig) {
                    view.onChannelsLoaded(payConfig.getWithdrawChannelList());
                }
            });


        }
    }
}
