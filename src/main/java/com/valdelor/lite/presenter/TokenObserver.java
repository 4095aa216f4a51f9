/*
 * Completes the order path once the pay token check answers. It always hides the loading, and only
 * on a true result does it ask the presenter to send the chat message, using the fields kept by
 * OrderInfoCallback and the order's message id and serial number.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.model.bean.WeiRedPackageOrderInfo;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.observers.DisposableObserver;

public class TokenObserver extends DisposableObserver<Boolean> {
    private final OrderInfoCallback  callback;
    private final NewBaseData data;

    public TokenObserver(OrderInfoCallback callback,NewBaseData data){
        this.callback=callback;
        this.data=data;
    }

    @Override
    public void onNext( Boolean canPay) {
     callback.presenter.getRedEnvelopeView().hideLoading();
        // A false result only hides the loading, so no message is created.
        if (canPay) {
            // The serial number fills the order id slot of sendRedPacketMessage.
            callback.presenter.sendRedPacketMessage(callback.groupId,callback.fpMsgId,((WeiRedPackageOrderInfo) data.getData()).getMsgId(),
                    ((WeiRedPackageOrderInfo) data.getData()).getSerialNumber(), callback.remark, callback.type);
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        callback.presenter.getRedEnvelopeView().hideLoading();
    }
}
