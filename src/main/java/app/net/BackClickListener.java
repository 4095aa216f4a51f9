/*
 * Serves both as a plain View.OnClickListener and as an RxJava Consumer for debounced clicks.
 * Either path calls finish on the held activity, so one instance can be attached either way.
 */
package app.net;

import android.app.Activity;
import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * A back button's click (as a view listener or as a debounced click consumer): closes the screen.
 */
public class BackClickListener implements View.OnClickListener, Consumer<Object> {
    private final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

    @Override
    public void accept(Object o) {
        activity.finish();
    }
}
