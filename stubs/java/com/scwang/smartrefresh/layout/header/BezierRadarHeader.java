/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by Maven Central):
 * only the members the app calls, written from its callers.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A header in the primary colour with a spinner that turns while the content refreshes. */
public class BezierRadarHeader extends FrameLayout implements RefreshHeader {
    /**
     * A plain ProgressBar here; the library's BezierRadarHeader draws a Bezier wave and a radar
     * animation instead.
     */
    private final ProgressBar spinner;

    public BezierRadarHeader(Context context) {
        super(context);
        int height = (int) (60 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        spinner = new ProgressBar(context);
        spinner.setVisibility(INVISIBLE);
        addView(spinner, new LayoutParams(height / 2, height / 2, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
    }

    @Override
    public void onRefreshing(boolean refreshing) {
        spinner.setVisibility(refreshing ? VISIBLE : INVISIBLE);
    }
}
