/*
 * Opens a wallet for the current user from a real name, ID card number and phone number, showing a
 * loading indicator while RouterInitializer.openWallet runs with the presenter's context. A
 * successful reply with data marks the user as having a wallet, stores the returned wallet info
 * under their user uid and sends the view to the wallet screen. A reply without data shows the
 * account-opening-failed toast. On error the base callback's handling runs and then the loading is
 * hidden.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.MyWalletInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.OpenWalletView;
import app.net.RouterInitializer;
import app.net.ToastUtils;

public class OpenWalletPresenter extends BasePresenter<OpenWalletView> {

    @Override
    public void onCreate() {
    }

    public void openWallet(String realName, String idCardNumber, String phone) {
        view.showLoading("");
        RouterInitializer.openWallet(getContext(), realName, idCardNumber, phone,
                new BaseNetCallback<MyWalletInfoBean>() {
                    @Override
                    public void onSuccess(NewBaseData<MyWalletInfoBean> response) {
                        // The loading is hidden first on every success path, including the no-data
                        // case.
                        view.hideLoading();
                        // A successful reply is not enough: null data is treated as a failed
                        // opening and nothing is stored.
                        if (response.getData() != null) {
                            String get = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
                            RouterInitializer.setHasWallet(get, true);
                            RouterInitializer.saveWalletInfo(get, response.getData());
                            view.navigateToWallet();
                        } else {
                            ToastUtils.showToast(R.string.account_opening_failed);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // The base callback's error handling runs before the loading is hidden.
                        super.onError(errorCode, errorMsg);
                        view.hideLoading();
                    }
                });
    }
}
