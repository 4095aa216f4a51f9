/*
 * An RxJava Consumer kept on one SetPayPasswordActivity; each click value it accepts is passed
 * unchanged to onFinishClicked, which performs the closing.
 */
package app.net;

import com.valdelor.lite.view.setting.SetPayPasswordActivity;

import io.reactivex.functions.Consumer;

/** The set-pay-password screen's cancel: closes the screen. */
public class SetPayPasswordBackListener implements Consumer<Object> {
    private final SetPayPasswordActivity activity;

    public SetPayPasswordBackListener(SetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onFinishClicked(o);
    }
}
