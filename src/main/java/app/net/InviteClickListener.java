/*
 * An RxJava Consumer that passes each click event to AddFriendActivity.onInviteClick, so the click
 * handling stays in the activity.
 */
package app.net;

import com.valdelor.lite.view.conversation.AddFriendActivity;

import io.reactivex.functions.Consumer;

/** The add-friend hub's QR icon beside my ID: shares the invite QR card. */
public class InviteClickListener implements Consumer<Object> {
    private final AddFriendActivity activity;

    public InviteClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onInviteClick(o);
    }
}
