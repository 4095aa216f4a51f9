/*
 * Drives the account-management screen. Each request method shows the view's loading indicator,
 * sends one request through PayAccountHelper or ApiClient, and on reply hides the indicator before
 * updating the view. A successful deletion removes the row at the caller's position and posts a
 * DeleteAccountEvent with the deleted id on the default EventBus. Unbinding also clears the
 * in-memory current account in PayAccountHelper when it is the deleted one. Requests are either
 * handed to getLifecycleProvider() or registered with addDisposable.
 */
package com.valdelor.lite.presenter;

import android.util.ArrayMap;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.ChannelBean;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.model.bus_event.DeleteAccountEvent;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.List;

import app.net.AccountView;
import app.net.ApiClient;
import org.greenrobot.eventbus.EventBus;
import app.net.PayAccountHelper;

/**
 * 帐号管理
 */
public class AccountPresenter extends BasePresenter<AccountView> {

    /**
     * position must be accountBean's row index in the view, because success calls
     * removeItem(position) without checking it. The unbind request sends the account number, the
     * bind-card agreement number and the entered code.
     */
    public void deleteAccount(final AccountBean accountBean, String code, final int position) {
        view.showLoading("");
        PayAccountHelper.unbindCard(accountBean.getAccountNo(), accountBean.getBindCardAgrNo(), code, getLifecycleProvider(), new BaseNetCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // super runs first so BaseNetCallback's own error handling still happens;
                // hideLoading follows so the indicator never stays up after a failure.
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<String> data) {
                view.hideLoading();
                view.removeItem(position);
                //发送删除消息
                EventBus.getDefault().post(new DeleteAccountEvent(accountBean.getId()));

                // The current account is read only after the row is removed and the event posted.
                // Null means no account is selected, so there is nothing to clear.
                AccountBean currentBean = PayAccountHelper.getCurrentAccount();
                if (currentBean == null) {
                    return;
                }

                //如果删除的是当前设置的卡，则在内存中将当前卡移除，
                if (accountBean.getId().equals(currentBean.getId())) {
                    // Clears with false, while deleteBankCard clears with true; the flag's effect
                    // lies inside PayAccountHelper.setCurrentAccount.
                    PayAccountHelper.setCurrentAccount(null, false);
                }
            }
        });
    }

    /**
     * Deletes a withdraw entry by id for the logged-in user. The same DeleteAccountEvent type is
     * posted, carrying withdrawId, so receivers get both kinds of deletion as one event.
     */
    public void deleteWithdraw(final String withdrawId, final int position) {
        view.showLoading("");

        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        // getUserInfoBean() is dereferenced directly, so a user must already be held by
        // LiteApplication.
        paramsMap.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        paramsMap.put("withdrawId", withdrawId);
        addDisposable(ApiClient.getInstance()
                .deleteWithdraw(paramsMap)
                .subscribeWith(new BaseNetCallback<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        view.hideLoading();
                        view.removeItem(position);
                        //发送删除消息
                        EventBus.getDefault().post(new DeleteAccountEvent(withdrawId));
                    }
                }));

    }

    //查询帐号信息
    public void queryAccounts(ChannelBean channelBean) {
        // No loading indicator and an empty success handler: any effect of this query happens
        // inside PayAccountHelper.queryAccounts.
        PayAccountHelper.queryAccounts(getLifecycleProvider(), channelBean, new BaseNetCallback<List<AccountBean>>() {
            @Override
            public void onSuccess(NewBaseData<List<AccountBean>> data) {
            }
        });
    }

    //根据渠道id 获取帐号列表
    public void getAccountList(ChannelBean channelBean) {
        // The list is filtered by the channel's id and type plus the current user's uid.
        view.showLoading("");
        ArrayMap<String, Object> paramsMap = new ArrayMap<>();
        paramsMap.put("channelId", channelBean.getId());
        paramsMap.put("channelType", channelBean.getChannelType());
        paramsMap.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getInstance()
                .getAccountsByChannel(paramsMap)
                .subscribeWith(new BaseNetCallback<List<AccountBean>>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<List<AccountBean>> data) {
                        view.hideLoading();
                        // data.getData() is passed on unchanged, so a null list from the server
                        // reaches showAccounts as null.
                        view.showAccounts(data.getData());
                    }
                }));
    }

    /**
     * Left empty because each request is registered with addDisposable or bound to
     * getLifecycleProvider() instead of being tracked here.
     */
    @Override
    public void onDestroy() {
    }
    /**
     * Bank-card variant of deleteAccount. The unbind call takes only the agreement number and the
     * code, with no account number. On success the current account is cleared with true instead of
     * false.
     */
    public void deleteBankCard(final AccountBean accountBean, String code, final int position) {
        view.showLoading("");
        PayAccountHelper.unbindBankCard(accountBean.getBindCardAgrNo(), code, getLifecycleProvider(), new BaseNetCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<String> data) {
                view.hideLoading();
                view.removeItem(position);
                //发送删除消息
                EventBus.getDefault().post(new DeleteAccountEvent(accountBean.getId()));

                AccountBean currentBean = PayAccountHelper.getCurrentAccount();
                if (currentBean == null) {
                    return;
                }

                //如果删除的是当前设置的卡，则在内存中将当前卡移除，
                if (accountBean.getId().equals(currentBean.getId())) {
                    PayAccountHelper.setCurrentAccount(null, true);
                }
            }
        });
    }
}
