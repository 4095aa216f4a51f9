/*
 * An RxJava Consumer bound to one AddFriendActivity; every click value it receives is forwarded
 * unchanged to onShareClick, which does the sharing.
 */
package app.net;

import com.valdelor.lite.view.conversation.AddFriendActivity;

import io.reactivex.functions.Consumer;

/** The add-friend hub's share row: shares the invite QR card. */
public class ShareClickListener implements Consumer<Object> {
    private final AddFriendActivity activity;

    public ShareClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onShareClick(o);
    }
}
