/*
 * Receives the server's reply to creating a group red-envelope order. When the reply carries data,
 * it passes the order's pay token to the router's verification step. A TokenVerifyObserver is
 * given this callback and the whole reply, and it reads the order-time values from the public
 * final fields. Failures only end the loading state.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.WeiRedPackageOrderInfo;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.RouterInitializer;

/**
 * Handles the order creation response: it verifies the pay token and hands the order to
 * TokenVerifyObserver, which saves the message.
 */
public class GroupOrderInfoCallback extends BaseNetCallback<WeiRedPackageOrderInfo> {
    public final SendGroupRedEnvelopePresenter presenter;
    public final BaseActivity activity;
    public final String groupId;
    public final String msgId;
    public final String remark;
    public final int redType;

    public GroupOrderInfoCallback(SendGroupRedEnvelopePresenter presenter, BaseActivity activity, String groupId, String msgId, String remark,int redType) {        this.presenter = presenter;
        this.activity = activity;
        this.groupId = groupId;
        this.msgId = msgId;
        this.remark = remark;
        this.redType = redType;
    }

    /**
     * Only hides the loading state; no message is saved when the order fails.
     */
    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        // The view is reached through the presenter, and loading is hidden after the base error
        // handling has run.
        presenter.getRedEnvelopeView().hideLoading();
    }

    @Override
    public void onSuccess(NewBaseData<WeiRedPackageOrderInfo> newBaseData) {
        // With null data nothing further runs and loading is not hidden here.
        if (newBaseData.getData() != null) {
            // The context comes from the presenter while the activity is the one passed in, and
            // the observer gets the full reply rather than only its data.
            RouterInitializer.verifyPayToken(presenter.getContext(), activity, newBaseData.getData().getToken(), new TokenVerifyObserver(this, newBaseData));
        }
    }
}
