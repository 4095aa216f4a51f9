/*
 * Exercises search from the Chats tab as demo, after befriending four accounts named amy1 to amy4
 * and bob over HTTP and relaunching the app so it syncs them. One search screen is reused for
 * several keys: no match, a chat record from bob, the contacts with a "more" row, and two records
 * that open the chat's own search. Each screen it reaches is built from the intent the previous
 * screen started, using open(), which also checks the target class.
 */
package com.valdelor.lite.view.search;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellChatSearchA;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.lite.shell.ShellSearchA;
import com.valdelor.lite.shell.ShellSearchMoreA;
import com.valdelor.lite.view.chat.OtherMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandInServer;

/** The Chats tab's search finds contacts (and more of them) and chat records, or says nothing matched. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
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
    public void searchFindsContactsAndChatRecords() throws Exception {
        StartApp.launch(server, "demo");
        // Demo's uid is read from the server's store, since the friend requests need it.
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        try (OtherMember bob = new OtherMember(server, "bob")) {
            // Five friends are added: four amy accounts and bob, whose messages supply the chat
            // records.
            for (String friend : new String[]{server.store.addAccount("amy1", "86", "", ""), server.store.addAccount("amy2", "86", "", ""),
                    server.store.addAccount("amy3", "86", "", ""), server.store.addAccount("amy4", "86", "", ""), bob.uid}) {
                post("api/addFriend", "{\"userUid\":\"" + friend + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
                post("api/agreeFriend", "{\"userUid\":\"" + demo + "\",\"friendUserUid\":\"" + friend + "\"}");
            }
            // the app opened again: its start syncs the friends
            Activity main = StartApp.launch(server, null);
            bob.sendText(demo, "晚上一起吃饭吗");
            StartApp.settle();

            click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(0));
            RecyclerView chats = main.findViewById(R.id.content_recycler_view);
            click(chats.findViewById(R.id.ll_search));
            Activity search = open(main, ShellSearchA.class);

            EditText input = search.findViewById(R.id.search_input);
            input.setText("nobody");
            StartApp.settle();
            // A key with no match shows the empty view with the key quoted.
            assertEquals("没有找到“nobody”相关结果", ((TextView) search.findViewById(R.id.empty_view)).getText().toString());

            input.setText("吃饭");
            StartApp.settle();
            RecyclerView results = search.findViewById(R.id.result_list);
            // A record match shows a 聊天记录 header, the sender's name and the message text.
            assertEquals(List.of("聊天记录", "bob", "晚上一起吃饭吗"), texts(results));
            // the field's text stands in as far as the rows' text
            int[] field = new int[2], row = new int[2];
            input.getLocationOnScreen(field);
            results.getChildAt(0).getLocationOnScreen(row);
            // The input's text starts where the row's text starts: the row's x plus its left
            // padding equals the field's x plus its compound left padding.
            assertEquals(row[0] + results.getChildAt(0).getPaddingLeft(), field[0] + input.getCompoundPaddingLeft());
            click(results.getChildAt(1));
            Intent chat = shadowOf(search).getNextStartedActivity();
            assertEquals(ShellChatA.class.getName(), chat.getComponent().getClassName());
            assertEquals(bob.uid, chat.getStringExtra("user_uid"));

            input.setText("amy");
            StartApp.settle();
            // Only four contacts are listed before the 更多联系人 row; the more screen lists them all.
            assertEquals(List.of("联系人", "amy1", "amy2", "amy3", "amy4", "更多联系人"), texts(results));
            click(results.findViewById(R.id.ll_more));
            Activity more = open(search, ShellSearchMoreA.class);
            EditText moreInput = more.findViewById(R.id.search_input);
            // The more screen starts with the key already in its own input.
            assertEquals("amy", moreInput.getText().toString());
            StartApp.settle();
            RecyclerView moreResults = more.findViewById(R.id.result_list);
            assertEquals(List.of("联系人", "amy1", "amy2", "amy3", "amy4"), texts(moreResults));
            moreInput.setText("amy4");
            StartApp.settle();
            // Narrowing the key to amy4 leaves the header and one row.
            assertEquals(List.of("联系人", "amy4"), texts(moreResults));
            click(moreResults.getChildAt(1));
            Intent profile = shadowOf(more).getNextStartedActivity();
            assertEquals(ShellFriendDetailA.class.getName(), profile.getComponent().getClassName());
            assertEquals(server.store.findUser("userName", "amy4").get("user_uid"), profile.getStringExtra("uid"));

            // two records: their row opens the chat's own search with the key, and the first edit there is searched
            bob.sendText(demo, "明天还吃饭吗");
            input.setText("吃饭吗");
            StartApp.settle();
            click(results.getChildAt(1));
            Activity records = open(search, ShellChatSearchA.class);
            StartApp.settle();
            ((EditText) records.findViewById(R.id.et_input)).setText("明天");
            StartApp.settle();
            // The first edit on the chat search screen is searched, and the screen shows the
            // prompt with the new key.
            assertEquals("搜索“明天”", ((TextView) records.findViewById(R.id.search_content)).getText().toString());
        }
    }

    /**
     * Fails unless the last screen started is the expected class, then builds it from that intent.
     */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }


    private void post(String path, String json) throws Exception {
        // A blocking request whose response is closed at once; only the change it makes on the
        // server matters.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }
}
