package com.valdelor.lite.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdelor.lite.StartApp;
import com.valdelor.lite.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.ChatDatabaseHelper;
import app.net.StringUtils3;
import standin.StandInServer;

/**
 * L07: the main screen runs the background sync of MsgPushService after the login.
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
     * The offline messages the server kept for the user are stored in their chats, then the
     * server's copy is cleared.
     */
    @Test
    public void offlineMessagesAreStoredAndClearedOnTheServer() throws Exception {
        MainActivity main = (MainActivity) StartApp.launch(server, "demo");
        String me = StringUtils3.getCurrentUserUid();
        String bob = server.store.addAccount("bob01", "86", "", "");
        server.find.addOfflineMessage(me, bob, "0", "", 3, "离线你好");

        // as after a reconnect
        main.refreshData();
        StartApp.settle();

        assertEquals("离线你好", ChatDatabaseHelper.getInstance().getLatestMsg(bob).getContent());
        assertTrue(server.find.offline(me).isEmpty());
        assertFalse(main.isRefreshing());
    }
}
