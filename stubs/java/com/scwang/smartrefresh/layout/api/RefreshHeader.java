/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central):
 * only the members the app calls, written from its callers.
 */
package com.scwang.smartrefresh.layout.api;

/** A view shown above the content while it refreshes. */
public interface RefreshHeader extends RefreshInternal {
    /** Called when a refresh starts (true) or finishes (false). */
    void onRefreshing(boolean refreshing);
}
