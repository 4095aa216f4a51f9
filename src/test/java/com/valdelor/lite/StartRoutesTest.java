/*
 * Checks where the app's first screens lead. StartApp.launch with no saved user ends on the login
 * screen. With the saved user "demo" it ends on the main screen with the IM running. A view link
 * that lacks its type makes the splash finish at once with a toast. Each test gets its own
 * StandInServer, started in startServer and stopped in stopServer, so no server state carries from
 * one test into the next.
 */
package com.valdelor.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.login.shell.ShellLoginA;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.lite.shell.ShellSplashA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.net.SdkManager;
import standin.StandInServer;

/** The launcher routes by the saved login; the IM starts. */
@RunWith(RobolectricTestRunner.class)
public class StartRoutesTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // The server is created fresh before every test, and StartApp.launch is handed this
        // instance, so it must exist before any test body runs.
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void withoutSavedUserTheServerConfigLeadsToLogin() throws Exception {
        // A null user means no saved login, so the launch is expected to stop on ShellLoginA; the
        // class name is the failure message.
        Activity shown = StartApp.launch(server, null);
        assertTrue(shown.getClass().getName(), shown instanceof ShellLoginA);
    }

    @Test
    public void savedUserWithTokenOpensMainScreenWithItsTabs() throws Exception {
        // Launching as "demo" uses a saved user with a token, which takes the launch past the
        // login to the main screen.
        Activity shown = StartApp.launch(server, "demo");
        assertTrue(shown.getClass().getName(), shown instanceof ShellMainA);
        RadioGroup tabs = shown.findViewById(R.id.main_tabs);
        // Only visible children are counted, so hidden tab buttons in the group do not change the
        // expected total.
        int visible = 0;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) visible++;
        }
        // the five tabs and the web tab's password entry (the server offers no web page)
        assertEquals(6, visible);
        // The first tab, at index 0, is the one checked when the main screen opens.
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());
        // the IM comes up through the SDK's line, and the user is online over it
        assertTrue(SdkManager.getInstance().isRunning());
        // await polls the condition until it holds; the uid is read from the application's stored
        // user info and looked up in the server's online set.
        Screens.await(() -> server.store.online.contains(LiteApplication.getInstance().getUserInfoBean().getUser_uid()));
    }

    /** A link that opens the splash without its type closes it with a message. */
    @Test
    public void aLinkWithoutTypeClosesTheSplashWithAMessage() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("lite://open")).setClass(RuntimeEnvironment.getApplication(), ShellSplashA.class);
        // setup() runs the splash through create, start and resume, so isFinishing reflects what
        // the splash decided while starting with this intent.
        Activity splash = Robolectric.buildActivity(ShellSplashA.class, link).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals("缺少必要参数", ShadowToast.getTextOfLatestToast());
    }
}
