/*
 * Reserves a band above each section's first row in getItemOffsets and paints the band and its
 * name in onDraw. Both use the same startsSection test, so the painted band always fills the space
 * the offset made. The subclass supplies names per adapter position, and the setters should be
 * called before layout.
 */
package com.valdelor.lite.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.net.DensityUtil;

/**
 * A list's section headers: above the first row of each section (the rows whose header name is the
 * same), a band with the name, e.g. the initial letter of an alphabetical list.
 */
public abstract class NormalDecoration extends RecyclerView.ItemDecoration {
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also the top offset given to each section start, so a change needs a new layout to take
     * effect.
     */
    private int headerHeight = DensityUtil.dpToPx(28.0F);
    private int leftPadding = DensityUtil.dpToPx(16.0F);
    /**
     * Zero by default: the band reaches the list's right padding.
     */
    private int rightPadding;

    public NormalDecoration() {
        backgroundPaint.setColor(Color.parseColor("#F5F6F9"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(DensityUtil.dpToPx(13.0F));
    }

    /** The section of the row at position ("" for none). */
    public abstract String getHeaderName(int position);

    public void setHeaderBackgroundColor(int color) {
        backgroundPaint.setColor(color);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setHeaderHeight(int height) {
        headerHeight = height;
    }

    public void setLeftPadding(int padding) {
        leftPadding = padding;
    }

    public void setRightPadding(int padding) {
        rightPadding = padding;
    }

    private boolean startsSection(int position) {
        String name = getHeaderName(position);
        // An empty name never starts a section. With names A, A, B, "", B the headers go above
        // positions 0, 2 and 4, since position 4 differs from the empty name before it. Position -
        // 1 is asked for, so the subclass must answer for every earlier position.
        return !TextUtils.isEmpty(name) && (position == 0 || !name.equals(getHeaderName(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows with no adapter position, such as ones being removed, get no space.
        outRect.top = position != RecyclerView.NO_POSITION && startsSection(position) ? headerHeight : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !startsSection(position)) {
                continue;
            }
            // The band fills the offset gap, from headerHeight above the row's top down to it.
            // Only rows on screen get one, so headers scroll with their rows.
            int bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight() - rightPadding, bottom, backgroundPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Centres the text in the band. ascent is negative and descent positive, so with
            // height 84, ascent -30 and descent 8 the baseline is bottom - 42 + 11 = bottom - 31.
            float baseline = bottom - headerHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
            c.drawText(getHeaderName(position), parent.getPaddingLeft() + leftPadding, baseline, textPaint);
        }
    }
}
