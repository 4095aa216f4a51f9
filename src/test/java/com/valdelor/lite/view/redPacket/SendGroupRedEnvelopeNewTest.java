package com.valdelor.lite.view.redPacket;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.shell.ShellGroupSelectorA;
import com.valdelor.lite.shell.ShellSendGroupRedEnvelopeNewA;
import com.valdelor.lite.view.chat.ChatFlowTest;
import com.valdelor.lite.view.chat.OtherMember;
import com.valdelor.lite.view.redPacket.fragment.LuckRedEnvelopeFragment;
import com.valdelor.lite.view.redPacket.fragment.OrdinaryRedEnvelopeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.AmountFormatter;
import app.net.PaymentPasswordDialog;
import app.net.RedEnvelopeDialog;
import io.reactivex.plugins.RxJavaPlugins;
import standin.StandInServer;

/**
 * The group chat's red packet opens the new group red packet screen; its lucky form refuses a
 * share over the limit, then pays the packet with the pay password; the members take shares that
 * add up to the amount; to two members chosen through its 领取人 row, only they can take it. Its
 * fixed-amount form pays a packet for a member chosen in the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class SendGroupRedEnvelopeNewTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so each test's orders are the only ones in
     * the packets map.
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

    /**
     * Filled by openSendScreen; the tests rely on these fields and must call it before anything
     * else.
     */
    private String me;
    private OtherMember bob;
    private OtherMember carol;
    private String dave;
    private Activity chat;
    private Intent intent;

    /** demo, bob and carol's group, opened from the Chats tab: its more panel's red packet opens the new screen. */
    private ShellSendGroupRedEnvelopeNewA openSendScreen() throws Exception {
        // Logs in as demo and gives it the pay password in the server's encrypted form. The user
        // bean's flag is set to 1, so paying asks for that password.
        Activity main = StartApp.launch(server, "demo");
        me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        server.pay.payPasswords.put(me, AmountFormatter.encryptPassword("123456"));
        LiteApplication.getInstance().getUserInfoBean().setIsPayPassword(1);
        // bob and carol are OtherMember sessions that the tests close, while dave is only an
        // account, so he can be a member and a refused taker.
        bob = new OtherMember(server, "bob");
        carol = new OtherMember(server, "carol");
        dave = server.store.addAccount("dave", "86", "", "");
        String gid = bob.createGroup(server, me, carol.uid, dave);
        // bob posts a text into the group before settling, so the group has a chat to open from
        // the Chats tab.
        bob.send(gid, 0, "{\"mContent\":\"大家好\",\"mAtInfo\":\"{}\"}");
        StartApp.settle();
        chat = Robolectric.buildActivity(ShellGroupChatA.class, ChatFlowTest.openRow(main, "周末群")).setup().get();
        StartApp.settle();
        // The 1000 recharge is what the later balances of 700 and 850 are measured from.
        server.pay.recharge(me, 1000);
        // The intent is kept so the chat can later receive the send screen's result for it.
        intent = ChatFlowTest.openMoreItem(chat, "红包");
        assertEquals(ShellSendGroupRedEnvelopeNewA.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ShellSendGroupRedEnvelopeNewA.class, intent).setup().get();
    }

    private <T extends Fragment> T form(ShellSendGroupRedEnvelopeNewA send, Class<T> type) {
        // Searches every fragment of the send screen for the requested form type.
        for (Fragment f : send.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Fails the test when that form is not attached, for example when the fixed-amount tab has
        // not been shown.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void pay(ShellSendGroupRedEnvelopeNewA send) throws Exception {
        // Waits for the password dialog, types 123456, then waits for the screen to finish. A
        // result code other than RESULT_OK fails the test.
        await(() -> ShadowDialog.getLatestDialog() instanceof PaymentPasswordDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        await(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
    }

    @Test
    public void luckyPacketSharedByTheMembers() throws Exception {
        ShellSendGroupRedEnvelopeNewA send = openSendScreen();
        // The resources copy the fields, so bob's and carol's sessions close when the test ends,
        // even on failure.
        try (OtherMember bob = this.bob; OtherMember carol = this.carol) {
            LuckRedEnvelopeFragment form = form(send, LuckRedEnvelopeFragment.class);
            // The form is usable only once the pay config has loaded and a balance has been read.
            await(() -> form.presenter.payConfig != null && form.presenter.getBalance() >= 0);
            form.binding.countInput.setText("2");
            // Two shares of 500 average 250 each, over the 200.0 limit, so the tip shows and
            // submit stays disabled.
            form.binding.amountInput.setText("500");
            assertEquals("单个红包金额不可超过200.0元", form.binding.tipText.getText().toString());
            assertFalse(form.binding.submitButton.isEnabled());

            // A total of 3 across two shares passes the limit; 300 units leave demo's 1000 at 700.
            form.binding.amountInput.setText("3");
            TIME.advanceTimeBy(1, TimeUnit.SECONDS);
            click(form.binding.submitButton);
            pay(send);
            assertEquals(700L, server.pay.balance(me));
            // back in the group, demo's own packet is a red packet row, which he can open
            shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
            StartApp.settle();
            ChatFlowTest.tapBubble(chat, R.id.red_bg);
            await(() -> ShadowDialog.getLatestDialog() instanceof RedEnvelopeDialog && ShadowDialog.getLatestDialog().isShowing());

            Message.IMChatMessage got; // bob's app gets the packet's message, and both members take a share
            // bob's incoming messages are read until one is a RedPageMessage, skipping the group's
            // earlier traffic.
            do {
                got = bob.receive();
            } while (got.getMType() != Message.IMChatMessage.MessageType.RedPageMessage);
            // Each char of the content's text becomes one byte again through ISO-8859-1, and those
            // bytes are parsed as a RedPageMessage to read the order id.
            String orderId = Message.RedPageMessage.parseFrom(got.getContent().toStringUtf8().getBytes(StandardCharsets.ISO_8859_1)).getOrderId();
            bob.post(server, "api/receiveRedPacket", Map.of("orderId", orderId, "userUid", bob.uid));
            carol.post(server, "api/receiveRedPacket", Map.of("orderId", orderId, "userUid", carol.uid));
            // Whatever the split, the two shares must add up to the 300 paid.
            assertEquals(300L, server.pay.balance(bob.uid) + server.pay.balance(carol.uid));
            assertEquals(2, server.pay.redPackets.packets.get(orderId).get("redPackType"));
        }
    }

    /** The member picker opened from the form's recipients row (a finger's tap): the named members picked, the picker's answer back in the form. */
    private void pickMembers(ShellSendGroupRedEnvelopeNewA send, View row, String... names) throws Exception {
        // Tapping the row must start the group selector, which is then built from that very
        // intent.
        click(row);
        Intent pick = shadowOf(send).getNextStartedActivity();
        assertEquals(ShellGroupSelectorA.class.getName(), pick.getComponent().getClassName());
        Activity selector = Robolectric.buildActivity(ShellGroupSelectorA.class, pick).setup().get();
        StartApp.settle();
        RecyclerView members = selector.findViewById(R.id.friend_recycler);
        // Waits until the selector has laid out its rows, since clicks on rows not yet laid out
        // would be missed.
        await(() -> members.getChildCount() > 0 && !members.isLayoutRequested());
        for (int i = 0; i < members.getChildCount(); i++) {
            View member = members.getChildAt(i);
            // Only rows whose name text is one of the given names get their bg tapped, which
            // toggles them as picked.
            if (List.of(names).contains(((TextView) member.findViewById(R.id.name)).getText().toString())) click(member.findViewById(R.id.bg));
        }
        click(selector.findViewById(R.id.confirm_button));
        // The selector's result intent goes back to the send screen for the picker intent, as if
        // returned by the system.
        shadowOf(send).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());
    }

    /** The lucky form to two members chosen through 领取人: they share it, the member left out can't take it. */
    @Test
    public void luckyPacketForChosenMembers() throws Exception {
        ShellSendGroupRedEnvelopeNewA send = openSendScreen();
        try (OtherMember bob = this.bob; OtherMember carol = this.carol) {
            LuckRedEnvelopeFragment form = form(send, LuckRedEnvelopeFragment.class);
            await(() -> form.presenter.payConfig != null && form.presenter.getBalance() >= 0);
            // The toggle must switch the form to chosen members before the designated row is used.
            click(form.binding.modeToggle); // 改为指定成员可领
            pickMembers(send, form.binding.designatedLayout, "bob", "carol");
            assertEquals("2人", form.binding.recipientsSummary.getText().toString());
            form.binding.amountInput.setText("3");
            TIME.advanceTimeBy(1, TimeUnit.SECONDS);
            click(form.binding.submitButton);
            pay(send);
            String orderId = server.pay.redPackets.packets.keySet().iterator().next();
            // The order records the chosen uids in the order picked, bob then carol, with type 8
            // instead of 2.
            assertEquals(List.of(bob.uid, carol.uid), server.pay.redPackets.packets.get(orderId).get("exclusive"));
            assertEquals(8, server.pay.redPackets.packets.get(orderId).get("redPackType"));
            // dave, left out, is refused; bob and carol share the amount
            assertEquals(40031.0, bob.post(server, "api/receiveRedPacket", Map.of("orderId", orderId, "userUid", dave)).get("code"));
            bob.post(server, "api/receiveRedPacket", Map.of("orderId", orderId, "userUid", bob.uid));
            carol.post(server, "api/receiveRedPacket", Map.of("orderId", orderId, "userUid", carol.uid));
            assertEquals(300L, server.pay.balance(bob.uid) + server.pay.balance(carol.uid));
        }
    }

    /** The fixed-amount form to a member chosen in the group's member picker: only he can take it. */
    @Test
    public void fixedAmountForAChosenMember() throws Exception {
        ShellSendGroupRedEnvelopeNewA send = openSendScreen();
        try (OtherMember bob = this.bob; OtherMember carol = this.carol) {
            // Index 1 is the fixed-amount tab.
            click(send.binding.tabLayout.getTabAt(1).view); // the fixed-amount tab
            StartApp.settle();
            // One scroll step finishes the pager's slide so the fixed-amount fragment is attached.
            send.binding.viewPager.computeScroll(); // the frame that ends the pages' slide (the test draws none)
            OrdinaryRedEnvelopeFragment form = form(send, OrdinaryRedEnvelopeFragment.class);
            await(() -> form.presenter.payConfig != null && form.presenter.getBalance() >= 0);
            // The mode switch shows the member picker row used next.
            click(form.binding.switchMode);
            pickMembers(send, form.binding.selectMembersLayout, "bob");
            form.binding.amountInput.setText("1.5");
            // One chosen member at 1.5 makes a total of 1.50, and 150 units leave 850 of demo's
            // 1000.
            assertEquals("1.50", form.binding.totalAmountText.getText().toString());
            TIME.advanceTimeBy(1, TimeUnit.SECONDS);
            click(form.binding.submitButton);
            pay(send);
            assertEquals(850L, server.pay.balance(me));

            String orderId = server.pay.redPackets.packets.keySet().iterator().next();
            // carol asks first, but with the packet meant for bob only she gets nothing and his
            // full 150 remains.
            carol.post(server, "api/receiveRedPacket", Map.of("orderId", orderId, "userUid", carol.uid));
            bob.post(server, "api/receiveRedPacket", Map.of("orderId", orderId, "userUid", bob.uid));
            assertEquals(0L, server.pay.balance(carol.uid));
            assertEquals(150L, server.pay.balance(bob.uid));
        }
    }
}
