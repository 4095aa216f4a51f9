package com.example.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.example.login.shell.ShellLoginA;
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

import java.util.function.BooleanSupplier;

import app.net.LoginCache;
import app.net.PasswordEncryptor;
import standin.StandInServer;

/**
 * The login module's jobs, from the app's start (splash, then the login screen) against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
        RuntimeEnvironment.getApplication().getSharedPreferences("server", 0).edit()
                .putString("server_url", server.baseUrl())
                .putString("im_server", "127.0.0.1:" + server.imPort())
                .commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the app's requests run on other threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Waits until the app opens this screen; returns how it was asked to. */
    static Intent opened(Class<? extends Activity> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && screen.getName().equals(started[0].getComponent().getClassName()));
        return started[0];
    }

    /** The screen the app opens next, created as Android would create it. */
    static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, opened(screen)).setup().get();
    }

    /** The app from its launcher to the login screen. */
    static ShellLoginA launch() throws InterruptedException {
        Robolectric.buildActivity(ShellSplashA.class, new Intent(Intent.ACTION_MAIN)).setup();
        return next(ShellLoginA.class);
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static void click(Activity screen, int view) {
        screen.findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** G01: log in with a user name and password; a wrong password is refused with the server's message. */
    @Test
    public void logInWithUserName() throws Exception {
        server.store.addAccount("alice01", "86", "13800138000", PasswordEncryptor.encrypt("secret12"));
        ShellLoginA login = launch();

        click(login, R.id.Login_user);
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.et_edit, "alice01");
        type(login, R.id.et_password, "wrong123");
        click(login, R.id.login);
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_password, "secret12");
        click(login, R.id.login);
        opened(ShellMainA.class);
        assertEquals("alice01", LoginCache.getInstance().getUserInfo().getUserName());
    }
}
