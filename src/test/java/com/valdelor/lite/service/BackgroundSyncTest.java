/*
 * Drives the main screen's refresh, as after a reconnect, and checks the offline-message path end
 * to end. The server's kept message lands in the local chat database and shows in the Chats tab
 * with an unread count of 1. The server's copy is then cleared and the refresh indicator stops. A
 * new StandInServer is started and stopped around each test.
 */
package com.valdelor.lite.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.net.ChatDatabaseHelper;
import app.net.StringUtils3;
import standin.StandInServer;

/**
 * The main screen runs the background sync of MsgPushService after the login.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The offline messages the server kept for the user are stored in their chats and listed in
     * the Chats tab, then the server's copy is cleared.
     */
    @Test
    public void offlineMessagesAreStoredAndClearedOnTheServer() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(server, "demo");
        String me = StringUtils3.getCurrentUserUid();
        // bob is given an empty password; only his uid is needed, as the sender.
        String bob = server.store.addAccount("bob01", "86", "", "");
        // Queues one offline message from bob to the logged-in user; the other arguments are
        // passed as they stand.
        server.find.addOfflineMessage(me, bob, "0", "", 3, "离线你好");

        // as after a reconnect
        main.refreshData();
        // settle lets the sync's requests and database writes finish before anything is read.
        StartApp.settle();

        // The latest message stored for bob's chat must be the offline one.
        assertEquals("离线你好", ChatDatabaseHelper.getInstance().getLatestMsg(bob).getContent());
        RecyclerView chats = main.findViewById(R.id.content_recycler_view);
        List<String> shown = Screens.texts(chats);
        // Both the text and the count "1" must be among the list's texts; the whole list is the
        // failure message, so a failure shows what was displayed.
        assertTrue(shown.toString(), shown.contains("离线你好") && shown.contains("1"));
        assertTrue(server.find.offline(me).isEmpty());
        // The refresh must have ended once the sync is done.
        assertFalse(main.isRefreshing());
    }
}
