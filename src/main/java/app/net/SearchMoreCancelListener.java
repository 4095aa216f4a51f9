/*
 * An RxJava Consumer tied to one SearchMoreActivity; each click value it receives goes unchanged
 * to that screen's onBack, which decides how leaving the page works.
 */
package app.net;

import com.valdelor.lite.view.search.SearchMoreActivity;

import io.reactivex.functions.Consumer;

/** The "more results" screen's back button: hands the click to the screen. */
public class SearchMoreCancelListener implements Consumer<Object> {
    private final SearchMoreActivity activity;

    public SearchMoreCancelListener(SearchMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onBack(o);
    }
}
