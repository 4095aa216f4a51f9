/*
 * Chooses the smooth-scroll speed from a flag the caller sets and clears around the scroll call.
 * The flag is read only when smoothScrollToPosition runs, and the speed is fixed into that
 * scroller then.
 */
package com.valdelor.lite.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat list's layout manager: a smooth scroll started between prepareScroll and resetScroll
 * (to a message just added) runs fast.
 */
public class MsgLinearLayoutManager extends LinearLayoutManager {
    private boolean fastScroll;

    public MsgLinearLayoutManager(Context context) {
        super(context);
    }

    public void prepareScroll() {
        fastScroll = true;
    }

    public void resetScroll() {
        fastScroll = false;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // 25 ms per inch is LinearSmoothScroller's own default, so the normal scroll keeps stock
        // speed. At 480 dpi, 25/480 ≈ 0.052 ms per pixel, against 5/480 ≈ 0.010 when fast.
        final float millisPerInch = fastScroll ? 5f : 25f;
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Captured at creation, so clearing the flag mid-scroll leaves a running scroll at
                // its speed.
                return millisPerInch / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
