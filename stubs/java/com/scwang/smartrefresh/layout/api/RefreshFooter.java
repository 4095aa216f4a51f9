/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central):
 * only the members the app calls, written from its callers.
 */
package com.scwang.smartrefresh.layout.api;

/** A view shown below the content while it loads more. */
public interface RefreshFooter extends RefreshInternal {
    /** Called when loading starts (true) or finishes (false). */
    void onLoading(boolean loading);

    /** Shows that there is nothing more to load; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
