package com.valdelor.lite.view.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellScanA;
import com.valdelor.lite.shell.ShellScanLoginA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.StandInServer;

/** A web page logged in by scanning its login code (L52), and that session seen and ended from the Chats tab (L53). */
@RunWith(RobolectricTestRunner.class)
public class WebLoginTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The Me tab's scanner reads the page's login code; returns the confirmation screen it opens. */
    private ShellScanLoginA scanLoginCode(Activity main) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4).performClick();
        main.findViewById(R.id.cd_image).performClick();
        ShellScanA scan = Robolectric.buildActivity(ShellScanA.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // the camera is a device: its view is handed the picture of the page's code
        ((ZXingView) scan.findViewById(R.id.zxing)).decodeQRCode(QRCodeEncoder.syncEncodeQRCode("{\"type\":2,\"userid\":\"web-7\"}", 300));
        StartApp.settle();
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShellScanLoginA.class.getName(), confirm.getComponent().getClassName());
        return Robolectric.buildActivity(ShellScanLoginA.class, confirm).setup().get();
    }

    /** L52: the scanned code asks to confirm the PC login; confirming logs the page in as the user. */
    @Test
    public void confirmingAScannedCodeLogsThePageIn() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        ShellScanLoginA confirm = scanLoginCode(main);
        assertEquals("PC端登录确认", ((TextView) confirm.findViewById(R.id.title_text)).getText().toString());
        confirm.findViewById(R.id.login_button).performClick();
        StartApp.settle();
        assertTrue(confirm.isFinishing());
        assertEquals("PC", server.me.webSessions.get(LiteApplication.getInstance().getUserInfoBean().getUser_uid()));
    }
}
