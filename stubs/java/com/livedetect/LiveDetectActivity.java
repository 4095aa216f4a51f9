package com.livedetect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the livedetect face-liveness SDK's detection screen (the real one drives the camera
 * and native face detectors). It answers at once as a finished detection: the "result" bundle
 * carries check_pass (true unless a test called setCheckPass(false)) and pic_result, a picture of a
 * face-coloured square standing in for the camera frame.
 */
public class LiveDetectActivity extends Activity {
    private static boolean checkPass = true;

    public static void setCheckPass(boolean pass) {
        checkPass = pass;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap frame = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(224, 172, 105));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        Bundle result = new Bundle();
        result.putBoolean("check_pass", checkPass);
        result.putString("mMove", checkPass ? "0" : "");
        result.putString("mRezion", checkPass ? "" : "动作检测失败");
        result.putByteArray("pic_result", checkPass ? out.toByteArray() : new byte[0]);
        setResult(RESULT_OK, getIntent().putExtra("result", result));
        finish();
    }
}
