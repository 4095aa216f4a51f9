/*
 * An RxJava Consumer kept on one SettingActivity; each click value it receives is passed unchanged
 * to signOutClick, where signing out is handled.
 */
package app.net;

import com.valdelor.lite.view.setting.SettingActivity;

import io.reactivex.functions.Consumer;

/** The settings screen's sign-out button: hands the click to the screen. */
public class SignOutClickHandler implements Consumer<Object> {
    private final SettingActivity activity;

    public SignOutClickHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.signOutClick(o);
    }
}
