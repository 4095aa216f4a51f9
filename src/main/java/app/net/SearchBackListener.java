/*
 * Adapts an RxJava Consumer to the team screen: each emitted click object is passed unchanged to
 * onSearchBack on the activity given at construction.
 */
package app.net;

import com.valdelor.lite.view.team.TeamContentActivity;

import io.reactivex.functions.Consumer;

/**
 * The close button of a team's member search: leaves the search as back does.
 */
public class SearchBackListener implements Consumer<Object> {
    private final TeamContentActivity activity;

    public SearchBackListener(TeamContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onSearchBack(o);
    }
}
