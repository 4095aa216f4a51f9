package app.net;

import com.valdelor.lite.view.friend_info.ChatSettingActivity;

import io.reactivex.functions.Consumer;

/** The chat settings' pin switch. */
public class TopSwitchListener implements Consumer<Object> {
    private final ChatSettingActivity activity;

    public TopSwitchListener(ChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onImportPressed(o);
    }
}
