/*
 * An RxJava Consumer for the in-app browser's title-bar back button. It hands each click object to
 * H5BrowserActivity.goBackIfPossible.
 */
package app.net;

import com.valdelor.module_base.web.H5BrowserActivity;

import io.reactivex.functions.Consumer;

/**
 * 内置浏览器标题栏的返回键：网页能后退时后退
 */
public class BackClickListener3 implements Consumer<Object> {
    private final H5BrowserActivity activity;

    public BackClickListener3(H5BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        activity.goBackIfPossible(obj);
    }
}
