/*
 * An RxJava Consumer that passes each item it receives, with the item itself, to
 * UpdatePhoneActivity.onCancelClick.
 */
package app.net;

import com.valdelor.lite.view.setting.UpdatePhoneActivity;

import io.reactivex.functions.Consumer;

/** The phone-number screen's back button: closes the screen. */
public class PhoneClickHandler implements Consumer<Object> {
    private final UpdatePhoneActivity activity;

    public PhoneClickHandler(UpdatePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onCancelClick(o);
    }
}
