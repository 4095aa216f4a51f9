package com.valdelor.lite.view.transfer;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellSendTransferA;
import com.valdelor.lite.shell.ShellTransferDetailA;
import com.valdelor.lite.view.chat.ChatFlowTest;
import com.valdelor.lite.view.chat.OtherMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.net.AmountFormatter;
import io.reactivex.plugins.RxJavaPlugins;
import standin.StandInServer;

/** A transfer to a friend, from her chat's more panel (its back closes it), refuses more than the balance, takes a remark in a dialog as wide as the screen, then moves the money with the pay password (its dialog names the friend); demo, leaving the chat at once, sees his transfer on the Chats tab's row; his transfer row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class SendTransferTest {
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

    @Test
    public void sendTransfer() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        server.pay.payPasswords.put(me, AmountFormatter.encryptPassword("123456"));
        LiteApplication.getInstance().getUserInfoBean().setIsPayPassword(1);
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.befriend(server, me);
            alice.sendText(me, "在吗");
            StartApp.settle();
            // alice's chat from the Chats tab: its more panel's transfer
            Activity chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "在吗")).setup().get();
            StartApp.settle();
            server.pay.recharge(me, 1000);
            Intent intent = ChatFlowTest.openMoreItem(chat, "转账");
            // its back is the base bar's back icon, which the screen binds to SendTransferBackListener: a tap closes it
            ShellSendTransferA left = Robolectric.buildActivity(ShellSendTransferA.class, intent).setup().get();
            click(left.backIcon);
            assertTrue(left.isFinishing());
            ShellSendTransferA send = Robolectric.buildActivity(ShellSendTransferA.class, intent).setup().get();
            await(() -> send.presenter.getBalance() >= 0 && LiteApplication.getInstance().getPayConfig() != null);
            // the chat's transfer shows its own controls only, none of the wallet module's screen that shares its layout
            assertEquals(List.of("转账给个人", "alice", "转账金额", "¥", "添加备注", "确定"), texts(send.binding.getRoot()));
            click(send.binding.tvRemark);
            Dialog remark = ShadowDialog.getLatestDialog();
            assertEquals(send.getResources().getDisplayMetrics().widthPixels, remark.getWindow().getDecorView().getWidth());
            ((EditText) remark.findViewById(R.id.remark_input)).setText("房租");
            click(remark.findViewById(R.id.remark_save));
            assertEquals("房租 修改", send.binding.tvRemark.getText().toString());
            send.binding.etAmount.setText("20");
            TIME.advanceTimeBy(1, TimeUnit.SECONDS);
            click(send.binding.btnSure);
            await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));

            send.binding.etAmount.setText("5");
            TIME.advanceTimeBy(1, TimeUnit.SECONDS);
            click(send.binding.btnSure);
            shadowOf(Looper.getMainLooper()).idle();
            Dialog password = ShadowDialog.getLatestDialog();
            assertEquals("向alice转账", ((TextView) password.findViewById(R.id.titl2)).getText().toString());
            synchronized (server.pay) { // the transfer stays in flight at the server
                ((EditText) password.findViewById(R.id.password)).setText("123456");
                // demo backs out of the loading and the password dialog and taps confirm again: no second transfer is asked
                ShadowDialog.getLatestDialog().onBackPressed();
                click(password.findViewById(R.id.close));
                click(send.binding.btnSure);
                assertTrue(!ShadowDialog.getLatestDialog().isShowing());
            }
            Intent[] started = new Intent[1];
            await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                    && ShellTransferDetailA.class.getName().equals(started[0].getComponent().getClassName()));
            assertEquals(500L, server.pay.balance(me));
            Map<String, Object> transfer = server.pay.transfers.values().iterator().next();
            // back in the chat, demo leaves it at once: the Chats tab's row shows his transfer (not 在吗);
            // the chat, opened from it again, shows his transfer row, which opens its details
            shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, shadowOf(send).getResultIntent());
            click(chat.findViewById(R.id.iv_left_back));
            RadioGroup tabs = main.findViewById(R.id.main_tabs);
            click(tabs.getChildAt(1));
            click(tabs.getChildAt(0));
            chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "[转账]")).setup().get();
            StartApp.settle();
            ChatFlowTest.tapBubble(chat, R.id.cl_layout);
            assertEquals(transfer.get("orderId"), opened(ShellTransferDetailA.class).getStringExtra("orderNumber"));
            assertEquals(alice.uid, transfer.get("receiverId"));
            assertEquals(500L, transfer.get("money"));
            assertEquals("房租", transfer.get("remark"));
            Message.IMChatMessage got; // alice's app gets the transfer's message
            do {
                got = alice.receive();
            } while (got.getMType() != Message.IMChatMessage.MessageType.TransferMessage);
            assertEquals(transfer.get("orderId"), Message.TransferMessage.parseFrom(got.getContent().toStringUtf8()
                    .getBytes(StandardCharsets.ISO_8859_1)).getOrderId());
        }
    }
}
