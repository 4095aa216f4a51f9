/*
 * An RxJava Consumer subscribed to the back button's clicks. Each event is passed unchanged to
 * onBackClick of the TeamInviteCardActivity it holds.
 */
package app.net;

import com.valdelor.lite.view.team.TeamInviteCardActivity;

import io.reactivex.functions.Consumer;

/**
 * The back button of the team invitation card.
 */
public class TeamInviteBackListener implements Consumer<Object> {
    private final TeamInviteCardActivity activity;

    public TeamInviteBackListener(TeamInviteCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onBackClick(o);
    }
}
