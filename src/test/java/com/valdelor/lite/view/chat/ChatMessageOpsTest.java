/*
 * Drives demo's chat screens under Robolectric against a StandInServer that is started fresh for
 * each test, with OtherMember connections acting as alice and bob, who send IM messages and
 * receive them. Each test launches demo's main screen with StartApp, opens a chat from the Chats
 * tab's row through openRow, and acts on views. It then checks what the other member received,
 * what the lists show and what chat.db holds. Every action is followed by StartApp.settle before
 * its effects are checked. The static helpers find, openRow and receive are also used by other
 * tests, so changing how they match, wait or skip messages changes those tests as well.
 */
package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellBurnAfterReadingTimeA;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.shell.ShellRecentContactA;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.net.ChatDatabaseHelper;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

/** A chat message's long-press menu (recall, delete) and the resend of a failed one; the chat's burn time; forwarding; the rows of each message type. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageOpsTest {
    /**
     * A new server for every test, so users, friendships, history and files never carry over from
     * one test to the next.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        // Runs even when a test fails, so the next test's start is not left with the old server
        // still running.
        server.stop();
    }

    /**
     * To alice, not his friend, demo's text fails and shows the resend mark; resending delivers it.
     * Recalled, alice gets the recall and the row goes; alice's text deleted and the one she recalls next stay gone,
     * on screen and in chat.db, when the chat opens again, and so does demo's recalled text.
     */
    @Test
    @Config(qualifiers = "h640dp") // a phone's height: the chat's rows all show
    public void resendRecallAndDelete() throws Exception {
        // Launches the app as demo against this server; the returned activity holds
        // content_recycler_view, the Chats tab's list that openRow and the recall checks search.
        Activity main = StartApp.launch(server, "demo");
        // try-with-resources closes alice's connection even when an assertion throws.
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(uid("demo"), "明早几点出发");
            alice.sendText(uid("demo"), "这条我要撤回");
            StartApp.settle();
            // Read after settling, so the latest stored message from alice is her second text; its
            // fp, not a server id, is what alice later names in her recall.
            String fp = ChatDatabaseHelper.getInstance().getLatestMsg(alice.uid).getFp();
            // The Intent is kept so that the chat can be rebuilt from it later, which reloads the
            // chat from what chat.db still holds.
            Intent open = openRow(main, "这条我要撤回");
            Activity chat = Robolectric.buildActivity(ShellChatA.class, open).setup().get();
            StartApp.settle();

            ((EditText) chat.findViewById(R.id.et_edit)).setText("晚上见");
            Screens.click(chat.findViewById(R.id.btn_send));
            StartApp.settle();
            // No friendship is posted to the server in this test, so demo's text to alice fails
            // and its row shows the iv_send_status mark.
            View failed = row(chat, "晚上见").findViewById(R.id.iv_send_status);
            assertEquals(View.VISIBLE, failed.getVisibility());
            // Tapping the mark opens a confirmation dialog; the message is resent only once ok is
            // tapped.
            Screens.click(failed);
            tapDialog(chat.getString(R.string.ok));
            StartApp.settle();
            // receive skips read receipts and other types until a TextMessage arrives; its msgId
            // is what the recall must reference.
            Message.IMChatMessage sent = receive(alice, Message.IMChatMessage.MessageType.TextMessage);

            longPress(chat, "晚上见", chat.getString(R.string.withdraw));
            tapDialog(chat.getString(R.string.ok));
            StartApp.settle();
            Message.IMChatMessage recall = receive(alice, Message.IMChatMessage.MessageType.BackMessage);
            // The recall's content parses as a BackDelMessage whose sMsgId equals the resent
            // message's msgId.
            assertEquals(sent.getMsgId(), Message.BackDelMessage.parseFrom(recall.getContent()).getSMsgId());
            Screens.await(() -> find(list(chat), "晚上见") == null);

            // No dialog is tapped after delete, unlike withdraw, so the row is expected to go as
            // soon as things settle.
            longPress(chat, "明早几点出发", chat.getString(R.string.delete));
            StartApp.settle();
            assertNull(find(list(chat), "明早几点出发"));
            // Alice recalls her second text by the fp read earlier while demo's chat is still
            // open.
            alice.send(uid("demo"), Message.IMChatMessage.MessageType.BackMessage, Message.BackDelMessage.newBuilder().setSMsgId(fp).build().toByteArray());
            StartApp.settle();
            // Finishing and then rebuilding from the same Intent shows what the chat loads from
            // storage rather than what the old screen kept in memory.
            chat.finish();
            Activity again = Robolectric.buildActivity(ShellChatA.class, open).setup().get();
            StartApp.settle();
            for (String gone : new String[]{"明早几点出发", "这条我要撤回"}) {
                assertNull(find(list(again), gone));
                // The check is made both on screen and in chat.db, so a row hidden only in the
                // view would still fail here.
                assertTrue(ChatDatabaseHelper.getInstance().searchMessages(gone, alice.uid, 0).isEmpty());
            }
            // nor demo's recalled 晚上见 (it came back as an empty bubble)
            assertTrue(((ChatActivity) again).messageList.stream().noneMatch(shown -> shown.getFp().equals(sent.getMsgId())));
        }
    }

    /**
     * In a group: demo's text recalled from its menu reaches bob as the group's recall; its row goes.
     * Once demo has left the chat, bob's recall (the server's, then over IM) reads so on the Chats tab's row, and leaves chat.db.
     */
    @Test
    public void recallInAGroup() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        try (OtherMember bob = new OtherMember(server, "bob")) {
            // createGroup adds demo to bob's new group and returns its id, which recall.getTo and
            // the chat.db lookups compare against.
            String gid = bob.createGroup(server, uid("demo"));
            bob.send(gid, 0, "{\"mContent\":\"开会了\",\"mAtInfo\":\"{}\"}");
            StartApp.settle();
            // The controller is kept so that the test can drive pause, stop and destroy itself
            // after the back arrow is tapped.
            ActivityController<ShellGroupChatA> open = Robolectric.buildActivity(ShellGroupChatA.class, openRow(main, "周末群")).setup();
            Activity chat = open.get();
            StartApp.settle();
            ((EditText) chat.findViewById(R.id.et_edit)).setText("马上到");
            Screens.click(chat.findViewById(R.id.btn_send));
            StartApp.settle();
            Message.IMChatMessage sent = receive(bob, Message.IMChatMessage.MessageType.TextMessage);

            longPress(chat, "马上到", chat.getString(R.string.withdraw));
            tapDialog(chat.getString(R.string.ok));
            StartApp.settle();
            Message.IMChatMessage recall = receive(bob, Message.IMChatMessage.MessageType.BackMessage);
            // The group recall is addressed to the group id, not to bob's uid.
            assertEquals(gid, recall.getTo());
            assertEquals(sent.getMsgId(), Message.BackDelMessage.parseFrom(recall.getContent()).getSMsgId());
            Screens.await(() -> find(list(chat), "马上到") == null);

            Screens.click(chat.findViewById(R.id.iv_left_back));
            open.pause().stop().destroy(); // as the system ends the finished chat
            bob.send(gid, 0, "{\"mContent\":\"又发错了\",\"mAtInfo\":\"{}\"}");
            // Waits until bob's new text reaches the Chats tab row, which means it has been stored
            // and getLatestMsg below returns it.
            Screens.await(() -> find(main.findViewById(R.id.content_recycler_view), "又发错了") != null);
            MsgBean wrong = ChatDatabaseHelper.getInstance().getLatestMsg(gid);
            // The server-side withdrawal takes the server's sMsgId, while the IM recall sent next
            // names the client fp; the two ids come from the same stored MsgBean.
            bob.post(server, "api/withdrawMsg", Map.of("uid", bob.uid, "chatType", "1", "sMsgId", wrong.getsMsgId()));
            bob.send(gid, Message.IMChatMessage.MessageType.BackMessage_VALUE, Message.BackDelMessage.newBuilder().setSMsgId(wrong.getFp()).build().toByteString().toStringUtf8());
            // The Chats row then shows who_withdraw_msg formatted with bob's name instead of the
            // text.
            Screens.await(() -> find(main.findViewById(R.id.content_recycler_view), main.getString(R.string.who_withdraw_msg, "bob")) != null);
            assertTrue(ChatDatabaseHelper.getInstance().searchMessages("又发错了", gid, 0).isEmpty());
        }
    }

    /** Alice recalls her text while demo's chat with her is closed: the Chats tab's row says so; opened, the chat no longer shows it. */
    @Test
    public void friendsRecallWithTheChatClosed() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(uid("demo"), "发错了");
            StartApp.settle();
            // The row is tapped while it still shows 发错了, because after the recall it shows the
            // retraction notice and no longer matches that text.
            Intent open = openRow(main, "发错了");
            String fp = ChatDatabaseHelper.getInstance().getLatestMsg(alice.uid).getFp();
            alice.send(uid("demo"), Message.IMChatMessage.MessageType.BackMessage, Message.BackDelMessage.newBuilder().setSMsgId(fp).build().toByteArray());
            StartApp.settle();
            // With the chat closed, the recall still replaces the Chats tab row's text with
            // the_other_party_retracted_a_message.
            assertNotNull(find(main.findViewById(R.id.content_recycler_view), main.getString(R.string.the_other_party_retracted_a_message)));
            Activity chat = Robolectric.buildActivity(ShellChatA.class, open).setup().get();
            StartApp.settle();
            assertNull(find(list(chat), "发错了"));
        }
    }

    /**
     * Alice set their chat's burn time; demo's chat shows it, its bar opens the times, 30秒 is kept
     * by the stand-in and shown; demo's text carries it to alice and leaves the chat 30 s later.
     */
    @Test
    public void burnTimeInTheChat() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String demo = uid("demo");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            // These three posts go straight to the server's API: alice asks, demo agrees, then
            // alice's expireTime of 10 is stored, which the chat shows as 10秒.
            post("api/addFriend", "{\"userUid\":\"" + alice.uid + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
            post("api/agreeFriend", "{\"userUid\":\"" + demo + "\",\"friendUserUid\":\"" + alice.uid + "\"}");
            post("api/updateExpireTime", "{\"userUID\":\"" + alice.uid + "\",\"friendUserUID\":\"" + demo + "\",\"status\":\"1\",\"expireTime\":\"10\"}");
            alice.sendText(demo, "看完就删");
            StartApp.settle();
            ActivityController<ShellChatA> open = Robolectric.buildActivity(ShellChatA.class, openRow(main, "看完就删")).setup();
            StartApp.settle();
            open.pause().resume(); // back in the chat, now that it knows alice as a friend, it asks for the time
            StartApp.settle();
            Activity chat = open.get();
            TextView time = chat.findViewById(R.id.tv_snapchat_time);
            assertEquals("10秒", time.getText().toString());

            Screens.click(chat.findViewById(R.id.ll_snapchat));
            // The bar starts the time picker for a result; the test builds the picker from the
            // captured Intent and then hands its result back to the chat itself.
            Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
            Activity times = Robolectric.buildActivity(ShellBurnAfterReadingTimeA.class, pick).setup().get();
            // The second option comes out as 30, as both the server's stored value and the bar's
            // 30秒 show below.
            Screens.click(times.findViewById(R.id.burn_time_option2));
            shadowOf(chat).receiveResult(pick, shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
            StartApp.settle();
            // Only the first stored value is read, so this check relies on the server holding a
            // single expire time for this pair.
            assertEquals(Long.valueOf(30), server.contacts.expireTimes.values().iterator().next());
            assertEquals("30秒", time.getText().toString());

            ((EditText) chat.findViewById(R.id.et_edit)).setText("阅后即焚");
            Screens.click(chat.findViewById(R.id.btn_send));
            StartApp.settle();
            // The outgoing text carries the chat's current burn time of 30 to alice.
            assertEquals(30, receive(alice, Message.IMChatMessage.MessageType.TextMessage).getExpireTime());
            assertNotNull(find(list(chat), "阅后即焚"));
            // Advances the main looper's clock by the full 30 seconds so that the burn timer's
            // removal runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            StartApp.settle();
            assertNull(find(list(chat), "阅后即焚"));
        }
    }

    /**
     * Demo forwards alice's text from its long-press menu; the picker refuses an empty choice with
     * its message, lists bob (a chat of demo's) and, bob ticked and the forward confirmed with a line, bob gets the text and the line.
     */
    @Test
    public void forwardToAnotherFriend() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String demo = uid("demo");
        try (OtherMember alice = new OtherMember(server, "alice"); OtherMember bob = new OtherMember(server, "bob")) {
            // Both members become demo's friends through the server's API before any text is sent.
            for (OtherMember friend : new OtherMember[]{alice, bob}) {
                post("api/addFriend", "{\"userUid\":\"" + friend.uid + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
                post("api/agreeFriend", "{\"userUid\":\"" + demo + "\",\"friendUserUid\":\"" + friend.uid + "\"}");
            }
            bob.sendText(demo, "周末打球吗");
            alice.sendText(demo, "球场订好了");
            StartApp.settle();
            // Opening and closing bob's chat makes it one of demo's chats before the picker lists
            // them.
            Robolectric.buildActivity(ShellChatA.class, openRow(main, "周末打球吗")).setup().get().finish();
            StartApp.settle();
            Activity chat = Robolectric.buildActivity(ShellChatA.class, openRow(main, "球场订好了")).setup().get();
            StartApp.settle();

            longPress(chat, "球场订好了", chat.getString(R.string.forward));
            Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
            Activity picker = Robolectric.buildActivity(ShellRecentContactA.class, pick).setup().get();
            StartApp.settle();
            // Confirming with nothing ticked must show the please_select_friends_to_send_in_bulk
            // toast and nothing else.
            Screens.click(picker.findViewById(R.id.confirm_button));
            assertEquals(picker.getString(R.string.please_select_friends_to_send_in_bulk), ShadowToast.getTextOfLatestToast());
            View row = find(picker.findViewById(R.id.contact_recycler_view), "bob");
            assertNotNull("bob is not listed", row);
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            Screens.click(row);
            Screens.click(picker.findViewById(R.id.confirm_button));
            // The picker's confirm opens a dialog with forward_input for an extra line and
            // forward_send to send.
            Dialog confirm = ShadowDialog.getLatestDialog();
            ((EditText) confirm.findViewById(R.id.forward_input)).setText("一起去");
            Screens.click(confirm.findViewById(R.id.forward_send));
            StartApp.settle();
            // Bob receives the forwarded text first, from demo, and the typed line second, so the
            // order of the two receive calls matters.
            Message.IMChatMessage got = receive(bob, Message.IMChatMessage.MessageType.TextMessage);
            assertEquals(demo, got.getFrom());
            assertEquals("球场订好了", new Gson().fromJson(got.getContent().toStringUtf8(), TextMsgContent.class).getContent());
            got = receive(bob, Message.IMChatMessage.MessageType.TextMessage);
            assertEquals("一起去", new Gson().fromJson(got.getContent().toStringUtf8(), TextMsgContent.class).getContent());
        }
    }

    /**
     * Each kind of message alice sends shows in demo's chat as its own row; her avatar opens her profile.
     */
    @Test
    public void eachMessageTypeHasItsRow() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String demo = uid("demo");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            post("api/addFriend", "{\"userUid\":\"" + alice.uid + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
            post("api/agreeFriend", "{\"userUid\":\"" + demo + "\",\"friendUserUid\":\"" + alice.uid + "\"}");
            alice.sendText(demo, "各种消息");
            StartApp.settle();
            Activity chat = Robolectric.buildActivity(ShellChatA.class, openRow(main, "各种消息")).setup().get();
            StartApp.settle();
            // Each message type is sent with only the fields its row needs; all of them arrive
            // while the chat is open.
            alice.send(demo, Message.IMChatMessage.MessageType.ImageMessage, Message.ImageMessage.newBuilder().setName("a.png").setWith(100).setHeight(100).build().toByteArray());
            alice.send(demo, Message.IMChatMessage.MessageType.VoiceMessage, Message.VoiceMessage.newBuilder().setName("v.amr").setLength(3).build().toByteArray());
            alice.send(demo, Message.IMChatMessage.MessageType.RedPageMessage, Message.RedPageMessage.newBuilder().setOrderId("1").setRedPageType(1).setRemark("恭喜发财").setFromUid(alice.uid).build().toByteArray());
            alice.send(demo, Message.IMChatMessage.MessageType.TransferMessage, Message.TransferMessage.newBuilder().setOrderId("2").setMoney("100").setRemark("房租").setExt("1").build().toByteArray());
            alice.send(demo, Message.IMChatMessage.MessageType.CustomMessage, Message.CustomMessage.newBuilder().setContent("{\"content\":\"明天放假\"}").build().toByteArray());
            // These three are sent with raw type numbers through sendTo; their texts are checked
            // among the rows' texts below.
            alice.sendTo(demo, 1018, "{\"bubble_message\":\"快上线\",\"owner_name\":\"alice\"}");
            alice.sendTo(demo, 1017, "alice 已收款");
            alice.sendTo(demo, 120, "{\"call\":\"record\",\"isVideo\":false,\"content\":\"通话时长 00:05\"}");
            StartApp.settle();

            // the rows, scrolled through as a finger does
            RecyclerView list = chat.findViewById(R.id.rv_content);
            // A set of view holder class names, so several rows of the same type count once.
            Set<String> rows = new HashSet<>();
            List<String> texts = new ArrayList<>();
            // Only laid-out positions have a view holder, so each position is scrolled to and the
            // looper is idled for 50 ms before findViewHolderForAdapterPosition.
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                rows.add(holder.getClass().getSimpleName());
                texts.addAll(Screens.texts(holder.itemView));
            }
            // The collected names serve as the failure message, showing which row types did
            // appear.
            assertTrue(rows.toString(), rows.containsAll(List.of("MsgTextViewHolder", "MsgImageViewHolder", "MsgVoiceViewHolder",
                    "MsgRedEnevlopeViewHolder", "MsgTransferViewHolder", "MsgNoticeViewHolder", "MsgShockViewHolder",
                    "MsgSystemMsgViewHolder", "MsgLiveViewHolder")));
            assertTrue(texts.toString(), texts.containsAll(List.of("恭喜发财", "房租", "明天放假", "快上线", "alice 已收款", "通话时长 00:05")));

            // Scrolls back to the top because row only searches the children that are currently
            // attached, and 各种消息 is the first message.
            list.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Tapping the avatar of alice's row starts ShellFriendDetailA with her uid under the
            // "uid" extra.
            Screens.click(row(chat, "各种消息").findViewById(R.id.riv_image));
            Intent profile = shadowOf(chat).getNextStartedActivity();
            assertEquals(ShellFriendDetailA.class.getName(), profile.getComponent().getClassName());
            assertEquals(alice.uid, profile.getStringExtra("uid"));
        }
    }

    /**
     * Each call uses a new OkHttpClient to post JSON to the server; any status other than 200
     * fails the test.
     */
    private void post(String path, String json) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute()) {
            assertEquals(200, response.code());
        }
    }

    /** The next message of this type that member gets (read receipts come between). */
    static Message.IMChatMessage receive(OtherMember member, Message.IMChatMessage.MessageType type) throws Exception {
        // Messages of other types are read and dropped, so a later receive call never sees them.
        Message.IMChatMessage got;
        do {
            got = member.receive();
        } while (got.getMType() != type);
        return got;
    }

    private String uid(String userName) {
        // Looks demo's uid up in the server's store by userName.
        return (String) server.store.findUser("userName", userName).get("user_uid");
    }

    /** Long-presses the chat row showing text and taps the menu item named item. */
    private static void longPress(Activity chat, String text, String item) {
        // cl_layout is the part of the row that takes the long press that opens the menu.
        row(chat, text).findViewById(R.id.cl_layout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle(); // the menu lays out
        // The menu is a PopupWindow, found as the latest one the application shows rather than
        // through the activity.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = menu.getContentView().findViewById(R.id.rcv_long_click);
        View tap = find(items, item);
        assertNotNull("no menu item " + item, tap);
        while (!(tap.getParent() instanceof RecyclerView)) tap = (View) tap.getParent();
        Screens.click(tap);
    }

    /** Taps the row of the latest dialog showing text. */
    private static void tapDialog(String text) {
        // Only the latest dialog is searched, so this must be called right after the action that
        // opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View tap = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no dialog row " + text, tap);
        Screens.click(tap);
    }

    private static RecyclerView list(Activity chat) {
        return chat.findViewById(R.id.rv_content);
    }

    /**
     * Searches only the attached children of rv_content, so a message scrolled out of view fails
     * with the AssertionError.
     */
    private static View row(Activity chat, String text) {
        RecyclerView list = list(chat);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }


    /** Taps the Chats tab's row showing text; returns the screen it starts. */
    static Intent openRow(Activity main, String text) throws InterruptedException {
        // A one-element array lets the lambda store the view it found for use after the wait.
        View[] shown = new View[1];
        Screens.await(() -> (shown[0] = find(main.findViewById(R.id.content_recycler_view), text)) != null); // the message is on its way
        View row = shown[0];
        while (row.findViewById(R.id.cl_root) == null) row = (View) row.getParent();
        Screens.click(row.findViewById(R.id.cl_root));
        // Robolectric only records the started Intent; the caller must build the activity from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    /** The view showing text (a TextView whose text is it), or null. */
    static View find(View view, String text) {
        // Views that are GONE or INVISIBLE are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The match is exact, and the search is depth-first, so the first match in child order
        // wins.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
