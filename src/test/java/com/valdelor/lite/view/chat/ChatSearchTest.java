/*
 * Walks from demo's Chats tab into a friend chat, its settings and the in-chat search screen, then
 * into that screen's media and file lists, and checks what each list shows and opens. Each screen
 * is built with Robolectric from the Intent the previous one started, since nothing launches it on
 * its own. openSearch is that shared path, and every test first has alice befriend demo and send
 * messages so that the Chats tab has a row to start from. The server is started fresh for each
 * test, so the message counts and list sizes below depend only on what that test itself sends.
 */
package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.protoc.message.Message;
import com.valdelor.lite.adapter.ImageAndVideoAdapter;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellChatFileListA;
import com.valdelor.lite.shell.ShellChatRecordImageAndVideoA;
import com.valdelor.lite.shell.ShellImageAndVideoPreviewA;
import com.valdelor.lite.shell.ShellChatSearchA;
import com.valdelor.lite.shell.ShellChatSettingA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.net.ChatDatabaseHelper;
import standin.StandInServer;

/** The search within one chat, from its settings, opens the chat at a message found. */
@RunWith(RobolectricTestRunner.class)
public class ChatSearchTest {
    /**
     * Replaced before every test and stopped after it, so no test's messages or files reach
     * another.
     */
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
            // The friendship is set up through the server's API, as demo agreeing after alice's
            // request.
            ChatFlowTest.post(server, "api/addFriend", "{\"userUid\":\"" + alice.uid + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
            ChatFlowTest.post(server, "api/agreeFriend", "{\"userUid\":\"" + demo + "\",\"friendUserUid\":\"" + alice.uid + "\"}");
            alice.sendText(demo, "周末去爬山吗");
            alice.sendText(demo, "早点出发");
            // The row is found by 早点出发, the later of alice's two texts.
            Activity search = openSearch(main, "早点出发");

            // search_content is both the tap target that runs the search and the view that shows
            // its result prompt.
            TextView prompt = search.findViewById(R.id.search_content);
            ((EditText) search.findViewById(R.id.et_input)).setText("滑雪");
            StartApp.settle();
            Screens.click(prompt);
            StartApp.settle();
            // A word with no match sets the prompt to the not-found sentence quoting it.
            assertEquals("没有找到“滑雪”相关结果", prompt.getText().toString());

            ((EditText) search.findViewById(R.id.et_input)).setText("爬山");
            StartApp.settle();
            Screens.click(prompt);
            StartApp.settle();
            RecyclerView results = search.findViewById(R.id.rcv);
            // Only the text containing 爬山 is listed, as one result row.
            assertEquals(1, results.getChildCount());
            assertTrue(ChatFlowTest.shows(results.getChildAt(0), "周末去爬山吗"));
            Screens.click(results.getChildAt(0));
            Intent open = shadowOf(search).getNextStartedActivity();
            assertEquals(ShellChatA.class.getName(), open.getComponent().getClassName());
            assertEquals(alice.uid, open.getStringExtra("user_uid"));
            // The Intent opens alice's chat by her user_uid, with comeInPosition set so the chat
            // opens at the message found.
            assertTrue(open.getBooleanExtra("comeInPosition", false));
        }
    }

    /** alice's two pictures stand under this month in 图片及视频; one opens the preview, one picked there is deleted, and back closes the screen. */
    @Test
    public void theChatsPicturesGroupByMonthOpenAndDelete() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.befriend(server, demo);
            for (String name : new String[]{"a.png", "b.png"}) {
                // The file bytes are put in the store before the message that names them, so the
                // picture's file is there when demo's app asks for it.
                server.store.files.put(name, new byte[]{1, 2, 3}); // uploaded by alice's app
                alice.send(demo, Message.IMChatMessage.MessageType.ImageMessage, Message.ImageMessage.newBuilder().setName(name).setSize(3).build().toByteArray());
            }
            StartApp.settle();
            Activity search = openSearch(main, "[图片]");
            // pickture_video is the id of the 图片及视频 entry on the search screen.
            Screens.click(search.findViewById(R.id.pickture_video));
            Activity media = Robolectric.buildActivity(ShellChatRecordImageAndVideoA.class, shadowOf(search).getNextStartedActivity()).setup().get();
            StartApp.settle();

            ViewGroup month = (ViewGroup) ((RecyclerView) media.findViewById(R.id.recycler_view)).getChildAt(0);
            // The first group is headed with the current month in yyyy年MM月 form, since both
            // pictures were sent just now.
            assertEquals(new SimpleDateFormat("yyyy年MM月").format(new Date()), ((TextView) month.findViewById(R.id.time)).getText().toString());
            GridView grid = grid(media);
            assertEquals(2, grid.getChildCount());
            // The second cell opens the preview on b.png, so the grid keeps the order in which the
            // pictures were sent.
            Screens.click(grid.getChildAt(1));
            Activity preview = Robolectric.buildActivity(ShellImageAndVideoPreviewA.class, shadowOf(media).getNextStartedActivity()).setup().get();
            StartApp.settle();
            ViewPager2 pages = preview.findViewById(R.id.vp_content);
            assertEquals("b.png", ((ImageAndVideoAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getFileName());

            // base_right_subtitle switches the grid into selection mode, showing the selecotors
            // boxes.
            Screens.click(media.findViewById(R.id.base_right_subtitle));
            StartApp.settle();
            grid = grid(media);
            Screens.click(grid.getChildAt(0).findViewById(R.id.selecotors));
            Screens.click(media.findViewById(R.id.delete_button));
            StartApp.settle();
            grid = grid(media);
            assertEquals(1, grid.getChildCount());
            // After deletion only one media message remains in chat.db for alice's chat.
            assertEquals(1, ChatDatabaseHelper.getInstance().queryMediaMessages(alice.uid, 0, 0).size());
            media.onBackPressed(); // out of the selection mode, back closes the screen
            assertTrue(media.isFinishing());
        }
    }

    /** alice's file shows by name in 文件; a search for another extension leaves the list empty. */
    @Test
    public void theChatsFilesListAndFilterByExtension() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.befriend(server, demo);
            // The list shows the file by its ext value, plan.pdf, not by its name f1.
            alice.send(demo, Message.IMChatMessage.MessageType.FileMessage, Message.FileMessage.newBuilder().setName("f1").setSize(3).setExt("plan.pdf").build().toByteArray());
            Activity search = openSearch(main, "[文件]");
            Screens.click(search.findViewById(R.id.file));
            Activity files = Robolectric.buildActivity(ShellChatFileListA.class, shadowOf(search).getNextStartedActivity()).setup().get();
            StartApp.settle();
            RecyclerView list = files.findViewById(R.id.rcv);
            assertEquals(1, list.getChildCount());
            assertTrue(ChatFlowTest.shows(list.getChildAt(0), "plan.pdf"));

            ((EditText) files.findViewById(R.id.et_input)).setText("doc");
            StartApp.settle();
            assertEquals(0, ((RecyclerView) files.findViewById(R.id.rcv)).getChildCount());
        }
    }

    /** From the message list's row that shows this text: the chat, its settings, 查找聊天记录. */
    private static Activity openSearch(Activity main, String row) throws Exception {
        // Settles first so that any messages just sent reach the Chats tab before openRow looks
        // for the row.
        StartApp.settle();
        Activity chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, row)).setup().get();
        StartApp.settle();
        // iv_right_icon opens the chat's settings, and findchat there opens the search screen.
        Screens.click(chat.findViewById(R.id.iv_right_icon));
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(ShellChatSettingA.class.getName(), next.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(ShellChatSettingA.class, next).setup().get();
        StartApp.settle();
        Screens.click(settings.findViewById(R.id.findchat));
        return Robolectric.buildActivity(ShellChatSearchA.class, shadowOf(settings).getNextStartedActivity()).setup().get();
    }

    /** The first month's grid of the media screen. */
    private static GridView grid(Activity media) {
        // The grid is looked up again after each change because the month row's views may be
        // rebound.
        return ((RecyclerView) media.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.rcv);
    }

}
