/*
 * An RxJava Consumer that forwards each emitted item to GroupInfoActivity.handleExitGroup, holding
 * a strong reference to the activity.
 */
package app.net;

import com.valdelor.lite.view.group_manager.GroupInfoActivity;

import io.reactivex.functions.Consumer;

/** The group avatar row of the group info screen: picks a new avatar there. */
public class ClickHandler implements Consumer<Object> {
    private final GroupInfoActivity activity;

    public ClickHandler(GroupInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.handleExitGroup(o);
    }
}
