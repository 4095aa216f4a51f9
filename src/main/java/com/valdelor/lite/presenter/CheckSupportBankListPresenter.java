/*
 * Fetches the banks supported for a payment channel and passes the list to the view, showing a
 * loading indicator while the request runs.
 */
package com.valdelor.lite.presenter;

import android.util.ArrayMap;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.BankCardBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.List;

import app.net.ApiClient;
import app.net.BankListView;
import io.reactivex.disposables.Disposable;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

public class CheckSupportBankListPresenter extends BasePresenter<BankListView> {
    @Override
    public void init() {

    }

    /**
     * channelType is sent as an integer value in an ArrayMap, and the subscription is tracked
     * through addDisposable.
     */
    public void loadBankList(int channelType) {
        view.showLoading("");

        ArrayMap<String, Object> params = new ArrayMap<>();

        params.put("channelType", channelType);

        Disposable disposable = ApiClient.getInstance().getSupportBanks(params)
                .subscribeWith(new BaseNetCallback<List<BankCardBean>>() {
                    @Override
                    public void onError(int code, String msg) {
                        // The base callback's error handling runs before the loading indicator is
                        // hidden.
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<List<BankCardBean>> r) {
                        view.hideLoading();
                        // Null data counts as a failure: a toast is shown and showSupportBanks is
                        // not called.
                        if (r.getData() != null) {
                            view.showSupportBanks(r.getData());
                        } else {
                            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.failed_to_get_the_list_of_supported_banks));
                        }

                    }
                });
        addDisposable(disposable);

    }
}
