/*
 * Covers the shared handling of three server answers by changing the StandInServer's state between
 * launches. Issuing a fresh token for "demo" leaves the one the app holds out of date. A forbidden
 * entry keyed by the user's uid makes the server refuse the account. A required update is set
 * before the first launch. Each case checks where the app lands: the login screen with a toast, a
 * message dialog followed by login, or the update dialog with a toast.
 */
package com.valdelor.module_base.net_utils;

import com.valdelor.lite.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.example.login.shell.ShellLoginA;
import com.valdelor.lite.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandInServer;

/** The HTTP answers every screen shares: an expired token, a forbidden account, a required update. */
@RunWith(RobolectricTestRunner.class)
public class HttpResponseTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void expiredTokenLeadsBackToLogin() throws Exception {
        StartApp.launch(server, "demo");
        // The user map comes from the server's own store, so the token is reissued behind the
        // app's back.
        Map<String, Object> user = server.store.findUser("userName", "demo");
        server.store.issueToken(user);

        // This launch passes null instead of a user name, and the screen it ends on must be the
        // login screen.
        Activity shown = StartApp.launch(server, null);
        // The class name is the failure message, so a wrong landing screen is named in the report.
        assertTrue(shown.getClass().getName(), shown instanceof ShellLoginA);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forbiddenAccountIsToldWhyAndLoggedOut() throws Exception {
        StartApp.launch(server, "demo");
        String uid = (String) server.store.findUser("userName", "demo").get("user_uid");
        // The forbidden entry is keyed by user_uid, and its text is what the dialog must show.
        server.base.forbidden.put(uid, "账号违规，已被封禁");

        StartApp.launch(server, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("账号违规，已被封禁", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Screens.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        StartApp.settle();
        Activity shown = null;
        // Builds each started activity in turn until none is queued, keeping the last one, so a
        // chain of screens after the dialog is followed to its end.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            StartApp.settle();
        }
        assertTrue(String.valueOf(shown), shown instanceof ShellLoginA);
    }

    @Test
    public void requiredUpdateShowsTheUpdateDialog() throws Exception {
        // The update is required before the launch so the check runs during start-up; the third
        // value points the download at the same server.
        server.base.requireUpdate("2.0.0", "修复了若干问题", server.baseUrl() + "app.apk");
        StartApp.launch(server, "demo");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复了若干问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("发现新版本，请更新", ShadowToast.getTextOfLatestToast());
    }
}
