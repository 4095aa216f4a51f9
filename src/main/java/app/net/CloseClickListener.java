/*
 * Turns a tap on a close control, whether a View click or an RxJava emission, into closing the
 * current screen.
 */
package app.net;

import android.app.Activity;
import android.view.View;

import com.valdelor.lite.view.personal_info.ImageBrowseActivity;

import io.reactivex.functions.Consumer;

/** A screen's close button: the avatar screen handles the click itself, other screens close. */
public class CloseClickListener implements View.OnClickListener, Consumer<Object> {
    private final Activity activity;

    public CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof ImageBrowseActivity) {
            ((ImageBrowseActivity) activity).onCloseButtonClick(v);
        } else {
            activity.finish();
        }
    }

    @Override
    public void accept(Object o) {
        // An emission carries no view, so onClick gets null and the avatar screen's
        // onCloseButtonClick receives null.
        onClick(null);
    }
}
