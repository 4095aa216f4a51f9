/*
 * Draws a horizontal seek bar: a white track line, a red line over the part matching progress/max,
 * and a white circular knob at the end of the red line. onMeasure must run before drawing or touch
 * handling, because it sets the width, vertical centre, padding and track length that onDraw and
 * onTouchEvent use. Dragging turns the finger's x into a progress value, redraws and notifies the
 * optional listener. Lifting the finger reports the last value again. setProgress moves the bar
 * from code without notifying the listener.
 */
package com.valdelor.module_base.utils.video_recorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class XSeekBar extends View {
    private Paint progressPaint, trackPaint;

    /**
     * max is never reassigned here, so the touch clamp to 0..100 and the drawn range 0..max cover
     * the same span.
     */
    private float max = 100;
    private float progress = 50;

    private int viewWidth;
    private int padding;
    private int trackLength;//不包括padding距离的游标长度
    private int centerY;
    private OnProgressChangeListener listener;

    public XSeekBar(Context context) {
        this(context, null);
    }

    public XSeekBar(@Nullable Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XSeekBar(@Nullable Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#E9445A"));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(6);

        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#FFFFFF"));
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(6);
    }

    private void drawProgress(Canvas canvas) {
        //先画track
        canvas.drawLine(padding, centerY, padding + trackLength, centerY, trackPaint);
        float progressTenon = (progress / max) * trackLength;
        //画进度
        canvas.drawLine(padding, centerY, padding + progressTenon, centerY, progressPaint);
        //画游标
        canvas.drawCircle(padding + progressTenon, centerY, padding, trackPaint);


    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // The added 0.5 makes the later int cast round to nearest: 8dp at density 2.625 gives 21 +
        // 0.5 = 21.5, which casts to 21.
        return dp * scale + 0.5f;
    }

    /**
     * Takes the value as given, with no clamping and no listener call; invalidate() schedules
     * onDraw to show the new position.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The knob's x coordinate: with progress 50, max 100, trackLength 300 and padding 21, this
        // is 150 + 21 = 171.
        float progressTenon = (progress / max) * trackLength + padding;
        //画track
        canvas.drawLine(padding, centerY, padding + trackLength, centerY, trackPaint);
        //画进度
        canvas.drawLine(padding, centerY, progressTenon, centerY, progressPaint);
        //画游标
        canvas.drawCircle(progressTenon, centerY, padding, trackPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Half the measured height puts the track and knob on the vertical middle; the knob radius
        // equals padding, so the knob fits inside the view at both ends.
        centerY = MeasureSpec.getSize(heightMeasureSpec) >> 1;
        padding = (int) dp2px(8);
        // For example, a 1080px-wide view with a padding of 21 leaves a track of 1038px.
        trackLength = viewWidth - (padding * 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // x is divided by the full viewWidth, not by trackLength, so touching x = 540 on a
                // 1080px view gives 50; a finger beyond either edge is clamped by the next line.
                progress = Math.round((event.getX() / viewWidth) * max);
                progress = Math.min(Math.max(progress, 0), 100);
                invalidate();
                // The cast to int cannot drop anything, because progress already holds a rounded
                // whole number at this point.
                if (listener != null) listener.onProgressChanged((int) progress);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.onProgressChanged((int) progress);
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the following MOVE and UP
        // events coming to this view.
        return true;
    }

    public interface OnProgressChangeListener {
        void onProgressChanged(int progress);
    }
}
