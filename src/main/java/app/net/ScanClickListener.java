/*
 * An Rx Consumer used as a click handler. The event is passed unchanged to
 * AddFriendActivity.onSaveClick, and the activity is held for the listener's life.
 */
package app.net;

import com.valdelor.lite.view.conversation.AddFriendActivity;

import io.reactivex.functions.Consumer;

/** The add-friend hub's ID line: saves my QR picture and opens it. */
public class ScanClickListener implements Consumer<Object> {
    private final AddFriendActivity activity;

    public ScanClickListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onSaveClick(o);
    }
}
