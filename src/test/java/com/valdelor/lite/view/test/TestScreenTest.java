/*
 * Opens the developer test screen with a long press on main's title view and builds it through an
 * ActivityController, so that the end of the test can drive it through pause, stop and destroy.
 * The test then checks three things. The send button is not shown. The HTTP check writes a result
 * that starts with the connectivity label and contains "ms". The close icon sits at or below the
 * status bar height and finishes the screen when clicked.
 */
package com.valdelor.lite.view.test;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellTestA;
import com.valdelor.module_base.app.BaseApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * The developer test screen (opened by a long press on the Chats title): its message send test
 * is switched off, the HTTP check reaches the configured API host, and its ✕, below the status bar,
 * closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    /**
     * Started in the test; the teardown stops it.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sendTestIsOffTheHttpCheckReachesTheApiHostAndTheCloseClosesIt() throws Exception {
        server = StandInServer.start(0, 0);
        Activity main = StartApp.launch(server, "demo");
        main.findViewById(R.id.tv_title).performLongClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellTestA.class.getName(), open.getComponent().getClassName());
        // Keeping the controller, not just the activity, lets the test run the rest of the
        // lifecycle at the end.
        ActivityController<ShellTestA> screen = Robolectric.buildActivity(ShellTestA.class, open).setup();
        Activity test = screen.get();

        // the first commit switches its message send test off: the section holding it is hidden
        assertFalse(test.findViewById(R.id.btn_send_msg).isShown());

        Screens.click(test.findViewById(R.id.btn_im_server));
        TextView result = test.findViewById(R.id.tv_im_server);
        // Settles at most five times and stops as soon as the result has text; if no text ever
        // comes, the assertion below reports what is there.
        for (int i = 0; i < 5 && result.getText().length() == 0; i++) {
            StartApp.settle();
        }
        // Only the prefix and "ms" are checked, since the measured time differs from run to run.
        assertTrue(result.getText().toString(), result.getText().toString().startsWith("Http连通：") && result.getText().toString().contains("ms"));

        // a finger reaches the ✕ only below the status bar, which the tap helper doesn't model
        View close = test.findViewById(R.id.iv_close);
        int[] at = new int[2];
        // getLocationOnScreen fills at[0] with x and at[1] with y.
        close.getLocationOnScreen(at);
        assertTrue("✕ at y=" + at[1], at[1] >= BaseApplication.getInstance().getStatusBarHeight());
        Screens.click(close);
        assertTrue(test.isFinishing());
        // Takes the screen through the rest of its lifecycle before the teardown stops the server.
        screen.pause().stop().destroy();
    }
}
