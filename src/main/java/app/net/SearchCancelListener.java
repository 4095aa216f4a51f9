/*
 * An RxJava Consumer bound to one SearchActivity at construction; every value it accepts is
 * forwarded as is to that activity's onCancel.
 */
package app.net;

import com.valdelor.lite.view.search.SearchActivity;

import io.reactivex.functions.Consumer;

/** The search screen's cancel button: hands the click to the screen. */
public class SearchCancelListener implements Consumer<Object> {
    private final SearchActivity activity;

    public SearchCancelListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onCancel(o);
    }
}
