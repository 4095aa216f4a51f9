/*
 * Checks that the receiver of the "com.notice.myNotice" broadcast starts the right screen for each
 * NotificationBean type: 0 a single chat, 1 a group chat, 2 system messages, 3 the main screen, 4
 * the payment assistant. The click helper sends the broadcast, runs the main looper so the
 * receiver handles it, then reads the next started activity.
 */
package com.valdelor.lite.broadReceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.valdelor.lite.StartApp;
import com.valdelor.lite.model.bean.NotificationBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** A click on an in-app notification opens the screen of its type. */
@RunWith(RobolectricTestRunner.class)
public class NoticeReceiverTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Builds a bean with the given type and friend id and broadcasts it as the "bean" extra. It
     * returns the next intent Robolectric recorded as started, which is null if the receiver
     * started nothing.
     */
    private Intent click(Application app, int type, String friendId) {
        NotificationBean bean = new NotificationBean();
        bean.setType(type);
        bean.setFriendId(friendId);
        app.sendBroadcast(new Intent("com.notice.myNotice").putExtra("bean", bean));
        // Idling the main looper delivers the broadcast before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void eachNoticeTypeOpensItsScreen() throws Exception {
        StartApp.launch(server, "demo");
        Application app = RuntimeEnvironment.getApplication();
        // Drops the screens the launch itself started, so each click below reads only the intent
        // it caused.
        shadowOf(app).clearNextStartedActivities();

        Intent chat = click(app, 0, "u42");
        assertEquals("com.valdelor.lite.shell.ShellChatA", chat.getComponent().getClassName());
        // For a single chat the friend id travels as user_uid; for a group chat it travels as
        // g_id, checked below.
        assertEquals("u42", chat.getStringExtra("user_uid"));
        Intent group = click(app, 1, "g7");
        assertEquals("com.valdelor.lite.shell.ShellGroupChatA", group.getComponent().getClassName());
        assertEquals("g7", group.getStringExtra("g_id"));
        assertEquals("com.valdelor.lite.shell.ShellSystemMsgA", click(app, 2, null).getComponent().getClassName());
        Intent main = click(app, 3, null);
        assertEquals("com.valdelor.lite.shell.ShellMainA", main.getComponent().getClassName());
        // The default of 0 in getIntExtra makes a missing comeInType extra fail the check, since
        // the expected value is 3.
        assertEquals(3, main.getIntExtra("comeInType", 0));
        assertEquals("com.valdelor.lite.shell.ShellPaymentAssistantA", click(app, 4, null).getComponent().getClassName());
    }
}
