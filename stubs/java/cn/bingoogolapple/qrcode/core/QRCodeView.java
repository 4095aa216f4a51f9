/*
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served by Maven Central): only the
 * members the app calls; decoding and encoding are done by the served zxing core.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A scanner view. The camera is a device this build has none of: starting and stopping it, the
 * flashlight and spotting only change the view's state, and the frames it would spot are images
 * handed to {@link #decodeQRCode(Bitmap)}. A decoded code goes to the delegate.
 */
public abstract class QRCodeView extends RelativeLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private final Paint boxPaint = new Paint();
    protected Delegate mDelegate;
    private boolean cameraOpen;
    private boolean spotting;
    private boolean rectShown;
    private boolean flashlightOn;

    public QRCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        boxPaint.setColor(Color.GREEN);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /**
     * Only marks the camera open; the library opens the device camera and its preview, and reports
     * a failure through onScanQRCodeOpenCameraError, which this stub never calls.
     */
    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpotAndHiddenRect();
        cameraOpen = false;
        flashlightOn = false;
    }

    public void startSpot() {
        if (!cameraOpen) {
            startCamera();
        }
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        rectShown = true;
        invalidate();
    }

    public void stopSpotAndHiddenRect() {
        spotting = false;
        rectShown = false;
        invalidate();
    }

    /**
     * Only records the flag, and only while the camera is marked open; no torch is switched on, as
     * the library does.
     */
    public void openFlashlight() {
        flashlightOn = cameraOpen;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /** Reads the code in a picture; a code found goes to the delegate, and spotting pauses until restarted. */
    public void decodeQRCode(Bitmap bitmap) {
        String result = processBitmapData(bitmap);
        if (result != null && mDelegate != null) {
            spotting = false;
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    protected abstract String processBitmapData(Bitmap bitmap);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (rectShown) {
            int side = Math.min(getWidth(), getHeight()) * 2 / 3;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, boxPaint);
        }
    }
}
