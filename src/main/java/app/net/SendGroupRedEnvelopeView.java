/*
 * The presenter reads count, total and wallet type back from the screen, rewrites the amount text
 * and cursor while typing, toggles confirm, shows tips or errors, then starts payment and reports
 * the sent message.
 */
package app.net;

import com.valdelor.lite.model.bus_event.MsgBusEvent;

/** View of sending a group red packet: SendGroupRedEnvelopePresenter checks count and total as typed, then pays and hands back the sent message. */
public interface SendGroupRedEnvelopeView extends BaseView {
    void setCountSelection(int position);

    int getRedCount();

    double getTotalAmount();

    int getWalletType();

    void setAmountSelection(int position);

    void updateTotalAmount();

    void checkBalanceAndSend();

    void setAmountText(CharSequence text);

    void setConfirmEnabled(boolean enable);

    void error(String hint);

    void setTip(String string);

    void startPay(String payWord);

    void onSendSuccess(MsgBusEvent data);
}
