/*
 * The presenter reads the wallet type, rewrites the amount text and cursor as the user types,
 * shows an amount error or enables sending, and finally passes back the sent message event.
 */
package app.net;

import com.valdelor.lite.model.bus_event.MsgBusEvent;

/** View of sending a one-to-one red packet: SendRedEnvelopePresenter checks the amount as typed and hands back the sent message. */
public interface SendRedEnvelopeView extends BaseView {
    void error(String errorMessage);

    int getWalletType();

    void sendRedEnvelope();

    void updateAmountPreview();

    void onRedEnvelopeSent(MsgBusEvent data);

    void setAmountSelection(int length);

    void setAmountText(CharSequence text);

    void showAmountError(String tip);

    void setSendButtonEnabled(boolean enable);
}
