package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import org.json.JSONObject;

import app.net.UpdateSignatureView;
import app.net.ApiClient;

/**
 * Presenter that updates the user's signature text.
 */
public class UpdateSignaturePresenter extends BasePresenter<UpdateSignatureView> {
    @Override
    public void onDestroy() {

    }

    public void updateSignature(String signature){
        view.showLoading(null);
        HashMap<String,Object> params = new HashMap<>();
        params.put("userUid",LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("whatsUp",signature);
        addDisposable(ApiClient.getInstance().updateSignature(params).subscribeWith(new BaseNetCallback<JSONObject>(){

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<JSONObject> response) {
                view.hideLoading();
                // The cached user is updated only after the server accepts the change, then
                // written back through setUserInfoBean so the stored copy follows.
                LiteApplication.getInstance().getUserInfoBean().setWhatsUp(signature);
                LiteApplication.getInstance().setUserInfoBean(LiteApplication.getInstance().getUserInfoBean());
                view.onSignatureUpdated(signature);
            }

        }));
    }
}
