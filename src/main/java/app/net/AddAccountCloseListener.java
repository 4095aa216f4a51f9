/*
 * RxJava Consumer that passes every click event to WithdrawalAddAccountActivity.closePage, holding
 * the activity strongly while it is subscribed.
 */
package app.net;

import com.valdelor.lite.view.setting.WithdrawalAddAccountActivity;

import io.reactivex.functions.Consumer;

/** The add-account form's back button: closes it without an account. */
public class AddAccountCloseListener implements Consumer<Object> {
    private final WithdrawalAddAccountActivity activity;

    public AddAccountCloseListener(WithdrawalAddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.closePage(o);
    }
}
