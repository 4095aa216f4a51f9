/*
 * Receives the true or false result of the payment token check that SendRedEnvelopeCallback
 * starts. When the result is true, it asks the presenter to post the red-envelope chat message,
 * using the order's message id and serial number. The presenter, recipient, fingerprint id, remark
 * and type all come from the callback that created it, and the order comes from the data passed
 * alongside.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.model.bean.WeiRedPackageOrderInfo;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.annotations.NonNull;

import io.reactivex.observers.DisposableObserver;

public class PaymentCheckObserver extends DisposableObserver<Boolean> {
    public final SendRedEnvelopeCallback callback;
    public final NewBaseData data;

    public PaymentCheckObserver(SendRedEnvelopeCallback callback, NewBaseData data) {

        this.callback = callback;
        this.data = data;
    }

    @Override
    public void onNext(@NonNull Boolean isVerified) {
        // The loading indicator is hidden before the check, so it is cleared whatever the result
        // is.
        SendRedEnvelopePresenter.viewOf(callback.presenter).hideLoading();
        // A false result ends here and no message is sent.
        if (isVerified) {
            // data is held as a raw NewBaseData, so getData() must be cast; the callback builds
            // this observer only after it has checked that getData() is non-null.
            callback.presenter.sendRedEnvelopeMessage(callback.toUid, callback.fpMsgId,
                    ((WeiRedPackageOrderInfo) data.getData()).getMsgId(),
                    ((WeiRedPackageOrderInfo) data.getData()).getSerialNumber(),
                    callback.remark, callback.type);
        }
    }

    /**
     * All of the work is done in onNext, so completion needs no action.
     */
    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        // A verification error is logged and the loading indicator is hidden.
        e.printStackTrace();
        SendRedEnvelopePresenter.viewOf(callback.presenter).hideLoading();

    }
}
