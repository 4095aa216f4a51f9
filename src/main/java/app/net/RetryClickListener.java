/*
 * An Rx Consumer used as a click handler. Whatever event object arrives is passed unchanged to
 * CollectionActivity.onReloadClicked, and the activity is held for the listener's life.
 */
package app.net;

import com.valdelor.lite.view.personal_info.CollectionActivity;

import io.reactivex.functions.Consumer;

/** The QR code screen's error view: loads the code again. */
public class RetryClickListener implements Consumer<Object> {
    private final CollectionActivity activity;

    public RetryClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onReloadClicked(o);
    }
}
