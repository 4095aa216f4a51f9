/*
 * One listener class serves two screens. The constructor binds the click to that screen's handler
 * as a method reference, and accept forwards each event to it unchanged.
 */
package app.net;

import com.valdelor.lite.view.friend_info.ChatSettingActivity;
import com.valdelor.lite.view.group_manager.GroupInfoActivity;

import io.reactivex.functions.Consumer;

/** The pin switch of the chat settings and of the group info screen. */
public class TopSwitchListener implements Consumer<Object> {
    private final Consumer<Object> toggle;

    public TopSwitchListener(ChatSettingActivity activity) {
        toggle = activity::onImportPressed;
    }

    public TopSwitchListener(GroupInfoActivity activity) {
        toggle = activity::handleClickA;
    }

    @Override
    public void accept(Object o) throws Exception {
        toggle.accept(o);
    }
}
