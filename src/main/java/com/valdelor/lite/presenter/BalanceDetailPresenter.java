/*
 * Fetches one balance detail record for the current user by its id and hands the parsed bean to
 * the view. Loading is shown for the length of the request and hidden on either outcome. On
 * failure only the base callback's handling runs, and the view receives no error callback.
 */
package com.valdelor.lite.presenter;

import android.util.ArrayMap;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.BalanceDetailBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.ApiClient;
import app.net.BalanceDetailView;

public class BalanceDetailPresenter extends BasePresenter<BalanceDetailView> {
    @Override
    public void onDestroy() {

    }

    public void loadDetail(String id) {
        view.showLoading("");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // The id is sent as given, with no check for null or empty.
        params.put("detailId", id);
        addDisposable(ApiClient.getInstance().getBalanceDetail(params).subscribeWith(new BaseNetCallback<BalanceDetailBean>() {
            @Override
            public void onError(int status, String msg) {
                super.onError(status, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<BalanceDetailBean> baseData) {
                view.hideLoading();
                // Passes getData() straight through, so the view must cope with a null bean.
                view.showDetail(baseData.getData());
            }
        }));
    }
}
