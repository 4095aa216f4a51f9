/*
 * Draws a vertical column of letters and turns touches on it into letter selections. onDraw and
 * dispatchTouchEvent lay the column out the same way: slots of itemHeight, centred vertically, or
 * shrunk to fit and started at zero when the view is too short. Touches store selectedIndex,
 * notify the listener and show the optional floating TextView, and onDraw paints a circle behind
 * that letter. Lifting or cancelling clears the selection.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valdelor.lite.R;

import app.net.DensityUtil;
import app.net.ThemeUtils;

public class SideBar extends View {

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private TextView textView; // 悬浮view
    private OnLetterChangedListener listener;

    /**
     * These are pixel sizes. itemHeight is overwritten with height / letters.length whenever the
     * view is shorter than the full column, and the old value is not restored if the view later
     * grows.
     */
    private int itemHeight = DensityUtil.dpToPx(24.0F);
    private int circleRadius = DensityUtil.dpToPx(7.0F);
    private int textSize = DensityUtil.sp2px(12.0F);
    private int circleOffset = DensityUtil.sp2px(7.0F);

    public String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * A value of -1 means nothing is selected, so no highlight circle is drawn.
     */
    private int selectedIndex = -1;
    private Paint textPaint = new Paint();
    private Paint circlePaint = new Paint();

    public SideBar(Context context) {
        super(context);
        init();
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The colour is read once at construction from the dark-mode setting; onDraw draws the
        // selected letter in a contrasting colour, black in dark mode and white otherwise.
        this.circlePaint.setColor(ThemeUtils.isDarkMode(this.getContext()) ?
                getContext().getResources().getColor(R.color.colorPrimary) :
                Color.BLACK);
        this.circlePaint.setAntiAlias(true);
        this.textPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = this.getHeight();    // 获取对应高度
        int width = this.getWidth();        // 获取对应宽度
        int coverHeight = itemHeight * letters.length;    // 获取总高度

        float y;

        // Example: 27 letters at 24 px need 648 px. In a 540 px view, itemHeight becomes 540 / 27
        // = 20 and y = 0. In an 800 px view, y = (800 - 648) / 2 = 76.
        if (coverHeight > height) {    // 确保item完整显示
            itemHeight = height / letters.length;
            y = 0;
        } else {    // 使item垂直居中
            y = (height - coverHeight) / 2;
        }

        try {
            for (int i = 0; i < letters.length; i++) {
                textPaint.setColor(Color.argb(0xFF, 0x79, 0x7A, 0x7B));
                textPaint.setTextSize(textSize);

                float offsetX = width / 2 - textPaint.measureText(letters[i]) / 2;
                float offsetY = itemHeight * i + y + itemHeight;

                if (i == selectedIndex) {
                    // The circle centre is the middle of the slot pushed down by circleOffset, so
                    // the circle sits around the glyph; the baseline is then restored for
                    // drawText.
                    offsetY = itemHeight * i + y + itemHeight / 2 + circleOffset;
                    canvas.drawCircle(width / 2, offsetY, circleRadius, circlePaint);

                    textPaint.setColor(ThemeUtils.isDarkMode(this.getContext()) ? Color.BLACK : Color.WHITE);
                    textPaint.setFakeBoldText(true);

                    offsetY = itemHeight * i + y + itemHeight;
                }

                canvas.drawText(letters[i], offsetX, offsetY, textPaint);
                // The reset stops the bold flag and colour of the selected letter from carrying
                // over; colour and size are set again on each pass.
                textPaint.reset();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        final float motionY = event.getY();
        final int oldSelectedIndex = selectedIndex;
        final OnLetterChangedListener listener = this.listener;

        float coverHeight;

        // Repeats the layout from onDraw, but here coverHeight is the top offset of the column,
        // not its total height.
        if (itemHeight * letters.length > getHeight()) {
            itemHeight = getHeight() / letters.length;
            coverHeight = 0;
        } else {
            coverHeight = (getHeight() - itemHeight * letters.length) / 2;
        }

        // Touches above or below the letter column are consumed without changing the selection,
        // except that an UP or CANCEL out there still clears the highlight.
        if ((motionY < coverHeight || motionY > (coverHeight + letters.length * itemHeight))
                && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }

        // Example: with offset 76, itemHeight 24 and 27 letters, y = 150 gives (74 / 648) * 27 =
        // 3.08, which is index 3, "D".
        int currentIndex = (int) (((motionY - coverHeight) / (itemHeight * letters.length)) * letters.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();

                if (textView != null)
                    textView.setVisibility(View.INVISIBLE);

                break;
            default:
                // The listener fires only when the slot changes, and an index outside the array is
                // ignored.
                if (oldSelectedIndex != currentIndex) {
                    if (currentIndex >= 0 && currentIndex < letters.length) {
                        if (listener != null)
                            listener.onLetterChanged(letters[currentIndex]);

                        if (textView != null) {
                            textView.setText(letters[currentIndex]);
                            textView.setVisibility(View.VISIBLE);
                        }

                        selectedIndex = currentIndex;
                        invalidate();
                    }
                }
        }

        // The event is always consumed without calling super, so the view's own onTouchEvent and
        // click handling never run.
        return true;
    }

    public void setLetters(String[] data) {
        // Copies the array element by element, so later changes to the caller's array do not reach
        // the bar; the bar does not redraw by itself.
        letters = new String[data.length];

        for (int i = 0; i < data.length; i++)
            letters[i] = data[i];
    }

    public void setOnTouchingLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

}
