/*
 * Sends a new withdrawal account to the server: the channel id, one form field per AddAccountBean
 * keyed by its label, and the current user's uid. Loading shows until the request returns, and the
 * created AccountBean goes to the view.
 */
package com.valdelor.lite.presenter;

import android.util.ArrayMap;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.ChannelBean;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.model.bean.AddAccountBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.List;

import app.net.ApiClient;
import app.net.WithdrawalAddAccountView;

public class WithdrawalAddAccountPresenter extends BasePresenter<WithdrawalAddAccountView> {
    @Override
    public void init() {

    }

    public void submitAccount(List<AddAccountBean> dataList, ChannelBean channelBean) {
        view.showLoading("");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("channelId", channelBean.getId());
        // Labels become keys, so a repeated label keeps only its last input, and a label named
        // channelId would replace the channel id put above.
        for (AddAccountBean item : dataList) {
            params.put(item.getLabelName(), item.getInputContent());
        }
        // Put after the loop, so the current user's uid wins over any field labelled userUid.
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(
                ApiClient.getInstance()
                        .addAccount(params)
                        .subscribeWith(new BaseNetCallback<AccountBean>() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                view.hideLoading();
                            }

                            @Override
                            public void onSuccess(NewBaseData<AccountBean> result) {
                                view.hideLoading();
                                view.onAccountAdded(result.getData());
                            }
                        }));
    }
}
