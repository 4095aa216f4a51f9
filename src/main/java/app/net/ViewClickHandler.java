/*
 * An Rx consumer that hands each emitted click object, unchanged, to the settings activity's
 * checkForUpdateClick.
 */
package app.net;

import com.valdelor.lite.view.setting.SettingActivity;

import io.reactivex.functions.Consumer;

/** The settings screen's check-for-update row: hands the click to the screen. */
public class ViewClickHandler implements Consumer<Object> {
    /**
     * A strong reference, held for as long as the subscription keeps this consumer.
     */
    private final SettingActivity activity;

    public ViewClickHandler(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.checkForUpdateClick(o);
    }
}
