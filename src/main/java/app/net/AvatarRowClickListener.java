/*
 * As an RxJava Consumer, forwards each click event to the edit-profile screen's onAvatarRowClicked
 * with the event object unchanged. It holds the screen for as long as the subscription holds this
 * listener.
 */
package app.net;

import com.valdelor.lite.view.personal_info.EditPersonalInfoActivity;

import io.reactivex.functions.Consumer;

/** A row of the edit-profile screen: hands the click to the screen. */
public class AvatarRowClickListener implements Consumer<Object> {
    private final EditPersonalInfoActivity activity;

    public AvatarRowClickListener(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onAvatarRowClicked(o);
    }
}
