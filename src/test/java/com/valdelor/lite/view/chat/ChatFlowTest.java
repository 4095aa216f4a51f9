/*
 * Covers the Chats tab and the one-to-one chat with a second member, alice, who talks to the app
 * through the StandInServer. Her text brings up a conversation row that opens her chat. demo's
 * chat refuses a blank text, sends a typed one to her, and shows a status mark after she reports
 * reading it. The static helpers openRow, tapBubble, openMoreItem, shows and post are shared with
 * the other chat tests: they find rows and bubbles by text or id among laid-out views, or call the
 * server's HTTP API directly.
 */
package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

/** The Chats tab lists a conversation as a text comes in; its chat sends a text to the friend. */
@RunWith(RobolectricTestRunner.class)
public class ChatFlowTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Alice's text comes in while demo is on the Chats tab: her row shows it and opens her chat. */
    @Test
    public void incomingTextListsTheConversation() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            // The text is addressed to demo's uid, looked up in the server store.
            alice.sendText(uid("demo"), "晚上一起吃饭吗");
            StartApp.settle();
            // openRow waits until the row appears and returns the intent its tap started.
            Intent chat = openRow(main, "晚上一起吃饭吗");
            assertEquals(ShellChatA.class.getName(), chat.getComponent().getClassName());
            // The chat is opened for alice, whose uid is passed as user_uid.
            assertEquals(alice.uid, chat.getStringExtra("user_uid"));
        }
    }

    /** In the chat with his friend alice, a blank text is refused; a typed one reaches her and is marked read once she read it. */
    @Test
    public void typedTextReachesTheFriend() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String demo = uid("demo");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            // The friend request and its acceptance on the next line go through the HTTP API, so
            // demo and alice are friends before chatting.
            post(server, "api/addFriend", "{\"userUid\":\"" + alice.uid + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
            post(server, "api/agreeFriend", "{\"userUid\":\"" + demo + "\",\"friendUserUid\":\"" + alice.uid + "\"}");
            alice.sendText(demo, "在吗");
            StartApp.settle();
            // The chat screen is built from the intent the row's tap started.
            Activity chat = Robolectric.buildActivity(ShellChatA.class, openRow(main, "在吗")).setup().get();
            StartApp.settle();

            ((EditText) chat.findViewById(R.id.et_edit)).setText("   "); // blanks bring the send button
            Screens.click(chat.findViewById(R.id.btn_send));
            StartApp.settle();
            // A text of only blanks is refused with this toast.
            assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());

            ((EditText) chat.findViewById(R.id.et_edit)).setText("在的，马上到");
            Screens.click(chat.findViewById(R.id.btn_send));
            StartApp.settle();
            Message.IMChatMessage got;
            // Keeps calling receive and drops messages of other types until the first TextMessage
            // arrives.
            do {
                got = alice.receive(); // the chat's read receipt comes first
            } while (got.getMType() != Message.IMChatMessage.MessageType.TextMessage);
            assertEquals(demo, got.getFrom());
            // The content is JSON, read by Gson into TextMsgContent so its text can be compared.
            assertEquals("在的，马上到", new Gson().fromJson(got.getContent().toStringUtf8(), TextMsgContent.class).getContent());

            alice.read(demo, got.getMsgId()); // her open chat tells demo she read it
            RecyclerView rows = chat.findViewById(R.id.rv_content);
            // Polls until the status icon on the chat's last row is visible.
            Screens.await(() -> rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.iv_msg_status).getVisibility() == View.VISIBLE);
            assertEquals("在的，马上到", Screens.texts(rows.getChildAt(rows.getChildCount() - 1)).get(0)); // his text, the chat's last row
        }
    }

    /**
     * Finds the user in the server store by userName and returns its user_uid field.
     */
    private String uid(String userName) {
        return (String) server.store.findUser("userName", userName).get("user_uid");
    }

    /** Taps the Chats tab's row showing text; returns the screen it starts. */
    public static Intent openRow(Activity main, String text) throws InterruptedException {
        RecyclerView list = main.findViewById(R.id.content_recycler_view);
        // A one-element array lets the lambda store the row it finds, since a lambda may only use
        // effectively final locals.
        View[] row = new View[1];
        Screens.await(() -> { // the message is on its way
            for (int i = 0; i < list.getChildCount(); i++) {
                // The scan goes through every child and keeps the last matching row, not the
                // first.
                if (shows(list.getChildAt(i), text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        // Taps the row's cl_root; the started intent is read from the main activity's shadow, and
        // assertNotNull fails if no screen was started.
        Screens.click(row[0].findViewById(R.id.cl_root));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** Taps the last message bubble of the chat that holds a view with this id (a red packet's or transfer's cl_layout). */
    public static void tapBubble(Activity chat, int id) {
        RecyclerView list = chat.findViewById(R.id.rv_content);
        View bubble = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every child is checked and the last one holding the id wins, so the tap goes to the
            // lowest matching bubble currently laid out.
            if (list.getChildAt(i).findViewById(id) != null) bubble = list.getChildAt(i).findViewById(id);
        }
        assertNotNull("no bubble", bubble);
        Screens.click(bubble);
    }

    /** Taps the chat's more-panel item with this name; returns the app's screen it starts. */
    public static Intent openMoreItem(Activity chat, String name) {
        // Opens the more panel first, so its item list exists.
        Screens.click(chat.findViewById(R.id.more));
        RecyclerView items = chat.findViewById(R.id.rcv);
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView item = items.getChildAt(i).findViewById(R.id.name);
            // Every item whose name view matches is clicked; children without a name view are
            // skipped.
            if (item != null && item.getText().toString().equals(name)) Screens.click(items.getChildAt(i));
        }
        Intent next;
        // Skips started intents whose class is not under com.valdelor; the assertion fails if none
        // is left before one matches.
        do { // past the screens of the libraries (a keyboard helper)
            next = shadowOf(chat).getNextStartedActivity();
            assertNotNull("no screen for " + name, next);
        } while (!next.getComponent().getClassName().startsWith("com.valdelor"));
        return next;
    }

    /**
     * Depth-first search: true if this view or any descendant is a TextView whose text contains
     * the given text.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static String post(StandInServer server, String path, String json) throws Exception {
        // POSTs the JSON to the server's base URL plus path on a new OkHttpClient. The status must
        // be 200, the body is returned as a string, and try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}
