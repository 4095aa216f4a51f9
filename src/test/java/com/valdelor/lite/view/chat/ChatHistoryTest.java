/*
 * Robolectric tests that give each test a new StandInServer, launch the app as demo with StartApp,
 * have an OtherMember named alice send texts through that server, and then check the Chats tab,
 * the chat's RecyclerView and the ChatDatabaseHelper store. Every step that sends or receives is
 * followed by StartApp.settle or Screens.await, so network and main-thread work is finished before
 * anything is asserted. The three cases are history sent before launch, paging older texts with a
 * pull-down, and a recall combined with a message that only the server holds.
 */
package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;

import net.openmob.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.net.ChatDatabaseHelper;
import standin.StandInServer;
import standin.Store;

/** A chat opened from the Chats tab fetches what the server holds of it and this phone lacks. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {
    /**
     * Created before each test and stopped after it, so accounts, history and files never carry
     * over from one test to the next.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when the test fails, so the server is always stopped.
        server.stop();
    }

    /** alice's text sent while demo's app was closed is in his chat and on the Chats tab once the app starts. */
    @Test
    public void textSentWhileClosedShowsAtStart() throws Exception {
        // The account is added straight to the store and the app is not running yet, so alice's
        // text waits on the server with no session of demo's to receive it.
        String demo = server.store.addAccount("demo", "86", "", "");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            // Sent before StartApp.launch, so the app can only learn of it from what the server
            // hands over once it starts.
            alice.sendText(demo, "你关机的时候我来过");
            Activity main = StartApp.launch(server, "demo");
            // The stored content is TextMsgContent as JSON, which is why the next line parses it
            // with Gson before comparing.
            Screens.await(() -> ChatDatabaseHelper.getInstance().getLatestMsg(alice.uid) != null);
            assertEquals("你关机的时候我来过", new Gson().fromJson(ChatDatabaseHelper.getInstance().getLatestMsg(alice.uid).getContent(), TextMsgContent.class).getContent());
            // Finding the row by its text also checks that the Chats tab lists the chat.
            ChatFlowTest.openRow(main, "你关机的时候我来过");
        }
    }

    /** Each pull-down in a chat of 26 texts adds the older ones once: the newest 20, then all 26, and still 26. */
    @Test
    public void pullingDownAddsOlderTextsOnce() throws Exception {
        // Unlike the first test, the app is launched first, so these texts arrive while it runs.
        Activity main = StartApp.launch(server, "demo");
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            // Twenty-six texts: the first page holds the newest 20, which leaves 6 older ones for
            // a single pull-down.
            for (int i = 1; i <= 26; i++) {
                alice.sendText(demo, "第" + i + "条");
            }
            StartApp.settle();
            Activity chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "第26条")).setup().get();
            StartApp.settle();
            RecyclerView list = chat.findViewById(R.id.rv_content);
            int shown = list.getAdapter().getItemCount(); // the newest 20 and the notice that she is no friend
            // Two pulls with the same expected count: 21 rows become 27 after the first pull and
            // must stay 27 after the second, so any duplicate page would fail the check.
            for (int pulls = 0; pulls < 2; pulls++) {
                list.scrollToPosition(0); // up to the oldest row shown, then a pull
                StartApp.settle();
                ViewGroup refresh = chat.findViewById(R.id.srl_refresh);
                long t = SystemClock.uptimeMillis();
                // Finger down at y 300, moved to 400 and then 1100, lifted at 1100: an 800-pixel
                // downward drag on the refresh layout.
                for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 1100}, {MotionEvent.ACTION_UP, 1100}}) {
                    // Every event uses t as both its down time and its event time, with x at 300
                    // and no meta state.
                    refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 300, e[1], 0));
                }
                StartApp.settle();
                assertEquals(shown + 6, list.getAdapter().getItemCount());
            }
        }
    }

    /**
     * alice's newest text, on the server but missed by this phone, shows beside the one it got once the chat opens
     * again; the text she recalled after the first opening stays gone, on screen and in chat.db.
     */
    @Test
    @Config(qualifiers = "h640dp") // a phone's height: the chat's four rows all show
    public void openingTheChatLoadsItsServerHistory() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(demo, "收到了吗");
            alice.sendText(demo, "发错了");
            StartApp.settle();
            Intent open = ChatFlowTest.openRow(main, "发错了");
            // Opening the chat once and finishing it puts both texts into chat.db, so the recalled
            // one below can be read back from there.
            Robolectric.buildActivity(ShellChatA.class, open).setup().get().finish();
            StartApp.settle();
            // she recalls it as her app does: the server drops it, demo's phone gets her recall
            MsgBean wrong = ChatDatabaseHelper.getInstance().getLatestMsg(alice.uid);
            // The recall takes two paths: the HTTP withdraw identifies the text by its server id
            // getsMsgId, while the BackMessage to demo carries the local fingerprint getFp in its
            // SMsgId field.
            alice.post(server, "api/withdrawMsg", Map.of("uid", alice.uid, "sMsgId", wrong.getsMsgId()));
            alice.send(demo, Message.IMChatMessage.MessageType.BackMessage, Message.BackDelMessage.newBuilder().setSMsgId(wrong.getFp()).build().toByteArray());
            StartApp.settle();
            // her next text reached the server but not this phone (it went to demo's other device)
            TextMsgContent text = new TextMsgContent();
            text.setContent("照片发你了");
            // Appended straight into the store's history under the conversation key, so the server
            // holds the text but nothing is pushed to demo's phone.
            server.store.history.get(Store.conversationKey(alice.uid, demo, false))
                    .add(Message.IMChatMessage.newBuilder().setMsgId(Protocal.genFingerPrint()).setSMsgId(server.store.nextId())
                            .setCType(Message.ChatType.SingleChat).setMType(Message.IMChatMessage.MessageType.TextMessage)
                            .setFrom(alice.uid).setTo(demo).setNick("alice").setContent(ByteString.copyFromUtf8(new Gson().toJson(text)))
                            .setSendTime(System.currentTimeMillis()).build());

            // The same intent reopens the same chat, which is the point where it should fetch
            // server history.
            Activity chat = Robolectric.buildActivity(ShellChatA.class, open).setup().get();
            StartApp.settle();
            RecyclerView list = chat.findViewById(R.id.rv_content);
            assertTrue(ChatFlowTest.shows(list, "照片发你了"));
            assertTrue(ChatFlowTest.shows(list, "收到了吗"));
            assertFalse(ChatFlowTest.shows(list, "发错了"));
            // Checks that the recalled text is also gone from the database, not only hidden in the
            // list.
            assertTrue(ChatDatabaseHelper.getInstance().searchMessages("发错了", alice.uid, 0).isEmpty());
        }
    }
}
