/*
 * Runs the web login flow under Robolectric with a StandInServer for each test. scanLoginCode
 * opens the scanner from the Me tab, hands it a bitmap of a type-2 code, and builds the
 * confirmation screen the app starts. One test confirms the code and checks that the server holds
 * a PC session for the user. The other confirms, switches to the Chats tab, follows the web login
 * bar in the list to the exit screen, and checks that the session is gone and the bar hidden.
 */
package com.valdelor.lite.view.conversation;

import com.valdelor.lite.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellScanA;
import com.valdelor.lite.shell.ShellScanLoginA;
import com.valdelor.lite.shell.ShellWebExitLoginA;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import standin.StandInServer;

/** A web page logged in by scanning its login code, and that session seen and ended from the Chats tab. */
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
        // Call with main already launched. Each getNextStartedActivity takes one start off the
        // queue, so a start left unread earlier would be taken here instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Screens.click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        Screens.click(main.findViewById(R.id.cd_image));
        ShellScanA scan = Robolectric.buildActivity(ShellScanA.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // the camera is a device: its view is handed the picture of the page's code
        ((ZXingView) scan.findViewById(R.id.zxing)).decodeQRCode(QRCodeEncoder.syncEncodeQRCode("{\"type\":2,\"userid\":\"web-7\"}", 300));
        StartApp.settle();
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShellScanLoginA.class.getName(), confirm.getComponent().getClassName());
        return Robolectric.buildActivity(ShellScanLoginA.class, confirm).setup().get();
    }

    /** The scanned code asks to confirm the PC login; confirming logs the page in as the user. */
    @Test
    public void confirmingAScannedCodeLogsThePageIn() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        ShellScanLoginA confirm = scanLoginCode(main);
        assertEquals("PC端登录确认", ((TextView) confirm.findViewById(R.id.title_text)).getText().toString());
        Screens.click(confirm.findViewById(R.id.login_button));
        StartApp.settle();
        // Confirming finishes the screen; the server then records "PC" under the logged-in user's
        // uid.
        assertTrue(confirm.isFinishing());
        assertEquals("PC", server.me.webSessions.get(LiteApplication.getInstance().getUserInfoBean().getUser_uid()));
    }

    /** The Chats tab then shows the PC session; its bar leads to ending it, and the page is logged out. */
    @Test
    public void theChatsTabEndsTheWebSession() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        Screens.click(scanLoginCode(main).findViewById(R.id.login_button));
        StartApp.settle();
        // Child 0 of the tab group is the Chats tab.
        Screens.click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(0));
        StartApp.settle();
        RecyclerView list = main.findViewById(R.id.content_recycler_view);
        // The web login bar sits inside the list, so it is looked up through the RecyclerView.
        View bar = list.findViewById(R.id.webLogin);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("PC端已登录", ((TextView) bar.findViewById(R.id.tv_device_hint)).getText().toString());

        Screens.click(bar);
        // The bar belongs to main's Chats tab, so the exit screen's start is read from main's
        // shadow.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellWebExitLoginA.class.getName(), open.getComponent().getClassName());
        ShellWebExitLoginA exit = Robolectric.buildActivity(ShellWebExitLoginA.class, open).setup().get();
        assertEquals("退出PC端", ((TextView) exit.findViewById(R.id.exit_login)).getText().toString());
        Screens.click(exit.findViewById(R.id.exit_login));
        // The dialog's confirming button is found by its text 退出, searched through the whole decor
        // view.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出");
        StartApp.settle();
        assertTrue(exit.isFinishing());
        assertTrue(server.me.webSessions.isEmpty());
        // The same bar view, kept from before, must be GONE once the session has ended.
        assertEquals(View.GONE, bar.getVisibility());
    }

    /**
     * Depth first over the tree: every TextView whose text equals text exactly is clicked, and the
     * search continues after a match.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            Screens.click(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
