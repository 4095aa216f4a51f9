/*
 * Fetches the list of available security questions when started and hands it to the view, showing
 * the server's message as a toast when the request fails with a code.
 */
package com.example.login.presenter;

import com.example.login.bean.EncyptedBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.net.ApiClient;
import app.net.EncryptedQuestionView;
import app.net.ToastUtils;

/**
 * Function: 密保问题查询
 */

public class EncystedQuestionPresenter extends BasePresenter<EncryptedQuestionView> {
    @Override
    public void start() {
        addDisposable(ApiClient.getInstance().getQuestionList()
                .subscribeWith(new BaseNetCallback<List<EncyptedBean>>(new TypeToken<List<EncyptedBean>>(){}) {
                    @Override
                    public void onSuccess(NewBaseData<List<EncyptedBean>> data) {
                        view.showQuestions(data.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Only the coded-error path is overridden, and it only shows the message
                        // without calling super.
                        ToastUtils.showToast(msg);
                    }
                }));
    }
}
