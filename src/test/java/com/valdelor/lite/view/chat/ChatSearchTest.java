package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellChatSearchA;
import com.valdelor.lite.shell.ShellChatSettingA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** L22: the search within one chat, from its settings, opens the chat at a message found. */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A word the chat lacks finds nothing; "爬山" finds alice's text, and its row opens her chat at it. */
    @Test
    public void aFoundMessageOpensTheChatAtIt() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            ChatFlowTest.post(server, "api/addFriend", "{\"userUid\":\"" + alice.uid + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
            ChatFlowTest.post(server, "api/agreeFriend", "{\"userUid\":\"" + demo + "\",\"friendUserUid\":\"" + alice.uid + "\"}");
            alice.sendText(demo, "周末去爬山吗");
            alice.sendText(demo, "早点出发");
            StartApp.settle();
            Activity chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "早点出发")).setup().get();
            StartApp.settle();

            chat.findViewById(R.id.iv_right_icon).performClick();
            Intent next = shadowOf(chat).getNextStartedActivity();
            assertEquals(ShellChatSettingA.class.getName(), next.getComponent().getClassName());
            Activity settings = Robolectric.buildActivity(ShellChatSettingA.class, next).setup().get();
            StartApp.settle();
            settings.findViewById(R.id.findchat).performClick();
            Activity search = Robolectric.buildActivity(ShellChatSearchA.class, shadowOf(settings).getNextStartedActivity()).setup().get();

            TextView prompt = search.findViewById(R.id.search_content);
            ((EditText) search.findViewById(R.id.et_input)).setText("滑雪");
            StartApp.settle();
            prompt.performClick();
            StartApp.settle();
            assertEquals("没有找到“滑雪”相关结果", prompt.getText().toString());

            ((EditText) search.findViewById(R.id.et_input)).setText("爬山");
            StartApp.settle();
            prompt.performClick();
            StartApp.settle();
            RecyclerView results = search.findViewById(R.id.rcv);
            results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            results.layout(0, 0, 1080, 1920);
            assertEquals(1, results.getChildCount());
            assertTrue(ChatFlowTest.shows(results.getChildAt(0), "周末去爬山吗"));
            results.getChildAt(0).performClick();
            Intent open = shadowOf(search).getNextStartedActivity();
            assertEquals(ShellChatA.class.getName(), open.getComponent().getClassName());
            assertEquals(alice.uid, open.getStringExtra("user_uid"));
            assertTrue(open.getBooleanExtra("comeInPosition", false));
        }
    }
}
