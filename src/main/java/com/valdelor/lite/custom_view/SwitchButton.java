/*
 * Draws a rounded track and a round white knob whose color and side follow one boolean. A click
 * runs performClick, which calls toggle and so setChecked. setChecked redraws and notifies the
 * listener only when the value really changes.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * On/off switch of the settings screens: a click flips it, and every change of state, also one
 * made by setChecked, is passed to its listener.
 */
public class SwitchButton extends View implements Checkable {

    public interface SwitchCheckedListener {
        void onCheckedChanged(SwitchButton switchButton, boolean isCheck);
    }

    private boolean checked;
    private SwitchCheckedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnCheckedChangeListener(SwitchCheckedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        // The listener runs after the new state is stored, so isChecked inside it already returns
        // the new value.
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public boolean performClick() {
        toggle();
        // toggle runs first, so listeners added with setOnClickListener already see the new state.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The wanted size is 48 by 28 dp, which resolveSize bounds by the parent's spec; at
        // density 2.0 that asks for 96 by 56 px.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        track.set(0, 0, getWidth(), h);
        paint.setColor(checked ? Color.parseColor("#248CFF") : Color.parseColor("#D9D9D9"));
        canvas.drawRoundRect(track, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // A corner radius of h/2 gives round ends, and the knob radius is 0.4h. For h = 56 the
        // knob has radius 22.4, and its center sits 28 px from the left or right edge.
        float r = h / 2 - h / 10;
        canvas.drawCircle(checked ? getWidth() - h / 2 : h / 2, h / 2, r, paint);
    }
}
