/*
 * Handles a single Boolean verification result for an order created through
 * GroupOrderInfoCallback. It reads that callback's presenter, groupId, msgId, remark and redType,
 * along with the order response it was built with.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.model.bean.WeiRedPackageOrderInfo;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.observers.DisposableObserver;

public class TokenVerifyObserver extends DisposableObserver<Boolean> {
    private final GroupOrderInfoCallback orderCallback;
    private final NewBaseData data;

    public TokenVerifyObserver(GroupOrderInfoCallback orderCallback, NewBaseData newBaseData) {

        this.orderCallback = orderCallback;
        this.data = newBaseData;
    }

    @Override
    public void onNext(Boolean result) {
        // Loading is hidden before the result is checked, so a false result simply stops here.
        orderCallback.presenter.getRedEnvelopeView().hideLoading();
        // 校验通过后发送红包消息
        if (result) {
            // The response data is cast to WeiRedPackageOrderInfo: its msgId becomes the server id
            // and its serial number the order id.
            orderCallback.presenter.sendRedEnvelopeMessage(orderCallback.groupId,orderCallback.msgId,((WeiRedPackageOrderInfo)data.getData()).getMsgId(),((WeiRedPackageOrderInfo)data.getData()).getSerialNumber(),orderCallback.remark,orderCallback.redType);
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // Errors are printed and the loading state is cleared here.
        orderCallback.presenter.getRedEnvelopeView().hideLoading();
        e.printStackTrace();
    }
}
