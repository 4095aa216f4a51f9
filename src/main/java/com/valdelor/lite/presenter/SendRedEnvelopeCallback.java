/*
 * Handles the reply to the order-creation request made by
 * SendRedEnvelopePresenter.sendRedEnvelope. On a successful reply with an order, it passes the
 * order's token to RouterInitializer.verifyPayToken together with a PaymentCheckObserver, which
 * reads this callback's fields back to finish the send. On error it clears the loading indicator.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.WeiRedPackageOrderInfo;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.RouterInitializer;

public class SendRedEnvelopeCallback extends BaseNetCallback<WeiRedPackageOrderInfo> {
    public final SendRedEnvelopePresenter presenter;
    public final BaseActivity activity;
    /**
     * The recipient id, fingerprint message id, remark and red-envelope type are carried unchanged
     * into sendRedEnvelopeMessage.
     */
    public final String toUid;
    public final String fpMsgId;
    public final String remark;
    public final int type;

    public SendRedEnvelopeCallback(SendRedEnvelopePresenter presenter, BaseActivity baseActivity, String targetId, String fp, String remark, int redPacketType) {
        this.presenter = presenter;
       this.activity = baseActivity;
       this.toUid = targetId;
      this.fpMsgId = fp;
       this.remark = remark;
       this.type = redPacketType;
    }

    @Override
    public void onError(int errorCode, String error) {
        super.onError(errorCode, error);
       SendRedEnvelopePresenter.viewOf(presenter).hideLoading();
    }

    @Override
    public void onSuccess(NewBaseData<WeiRedPackageOrderInfo> data) {
        // A reply whose order is null ends the flow here without any token verification.
        if(data.getData()!=null){
            RouterInitializer.verifyPayToken(presenter.getContext(), activity,
                    data.getData().getToken(), new PaymentCheckObserver(this, data));
        }
    }
}
