/*
 * Works both ways: the presenter reads the form (amount, count, type) and writes to it (send
 * button, amount text, tips, password dialog). Results come back through onRedEnvelopeSent with
 * the sent message's event, or through error with a message.
 */
package app.net;

import com.valdelor.lite.model.bus_event.MsgBusEvent;

/**
 * The group red packet's two forms (lucky split, fixed amount each) as OrdinaryRedEnvelopePresenter
 * drives them: the amount and count typed, the send button and tip, the pay-password step and the
 * sent packet's message.
 */
public interface RedEnvelopeView extends BaseView {
    void setSendEnabled(boolean enabled);

    void setAmountText(CharSequence text);

    double getAmount();

    int getCount();

    void showTip(String tip);

    /** 2 lucky or 8 lucky to chosen members; 7 fixed amount or 9 fixed amount to chosen members. */
    int getRedPacketType();

    /** The group allows sending: ask for the pay password for this amount. */
    void showPasswordDialog(String money);

    void onAmountChanged();

    void onRedEnvelopeSent(MsgBusEvent event);

    void error(String msg);

    void sendRedEnvelope();

    void onBalanceUpdated();
}
