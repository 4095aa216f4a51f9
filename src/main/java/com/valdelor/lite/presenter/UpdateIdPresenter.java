package com.valdelor.lite.presenter;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import app.net.UpdateIdView;
import app.net.StringResourceEncryptor;
import app.net.ApiClient;
import app.net.StringUtils3;

/**
 * Presenter that changes the current user's user name (ID).
 */
public class UpdateIdPresenter extends BasePresenter<UpdateIdView> {
    @Override
    public void onDestroy() {

    }

    public void updateId(String uid){
        HashMap params = StringUtils3.mapOf("userName", uid);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());

        view.showLoading(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.please_wait));
        addDisposable(ApiClient.getInstance().updateUserName(params).subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<String> response) {
                view.hideLoading();
                view.onIdUpdated(uid);
                // Marks locally that the ID has been changed once.
                LiteApplication.getInstance().getUserInfoBean().setUpdateNum(1);
            }
        }));
    }
}
