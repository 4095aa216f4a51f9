/*
 * Drives a group chat end to end under Robolectric. A second account, connected straight to the
 * server's IM port through OtherMember, creates a group with the app's logged-in user and posts
 * into it. The test then finds that message's row on the Chats tab and opens the chat from the
 * intent the tap starts. Inside the chat it checks that a blank text is refused, mentions the
 * other member through the selector screen, sends, and reads what arrives on that member's socket.
 */
package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.shell.ShellGroupSelectorA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A group chat opened from the Chats tab, with another member on the stand-in's IM server. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    /**
     * Set by startServer before each test and stopped by stopServer after it; every call into the
     * server in the test goes to this instance.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        // JUnit runs this after a failed test too, so the server is always stopped.
        server.stop();
    }

    /** bob's text opens the group from the Chats tab; an empty text is refused; a text mentioning bob reaches him. */
    @Test
    public void textMentioningAMemberReachesHim() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        // Group members and senders are keyed by uid, so the logged-in name is turned into its uid
        // through the server's store.
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        // The try block closes bob's socket even when an assertion fails.
        try (OtherMember bob = new OtherMember(server, "bob")) {
            // bob owns the group and demo is its other member; the returned gid is what the intent
            // extra and the message's to field are checked against below.
            String gid = bob.createGroup(server, demo);
            // The mContent text is what openRow later searches the Chats tab for; settle lets the
            // app take the message in and update its list before that search.
            bob.send(gid, 0, "{\"mContent\":\"大家好\",\"mAtInfo\":\"{}\"}");
            StartApp.settle();

            Intent open = openRow(main, "大家好");
            assertEquals(ShellGroupChatA.class.getName(), open.getComponent().getClassName());
            assertEquals(gid, open.getStringExtra("g_id"));
            // Robolectric only records started intents, so the chat screen is built by hand from
            // the captured one.
            Activity chat = Robolectric.buildActivity(ShellGroupChatA.class, open).setup().get();
            StartApp.settle();

            ((EditText) chat.findViewById(R.id.et_edit)).setText("   "); // blanks bring the send button
            // A text of spaces alone must bring the empty-message toast; the expected text is read
            // from the same string resource, so the check does not depend on its wording.
            Screens.click(chat.findViewById(R.id.btn_send));
            StartApp.settle();
            assertEquals(chat.getString(R.string.you_cannot_send_empty_messages), ShadowToast.getTextOfLatestToast());

            EditText input = chat.findViewById(R.id.et_edit);
            input.setText(""); // the blanks cleared
            // Typing "@" is what starts the member selector, and Screens.opened waits for that
            // start.
            input.setText("@");
            Intent pick = Screens.opened(ShellGroupSelectorA.class); // past the keyboard helper's screen
            Activity selector = Robolectric.buildActivity(ShellGroupSelectorA.class, pick).setup().get();
            StartApp.settle();
            clickMember(selector, "bob");
            Screens.click(selector.findViewById(R.id.confirm_button));
            // The selector's result goes back to the chat with the same pick intent, as the system
            // would deliver it; this result is how the picked member reaches the chat.
            shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
            // append rather than setText keeps what the mention result put in the box ahead of the
            // typed words.
            input.append("晚上开会");
            Screens.click(chat.findViewById(R.id.btn_send));
            StartApp.settle();

            Message.IMChatMessage got;
            // Each receive waits for one DATA frame and acks it; the loop stops at the first group
            // message.
            do {
                got = bob.receive(); // a one-to-one receipt still queued by the app's IM client from an earlier test comes first
            } while (got.getCType() != Message.ChatType.GroupChat);
            assertEquals(gid, got.getTo());
            assertEquals(demo, got.getFrom());
            String text = got.getContent().toStringUtf8();
            // The sent text must hold both the typed words and bob's uid, showing the mention
            // travels as his uid.
            assertTrue(text, text.contains("晚上开会"));
            assertTrue(text, text.contains(bob.uid));
        }
    }

    /** Taps the Chats tab's row showing text; returns the screen it starts. */
    private static Intent openRow(Activity main, String text) {
        // Only rows the RecyclerView has laid out are its children, so the wanted row must already
        // be on screen.
        RecyclerView list = main.findViewById(R.id.content_recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                // The row's cl_root view takes the tap; getNextStartedActivity removes the
                // recorded start, so it is read only once.
                Screens.click(list.getChildAt(i).findViewById(R.id.cl_root));
                Intent next = shadowOf(main).getNextStartedActivity();
                assertNotNull(next);
                return next;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text contains the string; a partial
     * match counts, so a preview that holds more than "大家好" still matches.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Picks the member shown with this name. */
    private static void clickMember(Activity selector, String name) {
        // Unlike shows, the name must match exactly, and the tap goes to the row's bg view.
        RecyclerView list = selector.findViewById(R.id.friend_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                Screens.click(row.findViewById(R.id.bg));
                return;
            }
        }
        throw new AssertionError("no member " + name);
    }
}
