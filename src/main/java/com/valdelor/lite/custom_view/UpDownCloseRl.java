/*
 * Takes a mostly vertical drag away from the child views and reports it to an OnSwipeListener.
 * onInterceptTouchEvent records the down point and claims the gesture once vertical travel exceeds
 * horizontalSlop while horizontal travel stays under it. onTouchEvent then reports each move and,
 * on release, calls onSwipeEnd or onSwipeCancel depending on swipeThreshold. setCanFinlsh(false)
 * turns interception off.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;

import app.net.AppLogger2;

public class UpDownCloseRl extends RelativeLayout {

    private float downX, downY;
    private OnSwipeListener listener;
    private boolean canFinish = true;
    /**
     * Both values are pixel dimensions: horizontalSlop bounds sideways travel and is also the
     * vertical travel needed to intercept.
     */
    private float horizontalSlop = getContext().getResources().getDimension(R.dimen.dp_10);
    private float swipeThreshold = getContext().getResources().getDimension(R.dimen.dp_200);


    public UpDownCloseRl(@NonNull Context context) {
        super(context);
    }

    public UpDownCloseRl(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (canFinish) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录按下位置
                    downX = event.getX();
                    downY = event.getY();
                    AppLogger2.logDebug("pointer_down");
                    // DOWN has no break and continues into the MOVE check, where dx and dy are
                    // zero, so a single-finger down is never intercepted.
                    if (event.getPointerCount() > 1) {
                        return false;
                    }
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() > 1) {
                        return false;
                    }
                    float moveX = event.getX();
                    float moveY = event.getY();
                    float dx = moveX - downX;
                    float dy = moveY - downY;
                    // Example: with a slop of 10 px, a move with dx 4 and dy 25 claims the
                    // gesture, while dx 12 leaves it with the children.
                    if (Math.abs(dx) < horizontalSlop && Math.abs(dy) > horizontalSlop) {
                        return true;
                    }
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float moveY = event.getY();
                float dx = event.getX();
                if (listener != null) {
                    // Reports vertical distance first, then horizontal, both measured from the
                    // recorded down point, plus swipeThreshold.
                    listener.onSwipeMove(moveY - downY, dx - downX, swipeThreshold);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float upY = event.getY();
                // Travel is compared as an absolute value, so swipes up and down both count: with
                // a threshold of 200 px, a travel of 250 px calls onSwipeEnd(250).
                if (Math.abs(downY - upY) > swipeThreshold) {
                    if (listener != null) {
                        // 结束
                        listener.onSwipeEnd(Math.abs(upY - downY));
                    }
                } else {
                    if (listener != null) {
                        // 取消
                        listener.onSwipeCancel();
                    }
                }
                return true;
            case MotionEvent.ACTION_DOWN:
                // This runs only when no child consumed the down and this view receives it
                // directly.
                downY = event.getY();
                downX = event.getX();
        }
        return true;
    }

    public interface OnSwipeListener {
        void onSwipeEnd(float distance);

        void onSwipeMove(float yDistance, float xDistance, float threshold);

        void onSwipeCancel();
    }

    public void setCanFinlsh(boolean canFinalsh) {
        this.canFinish = canFinalsh;
    }

    public void setListener(OnSwipeListener listener) {
        this.listener = listener;
    }
}
