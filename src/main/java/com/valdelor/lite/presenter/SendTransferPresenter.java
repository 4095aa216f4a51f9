/*
 * Runs the send-transfer screen of a one-to-one chat. onCreate loads the balance, and it also
 * loads the pay config when the application has none. The amount watcher cuts input to two
 * decimals and enables sending only for a positive amount. sendTransfer posts the transfer under a
 * fresh message id. On success it builds a sent TransferMessage from that id and the server's ids,
 * stores it for the receiver and hands it to the view as a bus event.
 */
package com.valdelor.lite.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;

import com.protoc.message.Message;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.Map;

import app.net.AmountFormatter;
import app.net.ApiClient;
import app.net.ChatDatabaseHelper;
import app.net.SendTransferView;
import app.net.ToastUtils;

/**
 * Sends a transfer in a one-to-one chat: keeps the balance (in cents, -1 until loaded), keeps the
 * amount to two decimals, pays with the pay password and hands the transfer message to the chat.
 */
public class SendTransferPresenter extends BasePresenter<SendTransferView> {
    /**
     * A value of -1 means the balance is not loaded yet, which callers can tell apart from a real
     * zero.
     */
    public double balanceCents = -1;

    @Override
    public void onCreate() {
        loadBalance();
        // the confirm dialog shows the fee rate of the payment limits, as the other payment screens load them
        if (LiteApplication.getInstance().getPayConfig() == null) {
            // The callback here does nothing, and the load is started only when no config is
            // present yet.
            AmountFormatter.loadPayConfig(getContext(), view, payConfig -> { });
        }
    }

    public double getBalance() {
        return balanceCents;
    }

    public void loadBalance() {
        // The result is cast to String and parsed, and getBalance returns -1 until this callback
        // has run.
        AmountFormatter.loadBalance(getContext(), view, result -> balanceCents = AmountFormatter.parseAmount((String) result));
    }

    /** At most two decimals, "." becomes "0."; sending needs an amount above zero. */
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            // This counts the characters after the dot. For "12.345" the dot is at 2, and 6-1-2 =
            // 3 is more than 2, so the text is cut at index 2+3 = 5 to "12.34".
            if (text.contains(".") && text.length() - 1 - text.indexOf(".") > 2) {
                text = text.substring(0, text.indexOf(".") + 3);
                view.setAmountText(text);
                view.setAmountSelection(text.length());
                // The return skips the send-button update for this change.
                return;
            }
            // A lone dot becomes "0." with the cursor after it, at index 2.
            if (text.equals(".")) {
                view.setAmountText("0.");
                view.setAmountSelection(2);
                return;
            }
            view.setSendEnabled(AmountFormatter.parseAmount(text) > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public void sendTransfer(String toUid, String money, String remark, String password) {
        view.showLoading("");
        // One id is used both as msgId in the request and as the fp of the stored message, which
        // ties the two together.
        String msgId = MsgBean.getFpMsgId();
        Map<String, Object> map = new ArrayMap<>();
        map.put("fromUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("toUid", toUid);
        // The amount is sent in cents through toCents, and the same conversion fills the message
        // content.
        map.put("money", AmountFormatter.toCents(money));
        // The password is trimmed before it is encrypted, and the encryption key is sent with the
        // request.
        map.put("paymentPassword", AmountFormatter.encryptPassword(password.trim()));
        map.put("msgId", msgId);
        map.put("remark", remark);
        map.put("encrykey", AmountFormatter.getEncryptKey());
        addDisposable(ApiClient.getInstance().transfer(map).subscribeWith(new BaseNetCallback<ResultSingleBean>() {
            @Override
            public void onError(int errorCode, String error) {
                // On failure the password field is cleared and the server's text is shown, and no
                // message is stored.
                view.hideLoading();
                view.setPasswordText("");
                ToastUtils.showToast(error);
            }

            @Override
            public void onSuccess(NewBaseData<ResultSingleBean> data) {
                view.hideLoading();
                MsgBean msg = MsgBean.createMeSendBaseMsg(160);
                msg.setFp(msgId);
                msg.setsMsgId(data.getData().getsMsgId());
                msg.setSendStatus(2);
                msg.setMessageType(Message.IMChatMessage.MessageType.TransferMessage_VALUE);
                // The content holds the protobuf bytes of a TransferMessage with the order id, the
                // amount in cents and the remark.
                msg.setContent(Message.TransferMessage.newBuilder().setOrderId(data.getData().getOrderId())
                        .setMoney(AmountFormatter.toCents(money)).setRemark(remark).setExt("1").build().toByteArray());
                // The message is stored under the receiver's uid before the view gets the event.
                ChatDatabaseHelper.getInstance().saveMessage(msg, toUid);
                view.onTransferSuccess(new MsgBusEvent(msg, toUid));
            }
        }));
    }
}
