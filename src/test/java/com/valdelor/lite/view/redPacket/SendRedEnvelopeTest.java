/*
 * Drives the red packet flow end to end against a local server with the demo user and a friend,
 * alice. It tops up demo's balance, opens the red packet screen from alice's chat, and checks the
 * per-packet limit. It then pays with the pay password, hands the result back to the chat, and
 * checks the Chats row, the packet details, the server's balance and packet record, and the
 * message alice receives. Each test gets a new server, and tearDown resets RxJava's hooks so
 * clocks and schedulers never carry over.
 */
package com.valdelor.lite.view.redPacket;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellRedEnvelopeDetailA;
import com.valdelor.lite.shell.ShellSendRedEnvelopeA;
import com.valdelor.lite.view.chat.ChatFlowTest;
import com.valdelor.lite.view.chat.OtherMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.AmountFormatter;
import io.reactivex.plugins.RxJavaPlugins;
import standin.StandInServer;

/** A red packet to a friend, from her chat's more panel, refuses an amount over the limit, then pays it from the balance with the pay password; demo, leaving the chat at once, sees his packet on the Chats tab's row; his red packet row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class SendRedEnvelopeTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so balances, friendships and packets start empty every time.
        server = StandInServer.start(0, 0);
        useTestTime();
    }

    @After
    public void tearDown() {
        // Clears every RxJava plugin hook set during the test, so the next test starts on default
        // schedulers.
        RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void sendRedPacketToFriend() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        // The server keeps the encrypted form of the password typed into the dialog below, and the
        // local flag tells the app that demo already has a pay password.
        server.pay.payPasswords.put(me, AmountFormatter.encryptPassword("123456"));
        LiteApplication.getInstance().getUserInfoBean().setIsPayPassword(1);
        // Try-with-resources closes alice's connection even when an assertion fails.
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.befriend(server, me);
            alice.sendText(me, "在吗");
            StartApp.settle();
            // alice's chat from the Chats tab: its more panel's red packet
            Activity chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "在吗")).setup().get();
            StartApp.settle();
            // The balance is in cents: 1000 is 10 yuan, so a 3-yuan packet leaves 1000 - 300 =
            // 700, as checked below.
            server.pay.recharge(me, 1000);
            Intent intent = ChatFlowTest.openMoreItem(chat, "红包");
            ShellSendRedEnvelopeA send = Robolectric.buildActivity(ShellSendRedEnvelopeA.class, intent).setup().get();
            // Typing before both the balance and the pay config have loaded would check the amount
            // against no limit.
            await(() -> send.presenter.getBalanceCents() >= 0 && send.presenter.payConfig != null);
            // 300 yuan is over the 200.0-yuan single-packet limit, so the tip appears and sending
            // stays disabled.
            send.binding.amountInput.setText("300");
            assertEquals("单个红包金额不可超过200.0元", send.binding.tipText.getText().toString());
            assertFalse(send.binding.sendButton.isEnabled());

            send.binding.amountInput.setText("3");
            send.binding.greetingInput.setText("新年快乐");
            click(send.binding.sendButton);
            // Moves the test clock and drains the main looper so the work queued behind the click
            // runs and the password dialog exists.
            TIME.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
            await(send::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
            // back in the chat, demo leaves it at once: the Chats tab's row shows his packet (not 在吗);
            // the chat, opened from it again, shows his red packet row, which opens its details
            shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
            click(chat.findViewById(R.id.iv_left_back));
            RadioGroup tabs = main.findViewById(R.id.main_tabs);
            // Switching to another tab and back to Chats makes the list show the latest row, which
            // now reads [红包].
            click(tabs.getChildAt(1));
            click(tabs.getChildAt(0));
            chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "[红包]")).setup().get();
            StartApp.settle();
            ChatFlowTest.tapBubble(chat, R.id.cl_layout);
            // The server holds exactly one packet, so its first key is the order id the detail
            // screen must open.
            assertEquals(server.pay.redPackets.packets.keySet().iterator().next(), opened(ShellRedEnvelopeDetailA.class).getStringExtra("orderid"));
            assertEquals(700L, server.pay.balance(me));
            Map<String, Object> packet = server.pay.redPackets.packets.values().iterator().next();
            assertEquals(alice.uid, packet.get("receiverId"));
            // The "3" typed in yuan is stored as 300 cents.
            assertEquals(300L, packet.get("money"));
            assertEquals("新年快乐", packet.get("remark"));
            // Alice can receive other messages first, so reading goes on until a red packet
            // message arrives.
            Message.IMChatMessage got; // alice's app gets the packet's message
            do {
                got = alice.receive();
            } while (got.getMType() != Message.IMChatMessage.MessageType.RedPageMessage);
            // The content carries the packet's protobuf bytes one char per byte, so re-encoding as
            // ISO-8859-1 recovers the raw bytes before parsing.
            assertEquals(packet.get("orderId"), Message.RedPageMessage.parseFrom(got.getContent().toStringUtf8()
                    .getBytes(StandardCharsets.ISO_8859_1)).getOrderId());
        }
    }
}
