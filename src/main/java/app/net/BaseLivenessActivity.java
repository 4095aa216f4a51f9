/*
 * Base screen for silent liveness checks. onCreate sets the layout and the static files-folder
 * paths, onResume opens the front camera and starts the preview, and onPause stops and releases
 * it. The camera streams frames to onPreviewFrame, which subclasses must supply, since this class
 * implements Camera.PreviewCallback without it. The preview starts from onResume or from
 * surfaceCreated, whichever comes second, because each needs both the camera and a valid surface.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenretix.sdk.wepay.R;

import java.io.File;
import java.io.IOException;

/**
 * 静默活体检测页基类：打开前置摄像头，预览帧交给子类的 onPreviewFrame
 */
public abstract class BaseLivenessActivity extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {
    /** 授权文件与模型所在目录（以分隔符结尾） */
    public static String packageName;
    /** 检测结果图片的保存路径 */
    public static String savedImagePath;

    protected boolean ready;
    public Camera camera;
    protected CameraInfo cameraInfo = new CameraInfo();
    protected PreviewView previewView;
    protected View faceFrameView;
    protected TextView tipText;
    protected ImageView iconView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness_silent);
        // Both paths are static and are set again on each onCreate. packageName ends with the
        // separator, so a file name can be appended directly.
        packageName = getFilesDir().getAbsolutePath() + File.separator;
        savedImagePath = packageName + "silent_liveness.jpg";
        previewView = findViewById(R.id.liveness_preview);
        faceFrameView = findViewById(R.id.liveness_face_frame);
        tipText = findViewById(R.id.liveness_tip);
        iconView = findViewById(R.id.liveness_icon);
        previewView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The loop keeps the last front camera it finds. With none found, cameraId keeps its
        // earlier value, which is 0 on a fresh CameraInfo.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraInfo.cameraId = i;
                cameraInfo.orientation = info.orientation;
            }
        }
        camera = Camera.open(cameraInfo.cameraId);
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewView.previewWidth = size.width;
        previewView.previewHeight = size.height;
        camera.setPreviewCallback(this);
        // surfaceCreated was skipped while camera was null, so when the surface already exists, as
        // after returning from a pause, the preview is started here.
        if (previewView.getHolder().getSurface() != null && previewView.getHolder().getSurface().isValid()) {
            surfaceCreated(previewView.getHolder());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before release, so no frame arrives on a released camera.
            // camera is set to null, so surfaceCreated does nothing until onResume opens the
            // camera again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Turns the camera orientation into a display rotation: 270 gives 90, 90 gives 270,
            // and 0 gives 360 % 360 = 0.
            camera.setDisplayOrientation((360 - cameraInfo.getRotation()) % 360);
            camera.startPreview();
        } catch (IOException e) {
            // If setPreviewDisplay fails, the screen closes.
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /** 摄像头编号与画面需旋转的角度 */
    public static class CameraInfo {
        public int cameraId;
        public int orientation;

        public int getRotation() {
            return orientation;
        }
    }

    /** 摄像头预览：把视图上的区域换算到预览帧（横向）上 */
    public static class PreviewView extends SurfaceView {
        int previewWidth;
        int previewHeight;

        public PreviewView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Scales a rectangle on the view into frame coordinates. Before layout, when the view size
         * is 0, it returns an unchanged copy.
         */
        public Rect getCropRect(Rect viewRect) {
            if (getWidth() == 0 || getHeight() == 0) {
                return new Rect(viewRect);
            }
            // 竖屏显示的帧是横向帧转过 90°：视图的宽对应帧的高
            float sx = (float) previewHeight / getWidth();
            float sy = (float) previewWidth / getHeight();
            return new Rect((int) (viewRect.left * sx), (int) (viewRect.top * sy),
                    (int) (viewRect.right * sx), (int) (viewRect.bottom * sy));
        }
    }
}
