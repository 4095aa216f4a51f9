package com.valdelor.lite.view.redPacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.shell.ShellSendGroupRedEnvelopeNewA;
import com.valdelor.lite.view.chat.ChatFlowTest;
import com.valdelor.lite.view.chat.OtherMember;
import com.valdelor.lite.view.redPacket.fragment.LuckRedEnvelopeFragment;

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
import java.util.function.BooleanSupplier;

import app.net.AmountFormatter;
import app.net.PaymentPasswordDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;

/**
 * L83: the group chat's red packet opens the new group red packet screen; its lucky form refuses a
 * share over the limit, then pays the packet with the pay password; the members take shares that
 * add up to the amount.
 */
@RunWith(RobolectricTestRunner.class)
public class SendGroupRedEnvelopeNewTest {
    private StandInServer server;
    private final TestScheduler time = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            time.advanceTimeBy(10, TimeUnit.MILLISECONDS);
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    @Test
    public void luckyPacketSharedByTheMembers() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        server.pay.payPasswords.put(me, AmountFormatter.encryptPassword("123456"));
        LiteApplication.getInstance().getUserInfoBean().setIsPayPassword(1);
        try (OtherMember bob = new OtherMember(server, "bob"); OtherMember carol = new OtherMember(server, "carol")) {
            String gid = bob.createGroup(server, me, carol.uid);
            bob.send(gid, 0, "{\"mContent\":\"大家好\",\"mAtInfo\":\"{}\"}");
            StartApp.settle();
            Activity chat = Robolectric.buildActivity(ShellGroupChatA.class, ChatFlowTest.openRow(main, "周末群")).setup().get();
            StartApp.settle();
            server.pay.recharge(me, 1000); // (its payment notice, were it first, would keep later messages off the Chats tab)
            Intent intent = ChatFlowTest.openMoreItem(chat, "红包");
            assertEquals(ShellSendGroupRedEnvelopeNewA.class.getName(), intent.getComponent().getClassName());
            ShellSendGroupRedEnvelopeNewA send = Robolectric.buildActivity(ShellSendGroupRedEnvelopeNewA.class, intent).setup().get();
            LuckRedEnvelopeFragment lucky = null;
            for (Fragment f : send.getSupportFragmentManager().getFragments()) {
                if (f instanceof LuckRedEnvelopeFragment) lucky = (LuckRedEnvelopeFragment) f;
            }
            LuckRedEnvelopeFragment form = lucky;
            await(() -> form.presenter.payConfig != null && form.presenter.getBalance() >= 0);
            form.binding.countInput.setText("2");
            form.binding.amountInput.setText("500");
            assertEquals("单个红包金额不可超过200.0元", form.binding.tipText.getText().toString());
            assertFalse(form.binding.submitButton.isEnabled());

            form.binding.amountInput.setText("3");
            time.advanceTimeBy(1, TimeUnit.SECONDS);
            form.binding.submitButton.performClick();
            await(() -> ShadowDialog.getLatestDialog() instanceof PaymentPasswordDialog);
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
            await(send::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
            assertEquals(700L, server.pay.balance(me));

            Message.IMChatMessage got; // bob's app gets the packet's message, and both members take a share
            do {
                got = bob.receive();
            } while (got.getMType() != Message.IMChatMessage.MessageType.RedPageMessage);
            String orderId = Message.RedPageMessage.parseFrom(got.getContent().toStringUtf8().getBytes(StandardCharsets.ISO_8859_1)).getOrderId();
            bob.post(server, "api/receiveRedPacket", Map.of("orderId", orderId, "userUid", bob.uid));
            carol.post(server, "api/receiveRedPacket", Map.of("orderId", orderId, "userUid", carol.uid));
            assertEquals(300L, server.pay.balance(bob.uid) + server.pay.balance(carol.uid));
            assertEquals(2, server.pay.redPackets.packets.get(orderId).get("redPackType"));
        }
    }
}
