/*
 * Forwards a mute-switch event to the screen that built the listener. Each constructor binds a
 * method of its activity, and accept passes on whatever that handler throws.
 */
package app.net;

import com.valdelor.lite.view.friend_info.ChatSettingActivity;
import com.valdelor.lite.view.group_manager.GroupInfoActivity;

import io.reactivex.functions.Consumer;

/** The mute switch of the chat settings and of the group info screen. */
public class NoPromptSwitchListener implements Consumer<Object> {
    private final Consumer<Object> toggle;

    public NoPromptSwitchListener(ChatSettingActivity activity) {
        toggle = activity::onPublicPressed;
    }

    public NoPromptSwitchListener(GroupInfoActivity activity) {
        toggle = activity::handleClickB;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Runs the handler that was bound when the listener was built.
        toggle.accept(o);
    }
}
