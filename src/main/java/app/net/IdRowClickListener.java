/*
 * RxJava Consumer bound to one edit-profile activity: each item a subscribed click stream emits
 * goes unchanged to its onIdRowClicked.
 */
package app.net;

import com.valdelor.lite.view.personal_info.EditPersonalInfoActivity;

import io.reactivex.functions.Consumer;

/** A row of the edit-profile screen: hands the click to the screen. */
public class IdRowClickListener implements Consumer<Object> {
    private final EditPersonalInfoActivity activity;

    public IdRowClickListener(EditPersonalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onIdRowClicked(o);
    }
}
