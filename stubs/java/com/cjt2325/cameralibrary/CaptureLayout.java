/*
 * Stand-in for CJT2325 CameraView (com.cjt2325.cameralibrary, a fork of it; not served by Maven
 * Central): only the members the app calls.
 */
package com.cjt2325.cameralibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjt2325.cameralibrary.listener.CaptureListener;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.TypeListener;

/**
 * The controls under a camera preview. A tap on the round capture button takes a picture; holding
 * it records until it is let go or the maximum duration is reached. After a capture (a finished
 * recording here, a picture by the app's call) the cancel, edit and confirm buttons replace it,
 * until the layout is reset.
 */
public class CaptureLayout extends FrameLayout {
    private static final long LONG_PRESS_MS = 500;
    private static final long PROGRESS_STEP_MS = 100;

    private final TextView tip;
    private final View captureButton;
    private final TextView leftButton;
    private final ImageView rightButton;
    private final TextView cancelButton;
    private final TextView middleButton;
    private final TextView confirmButton;

    private CaptureListener captureListener;
    private TypeListener typeListener;
    private ClickListener leftClickListener;
    private ClickListener middleClickListener;
    private ClickListener rightClickListener;
    private int duration = 10000;
    private int minDuration = 1500;
    private boolean recording;
    private long pressTime;

    private final Runnable startRecord = () -> {
        recording = true;
        pressTime = SystemClock.uptimeMillis();
        if (captureListener != null) {
            captureListener.recordStart();
        }
        postDelayed(this::onProgress, PROGRESS_STEP_MS);
    };

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int unit = (int) (context.getResources().getDisplayMetrics().density * 70);

        tip = new TextView(context);
        tip.setText("轻触拍照，按住摄像");
        tip.setTextColor(Color.WHITE);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));

        // A plain circle here. Unlike the library's capture button, it neither changes while held
        // nor draws a recording progress ring; progress only reaches the listener.
        captureButton = new View(context);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.WHITE);
        circle.setStroke(unit / 8, Color.LTGRAY);
        captureButton.setBackground(circle);
        captureButton.setOnTouchListener(this::onCaptureTouch);
        addView(captureButton, new LayoutParams(unit, unit, Gravity.CENTER));

        leftButton = new TextView(context);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setTextColor(Color.WHITE);
        leftButton.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        addView(leftButton, new LayoutParams(unit, unit / 2, Gravity.CENTER_VERTICAL | Gravity.START));

        rightButton = new ImageView(context);
        rightButton.setOnClickListener(v -> {
            if (rightClickListener != null) {
                rightClickListener.onClick();
            }
        });
        addView(rightButton, new LayoutParams(unit / 2, unit / 2, Gravity.CENTER_VERTICAL | Gravity.END));

        // Cancel and confirm are plain text boxes here, where the library draws them as round icon
        // buttons.
        cancelButton = button(context, "取消", Gravity.CENTER_VERTICAL | Gravity.START, unit);
        cancelButton.setOnClickListener(v -> {
            if (typeListener != null) {
                typeListener.cancel();
            }
        });
        middleButton = button(context, "编辑", Gravity.CENTER, unit);
        middleButton.setOnClickListener(v -> {
            if (middleClickListener != null) {
                middleClickListener.onClick();
            }
        });
        confirmButton = button(context, "确定", Gravity.CENTER_VERTICAL | Gravity.END, unit);
        confirmButton.setOnClickListener(v -> {
            if (typeListener != null) {
                typeListener.confirm();
            }
        });
        setIconSrc(0, 0);
        resetCaptureLayout();
    }

    private TextView button(Context context, String text, int gravity, int size) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.BLACK);
        button.setBackgroundColor(Color.WHITE);
        addView(button, new LayoutParams(size, size, gravity));
        return button;
    }

    @SuppressLint("ClickableViewAccessibility")
    private boolean onCaptureTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAlphaAnimation();
                postDelayed(startRecord, LONG_PRESS_MS);
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(startRecord);
                if (recording) {
                    stopRecording();
                } else if (captureListener != null) {
                    captureListener.takePictures();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(startRecord);
                if (recording) {
                    recording = false;
                    if (captureListener != null) {
                        captureListener.recordCancel();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void onProgress() {
        if (!recording) {
            return;
        }
        long time = SystemClock.uptimeMillis() - pressTime;
        if (time >= duration) {
            stopRecording();
            return;
        }
        if (captureListener != null) {
            captureListener.progress((float) time / duration);
        }
        postDelayed(this::onProgress, PROGRESS_STEP_MS);
    }

    private void stopRecording() {
        recording = false;
        long time = Math.min(SystemClock.uptimeMillis() - pressTime, duration);
        if (captureListener == null) {
            return;
        }
        if (time < minDuration) {
            captureListener.recordShort(time);
        } else {
            captureListener.recordFinish(time);
            startTypeBtnAnimator();
        }
    }

    public void setCaptureLisenter(CaptureListener listener) {
        captureListener = listener;
    }

    public void setTypeLisenter(TypeListener listener) {
        typeListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        leftClickListener = listener;
    }

    public void setMiddleClickListener(ClickListener listener) {
        middleClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        rightClickListener = listener;
    }

    /** The longest recording, in ms. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    /** Recordings shorter than this, in ms, are reported as too short. */
    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    /** Sets the side buttons' icons; with 0 the left one is a back button and the right one is hidden. */
    public void setIconSrc(int iconLeft, int iconRight) {
        // With iconLeft 0 the left control is a text label here, where the library shows its drawn
        // return arrow.
        if (iconLeft != 0) {
            leftButton.setText("");
            leftButton.setBackgroundResource(iconLeft);
        } else {
            leftButton.setText("返回");
            leftButton.setBackground(null);
        }
        rightButton.setImageResource(iconRight);
        rightButton.setVisibility(iconRight != 0 ? VISIBLE : GONE);
    }

    /** Shows text in the tip line, which fades out again. */
    public void setTextWithAnimation(String text) {
        tip.setText(text);
        tip.setAlpha(1f);
        tip.animate().alpha(0f).setStartDelay(2000).setDuration(500).start();
    }

    /** Fades the tip line out. */
    public void startAlphaAnimation() {
        tip.animate().alpha(0f).setStartDelay(0).setDuration(500).start();
    }

    /** Replaces the capture controls by the cancel, edit and confirm buttons. */
    public void startTypeBtnAnimator() {
        // Only swaps visibility here, while the library animates the cancel and confirm buttons
        // sliding out to the sides.
        captureButton.setVisibility(GONE);
        leftButton.setVisibility(GONE);
        rightButton.setVisibility(GONE);
        cancelButton.setVisibility(VISIBLE);
        middleButton.setVisibility(VISIBLE);
        confirmButton.setVisibility(VISIBLE);
    }

    /** Back to the capture controls. */
    public void resetCaptureLayout() {
        recording = false;
        removeCallbacks(startRecord);
        captureButton.setVisibility(VISIBLE);
        leftButton.setVisibility(VISIBLE);
        rightButton.setVisibility(rightButton.getDrawable() != null ? VISIBLE : GONE);
        cancelButton.setVisibility(GONE);
        middleButton.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
        tip.setAlpha(1f);
    }
}
