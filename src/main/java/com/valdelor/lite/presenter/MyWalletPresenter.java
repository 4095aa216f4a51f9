/*
 * On creation, asks AmountFormatter to load the balance and show it on the view, then fetches the
 * current user's wallet info. A successful fetch marks that user as having a wallet and stores the
 * returned info under their user uid through RouterInitializer. Nothing from that response is
 * shown on the view, and errors are ignored.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.MyWalletInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.ApiClient;
import app.net.AmountFormatter;
import app.net.MyWalletView;
import app.net.RouterInitializer;

public class MyWalletPresenter extends BasePresenter<MyWalletView> {

    @Override
    public void onCreate() {
        // The callback's result is cast to String before it is passed to showBalance.
        AmountFormatter.loadBalance(getContext(), view, result -> view.showBalance((String) result));
        loadWalletInfo();
    }

    /**
     * Can be called again to refresh the stored wallet info. The request is registered with
     * addDisposable.
     */
    public void loadWalletInfo() {
        addDisposable(ApiClient.getInstance().fetchByUserUid(false)
                .subscribeWith(new BaseNetCallback<MyWalletInfoBean>() {
                    @Override
                    public void onSuccess(NewBaseData<MyWalletInfoBean> response) {
                        // The data is stored under the uid of the user who is logged in when the
                        // response arrives.
                        String get = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
                        RouterInitializer.setHasWallet(get, true);
                        RouterInitializer.saveWalletInfo(get, response.getData());
                    }

                    // Errors are dropped: no message is shown and the stored wallet state is not
                    // changed.
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }
                }));
    }
}
