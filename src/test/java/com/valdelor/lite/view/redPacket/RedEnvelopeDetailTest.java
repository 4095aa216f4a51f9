package com.valdelor.lite.view.redPacket;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.fenretix.sdk.wepay.WalletSdkTest;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.welmebex.wepay.ui.activity.RedPacketsActivity;
import com.valdelor.lite.shell.ShellMyRedEnvelopDetailA;
import com.valdelor.lite.view.chat.ChatFlowTest;
import com.valdelor.lite.view.chat.OtherMember;
import com.valdelor.lite.shell.ShellRedEnvelopeDetailA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.RedEnvelopeDialog;
import app.net.RedPacketDialog;
import io.reactivex.plugins.RxJavaPlugins;
import standin.StandInServer;

/** A friend's red packet, tapped in her chat from the Chats tab and opened, pays into the balance; its detail and my statistics show it. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeDetailTest {
    /**
     * Restarted for every test, so balances, packets and groups never carry over between tests.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        useTestTime();
    }

    @After
    public void tearDown() {
        // Undoes the RxJava scheduler hooks installed by useTestTime before the server goes away.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void openFriendsPacketThenSeeDetailAndStatistics() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        // demo's uid as the app holds it after logging in, used to read and credit its server
        // balance.
        String me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        String alice;
        try (OtherMember friend = new OtherMember(server, "alice")) {
            alice = friend.uid;
            // Alice must hold funds first: the 300 sent next comes out of these 1000, leaving the
            // 700 checked later.
            server.pay.recharge(alice, 1000);
            // alice's app sends demo a red packet: the server takes it from her balance and its message reaches demo
            server.pay.redPackets.createPacket(alice, me, null, null, 300, 1, 1, "恭喜发财");
            // Settling inside the try block lets the packet's message arrive while alice's session
            // is still open.
            StartApp.settle();
        }
        Activity chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "alice")).setup().get();
        StartApp.settle();
        ChatFlowTest.tapBubble(chat, R.id.cl_layout);
        await(() -> ShadowDialog.getLatestDialog() instanceof RedPacketDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("alice的红包", ((TextView) dialog.findViewById(R.id.name)).getText().toString());
        click(dialog.findViewById(R.id.open));
        // The balance is polled because opening is asynchronous; 300 units are what the detail
        // shows as 3.00.
        await(() -> server.pay.balance(me) == 300L);
        assertEquals(700L, server.pay.balance(alice));

        Intent[] started = new Intent[1];
        // Started intents are drained one per poll, and any that is not the detail screen is
        // skipped.
        await(() -> { // the detail opens once the app has the answer (the chat's other screens, a keyboard helper, started first)
            Intent next = shadowOf(chat).getNextStartedActivity();
            // Only an intent naming the detail class is kept; keeping it in the array lets the
            // lambda assign it.
            if (next != null && ShellRedEnvelopeDetailA.class.getName().equals(next.getComponent().getClassName())) started[0] = next;
            return started[0] != null;
        });
        ShellRedEnvelopeDetailA detail = Robolectric.buildActivity(ShellRedEnvelopeDetailA.class, started[0]).setup().get();
        // The amount arrives after the screen is set up, so the test waits for 300 units to read
        // 3.00.
        await(() -> "3.00".equals(detail.binding.money.getText().toString()));
        assertEquals("alice的红包", detail.binding.name.getText().toString());
        assertEquals("已存入余额，可用于发红包", detail.binding.alarm.getText().toString());

        click(detail.binding.myRedEnvelopDetail);
        // The test clock moves one second and the main looper is drained before the started intent
        // is read.
        TIME.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent mine = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShellMyRedEnvelopDetailA.class.getName(), mine.getComponent().getClassName());
        ShellMyRedEnvelopDetailA statistics = Robolectric.buildActivity(ShellMyRedEnvelopDetailA.class, mine).setup().get();
        // The records list fills asynchronously; one record is expected, the packet from alice.
        await(() -> statistics.records.size() == 1);
        assertEquals("3.00", statistics.binding.money.getText().toString());
        assertEquals("收到红包1个", statistics.binding.count.getText().toString());
        assertEquals("alice", statistics.records.get(0).getNickName());
    }

    /** A wallet packet (type 6) taken in a group chat; its detail leads to the wallet's red-packet records, the wallet's account loaded first. */
    @Test
    public void walletPacketLeadsToTheWalletsRecords() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        // Looks up demo's wallet by the key demoWallet returns, so a movement can be recorded on
        // it.
        Map<String, Object> wallet = server.wallet.wallets.get(WalletSdkTest.demoWallet(server, 0));
        // This 500 movement is what the records screen reports at the end: 5.00 and a count of
        // one.
        server.wallet.move(wallet, 500, "INCREASE", "WEBOX_REDPACKET", "收红包", "S1");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            String gid = alice.createGroup(server, me);
            server.pay.recharge(alice.uid, 1000);
            // A packet of 300 split into two shares with type 6, sent to the group rather than to
            // one member.
            server.pay.redPackets.createPacket(alice.uid, null, gid, null, 300, 2, 6, "恭喜发财");
            StartApp.settle();
        }
        Activity chat = Robolectric.buildActivity(ShellGroupChatA.class, ChatFlowTest.openRow(main, "[红包]")).setup().get();
        StartApp.settle();
        ChatFlowTest.tapBubble(chat, R.id.cl_layout);
        await(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.open));
        ShellRedEnvelopeDetailA detail = next(ShellRedEnvelopeDetailA.class);
        click(detail.binding.myRedEnvelopDetail);
        RedPacketsActivity records = next(RedPacketsActivity.class);
        TextView count = records.findViewById(com.welmebex.wepay.R.id.count);
        // getText returns a CharSequence, so contentEquals compares it without first making a
        // String.
        await(() -> "收到红包总数1个".contentEquals(count.getText()));
        assertEquals("5.00", ((TextView) records.findViewById(com.welmebex.wepay.R.id.amount)).getText().toString());
    }
}
