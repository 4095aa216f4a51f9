/*
 * Turns press, drag and release on an image into callbacks on a VoiceRecordListener. A press
 * checks the RECORD_AUDIO permission and reports either start or denial. A move reports its offset
 * from the press point as recording, or as slide-up once it is more than cancelDistance above it.
 * A release reports cancel if the finger ended at least cancelDistance above the press point, and
 * stop otherwise. Disabled views and a true TimeUtils.isTimeLimited skip all of this.
 */
package com.valdelor.lite.custom_view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.valdelor.lite.R;

import app.net.DensityUtil;
import app.net.StringResourceEncryptor;
import app.net.TimeUtils;
import app.net.ToastUtils;

public class VoiceView extends AppCompatImageView {

    private static final String TAG = VoiceView.class.getSimpleName();
    private static final float MIN_DISTANCE = DensityUtil.dpToPx(30.0F);

    private float downX; // 按下时，横坐标的位置
    private VoiceRecordListener listener;
    private float downY; // 按下时，纵坐标的位置
    /**
     * This pixel distance decides both when moves switch from onRecording to onSlideUp and when a
     * release counts as a cancel.
     */
    private float cancelDistance = getContext().getResources().getDimension(R.dimen.dp_66); // 上滑超过该距离时取消录音
    private float slideDistance = getContext().getResources().getDimension(R.dimen.dp_66);

    public VoiceView(Context context) {
        super(context);
    }

    public VoiceView(@Nullable Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        // While this returns true, a toast is shown on every touch event, each move included, and
        // the event goes straight to the default handler.
        if (TimeUtils.isTimeLimited()) {
            ToastUtils.showToast(StringResourceEncryptor.getString(getContext(), R.string.time_limit));
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                Log.i(TAG, downX + "*DOWN*" + downY);
                // 开始录音，移动、取消
                if (listener != null) {
                    // The permission is checked on every press, so a grant made while the view is
                    // showing takes effect on the next press.
                    if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                        listener.onRecordStart(downX, downY);
                    } else {
                        listener.onPermissionDenied();
                    }
                }
                return true; // 重点，如果要在touch、move、up中继续获取事件行为的后续效果，这里必须返回true，让控件继续获取这一系列的事件
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float moveY = event.getY();
                // 计算相对按下位置的偏移
                float dx = moveX - downX;
                float dy = moveY - downY;
                Log.i(TAG, dx + "*MOVE*" + dy);
                // Example with cancelDistance at 66 px: dy -30 or 30 gives onRecording, dy -80
                // gives onSlideUp, and dy 80 gives no call.
                if (listener != null && Math.abs(dy) < cancelDistance) {
                    listener.onRecording(dx, dy);
                    break;
                } else if (listener != null && dy < 0) {
                    listener.onSlideUp(dx, dy);
                    break;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float upX = event.getX();
                float upY = event.getY();
                Log.i(TAG, upX + "*UP*" + upY);
                // 录音停止
                if (listener != null) {
                    // Upward travel is positive: a press at y 300 released at 220 gives 80, which
                    // is at least 66, so onCancel runs; a release at 260 gives 40, so onStop runs.
                    float deltaY = downY - upY;
                    if (deltaY >= cancelDistance) {
                        listener.onCancel();
                    } else {
                        listener.onStop();
                    }
                }
                break;
        }
        // Move, up and cancel also reach the default handler after the listener calls.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setListener(VoiceRecordListener listener) {
        this.listener = listener;
    }

    public interface VoiceRecordListener {
        void onRecording(float dx, float dy);

        void onPermissionDenied();

        void onRecordStart(float downX, float downY);

        void onSlideUp(float dx, float dy);

        void onCancel();

        void onStop();
    }

}
