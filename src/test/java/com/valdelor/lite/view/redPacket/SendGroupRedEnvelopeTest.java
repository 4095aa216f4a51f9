package com.valdelor.lite.view.redPacket;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.shell.ShellSendGroupRedEnvelopeA;
import com.valdelor.lite.view.chat.ChatFlowTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.AmountFormatter;
import app.net.PaymentPasswordDialog;
import app.net.RedEnvelopeDialog;
import io.reactivex.plugins.RxJavaPlugins;
import standin.StandInServer;

/**
 * A group red packet is refused while the group is muted, then paid with the pay password;
 * its shares, taken by the members, add up to the amount. A member's packet tapped in the group
 * chat after its shares are taken tells so.
 */
@RunWith(RobolectricTestRunner.class)
public class SendGroupRedEnvelopeTest {
    /**
     * Started fresh in setUp, so the only orders are the two this test creates.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        useTestTime();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /** A call to the server's API as another user's app makes it. */
    private Map<?, ?> post(String path, Map<String, Object> body) throws Exception {
        // The JSON body is written, then the reply is read. An error status makes getInputStream
        // throw, so the test fails on any rejected call.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        // The reply is read whole as UTF-8 and parsed into a raw map; nested objects come back as
        // maps and numbers as Double.
        return new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
    }

    @Test
    public void sendGroupRedPacketAndShareIt() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        String alice = server.store.addAccount("alice", "86", "", "");
        String bob = server.store.addAccount("bob", "86", "", "");
        List<Map<String, Object>> members = new ArrayList<>();
        // Group members in order, with alice as owner and demo between her and bob.
        for (String uid : new String[]{alice, me, bob}) {
            members.add(Map.of("userUid", uid));
        }
        // The new group's id is nested as data.groupId in the reply.
        String gid = (String) ((Map<?, ?>) post("api/postMembers", Map.of("ownerUid", alice, "groupMemberParams", members)).get("data")).get("groupId");
        // bob's packet of two shares reaches the group; alice and bob take them; demo taps it
        // in the group chat, opened from the Chats tab, and is told it is all taken (no "open" to tap)
        server.pay.recharge(bob, 100);
        // Kept so the later search for demo's own order can skip it.
        String late = server.pay.redPackets.createPacket(bob, null, gid, null, 100, 2, 2, "恭喜发财");
        post("api/receiveRedPacket", Map.of("orderId", late, "userUid", alice));
        post("api/receiveRedPacket", Map.of("orderId", late, "userUid", bob));
        StartApp.settle();
        Activity chat = Robolectric.buildActivity(ShellGroupChatA.class, ChatFlowTest.openRow(main, "[红包]")).setup().get();
        StartApp.settle();
        ChatFlowTest.tapBubble(chat, R.id.cl_layout);
        await(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The open button is hidden once both shares are taken.
        assertEquals(View.GONE, dialog.findViewById(R.id.open).getVisibility());
        // a packet for all the members: no "only X may take it" line
        assertFalse(texts(dialog.getWindow().getDecorView()).toString(), texts(dialog.getWindow().getDecorView()).toString().contains("专属红包"));
        await(() -> "手慢了，红包派完了".equals(((TextView) dialog.findViewById(R.id.remark)).getText().toString()));

        // Setting isGroupChat to 1 on the server's group makes the send refused with the muted
        // toast.
        server.groups.groups.get(gid).put("isGroupChat", 1);
        server.pay.recharge(me, 1000);
        server.pay.payPasswords.put(me, AmountFormatter.encryptPassword("123456"));

        // the group chat's onPic starts this screen so (its more panel offers no item that calls it)
        Intent intent = new Intent().setClassName(main, "com.valdelor.lite.shell.ShellSendGroupRedEnvelopeA")
                .putExtra("uid", gid).putExtra("groupCount", "3").putExtra("role", "0").putExtra("walletType", 6);
        ShellSendGroupRedEnvelopeA send = Robolectric.buildActivity(ShellSendGroupRedEnvelopeA.class, intent).setup().get();
        // The form is used only after its pay config has loaded.
        await(() -> send.presenter.payConfig != null);
        send.binding.etCount.setText("2");
        send.binding.etAmount.setText("1");
        // Two shares with a total of 1 are enough to enable the send button.
        assertTrue(send.binding.btnSend.isEnabled());
        click(send.binding.btnSend);
        await(() -> "群被禁言，暂无法发送".equals(ShadowToast.getTextOfLatestToast()));

        // Unmutes the group; the clock then moves a second before the same button is tapped again.
        server.groups.groups.get(gid).put("isGroupChat", 0);
        TIME.advanceTimeBy(1, TimeUnit.SECONDS);
        click(send.binding.btnSend);
        await(() -> ShadowDialog.getLatestDialog() instanceof PaymentPasswordDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        await(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        // 1000 minus the 100 paid leaves 900, so the 1 entered is the packet's total, not each
        // share.
        assertEquals(900L, server.pay.balance(me));
        // The new order is the one whose id is not the earlier packet's.
        String orderId = server.pay.redPackets.packets.keySet().stream().filter(id -> !id.equals(late)).findFirst().get();
        // alice and bob already hold shares of bob's packet, so only the increase is compared: the
        // two new shares must add up to 100.
        long before = server.pay.balance(alice) + server.pay.balance(bob);
        post("api/receiveRedPacket", Map.of("orderId", orderId, "userUid", alice));
        post("api/receiveRedPacket", Map.of("orderId", orderId, "userUid", bob));
        assertEquals(before + 100L, server.pay.balance(alice) + server.pay.balance(bob));
    }
}
