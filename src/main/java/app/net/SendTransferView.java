/*
 * The presenter fixes the amount text and cursor while typing, enables sending, asks for the
 * password or for confirmation of the two amounts, fills the password field, and reports the
 * transfer message.
 */
package app.net;

import com.valdelor.lite.model.bus_event.MsgBusEvent;

/** View of the send-transfer screen: SendTransferPresenter drives its amount field and the result. */
public interface SendTransferView extends BaseView {
    void setSendEnabled(boolean enable);

    void setPasswordText(String content);

    void showPasswordDialog();

    void showVerifyDialog(String currentMoney, String iMoney);

    void onTransferSuccess(MsgBusEvent msgBusEvent);

    void setAmountSelection(int position);

    void setAmountText(CharSequence content);
}
