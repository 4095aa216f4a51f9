/*
 * An Rx consumer that forwards each emitted item unchanged to the withdrawal channel screen's
 * closePage.
 */
package app.net;

import com.valdelor.lite.view.setting.WithdrawalChannelActivity;

import io.reactivex.functions.Consumer;

/** The channel list's back button: closes it without a choice. */
public class ChannelCloseListener implements Consumer<Object> {
    private final WithdrawalChannelActivity activity;

    public ChannelCloseListener(WithdrawalChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.closePage(o);
    }
}
