/*
 * Runs the Chats tab end to end under Robolectric against a StandInServer that is started fresh
 * for each test and stopped afterwards. Each test launches the app as demo and then either has
 * OtherMember connections send texts or has the server push a notice. It waits with Screens.await
 * until the rows show them, then acts on the rows through their swipe menu and checks the order,
 * badges and labels. The helpers find rows by the text in tv_content: contents gives the order
 * from top to bottom, row returns one row, count reads its unread badge, and tap swipes the row
 * open before pressing a menu button and settling the app's clock. Some tests launch a second time
 * with StartApp.launch(server, null) to check that the state survives a restart.
 */
package com.valdelor.lite.view.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellPaymentAssistantA;
import com.valdelor.lite.view.chat.ChatFlowTest;
import com.valdelor.lite.view.chat.OtherMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

/** The Chats tab's row actions: pin, mark read/unread, delete, and pull to refresh; rows coming after a delete, after a message the app fails on, or after the IM server restarts. */
@RunWith(RobolectricTestRunner.class)
public class ChatsTabTest {
    /**
     * A new server for every test, so accounts, stored messages and connections never carry over
     * from one test to the next.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        // Stopping in @After runs even when a test fails, so a failing test leaves no server
        // running.
        server.stop();
    }

    /** Pinning the older chat puts it on top, with its mark; it stays there when the app starts again. */
    @Test
    public void pinnedChatStaysOnTop() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        // try-with-resources closes both members' connections even when an assertion below throws.
        try (OtherMember alice = new OtherMember(server, "alice"); OtherMember bob = new OtherMember(server, "bob")) {
            alice.sendText(uid("demo"), "先到的消息");
            // Settling between the two sends lets alice's text be handled before bob's; the
            // assertion below expects the later text on the top row.
            StartApp.settle();
            bob.sendText(uid("demo"), "后到的消息");
            // contents reads only the rows that are attached, so the wait ends once both rows are
            // laid out.
            Screens.await(() -> contents(main).size() == 2);
            assertEquals(List.of("后到的消息", "先到的消息"), contents(main));

            // tap settles after the click, so the list is already reordered when contents reads it
            // on the next line.
            tap(row(main, "先到的消息"), R.id.tv_top);
            assertEquals(List.of("先到的消息", "后到的消息"), contents(main));
            assertEquals(View.VISIBLE, row(main, "先到的消息").findViewById(R.id.iv_top_icon).getVisibility());
            // Once the row is pinned, the same menu button is relabelled 取消置顶.
            assertEquals("取消置顶", text(row(main, "先到的消息"), R.id.tv_top));

            // A second launch against the same server, with null in place of a user name, must
            // rebuild the list with the pin still in place.
            Activity again = StartApp.launch(server, null);
            assertEquals(List.of("先到的消息", "后到的消息"), contents(again));
        }
    }

    /** Two texts show 2 on the row; opening the chat clears it; the menu marks it unread and read again. */
    @Test
    public void unreadCountOnTheRow() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(uid("demo"), "第一条");
            alice.sendText(uid("demo"), "第二条");
            Screens.await(() -> contents(main).contains("第二条"));
            // count returns the badge text only while the badge is visible; two unread texts show
            // "2".
            assertEquals("2", count(main, "第二条"));

            // Clicking cl_root opens the chat; after settling, the badge is hidden and count
            // returns null.
            Screens.click(row(main, "第二条").findViewById(R.id.cl_root));
            StartApp.settle();
            assertEquals(null, count(main, "第二条"));

            // tv_have_read toggles: the first tap marks the row unread with a badge of 1 (not the
            // earlier 2) and relabels the button 标为已读; the second tap hides the badge again.
            tap(row(main, "第二条"), R.id.tv_have_read);
            assertEquals("1", count(main, "第二条"));
            assertEquals("标为已读", text(row(main, "第二条"), R.id.tv_have_read));
            tap(row(main, "第二条"), R.id.tv_have_read);
            assertEquals(null, count(main, "第二条"));
        }
    }

    /** Deleting the only chat empties the list; it stays gone when the app starts again. */
    @Test
    public void deletedChatLeavesTheList() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(uid("demo"), "要删除的会话");
            Screens.await(() -> contents(main).contains("要删除的会话"));
            // The delete button is reached the same way, through tap's swipe.
            tap(row(main, "要删除的会话"), R.id.tv_del);
            assertEquals(List.of(), contents(main));
            // With no rows left, the list's empty view is shown.
            assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());

            Activity again = StartApp.launch(server, null);
            assertEquals(List.of(), contents(again));
        }
    }

    /** A payment notice delivered again after its row was deleted brings the row back; a friend's later text still arrives. */
    @Test
    public void noticeAgainBringsBackItsDeletedRow() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        // A recharge makes the server push a payment notice, whose row shows [支付通知] as its last
        // message.
        server.pay.recharge(uid("demo"), 5000);
        Screens.await(() -> contents(main).contains("[支付通知]"));
        tap(row(main, "[支付通知]"), R.id.tv_del);
        assertEquals(List.of(), contents(main));
        // The id, send time and base64 body come from the first stored system message, so the
        // notice pushed below is the same message again and not a new one.
        Map<String, Object> kept = server.find.systemMessages.get(0); // the server delivers the same notice again
        // The pushed message is rebuilt from sender "0" as a PaymentAssistantMessage; its body is
        // decoded from base64 back into the protobuf bytes.
        server.sendServerMessage(Message.IMServerMessage.newBuilder().setFrom("0").setNick("支付助手").setTo(uid("demo"))
                .setSMsgId((String) kept.get("smsgId")).setSendTime((Long) kept.get("sendTime"))
                .setSMsgType(Message.IMServerMessage.ServerMsgType.PaymentAssistantMessage)
                .setContent(ByteString.copyFrom(Base64.getDecoder().decode((String) kept.get("messageBody")))).build());
        // alice's later text has to come in above the restored notice row, which shows that
        // messages still arrive after the repeat.
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(uid("demo"), "通知之后的消息");
            Screens.await(() -> contents(main).equals(List.of("通知之后的消息", "[支付通知]")));
        }
        // Opening the restored row must start the payment assistant screen, not a plain chat.
        assertEquals(ShellPaymentAssistantA.class.getName(), ChatFlowTest.openRow(main, "[支付通知]").getComponent().getClassName());
    }

    /** A friend's message the app fails on ends the connection (the tab shows 连接中…); the app logs in again by itself and her later text arrives. */
    @Test
    public void faultOnAMessageEndsTheConnection() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        // The title is kept and polled, since its text follows the connection: 连接中… while it is
        // down and 消息 once the app is logged in again.
        TextView title = main.findViewById(R.id.tv_title);
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendTo(uid("demo"), 110, "{}"); // a call signal without its call
            Screens.await(() -> title.getText().toString().equals("连接中…"));
            // This may be sent while the app is still reconnecting, so the wait needs both the
            // title back and the row shown.
            alice.sendText(uid("demo"), "重连之后的消息");
            Screens.await(() -> title.getText().toString().equals("消息") && contents(main).contains("重连之后的消息"));
        }
    }

    /** The IM server goes down and comes back on its port: the tab shows 连接中… meanwhile, the app logs in again once it can, and alice's text sent before that arrives. */
    @Test
    public void linkComesBackAfterTheServerRestarts() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        TextView title = main.findViewById(R.id.tv_title);
        // Stopping the IM side drops the app's connection; the title must turn to 连接中….
        server.stopIm();
        Screens.await(() -> title.getText().toString().equals("连接中…"));
        StartApp.settle(); // 4 s of the app's clock: its tries find the server down
        // The app is not told of the restart; it has to reach the server again on later tries of
        // its own.
        server.restartIm();
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(uid("demo"), "重启之后的消息");
            Screens.await(() -> title.getText().toString().equals("消息") && contents(main).contains("重启之后的消息"));
        }
    }

    /** Pulling the list down shows the header's spinner; the list reloads its rows and the spinner goes. */
    @Test
    public void pullToRefreshReloads() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(uid("demo"), "刷新前的消息");
            Screens.await(() -> contents(main).contains("刷新前的消息"));
            ViewGroup refresh = main.findViewById(R.id.refresh_layout);
            // The refresh layout's second child is the header, and its first child is the spinner
            // that is checked below.
            View spinner = ((ViewGroup) refresh.getChildAt(1)).getChildAt(0);
            // All four events share the down time t and x 300; y runs 100, 200, 900 and is
            // released at 900, an 800-pixel pull.
            long t = SystemClock.uptimeMillis();
            for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
                refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 300, e[1], 0));
            }
            // The spinner shows right after the release; settling lets the reload finish, which
            // hides it (INVISIBLE, not GONE).
            assertEquals(View.VISIBLE, spinner.getVisibility());
            StartApp.settle();
            assertEquals(View.INVISIBLE, spinner.getVisibility());
            // After the reload, the one row is still there with the same text.
            assertEquals(List.of("刷新前的消息"), contents(main));
        }
    }

    private String uid(String userName) {
        // Messages are addressed by uid, so the uid is read from the server store's user record by
        // its userName.
        return (String) server.store.findUser("userName", userName).get("user_uid");
    }

    /** The rows' last messages, top to bottom. */
    private static List<String> contents(Activity main) {
        RecyclerView list = main.findViewById(R.id.content_recycler_view);
        List<String> shown = new ArrayList<>();
        // Only attached children are read, so rows scrolled off screen are left out; children
        // without a tv_content view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null) shown.add(content.getText().toString());
        }
        return shown;
    }

    private static View row(Activity main, String content) {
        RecyclerView list = main.findViewById(R.id.content_recycler_view);
        // Returns the first attached row whose tv_content equals content exactly; it throws
        // AssertionError, naming the text, when no row matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_content);
            if (shown != null && shown.getText().toString().equals(content)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + content);
    }

    /** The unread count the row shows, or null when it shows none. */
    private static String count(Activity main, String content) {
        TextView num = row(main, content).findViewById(R.id.tv_msg_num);
        // A hidden tv_msg_num means nothing is unread, so its text is returned only while it is
        // VISIBLE.
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : null;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger swipes the row open to the left, then taps the menu button. */
    private static void tap(View row, int id) throws InterruptedException {
        // The events go to the root view, so the row's parents see the swipe as they would see a
        // real finger.
        View window = row.getRootView();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // y is the row's vertical middle, in window coordinates.
        float y = at[1] + row.getHeight() / 2f;
        float from = at[0] + row.getWidth() * 0.7f; // left of the floating accelerator button
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Ten moves, 10 ms apart and each 6.5% of the width to the left. On a 1000-px row placed
        // at x 0 they go from 700 to 50, and UP lands at 700 − 650 = 50.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, from - step * row.getWidth() * 0.065f, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, from - row.getWidth() * 0.65f, y, 0));
        // With the menu open, the button is clicked directly; settling lets the action and the
        // list update run before the caller reads the rows.
        Screens.click(row.findViewById(id));
        StartApp.settle();
    }
}
