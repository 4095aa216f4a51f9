package com.valdelor.lite.view.test;

import com.valdelor.lite.Screens;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellTestA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * L98 the developer test screen (opened by a long press on the Chats title): sending needs a
 * group id, and the HTTP check reaches the configured API host.
 */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void sendWantsAGroupAndTheHttpCheckReachesTheApiHost() throws Exception {
        server = StandInServer.start(0, 0);
        Activity main = StartApp.launch(server, "demo");
        main.findViewById(R.id.tv_title).performLongClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellTestA.class.getName(), open.getComponent().getClassName());
        Activity test = Robolectric.buildActivity(ShellTestA.class, open).setup().get();

        Screens.click(test.findViewById(R.id.btn_send_msg));
        assertEquals("没有检索到此群信息 无法发送——监听！", ShadowToast.getTextOfLatestToast());

        Screens.click(test.findViewById(R.id.btn_im_server));
        TextView result = test.findViewById(R.id.tv_im_server);
        for (int i = 0; i < 5 && result.getText().length() == 0; i++) {
            StartApp.settle();
        }
        assertTrue(result.getText().toString(), result.getText().toString().startsWith("Http连通：") && result.getText().toString().contains("ms"));
    }
}
