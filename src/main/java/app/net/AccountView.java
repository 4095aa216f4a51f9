/*
 * showAccounts hands over a channel's accounts. removeItem names the list position of an account
 * just unbound.
 */
package app.net;

import com.valdelor.lite.model.bean.AccountBean;

import java.util.List;

/** View of the payout account list: AccountPresenter hands it a channel's accounts and the rows it unbound. */
public interface AccountView extends BaseView {
    void showAccounts(List<AccountBean> list);

    void removeItem(int position);
}
