/*
 * Feeds the push SDKs' callbacks into the app's push classes and checks what follows. A Huawei
 * token is stored on the user's server record together with its channel. Each Huawei message
 * raises the badge by one. A Xiaomi click opens the main screen's message tab, and a Meizu click
 * goes through the splash to the main screen. The second test gives a token before anyone logs in
 * and checks it reaches the server after the login.
 */
package com.valdelor.lite.broadReceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.huawei.hms.push.RemoteMessage;
import com.example.login.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.service.HWPushService;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.lite.shell.ShellSplashA;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.net.BadgeStore;
import app.net.PasswordEncryptor;
import standin.StandInServer;

/** What the push services hand the app (a token, a message, a click) as the SDKs deliver it. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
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
    public void tokensReachTheServerMessagesRaiseTheBadgeClicksOpenTheApp() throws Exception {
        StartApp.launch(server, "demo");
        Application app = RuntimeEnvironment.getApplication();
        // The user's record in the server store, read after each step to see what the app sent.
        Map<String, Object> user = server.store.users.get(LiteApplication.getInstance().getUserInfoBean().getUser_uid());

        HWPushService huawei = Robolectric.buildService(HWPushService.class).create().get();
        huawei.onNewToken("hw-token-1");
        // settle lets the token upload finish before the server's record is read.
        StartApp.settle();
        assertEquals("hw-token-1", user.get("pushToken"));
        assertEquals("huawei", user.get("pushChannel"));

        huawei.onMessageReceived(new RemoteMessage(new Bundle()));
        huawei.onMessageReceived(new RemoteMessage(new Bundle()));
        // Two received messages give a badge count of 2, so each message adds exactly one here.
        assertEquals(2, BadgeStore.getInstance().getBadgeCount(app));

        // the app is running: a Xiaomi notification click goes to the main screen's message tab
        new XiaoMiReceiver().onNotificationMessageClicked(app, new MiPushMessage("hi", "", "", ""));
        // getNextStartedActivity hands intents out in order and removes each one, so the Meizu
        // check below sees only its own intent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ShellMainA.class.getName(), opened.getComponent().getClassName());
        // comeInType 3 is the value that selects the message tab.
        assertEquals(3, opened.getIntExtra("comeInType", 0));

        // a Meizu click always starts from the splash screen, which goes on to the main screen
        new MeizuPushMsgReceiver().onNotificationClicked(app, null);
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(ShellSplashA.class.getName(), splash.getComponent().getClassName());
        // Running the splash with the very intent the click started shows where the splash leads
        // from there.
        Robolectric.buildActivity(ShellSplashA.class, splash).setup();
        StartApp.settle();
        Screens.opened(ShellMainA.class);
    }

    /** A token the push service gives before anyone logs in reaches the server at the login. */
    @Test
    public void aTokenFromBeforeTheLoginIsSentAtTheLogin() throws Exception {
        // The account is stored with the encrypted form of "secret12", so the login below matches
        // only if the typed password is encrypted the same way.
        String uid = server.store.addAccount("amy01", "86", "", PasswordEncryptor.encrypt("secret12"));
        Activity login = StartApp.launch(server, null);
        // The token arrives while the login screen is showing and nobody is logged in yet.
        Robolectric.buildService(HWPushService.class).create().get().onNewToken("hw-token-0");

        // Login_user is clicked first; the name and password fields filled next belong to the same
        // login screen.
        Screens.click(login.findViewById(R.id.Login_user));
        ((EditText) login.findViewById(R.id.et_edit)).setText("amy01");
        ((EditText) login.findViewById(R.id.et_password)).setText("secret12");
        Screens.click(login.findViewById(R.id.login));
        Screens.opened(ShellMainA.class);
        // Polls until the token from before the login appears on amy01's server record, so the app
        // kept it and sent it after the login.
        Screens.await(() -> "hw-token-0".equals(server.store.users.get(uid).get("pushToken")));
    }
}
