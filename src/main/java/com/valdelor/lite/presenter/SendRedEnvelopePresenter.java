/*
 * Drives the send-red-envelope screen: it holds the pay config and the balance, cleans up and
 * limit-checks the amount as it is typed, and sends the envelope. There are two ways to send.
 * sendRedEnvelope creates an order and hands off to SendRedEnvelopeCallback and then
 * PaymentCheckObserver for token verification, while transfer posts the payment password directly.
 * Both paths end in sendRedEnvelopeMessage, which builds and saves the chat message on an io
 * thread and gives it to the view on the main thread.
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
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.database_table.PayConfig;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.protoc.message.Message;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.net.AmountFormatter;
import app.net.ApiClient;
import app.net.ChatDatabaseHelper;
import app.net.RouterInitializer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableOnSubscribe;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.SendRedEnvelopeView;


public class SendRedEnvelopePresenter extends BasePresenter<SendRedEnvelopeView> {

    /**
     * Holds the balance in cents, scaled by 100 from the string returned by
     * AmountFormatter.loadBalance; it stays at -1 until that load has completed.
     */
    public double balanceCents = -1;

    public double getBalanceCents() {
        return balanceCents;
    }

    /**
     * Unlike the balance load in onCreate, this one also asks the view to refresh its amount
     * preview once the balance arrives.
     */
    public void loadBalance() {
        AmountFormatter.loadBalance(getContext(), null, v1 -> {
            // A returned "12.5" becomes 1250.0; a string that is not a number makes parseDouble
            // throw.
            balanceCents = Double.parseDouble((String) v1) * 100;
            view.updateAmountPreview();
        });
    }

    /**
     * 供回调类访问当前页面
     */
    public static SendRedEnvelopeView viewOf(SendRedEnvelopePresenter presenter) {
        // Static so that the callback classes, which hold the presenter rather than extend it, can
        // reach its view.
        return presenter.view;
    }

    /**
     * Set in onCreate, either from the application's cached config or when the async load returns;
     * validateAmount skips every check while this is null.
     */
    public PayConfig payConfig;

    /**
     * Rewrites the amount field through the view so it stays a money string with at most two
     * decimals and no leading zero, then validates it.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            LogUtils.d("ccccccc" + "      " + s.toString());
            // Example: "12.345" has its dot at index 2, so 6 - 1 - 2 = 3 > 2, and it is cut to
            // subSequence(0, 5) = "12.34" with the cursor moved to the end.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    view.setAmountText(s.toString());

                    view.setAmountSelection(s.length());
                }
            }

            // substring(0) is the whole string, so only a lone "." matches; it becomes "0." with
            // the cursor after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                view.setAmountText(s.toString());
                view.setAmountSelection(2);
            }

            // "05" has "5" at index 1, so the field is reduced to "0" and the return skips
            // validation for this pass; "0.5" passes because index 1 is the dot.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    view.setAmountText(s.toString().subSequence(0, 1));
                    view.setAmountSelection(1);

                    return;
                }
            }

            // The same three rules run again, in the same order, on s as it was rewritten above.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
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


            // Any earlier error is cleared first; an empty field then disables send without
            // calling validateAmount.
            view.showAmountError("");

            if (s.length() > 0) {
                validateAmount(s);
            } else {
                if (view != null) {
                    view.setSendButtonEnabled(false);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtils.d("ccccccc2" + "      " + s.toString());
        }
    };

    /**
     * 校验输入金额：限额校验
     */
    private void validateAmount(CharSequence charSequence) {
        // With no pay config the limits are unknown, so the button state is left as it was.
        if (payConfig != null) {
            try {
                // Limits are stored in cents: a getRedPackMaxLimit of 20000 gives a maxAmount of
                // 200.0.
                double maxAmount = payConfig.getRedPackMaxLimit() / 100.0;
                int redEnvelopeType = view.getWalletType();
                // Wallet types 4, 5 and 6 take their limit from the application config's
                // redpacketMax instead, also divided by 100.
                if (redEnvelopeType == 4
                        || redEnvelopeType == 5
                        || redEnvelopeType == 6) {
                    maxAmount = LiteApplication.getInstance().getConfig().getWeiboxConfig().getRedpacketMax() / 100.0;
                }

                // "0." parses to 0.0 and fails the minimum below; text that cannot be parsed
                // throws and ends in the catch, which disables send.
                double amount = Double.parseDouble(charSequence.toString().trim());

                if (amount < 0.01) {
                    view.showAmountError(String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.the_amount_of_a_single_red_envelope_should_not_be_less_than), 0.01));
                    view.setSendButtonEnabled(false);
                    return;
                }

                // With a maxAmount of 200.0, "200.01" fails here and the message is formatted with
                // 200.0.
                if (amount > maxAmount) {
                    view.showAmountError(String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.the_amount_of_the_red_envelope_must_not_exceed), maxAmount));
                    view.setSendButtonEnabled(false);
                    return;
                }

                // By this point the amount is inside the range, so this test always passes and the
                // button is enabled.
                if (amount >= 0.01 && amount <= maxAmount) {
                    view.setSendButtonEnabled(true);
                }

                view.showAmountError("");
            } catch (Exception ignored) {
                view.setSendButtonEnabled(false);
            }
        }
    }


    @Override
    public void onCreate() {
        // The application's cached config is used when it exists; otherwise it loads
        // asynchronously, and payConfig stays null, so validation is inactive, until the callback
        // runs.
        if (LiteApplication.getInstance().getPayConfig() == null) {
            AmountFormatter.loadPayConfig(getContext(), view, new AmountFormatter.PayConfigCallback() {
                @Override
                public void onPayConfigLoaded(PayConfig payConfig) {
                    SendRedEnvelopePresenter.this.payConfig = payConfig;
                }
            });
        } else {
            payConfig = LiteApplication.getInstance().getPayConfig();
        }
        // Loads the balance without refreshing the view; loadBalance does both.
        AmountFormatter.loadBalance(getContext(), null, v -> {
            balanceCents = Double.parseDouble((String) v) * 100;
        });
    }

    /**
     * The order path: it creates an order with a fresh fingerprint message id and passes
     * everything the later verify and message steps need into SendRedEnvelopeCallback.
     */
    public void sendRedEnvelope(BaseActivity baseActivity, String targetId, String targetName, String money, String reMark, int type) {
        view.showLoading("");
        String fpMsgId = MsgBean.getFpMsgId();
        // An empty remark is replaced by the default greeting string, and that same remark is sent
        // with the order and again in the chat message.
        String remark = TextUtils.isEmpty(reMark) ? StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.wish_you_all_the_best) : reMark;
        RouterInitializer.createOrder(1, type,
                getContext(), fpMsgId, targetId, money, remark,
                new SendRedEnvelopeCallback(this, baseActivity, targetId, fpMsgId, remark, type));
    }

    /**
     * 使用支付密码发送单人红包
     */
    public void transfer(String targetId, String passWord, String money, String remark) {
        view.showLoading("");
        String msgId = MsgBean.getFpMsgId();
        // The same default-remark rule as sendRedEnvelope, but the string is looked up through the
        // application rather than its base context.
        remark = TextUtils.isEmpty(remark) ? StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.wish_you_all_the_best) : remark;
        Map<String, Object> map = new ArrayMap<>();
        map.put("fromUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("toUid", targetId);
        // The amount and the trimmed password both go through AmountFormatter before they are put
        // in the request.
        map.put("money", AmountFormatter.toCents(money));
        map.put("paymentPassword", AmountFormatter.encryptPassword(passWord.trim()));
        map.put("msgId", msgId);
        map.put("remark", remark);
        map.put("encrykey", AmountFormatter.getEncryptKey());
        // The copy is needed because remark is reassigned above, and the anonymous callback can
        // only capture effectively final locals.
        String finalRemark = remark;
        addDisposable(ApiClient.getInstance().sendRedPacket(map)
                .subscribeWith(new BaseNetCallback<ResultSingleBean>() {
                    @Override
                    public void onError(int errorCode, String error) {
                        view.hideLoading();
                        // An error code of -1 shows a generic failure toast; any other code shows
                        // the server's error text through the view.
                        if (errorCode != -1) {
                            view.error(error);
                        } else {
                            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.failed_to_send_the_red_envelope));
                        }
                    }

                    @Override
                    public void onSuccess(NewBaseData<ResultSingleBean> data) {
                        // This path always uses type 1 and reuses msgId as the fingerprint; the
                        // loading indicator stays up until sendRedEnvelopeMessage hides it.
                        sendRedEnvelopeMessage(targetId, msgId, data.getData().getsMsgId(), data.getData().getOrderId(), finalRemark, 1);
                    }
                })
        );
    }


    public void sendRedEnvelopeMessage(String targetId, String fp, String sMsgId, String orderId, String remark, int redPacketType) {
        addDisposable(
                Observable.create((ObservableOnSubscribe<MsgBusEvent>) e -> {
                    MsgBean meSendBaseMsg = MsgBean.createMeSendBaseMsg(140);
                    int finalRedPacketType = redPacketType;
                    Message.RedPageMessage.Builder builder = Message.RedPageMessage.newBuilder()
                            .setOrderId(orderId)
                            .setRedPageType(finalRedPacketType)
                            .setRemark(remark)
                            .setFromUid(LiteApplication.getInstance().getUserInfoBean().getUser_uid())
                            .setRedPageStatus(Message.RedPageMessage.RedPageStatus.SendMessage);

                    meSendBaseMsg.setFp(fp);
                    meSendBaseMsg.setsMsgId(sMsgId);
                    meSendBaseMsg.setSendStatus(2);
                    meSendBaseMsg.setContent(builder.build().toByteArray());
                    meSendBaseMsg.setMessageType(15);
                    // The message is stored before it is emitted, so the view gets an event only
                    // for a message that was saved.
                    ChatDatabaseHelper.getInstance().saveMessage(meSendBaseMsg, targetId);
                    // Only onNext is called, never onComplete, so the view is updated through the
                    // onNext below.
                    e.onNext(new MsgBusEvent(meSendBaseMsg, targetId));
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<MsgBusEvent>() {
                            @Override
                            public void onNext(MsgBusEvent value) {
                                view.hideLoading();
                                view.onRedEnvelopeSent(value);
                            }

                            @Override
                            public void onComplete() {
                                view.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // An exception while building or saving the message lands here;
                                // the view only hides loading and shows no error.
                                view.hideLoading();
                            }
                        })
        );
    }

}
