package com.livedetect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.dravelin.livedetect.helper.FaceLiveDetectWrapper;
import com.dravelin.livedetect.helper.LiveDetectHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stand-in for the livedetect face-liveness SDK's detection screen (the real one drives the camera
 * and shows the actions). The camera is a device: it hands one face-coloured 480x640 frame. The
 * SDK's helper (LiveDetectHelper) is started with the chosen actions, detects each action on the
 * frame and, once all pass, crops the face, which goes back as pic_result in the "result" bundle
 * with check_pass. The native engine's verdict is live unless a test called setCheckPass(false).
 */
public class LiveDetectActivity extends Activity {

    public static void setCheckPass(boolean pass) {
        FaceLiveDetectWrapper.setLive(pass);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle set = getIntent().getBundleExtra("comprehensive_set");
        String actions = set == null ? "0" : set.getString("actions", "0");
        int count = set == null ? 1 : Integer.parseInt(set.getString("selectActionsNum", "1"));
        int[] methods = new int[Math.min(count, actions.length())];
        for (int i = 0; i < methods.length; i++) {
            methods[i] = actions.charAt(i) - '0';
        }
        LiveDetectHelper.start(this, methods);
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(224, 172, 105));
        boolean pass = true;
        for (int method : methods) {
            LiveDetectHelper.switchMethod(new int[]{method});
            pass &= LiveDetectHelper.liveDetectFrame(frame) == 1;
        }
        byte[] picture = new byte[0];
        File face = new File(getCacheDir(), "livedetect_face.jpg");
        if (pass && LiveDetectHelper.detectAndSave(frame, face.getPath())) {
            try {
                picture = Files.readAllBytes(face.toPath());
            } catch (IOException e) {
                pass = false;
            }
        }
        Bundle result = new Bundle();
        result.putBoolean("check_pass", pass);
        result.putString("mMove", pass ? "0" : "");
        result.putString("mRezion", pass ? "" : "动作检测失败");
        result.putByteArray("pic_result", picture);
        setResult(RESULT_OK, getIntent().putExtra("result", result));
        finish();
    }
}
