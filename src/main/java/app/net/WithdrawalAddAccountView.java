/*
 * Adds one callback to the shared BaseView contract, and it receives the bean of the newly added
 * account.
 */
package app.net;

import com.valdelor.lite.model.bean.AccountBean;

/** View of the add-account form: WithdrawalAddAccountPresenter hands it the account the server added. */
public interface WithdrawalAddAccountView extends BaseView {
    void onAccountAdded(AccountBean bean);
}
