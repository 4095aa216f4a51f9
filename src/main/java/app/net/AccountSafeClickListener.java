/*
 * RxJava Consumer that passes every click event unchanged to
 * AccountSafeActivity.onSettingsClicked. It holds the activity strongly for as long as the
 * subscription holds this listener.
 */
package app.net;

import com.valdelor.lite.view.setting.AccountSafeActivity;

import io.reactivex.functions.Consumer;

/** The account-and-security screen's login-card row: hands the click to the screen. */
public class AccountSafeClickListener implements Consumer<Object> {
    private final AccountSafeActivity activity;

    public AccountSafeClickListener(AccountSafeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onSettingsClicked(o);
    }
}
