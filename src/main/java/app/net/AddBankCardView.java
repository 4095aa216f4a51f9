/*
 * showOrder carries the SMS token and order number the presenter got when it sent the code.
 * resetSendCodeButton and clearVerifyCode return the code button and the code field to their
 * starting state.
 */
package app.net;

import com.valdelor.lite.model.bean.AccountBean;

/**
 * View of the bind-a-bank-card screen: AddBankCardPresenter opens the card form after the pay
 * password, hands it the order of a sent SMS code, and reports the bound card.
 */
public interface AddBankCardView extends BaseView {
    void onBindSuccess(AccountBean bean);

    void showInputForm();

    void showOrder(String smsToken, String orderNo);

    void resetSendCodeButton();

    void clearVerifyCode();
}
