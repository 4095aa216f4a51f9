/*
 * An RxJava consumer for the settings screen's log row. Every emission, whatever its value, asks
 * the activity's presenter to upload the log, with the activity as context.
 */
package app.net;

import com.valdelor.lite.view.setting.SettingActivity;

import io.reactivex.functions.Consumer;

/** The settings screen's error-log row: uploads the app's log. */
public class FrontEndLogClickHandler implements Consumer<Object> {
    private final SettingActivity activity;

    public FrontEndLogClickHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.presenter.uploadLog(activity);
    }
}
