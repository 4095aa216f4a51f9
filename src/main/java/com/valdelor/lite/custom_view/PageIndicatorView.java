/*
 * Draws a centered horizontal row of dot views, one per page, and marks the current page with a
 * different system drawable. setPageCount must run before setSelectedPage, because dots stays null
 * until then. Each call to setPageCount rebuilds the whole row and highlights the first dot.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.net.DensityUtil;

public class PageIndicatorView extends LinearLayout {

    private Context context = null;

    private int dotSize = 8;
    private int dotMargin = 4;

    private List<View> dots = null;


    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        this.setGravity(Gravity.CENTER);
        this.setOrientation(HORIZONTAL);

        // The 8 and 4 defaults are in dp and are converted to pixels once here, so the layout
        // params below get pixel sizes.
        dotSize = DensityUtil.dpToPx(dotSize);
        dotMargin = DensityUtil.dpToPx(dotMargin);
    }

    public void setPageCount(int count) {
        if (dots == null) {
            dots = new ArrayList<>();
        } else {
            dots.clear();
            this.removeAllViews();
        }

        // A single LayoutParams object is shared by every dot: each dot is dotSize square with
        // dotMargin on all four sides.
        LayoutParams params = new LayoutParams(dotSize, dotSize);
        params.setMargins(dotMargin, dotMargin, dotMargin, dotMargin);

        for (int i = 0; i < count; i++) {
            View dot = new View(context);

            dot.setBackgroundResource(android.R.drawable.presence_invisible);
            this.addView(dot, params);

            dots.add(dot);
        }

        // With a count of zero or less the loop adds nothing, so no dot is highlighted.
        if (dots.size() > 0) {
            dots.get(0).setBackgroundResource(android.R.drawable.presence_online);
        }
    }

    public void setSelectedPage(int position) {
        // Only the dot at position is lit; a position outside 0 to size-1 leaves every dot unlit.
        for (int i = 0; i < dots.size(); i++) {
            if (i == position) {
                dots.get(i).setBackgroundResource(android.R.drawable.presence_online);
            } else {
                dots.get(i).setBackgroundResource(android.R.drawable.presence_invisible);
            }
        }
    }

}
