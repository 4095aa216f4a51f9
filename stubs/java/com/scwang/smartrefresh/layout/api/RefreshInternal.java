/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central):
 * only the members the app calls, written from its callers.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** What the layout needs from a header or footer. */
public interface RefreshInternal {
    /**
     * The library's interface also has onStartAnimator and onFinish, which its layout calls.
     */
    View getView();

    void setPrimaryColors(int... colors);
}
