/*
 * RxJava Consumer bound to one guide activity: each item a subscribed click stream emits goes
 * unchanged to its onGoToSettingsClicked.
 */
package app.net;

import com.valdelor.lite.view.setting.GuideActivity;

import io.reactivex.functions.Consumer;

/** The guide screen's "go to settings" button: hands the click to the screen. */
public class GuideClickListener implements Consumer<Object> {
    private final GuideActivity activity;

    public GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onGoToSettingsClicked(o);
    }
}
