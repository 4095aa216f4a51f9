/*
 * An RxJava Consumer for that click stream. Each event calls toggleSelectionMode on the activity
 * it holds, and the event itself is dropped.
 */
package app.net;

import com.valdelor.lite.view.chat.ChatRecordImageAndVideoActivity;

import io.reactivex.functions.Consumer;

/** The 选择/取消 click of the chat's pictures and videos: turns their selection mode on or off. */
public class ToggleSelectListener implements Consumer<Object> {
    private final ChatRecordImageAndVideoActivity activity;

    public ToggleSelectListener(ChatRecordImageAndVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.toggleSelectionMode();
    }
}
