package app.net;

import com.valdelor.lite.view.friend_info.ChatSettingActivity;

import io.reactivex.functions.Consumer;

/** The chat settings' mute switch. */
public class NoPromptSwitchListener implements Consumer<Object> {
    private final ChatSettingActivity activity;

    public NoPromptSwitchListener(ChatSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onPublicPressed(o);
    }
}
