/*
 * An RxJava Consumer holding one ChatSearchActivity; accept forwards each emitted click object
 * unchanged to onCloseButtonClick, so the screen decides what closing does.
 */
package app.net;

import com.valdelor.lite.view.chat.ChatSearchActivity;

import io.reactivex.functions.Consumer;

/** The chat search's cancel button: hands the click to the screen. */
public class SearchCloseListener implements Consumer<Object> {
    private final ChatSearchActivity activity;

    public SearchCloseListener(ChatSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onCloseButtonClick(o);
    }
}
