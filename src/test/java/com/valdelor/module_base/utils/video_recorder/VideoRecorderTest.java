package com.valdelor.module_base.utils.video_recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cjt2325.cameralibrary.CaptureLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.valdelor.lite.StartApp;
import com.valdelor.module_base.R;
import com.valdelor.module_base.shell.ShellVideoRecorderA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import standin.StandInServer;

/** B04: the chat camera screen takes a photo with the back camera and hands it back on confirm. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoRecorderTest.CameraDevice.class)
public class VideoRecorderTest {
    private StandInServer server;
    private Activity main;

    /** The phone's camera (a device): a picture taken is a drawn 480x640 frame. */
    @Implements(Camera.class)
    public static class CameraDevice extends ShadowCamera {
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb(30, 120, 200));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            jpeg.onPictureTaken(out.toByteArray(), null);
        }
    }

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        main = StartApp.launch(server, "demo");
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void takePhoto() throws Exception {
        main.startActivity(new Intent(main, ShellVideoRecorderA.class));
        Intent intent = shadowOf(main).getNextStartedActivity();
        VideoRecorderActivity recorder = Robolectric.buildActivity(ShellVideoRecorderA.class, intent).setup().get();
        TextureView preview = recorder.findViewById(R.id.mTexture);
        // the display hands the preview its surface
        preview.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();

        CaptureLayout capture = recorder.findViewById(R.id.capture_layout);
        View shutter = capture.getChildAt(1);
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.image_photo).getVisibility());

        button(capture, "确定").performClick();
        assertTrue(recorder.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        ArrayList<LocalMedia> media = (ArrayList<LocalMedia>) shadowOf(recorder).getResultIntent().getSerializableExtra("extra_result_media");
        assertEquals("image/*", media.get(0).getMimeType());
        assertTrue(new File(media.get(0).getPath()).length() > 0);
    }

    private static View button(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
