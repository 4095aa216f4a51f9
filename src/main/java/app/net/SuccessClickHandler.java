/*
 * An RxJava Consumer subscribed to a click stream. Each event goes unchanged to onCloseClick of
 * the SuccessActivity given at construction.
 */
package app.net;

import com.valdelor.lite.view.SuccessActivity;

import io.reactivex.functions.Consumer;

/** The success page's confirm button: closes the page. */
public class SuccessClickHandler implements Consumer<Object> {
    private final SuccessActivity activity;

    public SuccessClickHandler(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onCloseClick(o);
    }
}
