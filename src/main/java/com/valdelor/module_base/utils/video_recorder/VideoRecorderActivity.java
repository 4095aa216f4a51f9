/*
 * A capture screen on the legacy Camera API that takes a photo on tap and records a video on long
 * press, then lets the user review, edit or confirm the result. When the TextureView surface
 * becomes available, the camera is opened and configured and the VideoRecorder is sized and
 * prepared with this activity as its preview listener, so draw, onPreviewSizeChanged,
 * onPreviewStarted and destroy route frames into the GLPreviewRenderer. CaptureLayout callbacks
 * drive the shared state (camera, cameraId, isPhotoMode, photoBitmap, videoPath) from capture into
 * the review views, and confirming returns one LocalMedia under "extra_result_media". initViews
 * must run before initListeners, since the listeners use views that initRecorderView looks up.
 */
package com.valdelor.module_base.utils.video_recorder;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cjt2325.cameralibrary.CaptureLayout;
import com.cjt2325.cameralibrary.FoucsView;
import com.valdelor.module_base.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.costom_view.MyVideoView;
import com.valdelor.module_base.presenter.VideoRecorderPresenter;
import com.joe.camera2recorddemo.Utils.MatrixUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.kareluo.imaging.IMGEditActivity;

import com.cjt2325.cameralibrary.util.CameraParamUtil;
import com.cjt2325.cameralibrary.listener.CaptureListener;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.TypeListener;
import app.net.FocusRectUtils;
import app.net.GLPreviewRenderer;
import com.blankj.utilcode.util.ScreenUtils;
import app.net.PreviewLifecycle;
import app.net.RecordSize;
import app.net.RecorderView;
import app.net.TimeUtils;
import app.net.ToastUtils;
import app.net.VideoRecorder;

public class VideoRecorderActivity extends BaseActivity<VideoRecorderPresenter, ViewDataBinding> implements RecorderView, PreviewLifecycle {

    /**
     * Tag for the log line written when a recording starts.
     */
    private static final String TAG = "VideoRecorderActivity";
    // 当前拍摄的视频的位置
    private String videoPath;
    /**
     * Handed to captureLayout.setDuration in initListeners, so the capture button's recording
     * limit is 10000 ms.
     */
    private static final int MAX_DURATION_MS = 10 * 1000;//最大的录制时间，到时间stop结束录制
    /**
     * Used both as the capture button's minimum and to time the delayed finish in recordShort: a
     * press released at 300 ms waits 1000 - 300 = 700 ms more before finishing.
     */
    private static final int MIN_DURATION_MS = 1000;//最短录制时间，1秒
    private CaptureLayout captureLayout;
    private FoucsView focusView;
    private ImageView switchCameraButton;
    private ImageView closeButton;
    private TextureView textureView;
    /**
     * 结果的Request CODE
     */
    public final static int REQUEST_EDIT_IMAGE = 1;
    /**
     * Plays the finished clip in a loop during review; hidden again by resetPreview.
     */
    private MyVideoView videoView;
    // 当前是否是拍照模式
    private boolean isPhotoMode;
    // 设置框
    private RelativeLayout settingsLayout;
    // 显示拍照的结果
    private ImageView photoView;
    // 照片的Bitmap
    private Bitmap photoBitmap;
    /**
     * Output file handed to the image editor and decoded again in onActivityResult, so it must be
     * set before the editor starts.
     */
    private String editOutputPath;
    /**
     * Height divided by width of the TextureView when its surface appeared, e.g. 2160 / 1080 =
     * 2.0; stored so switchCamera can configure the next camera with the same ratio.
     */
    private float aspectRatio;
    /**
     * Draws each preview texture and holds the filter and the transform matrix that
     * onPreviewSizeChanged rewrites.
     */
    private GLPreviewRenderer previewRenderer;
    private FilterPreviewDialog filterDialog;
    /**
     * Gets the output path, surface, sizes and this activity as preview listener before prepare,
     * and is started, finished and stopped by the recording helpers below.
     */
    private VideoRecorder cameraRecorder;
    private boolean isRecording;
    /**
     * Starts at 0 and is cycled by switchCamera; also read when a photo is taken to choose
     * rotation and mirroring.
     */
    private int cameraId;
    private Camera camera;
    private Camera.Parameters cameraParameters;
    /**
     * Count of consecutive failed autofocus results for the current tap; onFocusResult resets it
     * to 0 when focus succeeds or the retries run out.
     */
    public int focusRetryCount = 0;
    /**
     * Together with previewWidth, set from the camera's preview size in onPreviewStarted; they
     * stay 0 until then.
     */
    public int previewHeight;
    public int previewWidth;
    /**
     * Forwards the index chosen in the filter dialog to the renderer's filter; dismissing the
     * dialog changes nothing.
     */
    public FilterPreviewDialog.FilterListener filterListener = new FilterPreviewDialog.FilterListener() {
        @Override
        public void onFilterSelected(int filterIndex) {
            previewRenderer.getFilter().setFilterIndex(filterIndex);
        }

        @Override
        public void dismiss() {

        }
    };
    /**
     * Whole seconds of the last finished recording (9999 ms gives 9); set to 0 when a recording
     * starts or is cut short.
     */
    private int recordedSeconds;
    /**
     * Last device rotation in degrees, always 0, 90, 180 or 270 after rounding by
     * OrientationTracker; applied as a final rotation to each photo.
     */
    private int deviceOrientation = 0;
    private OrientationTracker orientationListener;

    @Override
    public @NonNull VideoRecorderPresenter createPresenter() {
        return new VideoRecorderPresenter();
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_record;
    }

    @Override
    public void initViews() {
        // View lookup must come first, because initRecording installs its listener on textureView.
        initRecorderView();
        initRecording();
    }

    /**
     * Starts orientation tracking and looks up the views; the settings bar is made taller by the
     * status bar height.
     */
    private void initRecorderView() {
        //屏幕方向改变监听器
        orientationListener = new OrientationTracker(this, SensorManager.SENSOR_DELAY_NORMAL);
        // When orientation cannot be detected, deviceOrientation stays 0 and photos receive only
        // the camera's own rotation.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            Log.e("zx", "不能获取Orientation");
        }

        textureView = findViewById(R.id.mTexture);
        photoView = findViewById(R.id.image_photo);
        videoView = findViewById(R.id.video_preview);
        settingsLayout = findViewById(R.id.set_rl);
        ViewGroup.LayoutParams layoutParams = settingsLayout.getLayoutParams();
        // E.g. a bar of 120 px with a 72 px status bar becomes 192 px high.
        int temp = layoutParams.height + BaseApplication.getInstance().getStatusBarHeight();
        layoutParams.height = temp;
        settingsLayout.setLayoutParams(layoutParams);
        captureLayout = findViewById(R.id.capture_layout);
        captureLayout.setIconSrc(0, R.drawable.ic_sel_local_video);
        focusView = findViewById(R.id.fouce_view);
    }

    @Override
    public void draw(int texture) {
        // Forwards each preview frame texture to the renderer.
        previewRenderer.draw(texture);
    }

    @Override
    public void onPreviewSizeChanged(int width, int height) {
        previewRenderer.onPreviewSizeChanged(width, height);
        MatrixUtils.getMatrix(previewRenderer.getTransformMatrix(), 1, previewHeight, previewWidth, width, height);
        MatrixUtils.flip(previewRenderer.getTransformMatrix(), false, true);

    }

    @Override
    public void destroy() {
        // Releases the renderer's resources when the preview ends.
        previewRenderer.destroy();
    }

    /**
     * Creates the renderer, filter dialog and recorder, and fixes the output path once, so every
     * recording in this activity is written to the same file.
     */
    private void initRecording() {
        previewRenderer = new GLPreviewRenderer(getResources());
        filterDialog = new FilterPreviewDialog(this, filterListener);
        cameraRecorder = new VideoRecorder();
        videoPath = createVideoPath();
        cameraRecorder.setOutputPath(videoPath);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Opens the camera named by cameraId, so a camera chosen earlier is kept; this runs
                // each time the surface becomes available.
                camera = Camera.open(cameraId);
                // E.g. a 1080 x 2160 surface gives 2.0, which steers both the preview and picture
                // sizes in configureCamera.
                aspectRatio = (float) height / width;
                configureCamera(aspectRatio);
                cameraRecorder.setSurface(new Surface(surface));

                Camera.Size videoSize;
                // The camera reports no separate video sizes when they match the preview sizes, so
                // the preview list is searched instead, with the same 600 hint and aspect ratio.
                if (cameraParameters.getSupportedVideoSizes() == null) {
                    videoSize = CameraParamUtil.getInstance().getPreviewSize(cameraParameters.getSupportedPreviewSizes(), 600, aspectRatio);
                } else {
                    videoSize = CameraParamUtil.getInstance().getPreviewSize(cameraParameters.getSupportedVideoSizes(), 600, aspectRatio);
                }
                int tempWidth = videoSize.width;
                int tempHeight = videoSize.height;
                RecordSize recordSize;
                // A square camera size is replaced by 720 x 720; otherwise the landscape camera
                // size is passed as (height, width), e.g. 1280 x 720 becomes RecordSize(720,
                // 1280).
                if (tempWidth == tempHeight) {
                    recordSize = new RecordSize(720, 720);
                } else {
                    recordSize = new RecordSize(tempHeight, tempWidth);
                }
                // Size, listener and view size are all set before prepare, which is the last step
                // here.
                cameraRecorder.setVideoSize(recordSize);
                cameraRecorder.attachPreviewListener(VideoRecorderActivity.this);
                cameraRecorder.setViewSize(width, height);
                cameraRecorder.prepare();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (isRecording) {
                    isRecording = false;
                    try {
                        cameraRecorder.finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                releaseCamera();
                return true;
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // Only the recorder hears about the new size; the camera is not reconfigured.
                cameraRecorder.setViewSize(width, height);
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getPointerCount() == 1) {
                focusAt(event.getX(), event.getY());
            }
        }
        return true;
    }

    /**
     * Builds "VID_yyyyMMdd_HHmmss.mp4" under the app's external cache directory; two calls within
     * the same second return the same path.
     */
    public String createVideoPath() {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String fileName = "VID_" + timeStamp + ".mp4";
        return getExternalCacheDir() + File.separator + fileName;
    }

    /**
     * 开始聚焦，相机的AF系统不一定马上进行聚焦，特别是当相机正在进行画面变化时，比如录制视频或使用闪光灯时。
     * 若需要对是否开始/结束自动聚焦了解，可以使用AutoFocusCallback
     *
     * @param x 聚焦点的x轴
     * @param y 聚焦点的y轴
     */
    public void startAutoFocus(float x, float y) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // The focus rectangle comes from FocusRectUtils for the screen point; a pending autofocus
        // is cancelled before the new one is requested.
        Rect rect = FocusRectUtils.getFocusRect(x, y, 1, this);
        camera.cancelAutoFocus();
        // A camera with no focus areas gets no autofocus request, and the focus indicator is
        // hidden straight away.
        if (parameters.getMaxNumFocusAreas() > 0) {
            ArrayList<Camera.Area> focusAreas = new ArrayList<>();
            // Camera.Area weights run from 1 to 1000; the single area here gets 800.
            focusAreas.add(new Camera.Area(rect, 800));
            parameters.setFocusAreas(focusAreas);
            // The mode in use before switching to auto is captured so onFocusResult can put it
            // back once focusing ends.
            final String currentFocusMode = parameters.getFocusMode();
            try {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                camera.setParameters(parameters);
                // The callback goes to onFocusResult, which may call this method again, forming
                // the retry loop; any exception from setting parameters or starting autofocus is
                // swallowed.
                camera.autoFocus((success, camera) -> onFocusResult(currentFocusMode, x, y, success, camera));
            } catch (Exception ignore) {

            }
        } else {
            focusView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 配置相机，选择合适的预览分辨率和JPEG图像的分辨率
     *
     * @param aspectRatio 长宽比
     */
    public void configureCamera(float aspectRatio) {
        if (camera != null) {
            cameraParameters = camera.getParameters();
            // Preview and picture sizes are picked by CameraParamUtil from the supported lists,
            // with 1000 and 1200 as size hints and the view's aspect ratio.
            Camera.Size previewSize = CameraParamUtil.getInstance().getPreviewSize(cameraParameters.getSupportedPreviewSizes(), 1000, aspectRatio);
            Camera.Size pictureSize = CameraParamUtil.getInstance().getPictureSize(cameraParameters.getSupportedPictureSizes(), 1200, aspectRatio);
            // 设置预览尺寸
            cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
            // 设置图片保存大小
            cameraParameters.setPictureSize(pictureSize.width, pictureSize.height);
            if (CameraParamUtil.getInstance().isSupportedFocusMode(cameraParameters.getSupportedFocusModes(), Camera.Parameters.FOCUS_MODE_AUTO)) {
                cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            if (CameraParamUtil.getInstance().isSupportedPictureFormats(cameraParameters.getSupportedPictureFormats(), ImageFormat.JPEG)) {
                // 设置图片保存格式
                cameraParameters.setPictureFormat(ImageFormat.JPEG);
                // 设置JPG质量
                cameraParameters.setJpegQuality(100);
            }
            // Parameters are read back after being set, so cameraParameters holds what the camera
            // accepted; onSurfaceTextureAvailable reads its video sizes right after this call.
            camera.setParameters(cameraParameters);
            cameraParameters = camera.getParameters();
        }
    }

    @Override
    public void onPreviewStarted() {
        try {
            camera.setPreviewTexture(cameraRecorder.getSurfaceTexture());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Camera.Size cameraSize = camera.getParameters().getPreviewSize();
        this.previewHeight = cameraSize.height;
        this.previewWidth = cameraSize.width;
        camera.startPreview();
        previewRenderer.onPreviewStarted();
    }

    /**
     * Rejects taps at or below the top of the capture controls; otherwise clamps the point so the
     * indicator stays on screen, animates it and starts autofocus at the clamped point.
     */
    public boolean focusAt(float x, float y) {
        if (y > captureLayout.getTop()) return false;
        focusView.setVisibility(View.VISIBLE);
        // The indicator's width is used as its size on both axes: with a 120 px indicator on a
        // 1080 px screen, x = 20 becomes 60 and x = 1070 becomes 1020.
        if (x < focusView.getWidth() / 2) {
            x = focusView.getWidth() / 2;
        }
        if (x > ScreenUtils.getScreenWidth() - focusView.getWidth() / 2) {
            x = ScreenUtils.getScreenWidth() - focusView.getWidth() / 2;
        }
        if (y < focusView.getWidth() / 2) {
            y = focusView.getWidth() / 2;
        }
        if (y > captureLayout.getTop() - focusView.getWidth() / 2) {
            y = captureLayout.getTop() - focusView.getWidth() / 2;
        }
        focusView.setX(x - focusView.getWidth() / 2);
        focusView.setY(y - focusView.getHeight() / 2);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(focusView, "scaleX", 1.0f, 0.6f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(focusView, "scaleY", 1.0f, 0.6f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(focusView, "alpha", 1f, 0.4f, 1f, 0.4f, 1f, 0.4f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        // AnimatorSet.setDuration applies to each child, so the shrink takes 400 ms and then the
        // three blinks take another 400 ms.
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).before(alphaAnimator);
        animatorSet.setDuration(400);
        animatorSet.start();
        startAutoFocus(x, y);
        return true;
    }

    /**
     * 聚焦结束后是否需要重新聚焦，当重试次数不超过10次，并且聚焦的结果为失败时需要重新聚焦
     *
     * @param currentFocusMode 当前的聚焦模式
     * @param x                聚焦点的x轴
     * @param y                聚焦点的y轴
     * @param success          是否聚焦成功
     * @param camera           相机实例
     */
    private void onFocusResult(String currentFocusMode, float x, float y, boolean success, Camera camera) {
        // Ends after a success or when a failure arrives with the count already above 10; one tap
        // can therefore cause up to 12 autofocus attempts, and the count resets for the next tap.
        if (success || focusRetryCount > 10) {
            Camera.Parameters params = camera.getParameters();
            // Restores the focus mode saved in startAutoFocus and hides the indicator.
            params.setFocusMode(currentFocusMode);
            camera.setParameters(params);
            focusRetryCount = 0;
            focusView.setVisibility(View.INVISIBLE);
        } else {
            focusRetryCount++;
            startAutoFocus(x, y);
        }
    }

    @Override
    public void initListeners() {
        // Wires the capture button's photo, record and review callbacks, the toolbar buttons, and
        // a centre focus one second later.
        captureLayout.setDuration(MAX_DURATION_MS);
        captureLayout.setMinDuration(MIN_DURATION_MS);
        captureLayout.setCaptureLisenter(new CaptureListener() {
            @Override
            public void takePictures() {
                // Set before capture, because resetPreview and finishWithResult branch on this
                // flag.
                isPhotoMode = true;
                camera.takePicture(null, null, new Camera.PictureCallback() {

                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        photoBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        Camera.CameraInfo info = new Camera.CameraInfo();
                        Camera.getCameraInfo(cameraId, info);

                        // Both cameras are rotated by the sensor orientation, and the front
                        // camera's image is then mirrored with scale (-1, 1); last comes the
                        // device rotation, e.g. back sensor 90 with deviceOrientation 90 gives 180
                        // degrees in total.
                        if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                            photoBitmap = rotateBitmap(info.orientation, photoBitmap);
                        } else {
                            photoBitmap = rotateBitmap(info.orientation, photoBitmap);
                            photoBitmap = scaleBitmap(photoBitmap, -1, 1);
                        }
                        photoBitmap = rotateBitmap(deviceOrientation, photoBitmap);

                        showPhotoResult();
                        // 继续予以预览
                        VideoRecorderActivity.this.camera.startPreview();
                    }
                });
            }

            @Override
            public void recordStart() {
                isPhotoMode = false;
                // isRecording is only set when the recorder started, so a failed start is never
                // finished or stopped through it.
                if (startRecording(videoPath)) {
                    isRecording = true;
                    recordedSeconds = 0;
                }
            }

            @Override
            public void recordShort(long ms) {
                captureLayout.setTextWithAnimation("录制时间过短");
                // Finishing is delayed until the minimum duration has passed, and only a
                // successful finish resets the state and the capture layout.
                textureView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (finishRecording()) {
                            isRecording = false;
                            recordedSeconds = 0;
                            captureLayout.resetCaptureLayout();
                        }
                    }
                }, MIN_DURATION_MS - ms);
            }

            @Override
            public void recordFinish(long ms) {
                // Integer division drops the fraction, e.g. 4800 ms gives 4 seconds.
                int seconds = (int) (ms / 1000);
                if (finishRecording()) {
                    isRecording = false;
                    recordedSeconds = seconds;
                    showVideoPlayback();
                }
            }

            @Override
            public void recordCancel() {
            }

            @Override
            public void progress(float percent) {

            }
        });
        captureLayout.setTypeLisenter(new TypeListener() {

            @Override
            public void cancel() {
                resetPreview();
            }

            @Override
            public void confirm() {
                finishWithResult();
            }
        });
        captureLayout.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        captureLayout.setMiddleClickListener(new ClickListener() {
            // Saves the current photo to a file, then opens the editor with it as input and a
            // fresh file as output; the edited image comes back through onActivityResult. The
            // returned value is a file path, and an empty one means the save failed.
            @Override
            public void onClick() {
                String timeStamp = saveBitmapToFile(photoBitmap);
                if (!TextUtils.isEmpty(timeStamp)) {
                    File editFile = createPhotoFile();
                    editOutputPath = editFile.getAbsolutePath();
                    //进行编辑
                    IMGEditActivity.startForResult(VideoRecorderActivity.this, Uri.fromFile(new File(timeStamp)),
                            editOutputPath, REQUEST_EDIT_IMAGE);
                } else {
                    ToastUtils.showToast("图片编辑失败");
                }
            }
        });

        captureLayout.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {
            }
        });
        // The switch-camera and close buttons are wired here; showPhotoResult, showVideoPlayback
        // and resetPreview later replace the close button's click handler.
        switchCameraButton = findViewById(R.id.iv_swith);
        switchCameraButton.setOnClickListener(this::onSwitchClick);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        View filterButton = findViewById(R.id.iv_filter);
        filterButton.setOnClickListener(this::onFilterClick);
        // Requests one focus at the screen centre a second after the listeners are set.
        textureView.postDelayed(this::focusAtCenter, 1000);
    }

    private void onSwitchClick(View v) {
        switchCamera();
    }

    private void onFilterClick(View v) {
        filterDialog.show();
    }

    /**
     * On a screen whose centre lies below the capture controls' top, focusAt rejects this point
     * and no focus happens.
     */
    private void focusAtCenter() {
        focusAt(ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenHeight() / 2);
    }

    public void onFinishClick(View view) {
        finish();
    }


    /**
     * Switches to photo review: the back icon now returns to the live preview instead of closing,
     * and the capture layout shows its confirm and cancel buttons.
     */
    private void showPhotoResult() {
        settingsLayout.setVisibility(View.VISIBLE);
        switchCameraButton.setVisibility(View.GONE);
        closeButton.setImageResource(R.drawable.record_video_back_icon);
        closeButton.setOnClickListener(view -> {
            resetPreview();
            captureLayout.resetCaptureLayout();
        });
        photoView.setImageBitmap(photoBitmap);
        photoView.setVisibility(View.VISIBLE);
        captureLayout.startTypeBtnAnimator();
        captureLayout.startAlphaAnimation();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 编辑完成：编辑后的图片替换拍的照片，确定时发送它
        if (requestCode == REQUEST_EDIT_IMAGE && resultCode == Activity.RESULT_OK) {
            // The edited file replaces photoBitmap, so confirming saves the edited image rather
            // than the original capture.
            photoBitmap = BitmapFactory.decodeFile(editOutputPath);
            photoView.setImageBitmap(photoBitmap);
        }
    }

    /**
     * Shows one frame of the recorded file in photoView as a placeholder, then plays the clip in a
     * loop; the placeholder is hidden once the player reports that video rendering has started.
     */
    private void showVideoPlayback() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(videoPath);
        Bitmap bitmap = retriever.getFrameAtTime();
        photoView.setVisibility(View.VISIBLE);
        photoView.setImageBitmap(bitmap);
        settingsLayout.setVisibility(View.VISIBLE);
        switchCameraButton.setVisibility(View.GONE);
        closeButton.setImageResource(R.drawable.record_video_back_icon);
        closeButton.setOnClickListener(view -> resetPreview());
        videoView.setVideoPath(videoPath);
        videoView.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            photoView.setVisibility(View.GONE);
                        }
                        return true;
                    }
                });
            }
        });

        // Playback restarts on completion, which makes the review loop until resetPreview stops
        // it.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.start();
    }

    /**
     * Restores the live-preview toolbar, with close once again finishing the activity, and hides
     * the photo or the video according to isPhotoMode.
     */
    private void resetPreview() {
        settingsLayout.setVisibility(View.VISIBLE);
        switchCameraButton.setVisibility(View.VISIBLE);
        closeButton.setImageResource(R.drawable.record_video_close_icon);
        closeButton.setOnClickListener(this::onFinishClick);
        if (isPhotoMode) {
            photoView.setVisibility(View.GONE);
        } else {
            videoView.stopPlayback();
            videoView.setVisibility(View.GONE);
        }
        captureLayout.resetCaptureLayout();
    }

    /**
     * Returns one LocalMedia under "extra_result_media": the photo is saved again to a new JPEG,
     * while the video uses videoPath with an empty compress path. If the photo cannot be saved,
     * the screen stays open without setting a result.
     */
    private void finishWithResult() {
        ArrayList<LocalMedia> list = new ArrayList<>();
        Intent data = new Intent();
        if (isPhotoMode) {
            LocalMedia media = new LocalMedia();
            media.setCompressed(true);
            String timeStamp = saveBitmapToFile(photoBitmap);
            if (TextUtils.isEmpty(timeStamp)) {
                ToastUtils.showToast("图片保存失败");
                return;
            }
            media.setPath(timeStamp);
            media.setCompressPath(timeStamp);
            media.setRealPath(timeStamp);
            media.setMimeType("image/*");
            list.add(media);
            data.putExtra("extra_result_media", list);
            setResult(Activity.RESULT_OK, data);
        } else {
            LocalMedia media = new LocalMedia();
            media.setCompressed(false);
            media.setPath(videoPath);
            media.setRealPath(videoPath);
            media.setCompressPath("");
            media.setMimeType("video/*");
            list.add(media);
            data.putExtra("extra_result_media", list);
            setResult(Activity.RESULT_OK, data);
        }
        finish();
    }

    /**
     * 保存图片
     */

    public static String saveBitmapToFile(Bitmap bitmap) {
        // Writes the bitmap as a quality-100 JPEG into an "image" folder at the root of external
        // storage, named by TimeUtils.getTimestamp(); a failed mkdir or write ends in null.
        File rootFile = new File(Environment.getExternalStorageDirectory(), "image");
        if (!rootFile.exists()) {
            rootFile.mkdir();
        }
        String timeStamp = TimeUtils.getTimestamp();
        String fileName = timeStamp + ".jpg";
        File mFile = new File(rootFile, fileName);
        FileOutputStream out;
        try {
            out = new FileOutputStream(mFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The path is returned only when writing succeeded; null means the file was not written.
        return mFile.getAbsolutePath();
    }

    /**
     * 创建图片文件
     */
    public static File createPhotoFile() {
        File rootFile = new File(Environment.getExternalStorageDirectory(), "image");
        if (!rootFile.exists()) {
            rootFile.mkdir();
        }

        String timeStamp = TimeUtils.getTimestamp();
        String fileName = timeStamp + ".jpg";
        return new File(rootFile, fileName);
    }

    @Override
    public void release() {
        // Orientation updates stop once the base class has released its state.
        super.release();
        orientationListener.disable();
    }

    /**
     * 尝试开始录制
     *
     * @param outputPath 要保存到的文件的地址
     * @return 是否录制成功
     */
    private boolean startRecording(String outputPath) {
        try {
            Log.e(TAG, "开始录制：" + outputPath);
            cameraRecorder.start();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 尝试结束录制
     *
     * @return 是否结束录制成功
     */
    private boolean finishRecording() {
        try {
            cameraRecorder.finish();
            return true;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 释放与相机相关的资源
     */
    private void releaseCamera() {
        try {
            cameraRecorder.stop();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * With two cameras, cameraId goes 0, 1, 0; the new camera is configured with the stored aspect
     * ratio and the recorder is prepared again. With one camera nothing happens.
     */
    private void switchCamera() {
        if (Camera.getNumberOfCameras() > 1) {
            releaseCamera();
            cameraId++;
            if (cameraId > Camera.getNumberOfCameras() - 1) {
                cameraId = 0;
            }
            camera = Camera.open(cameraId);
            configureCamera(aspectRatio);
            cameraRecorder.prepare();
        }
    }

    /**
     * Bitmap缩放
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float sx, float sy) {
        Bitmap dstbmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        int imgWidth = dstbmp.getWidth();
        int imgHeight = dstbmp.getHeight();
        Canvas canvas = new Canvas(dstbmp);
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, imgWidth, imgHeight, matrix, true);
        canvas.drawBitmap(resizeBmp, new android.graphics.Rect(0, 0, bitmap.getWidth(),
                        bitmap.getHeight()),
                new android.graphics.Rect(0, 0, imgWidth, imgHeight), null);
        return resizeBmp;
    }

    /**
     * 旋转Bitmap
     */
    public static Bitmap rotateBitmap(int orientation, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * 监听屏幕方向改变
     */
    public class OrientationTracker extends OrientationEventListener {

        public OrientationTracker(Context context) {
            super(context);
        }

        public OrientationTracker(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Unknown readings, such as a device lying flat, are ignored, so the last rounded
            // value stays in use.
            if (orientation == ORIENTATION_UNKNOWN) {
                return;
            }
            //四舍五入
            orientation = (orientation + 45) / 90 * 90;
            orientation = orientation % 360;
            if (orientation != deviceOrientation) {
                deviceOrientation = orientation;
                Log.e("zx", "onOrientationChanged: " + deviceOrientation);
            }
        }
    }
}
