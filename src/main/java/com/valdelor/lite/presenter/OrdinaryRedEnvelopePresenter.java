/*
 * Drives the red envelope send screen: two text watchers normalise the typed amount and count and
 * re-run validateAmount, which checks them against the PayConfig limits and toggles the send
 * button. checkGroupAndSend checks whether the group or the user is muted before the password
 * dialog is shown. Sending takes one of two paths: sendGroupRedPacket posts the packet through
 * ApiClient, while requestRedPacket creates an order that OrderInfoCallback and TokenObserver
 * verify. Both paths end in sendRedPacketMessage, which saves the message locally and hands it to
 * the view. payConfig and balance are filled asynchronously from onReady, so validation disables
 * sending until the config has arrived.
 */
package com.valdelor.lite.presenter;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.database_table.PayConfig;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.AmountFormatter;
import app.net.ApiClient;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.ChatDatabaseHelper;
import app.net.RedEnvelopeView;
import app.net.RouterInitializer;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class OrdinaryRedEnvelopePresenter extends BasePresenter<RedEnvelopeView> {
    /**
     * Holds the per-packet limits; while it is null, validateAmount keeps sending disabled.
     */
    public PayConfig payConfig;
    private CountDownTimer countDownTimer;
    /**
     * Balance in cents, parsed from the loaded string times 100; -1 until the first load returns.
     */
    public double balance = -1;
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Logs the typed text alongside the maximum amount converted from cents, or an empty
            // string before the config loads.
            LogUtils.d("ccccccc      "+s.toString()+"==="+(payConfig == null ? "" : String.valueOf(payConfig.getRedPackMaxLimit()/100.00)));
            // Limits the amount to two decimals: for "1.234" the dot is at index 1 and 5 - 1 - 1 =
            // 3 > 2, so the text is cut to the first 4 characters, "1.23".
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    view.setAmountText(s.toString());
                }
            }
            // A lone "." becomes "0." so the amount always has an integer part.
            if (s.toString().trim().substring(0).equals(".")) {
                s = StringUtils3.concat("0", s);

                view.setAmountText(s.toString());
            }

            // A leading zero may only be followed by a dot: "05" is reset to "0" and the watcher
            // returns without notifying the view or validating.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    view.setAmountText(s.toString().subSequence(0, 1));
                    return;
                }
            }
            // The same three normalisation steps run a second time on the value that may have been
            // trimmed above.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    view.setAmountText(s.toString());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = StringUtils3.concat("0", s);
                view.setAmountText(s.toString());
            }

            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    view.setAmountText(s.toString().subSequence(0, 1));
                    return;
                }
            }

            view.onAmountChanged();

            // An empty field disables sending without validating; otherwise the amount is checked
            // against count and limits.
            if (s.length() > 0) {
                validateAmount();
            } else {
                if (view != null)
                    view.setSendEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    public TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Validates only when the count field has text and a positive amount is already
            // entered, so clearing either field disables sending.
            if (s.length() > 0 && view.getAmount() > 0) {
                validateAmount();
            } else {
                view.setSendEnabled(false);
            }
        }
    };

    // Lets the order callbacks in this package reach the protected view.
    RedEnvelopeView getRedEnvelopeView() {
        return view;
    }

    // Stores the sent red packet message locally and passes it on to the view.
    public void sendRedPacketMessage(String groupId, String fp, String msgId, String orderId, String remark, int type) {
        // Builds a self-sent message whose content is a serialized RedPageMessage holding the
        // order id, type, remark and sender uid, saves it for the group, then emits it as a
        // MsgBusEvent. With no subscribeOn applied, the save runs on the thread that calls this
        // method, and results are delivered on the Android main thread.
        addDisposable(Observable.create(new ObservableOnSubscribe<MsgBusEvent>() {
            @Override
            public void subscribe(ObservableEmitter<MsgBusEvent> e) throws Exception {

                MsgBean msgBean = MsgBean.createMeSendBaseMsg(140);
                msgBean.setFp(fp);
                msgBean.setsMsgId(msgId);
                msgBean.setSendStatus(2);
                Message.RedPageMessage textMessage = Message.RedPageMessage.newBuilder().setOrderId(orderId).setRedPageType(type).setRemark(remark)
                        .setFromUid(LiteApplication.getInstance().getUserInfoBean().getUser_uid())
                        .setRedPageStatus(Message.RedPageMessage.RedPageStatus.SendMessage)
                        .build();
                msgBean.setContent(textMessage.toByteArray());
                // Stores the order id as the file name as well as inside the protobuf content.
                msgBean.setFileName(orderId);
                msgBean.setMessageType(15);
                ChatDatabaseHelper.getInstance().saveMessage(msgBean, groupId);
                MsgBusEvent event = new MsgBusEvent(msgBean, groupId);
                e.onNext(event);
            }
        }).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<MsgBusEvent>() {
            @Override
            public void onNext( MsgBusEvent msgBusEvent) {
                view.hideLoading();
               view.onRedEnvelopeSent(msgBusEvent);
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

    public void checkGroupAndSend(String groupId,String text,String converType) {
        // Only conversation type "0" goes through the mute check; any other type opens the
        // password dialog at once.
        if ("0".equals(converType)) {
            view.showLoading("");
            ArrayMap<String, Object> paramMap2 = new ArrayMap<>();
            paramMap2.put("groupId", groupId);
            paramMap2.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
            addDisposable(ApiClient.getInstance().checkGroupForbid(paramMap2).subscribeWith(new BaseNetCallback<ResultSingleBean>() {

                @Override
                public void onError(int error, String msg) {
                    super.onError(error, msg);
                    // For error codes 41002 and 41003 the user is sent back to ShellMainA before
                    // the loading is hidden.
                    if (error == 41002 || error == 41003) {
                        ActivityUtils.finishToActivity(ShellMainA.class, false);
                    }
                    view.hideLoading();
                }

                @Override
                public void onSuccess( final NewBaseData<ResultSingleBean> data) {
                   view.hideLoading();
                    // A muted group is checked before a muted user, so when both apply only the
                    // group message is shown.
                    if (data.getData().getIsGroupChat() == 1) {
                        ToastUtils.showToast("群被禁言，暂无法发送");
                    } else if (data.getData().getIsGroupForbid() == 1) {
                        ToastUtils.showToast("你被禁言，暂无法发送");
                    } else {
                        view.showPasswordDialog(text);
                    }

                }
            }));
        }else
        view.showPasswordDialog(text);
    }

    public void validateAmount() {
        // Count and amount must both be positive and the config loaded before any limit is
        // checked.
        if (payConfig == null || view.getCount() <= 0 || !(view.getAmount() > 0)) {
            view.setSendEnabled(false);
            return;
        }
        try {
            // Too many packets shows the at_most tip filled with the configured maximum count.
            if (view.getCount() > payConfig.getRedPackMaxLen()) {
                view.showTip(String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.at_most),
                        payConfig.getRedPackMaxLen()));
                view.setSendEnabled(false);
                return;
            }
            double a = payConfig.getRedPackMaxLimit() / 100.00;//最大金额
            double b = view.getAmount();
            double sendMoney;
            // Types 8 and 2 divide the total across the packets before the check: 1.00 over 3
            // gives about 0.333, which passes, while 0.02 over 3 gives about 0.0067, which is
            // below the 0.01 minimum and disables sending. Other types compare the whole amount.
            if (view.getRedPacketType()==8||view.getRedPacketType()==2) {
                sendMoney = view.getAmount() / view.getCount();
            } else {
                sendMoney =view.getAmount();
            }
            if (sendMoney < 0.01) {
                view.showTip(String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.the_amount_of_a_single_red_envelope_should_not_be_less_than), 0.01));
                view.setSendEnabled(false);
            } else if (sendMoney > a) {
                view.showTip(String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.the_amount_of_the_red_envelope_must_not_exceed), a));
                view.setSendEnabled(false);
            } else {
                if (sendMoney >= 0.01 && sendMoney <= a) {
                    view.setSendEnabled(true);
                }
                view.showTip("");
            }
        } catch (Exception e) {
            view.setSendEnabled(false);
        }

    }

    /**
     * Posts a group red packet with the amount in cents, the encrypted password and an encryption
     * key; on success the returned server message id and order id are passed to
     * sendRedPacketMessage, with the locally generated id used as fp.
     */
    public void sendGroupRedPacket(String groupId,String password, String amount, String msg, boolean isRandomSingle, List<GroupMemberBean> list, boolean isNeedInGroup) {
        String msgId = MsgBean.getFpMsgId();
        String remark = msg;
        // An empty message falls back to the wish_you_all_the_best string resource.
        if (TextUtils.isEmpty(msg))
            remark = StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.wish_you_all_the_best);
        ArrayMap<String, Object> paramRedPacketGroup = new ArrayMap<>();
        paramRedPacketGroup.put("fromUid",  LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        paramRedPacketGroup.put("groupId", groupId);
        paramRedPacketGroup.put("money", AmountFormatter.toCents(amount));
        paramRedPacketGroup.put("paymentPassword", AmountFormatter.encryptPassword(password.trim()));
        paramRedPacketGroup.put("msgId", msgId);
        paramRedPacketGroup.put("remark", remark);
        paramRedPacketGroup.put("count", view.getCount());//个数
        paramRedPacketGroup.put("encrykey", AmountFormatter.getEncryptKey());
        if (isRandomSingle) {//true 指定好友 false  群红包
            ArrayList<String> mKeys = new ArrayList<String>();
            for (GroupMemberBean bean : list) {
                mKeys.add(bean.getUser_uid());
            }
            // Only the uids are sent for designated recipients; the list must be non-null when
            // isRandomSingle is true.
            paramRedPacketGroup.put("userUids", mKeys);
        }
// A copy of remark is needed because the anonymous callback can only capture effectively final
// variables, and remark may be reassigned above.
String finalRemark=remark;
        addDisposable(ApiClient.getInstance().createGroupRedPacket(paramRedPacketGroup, isNeedInGroup).subscribeWith(new BaseNetCallback<ResultSingleBean>() {

            @Override
            public void onError(int error, String msg) {
                view.hideLoading();
                // Error -1 shows a network-worsening toast; every other error goes to view.error,
                // and 41002 or 41003 also leave to ShellMainA.
                if (error==-1){
                    ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.the_program_network_is_getting_worse));
                }else {
                    view.error(msg);
                    if (error == 41002 || error == 41003) {
                        ToastUtils.showToast(msg);
                        ActivityUtils.finishToActivity(ShellMainA.class, false);
                    }
                }
            }

            @Override
            public void onSuccess( final NewBaseData<ResultSingleBean> data) {

                sendRedPacketMessage(groupId, msgId, data.getData().getsMsgId(), data.getData().getOrderId(), finalRemark,view.getRedPacketType());

            }
        }));
    }
    @Override
    public void onReady() {
        // Uses the config cached on the application when present; otherwise it loads it and
        // assigns it when the callback fires, and until then validation keeps sending disabled.
        if (LiteApplication.getInstance().getPayConfig() == null) {
            AmountFormatter.loadPayConfig(getContext(), view, new AmountFormatter.PayConfigCallback() {
                @Override
                public void onPayConfigLoaded(PayConfig object) {
                    payConfig = object;
                }
            });
        } else {
            payConfig = LiteApplication.getInstance().getPayConfig();
        }
        AmountFormatter.loadBalance(getContext(), null, new AmountFormatter.ResultCallback() {
            @Override
            public void onResult(Object object) {
                // A balance of "12.34" is stored as 1234.0.
                balance = Double.parseDouble((String) object) * 100;
            }
        });
    }


    /**
     * Starts the order path: shows loading, creates the order with a fresh client message id and a
     * defaulted remark, and leaves the remaining steps to OrderInfoCallback, which carries the
     * same id, remark and type.
     */
    public void requestRedPacket(BaseActivity activity, String groupId, String myGroupNickName,String remark, int type) {
        view.showLoading("");
        String msgId = MsgBean.getFpMsgId();
        String remark2 = remark;
        if (TextUtils.isEmpty(remark))
            remark2 = StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.wish_you_all_the_best);

        RouterInitializer.createOrder(view.getCount(), type, getContext(), msgId, groupId, myGroupNickName, remark2, new OrderInfoCallback(this, activity, groupId, msgId, remark2, type));

    }


    public void startTimer() {
        // One-shot 300 ms delay, after which the view is asked to send.
        countDownTimer = new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
               view.sendRedEnvelope();
            }
        }.start();
    }


    public double getBalance() {
        return balance;
    }

    /**
     * Same load as in onReady, but also tells the view so it can redraw the balance.
     */
    public void refreshBalance() {
        AmountFormatter.loadBalance(getContext(), null, new AmountFormatter.ResultCallback() {
            @Override
            public void onResult(Object object) {
                balance = Double.parseDouble((String) object) * 100;
                view.onBalanceUpdated();
            }
        });
    }


    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
            super.onDestroy(owner);
        // Cancelling the pending timer keeps onFinish from calling the view after the presenter is
        // destroyed.
        if (countDownTimer!=null)
            countDownTimer.cancel();

    }
}
