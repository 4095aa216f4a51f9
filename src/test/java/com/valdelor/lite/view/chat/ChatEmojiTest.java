/*
 * Exercises the chat screen's emoji and sticker panel against a StandInServer with a second
 * member, alice. demo and alice become friends through the server's HTTP API, alice sends a
 * sticker, and demo's chat with her is opened from the Chats tab. The sticker is added to
 * favourites by long-press, twice, and an emoji from the panel is typed and sent. The favourite
 * sticker is then sent back, and alice's own connection receives both messages in turn.
 */
package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellChatA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import standin.StandInServer;

/** The chat input's emoji and sticker panel. */
@RunWith(RobolectricTestRunner.class)
public class ChatEmojiTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** An emoji goes into the text and is sent; alice's sticker is added to the favourites, and sent from them it reaches her. */
    @Test
    public void emojiAndFavouriteSticker() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        // try-with-resources closes alice's connection even when an assertion fails.
        try (OtherMember alice = new OtherMember(server, "alice")) {
            // alice asks demo to be a friend, and on the next line demo agrees, so the two are
            // friends before any chat.
            ChatFlowTest.post(server, "api/addFriend", "{\"userUid\":\"" + alice.uid + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
            ChatFlowTest.post(server, "api/agreeFriend", "{\"userUid\":\"" + demo + "\",\"friendUserUid\":\"" + alice.uid + "\"}");
            // The sticker's content is the serialized StickersMessage bytes, named cat.png.
            alice.send(demo, Message.IMChatMessage.MessageType.StickersMessage,
                    Message.StickersMessage.newBuilder().setName("cat.png").setWith(240).setHeight(240).setExt("1").build().toByteArray());
            // Settled twice before openRow, which then waits for a Chats row showing the sticker's
            // summary.
            StartApp.settle();
            StartApp.settle();
            // The row for the sticker shows "[表情]"; the intent its tap starts is used to build the
            // chat screen.
            Activity chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "[表情]")).setup().get();
            StartApp.settle();

            // alice's sticker, long-pressed, goes to the favourites on the server, once when added twice
            for (int adds = 0; adds < 2; adds++) {
                // The loop runs the add twice: each add must still show the success toast, while
                // the server keeps one entry.
                RecyclerView list = chat.findViewById(R.id.rv_content);
                // The chat list's last child is alice's sticker, and its cl_layout takes the long
                // press.
                list.getChildAt(list.getChildCount() - 1).findViewById(R.id.cl_layout).performLongClick();
                shadowOf(Looper.getMainLooper()).idle(); // the menu lays out
                PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // Finds the menu entry whose text is the add_emoticons string, then walks up to
                // the view that is a direct child of the menu's RecyclerView, which is the item
                // that takes the click.
                View add = ChatMessageOpsTest.find(menu.getContentView().findViewById(R.id.rcv_long_click), chat.getString(R.string.add_emoticons));
                while (!(add.getParent() instanceof RecyclerView)) add = (View) add.getParent();
                Screens.click(add);
                StartApp.settle();
                assertEquals(chat.getString(R.string.added_emoji_successfully), ShadowToast.getTextOfLatestToast());
            }
            assertEquals("cat.png", server.chat.likeEmojis.get(demo).get(0).get("fileName"));
            // Exactly one favourite remains after two adds.
            assertEquals(1, server.chat.likeEmojis.get(demo).size());

            // the smiley opens the panel: an emoji goes into the text, sent as it is
            Screens.click(chat.findViewById(R.id.expression));
            // settle lets the panel open so its pager and emoji grid exist before they are looked
            // up.
            StartApp.settle();
            RecyclerView emojis = chat.findViewById(R.id.vp).findViewById(R.id.recycler_view);
            // Scrolls so position 9 is laid out; the 50 ms idle runs the layout pass, since
            // findViewHolderForAdapterPosition returns null for an item that is not laid out.
            emojis.scrollToPosition(9);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Tapping position 9 of the emoji grid puts "[微笑]" into the input, as the next check
            // shows.
            Screens.click(emojis.findViewHolderForAdapterPosition(9).itemView);
            assertEquals("[微笑]", ((EditText) chat.findViewById(R.id.et_edit)).getText().toString());
            Screens.click(chat.findViewById(R.id.btn_send));

            // the favourites' page sends the sticker to alice
            ((ViewPager2) chat.findViewById(R.id.vp)).setCurrentItem(1, false);
            StartApp.settle();
            // ViewPager2's first child is its internal RecyclerView, whose holder at position 1 is
            // the favourites page.
            RecyclerView pages = (RecyclerView) ((ViewPager2) chat.findViewById(R.id.vp)).getChildAt(0);
            RecyclerView likes = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recycler_view);
            // The last favourite is the cat.png sticker added above.
            Screens.click(likes.getChildAt(likes.getChildCount() - 1));
            StartApp.settle();
            // receive waits for a message of the given type, so the text and then the sticker are
            // checked in turn.
            assertTrue(ChatMessageOpsTest.receive(alice, Message.IMChatMessage.MessageType.TextMessage).getContent().toStringUtf8().contains("[微笑]"));
            Message.IMChatMessage got = ChatMessageOpsTest.receive(alice, Message.IMChatMessage.MessageType.StickersMessage);
            // The sticker content is read as a string, its bytes are taken with ISO-8859-1, and
            // those bytes are parsed as a StickersMessage whose name must be cat.png.
            assertEquals("cat.png", Message.StickersMessage.parseFrom(got.getContent().toStringUtf8().getBytes(StandardCharsets.ISO_8859_1)).getName());
        }
    }

}
