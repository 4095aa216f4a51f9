/*
 * Drives a screen for sending a red envelope to a group. init loads the pay configuration and the
 * balance, and two TextWatchers check the amount and count fields. The confirm button is enabled
 * only while total divided by count falls between 0.01 and the configured single-envelope limit.
 * sendRedEnvelope posts the request directly, and requestOrderInfo creates an order first;
 * TokenVerifyObserver, built from that order's GroupOrderInfoCallback, later calls
 * sendRedEnvelopeMessage. sendRedEnvelopeMessage stores the red-envelope message on an io thread
 * and gives the resulting MsgBusEvent to the view on the main thread.
 */
package com.valdelor.lite.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.database_table.PayConfig;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.AmountFormatter;
import app.net.ApiClient;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import app.net.ChatDatabaseHelper;
import app.net.RouterInitializer;
import app.net.SendGroupRedEnvelopeView;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

public class SendGroupRedEnvelopePresenter extends BasePresenter<SendGroupRedEnvelopeView> {
    /**
     * Null until set in init, either from the application's cached copy or when the asynchronous
     * load returns; checkAmount keeps confirm disabled while it is null.
     */
    public PayConfig payConfig;
    // 金额上限(分)，未加载时为-1
    public double amountLimit = -1f;

    /**
     * Returns the balance string from loadBalance multiplied by 100, so a balance of "12.34" reads
     * as 1234.0; it stays -1 until the first callback arrives.
     */
    public double getBalance() {
        return amountLimit;
    }

    // 供订单回调访问界面
    SendGroupRedEnvelopeView getRedEnvelopeView() {
        return view;
    }

    /**
     * All the work happens in onTextChanged: it cleans up the typed amount, refreshes the total,
     * then validates.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.d("ccccccc      " + s.toString());
            //小数点后超过两位时删除多余输入的字
            if (s.toString().contains(".")) {
                // Counts digits after the dot. For "12.345" that is 6 - 1 - 2 = 3, which is more
                // than 2, so the text is cut to indexOf(".") + 3 = 5 chars, "12.34", and the
                // cursor moves to the end.
                if ((s.length() - 1 - s.toString().indexOf("."))
                        > 2) {
                    s = s.toString()
                            .subSequence(0,
                                    s.toString().indexOf(".") + 3);
                    view.setAmountText(s.toString());
                    view.setAmountSelection(s.length());
                }
            }
            //以点开头时在前面补0
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                view.setAmountText(s.toString());
                view.setAmountSelection(2);
            }
            //如果第一个数字为0，第二个不为点，就不允许输入
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    view.setAmountText(s.toString().subSequence(0, 1));
                    view.setAmountSelection(1);
                    return;
                }
            }
            // The same three checks run again on s as already adjusted above.
            if (s.toString().contains(".")) {
                if ((s.length() - 1 - s.toString().indexOf("."))
                        > 2) {
                    s = s.toString()
                            .subSequence(0,
                                    s.toString().indexOf(".") + 3);
                    view.setAmountText(s.toString());
                    view.setAmountSelection(s.length());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                view.setAmountText(s.toString());
                view.setAmountSelection(2);
            }
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    view.setAmountText(s.toString().subSequence(0, 1));
                    view.setAmountSelection(1);
                    return;
                }
            }

            // The total must be refreshed before checkAmount, because checkAmount reads it back
            // through view.getTotalAmount.
            view.updateTotalAmount();

            // 校验单个红包金额是否超出最大金额
            if (s.length() > 0) {
                checkAmount(s);
            } else if (view != null) {
                view.setConfirmEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Works in afterTextChanged. A count above 100 shows the limit tip and disables confirm before
     * anything else. Otherwise the cursor moves to the end, and validation runs only when the
     * field is non-empty and the total is positive.
     */
    public TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (view.getRedCount() > 100) {
                view.setTip(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.red_count_limit));
                view.setConfirmEnabled(false);
                return;
            }
            view.setCountSelection(s.length());
            if (s.length() > 0 && view.getTotalAmount() > 0) {
                checkAmount(s);
            } else {
                view.setConfirmEnabled(false);
            }
        }
    };

    /**
     * The pay configuration is fetched only when the application has none cached. The balance is
     * always requested; its string result is parsed and scaled by 100 into amountLimit.
     */
    @Override
    public void init() {
        // 支付配置
        if (LiteApplication.getInstance().getPayConfig() == null) {
            AmountFormatter.loadPayConfig(getContext(), view,
                    new AmountFormatter.PayConfigCallback() {
                        @Override
                        public void onPayConfigLoaded(PayConfig payConfig) {
                            SendGroupRedEnvelopePresenter.this.payConfig = payConfig;
                        }
                    });
        } else {
            payConfig = LiteApplication.getInstance().getPayConfig();
        }
        AmountFormatter.loadBalance(getContext(), null,
                new AmountFormatter.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        amountLimit = Double.parseDouble((String) result) * 100;
                    }
                });
    }

    /**
     * Repeats init's balance request, and also asks the view to recompute the total once the new
     * limit is stored.
     */
    public void loadBalance() {
        AmountFormatter.loadBalance(getContext(), null,
                new AmountFormatter.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        amountLimit = Double.parseDouble((String) result) * 100;
                        view.updateTotalAmount();
                    }
                });
    }

    /**
     * Confirm is enabled only when payConfig is loaded, count and total are both positive, and the
     * per-envelope amount is within range; each other outcome disables it.
     */
    private void checkAmount(CharSequence s) {
        if (payConfig != null && view.getRedCount() > 0 && view.getTotalAmount() > 0) {
            try {
                // 单个红包上限(元)
                double redPackageLimit = payConfig.getRedPackMaxLimit() / 100.0;
                // 红包类型为4、5、6时使用weibox配置的上限
                int redType = view.getWalletType();
                // Wallet types 4, 5 and 6 replace that limit with the weibox config's red packet
                // maximum, scaled the same way.
                if (redType == 4 || redType == 5 || redType == 6) {
                    redPackageLimit = LiteApplication.getInstance().getConfig().getWeiboxConfig().getRedpacketMax() / 100.0;
                }
                // Example: a total of 300 over 2 envelopes gives 150. That is within a 200 limit,
                // so confirm is enabled and the tip cleared.
                double single = view.getTotalAmount() / view.getRedCount();
                // 单个红包最小值--0.01
                if (single < 0.01) {
                    view.setTip(String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.the_amount_of_a_single_red_envelope_should_not_be_less_than), 0.01));
                    view.setConfirmEnabled(false);
                }
                // 单个红包最大值为-- 指定的最大值
                else if (single > redPackageLimit) {
                    view.setTip(String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.the_amount_of_the_red_envelope_must_not_exceed), redPackageLimit));
                    view.setConfirmEnabled(false);
                } else {
                    if (single >= 0.01 && single <= redPackageLimit) {
                        view.setConfirmEnabled(true);
                    }
                    view.setTip("");
                }
            } catch (Exception e) {
                view.setConfirmEnabled(false);
            }
        } else {
            view.setConfirmEnabled(false);
        }
    }

    /**
     * 发送红包消息
     *
     * @param money  金额
     * @param wish   祝福语
     */
    public void sendRedEnvelope(String groupId, String password, String money, String wish) {
        // The fp message id is generated locally before the request and sent as msgId, so the
        // message stored after success carries the same id.
        String msgId = MsgBean.getFpMsgId();
        if (TextUtils.isEmpty(wish)) {
            wish = StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.wish_you_all_the_best);
        }

        ArrayMap<String, Object> dataMap = new ArrayMap<>();
        dataMap.put("fromUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        dataMap.put("groupId", groupId);
        // The amount goes out in cents. The password is trimmed and then encrypted, and it travels
        // with the encryption key from AmountFormatter.
        dataMap.put("money", AmountFormatter.toCents(money));
        dataMap.put("paymentPassword", AmountFormatter.encryptPassword(password.trim()));
        dataMap.put("msgId", msgId);
        dataMap.put("remark", wish);
        dataMap.put("count", view.getRedCount());
        dataMap.put("encrykey", AmountFormatter.getEncryptKey());
        // wish is reassigned above, so it is not effectively final; this copy lets the anonymous
        // callback capture it.
        String remark = wish;
        addDisposable(ApiClient.getInstance().sendGroupRedPacket(dataMap, true).subscribeWith(
                new BaseNetCallback<ResultSingleBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        view.hideLoading();
                        // Code -1 shows only the network toast. Any other code is shown through
                        // view.error, and codes 41002 and 41003 also toast and start ShellMainA.
                        if (code != -1) {
                            view.error(msg);
                            if (code == 41002 || code == 41003) {
                                ToastUtils.showToast(msg);
                                ActivityUtils.startActivity(ShellMainA.class);
                            }
                        } else {
                            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.the_program_network_is_getting_worse));
                        }
                    }

                    @Override
                    public void onSuccess(NewBaseData<ResultSingleBean> newBaseData) {
                        // The server's sMsgId and orderId go into the local message, and this path
                        // always uses red-envelope type 2.
                        sendRedEnvelopeMessage(groupId, msgId, newBaseData.getData().getsMsgId(), newBaseData.getData().getOrderId(), remark, 2);
                    }
                }));
    }

    /**
     * The MsgBean keeps the local fp id and the server id, with send status 2. Its content is a
     * serialized RedPageMessage carrying orderId, type, remark, sender and SendMessage status. The
     * order id is also stored as the file name, and the message type is 15. The message is saved
     * under groupId and then emitted.
     */
    public void sendRedEnvelopeMessage(String groupId, String msgId, String orId, String orderId,String redPageMessage,int redType){
        addDisposable(Observable.create(new ObservableOnSubscribe<MsgBusEvent>() {
            @Override
            public void subscribe(ObservableEmitter<MsgBusEvent> emitter) throws Exception {
                // 保存消息并通知界面
                MsgBean sMsgBean = MsgBean.createMeSendBaseMsg(140);
                sMsgBean.setFp(msgId);
                sMsgBean.setsMsgId(orId);
                sMsgBean.setSendStatus(2);
                sMsgBean.setContent(Message.RedPageMessage.newBuilder().setOrderId(orderId)
                        .setRedPageType(redType)
                        .setRemark(redPageMessage)
                        .setFromUid(LiteApplication.getInstance().getUserInfoBean().getUser_uid())
                        .setRedPageStatus(Message.RedPageMessage.RedPageStatus.SendMessage)
                        .build().toByteArray());
                sMsgBean.setFileName(orderId);
                sMsgBean.setMessageType(15);
                ChatDatabaseHelper.getInstance().saveMessage(sMsgBean, groupId);
                emitter.onNext(new MsgBusEvent(sMsgBean,groupId));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MsgBusEvent>(){
                    @Override
                    public void onNext(MsgBusEvent msgBus) {
                        // Every terminal path hides loading. A save failure thrown inside
                        // subscribe reaches onError, which only hides it.
                        view.hideLoading();
                        view.onSendSuccess(msgBus);
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                }));
    }


    /**
     * 创建订单orderInfo
     */
    public void requestOrderInfo(BaseActivity baseActivity, String privateChatId, String realPay, String pay, int redType) {
        // Loading is not hidden in this method. The order callback chain hides it once
        // verification finishes; in TokenVerifyObserver, both the result and error paths hide it.
        view.showLoading("");
        String msgId = MsgBean.getFpMsgId();
        // An empty blessing falls back to the default string. The same value is both sent with the
        // order and kept in the callback as the message remark.
        if (TextUtils.isEmpty(pay)) {
            pay = StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.wish_you_all_the_best);
        }

        // The callback keeps the presenter, activity, chat id, local msgId, remark and type.
        // TokenVerifyObserver later reads these fields to build the stored message.
        RouterInitializer.createOrder(view.getRedCount(),redType,getContext(),msgId,privateChatId,realPay,pay,new GroupOrderInfoCallback(this,baseActivity,privateChatId,msgId,pay,redType));

    }

    /**
     * 验证群聊是否被禁言或否封群
     */
    public void checkGroupForbidden(String targetId, String trim, String from) {
        // Only from == "0" checks the group status first; any other value goes straight to
        // startPay.
        if ("0".equals(from)) {
            view.showLoading("");
            ArrayMap<String, Object> dataMap = new ArrayMap<>();
            dataMap.put("groupId", targetId);
            dataMap.put("userUid", LiteApplication.getInstance()
                    .getUserInfoBean().getUser_uid());
            addDisposable(ApiClient.getInstance().getGroupForbidStatus(dataMap).subscribeWith(new BaseNetCallback<ResultSingleBean>() {
                @Override
                public void onSuccess(NewBaseData<ResultSingleBean> newBaseData) {
                    view.hideLoading();
                    // A muted group takes precedence over a muted user. Payment starts only when
                    // neither flag is 1.
                    if (newBaseData.getData().getIsGroupChat() == 1) {
                        ToastUtils.showToast( "群被禁言，暂无法发送");
                    } else {
                        if (newBaseData.getData().getIsGroupForbid() == 1) {
                            ToastUtils.showToast("你被禁言，暂无法发送");
                        } else {
                            view.startPay(trim);
                        }
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    // The base error handling runs first. Codes 41002 and 41003 then open
                    // ShellMainA, and loading is hidden in every case.
                    super.onError(code, msg);
                    if (code==41002||code==41003){
                        ActivityUtils.startActivity(ShellMainA.class);
                    }
                    view.hideLoading();
                }
            }));
        } else {
            view.startPay(trim);
        }
    }

}
