/*
 * The presenter drives the form only through these calls: it enables submit, shows the balance,
 * limit and errors, rewrites the amount text and cursor, asks for confirmation and hands on a
 * progress bean after success.
 */
package app.net;

import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.model.bean.WithdrawalProgressBean;

/** View of the withdrawal form: WithdrawalPresenter checks the amount on it and reports the withdrawal. */
public interface WithdrawalView extends BaseView {
    void setSubmitEnabled(boolean enabled);

    void setWithdrawalLimit(int used, int limit);

    void showBalanceError(String s);

    void showConfirmDialog(String title, String content);

    void showPasswordError(String s);

    void showAccount(AccountBean bean);

    void setAmountSelection(int length);

    void setAmountText(CharSequence s);

    void showBalance(String s);

    void onWithdrawalSuccess(WithdrawalProgressBean bean);

    void showBalanceNotice(String balanceNotice);
}
