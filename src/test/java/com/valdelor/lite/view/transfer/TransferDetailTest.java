package com.valdelor.lite.view.transfer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellTransferDetailA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** L89: the receiver of a transfer confirms it and the money moves into their balance. */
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
        String alice = server.store.addAccount("alice", "86", "", "");
        server.pay.recharge(alice, 1000);
        String orderId = server.pay.createTransfer(alice, me, 500, "饭钱");

        // the transfer bubble in the chat with alice opens the detail
        TransferDetailActivity.startForResult(main, 0, false, orderId, TransferDetailActivity.TYPE_PAY, 7, "m1", "s1", alice);
        Intent intent = shadowOf(main).getNextStartedActivity();
        TransferDetailActivity detail = Robolectric.buildActivity(ShellTransferDetailA.class, intent).setup().get();
        StartApp.settle();
        assertEquals("待收款", detail.binding.tvStatus.getText().toString());
        assertEquals("5.00", detail.binding.tvAmount.getText().toString());
        assertEquals(View.VISIBLE, detail.binding.tvConfirmReceipt.getVisibility());

        detail.binding.tvConfirmReceipt.performClick();
        StartApp.settle();
        assertEquals("已收款", detail.binding.tvStatus.getText().toString());
        assertEquals(500L, server.pay.balance(me));
        assertEquals(500L, server.pay.balance(alice));
    }
}
