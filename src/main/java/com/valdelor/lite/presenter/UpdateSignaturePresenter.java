/*
 * Sends the new signature as whatsUp with the user's uid. Only after the server accepts it does
 * the code update the cached user and tell the view.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import app.net.ApiClient;
import app.net.UpdateSignatureView;

/**
 * Saves the user's signature on the server and in the logged-in user.
 */
public class UpdateSignaturePresenter extends BasePresenter<UpdateSignatureView> {

    public void updateSignature(String signature) {
        view.showLoading(null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("whatsUp", signature);
        addDisposable(ApiClient.getInstance().updateSignature(map).subscribeWith(new BaseNetCallback<Object>() {
            @Override
            public void onSuccess(NewBaseData<Object> data) {
                view.hideLoading();
                // The cached bean is changed in place and then passed back to setUserInfoBean, so
                // whatever that setter does with the stored user runs with the new signature. A
                // failed request leaves the cached signature untouched.
                LiteApplication.getInstance().getUserInfoBean().setWhatsUp(signature);
                LiteApplication.getInstance().setUserInfoBean(LiteApplication.getInstance().getUserInfoBean());
                view.onSignatureUpdated(signature);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                view.hideLoading();
            }
        }));
    }
}
