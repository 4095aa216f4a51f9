/*
 * Seeds a transfer of 500 server units from a second member to demo. The test then opens that
 * member's chat from the Chats tab, taps the transfer bubble and builds the detail screen from the
 * intent it started. Before confirming, the screen must show the pending status, 5.00, the confirm
 * control and none of the listed completed-state texts. After confirming, the status must change
 * and the server's balances must show that 500 moved. Each test gets a fresh server.
 */
package com.valdelor.lite.view.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.valdelor.lite.Screens;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellTransferDetailA;
import com.valdelor.lite.view.chat.ChatFlowTest;
import com.valdelor.lite.view.chat.OtherMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

/** The receiver of a transfer taps it in the chat and confirms it; the money moves into their balance. */
@RunWith(RobolectricTestRunner.class)
public class TransferDetailTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void acceptTransfer() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        // Declared outside the try so the uid stays usable after the friend's connection closes.
        String alice;
        try (OtherMember friend = new OtherMember(server, "alice")) {
            alice = friend.uid;
            // The friend starts with 1000, so after sending 500 both sides end at 500.
            server.pay.recharge(alice, 1000);
            // alice's app transfers 5.00 to demo: the server holds it and its message reaches demo
            server.pay.createTransfer(alice, me, 500, "饭钱");
            // Settles before the try closes the friend's connection.
            StartApp.settle();
        }

        // demo taps the transfer in alice's chat, opened from the Chats tab
        Activity chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "alice")).setup().get();
        StartApp.settle();
        ChatFlowTest.tapBubble(chat, R.id.cl_layout);
        StartApp.settle();
        Intent intent;
        do { // the chat's other screens (a keyboard helper) started first
            intent = shadowOf(chat).getNextStartedActivity();
        } while (!ShellTransferDetailA.class.getName().equals(intent.getComponent().getClassName()));
        // Built from the detail intent the loop found, with whatever extras the tap put in it.
        TransferDetailActivity detail = Robolectric.buildActivity(ShellTransferDetailA.class, intent).setup().get();
        StartApp.settle();
        assertEquals("待收款", detail.binding.tvStatus.getText().toString());
        // 500 in server units is shown with two decimals as 5.00.
        assertEquals("5.00", detail.binding.tvAmount.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.tvConfirmReceipt.getVisibility());
        List<String> shown = Screens.texts(detail.binding.getRoot()); // the pending receiver's controls only
        // Any of these texts on screen would mean it also shows a completed state's parts.
        assertFalse(shown.toString(), shown.contains("完成") || shown.contains("支付成功") || shown.contains("收款提醒"));

        Screens.click(detail.binding.tvConfirmReceipt);
        StartApp.settle();
        assertEquals("已收款", detail.binding.tvStatus.getText().toString());
        // Demo goes from 0 to 0 + 500; the friend goes from 1000 to 1000 − 500.
        assertEquals(500L, server.pay.balance(me));
        assertEquals(500L, server.pay.balance(alice));
    }
}
