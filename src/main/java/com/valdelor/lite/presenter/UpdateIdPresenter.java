/*
 * Sends the current user's uid, with the new name as userName, to updateUserName and reports the
 * accepted id to the view.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import app.net.ApiClient;
import app.net.UpdateIdView;

/**
 * Changes the user's ID (user name) on the server; the server refuses one already in use.
 */
public class UpdateIdPresenter extends BasePresenter<UpdateIdView> {

    public void updateId(String id) {
        view.showLoading(null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("userName", id);
        // The loading indicator is hidden on both paths. onUpdateSuccess gets the id the caller
        // passed rather than a value read from the response, and the error path leaves messaging
        // to the base callback.
        addDisposable(ApiClient.getInstance().updateUserName(map).subscribeWith(new BaseNetCallback<Object>() {
            @Override
            public void onSuccess(NewBaseData<Object> data) {
                view.hideLoading();
                view.onUpdateSuccess(id);
            }

            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                view.hideLoading();
            }
        }));
    }
}
