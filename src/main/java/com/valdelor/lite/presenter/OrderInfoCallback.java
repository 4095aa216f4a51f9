/*
 * Receives the order created for a red packet and carries the context needed to send its chat
 * message once payment is cleared. On a returned order it asks RouterInitializer to verify the
 * order's pay token, handing itself and the response to a TokenObserver, which reads the
 * presenter, group id, client message id, remark and type back from these fields.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.WeiRedPackageOrderInfo;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.RouterInitializer;

public class OrderInfoCallback extends BaseNetCallback<WeiRedPackageOrderInfo> {
    final OrdinaryRedEnvelopePresenter presenter;
    final BaseActivity activity;
    final String groupId;
    final String fpMsgId;
    final String remark;
    final int type;

    public OrderInfoCallback(OrdinaryRedEnvelopePresenter presenter, BaseActivity activity,String groupId,String fpMsgId,String remark,int type){
        this.presenter=presenter;
        this.activity=activity;
        this.groupId=groupId;
        this.fpMsgId=fpMsgId;
        this.remark=remark;
        this.type=type;
    }

    @Override
    public void onError(int error, String msg) {
        super.onError(error, msg);
       // Hides the loading shown by requestRedPacket, since no later step runs after a failed
       // order request.
       presenter.getRedEnvelopeView().hideLoading();
    }

    @Override
    public void onSuccess( final NewBaseData<WeiRedPackageOrderInfo> data) {
        // With no order data nothing further runs, and the loading indicator stays visible.
        if (data.getData() != null) {
            RouterInitializer.verifyPayToken(presenter.getContext(), activity, data.getData().getToken(), new TokenObserver(this,data));
        }
    }
}
