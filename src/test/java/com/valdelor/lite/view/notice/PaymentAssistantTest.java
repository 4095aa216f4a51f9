/*
 * Follows a top-up notice into the Chats tab. The server credits demo 5000 cents and a friend then
 * sends a text. The test finds the chat row containing 支付助手, clicks it, and builds the started
 * screen from its intent. The server field is assigned inside the test and stopped in stopServer,
 * so a test must start it before anything in it can fail.
 */
package com.valdelor.lite.view.notice;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellPaymentAssistantA;
import com.valdelor.lite.view.chat.ChatFlowTest;
import com.valdelor.lite.view.chat.OtherMember;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** A top-up paid in reaches demo as a payment notice: the Chats tab's payment assistant row opens the notices; a friend's later text is listed too. */
@RunWith(RobolectricTestRunner.class)
public class PaymentAssistantTest {
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void topUpNoticeShowsInThePaymentAssistant() throws Exception {
        server = StandInServer.start(0, 0);
        Activity main = StartApp.launch(server, "demo");
        String uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        // 5000 cents is the 50.00 awaited later in the notice list.
        server.pay.recharge(uid, 5000);
        // Try-with-resources closes alice once the text has been sent and its row opened.
        try (OtherMember alice = new OtherMember(server, "alice")) { // a friend's text after the notice is listed too
            alice.befriend(server, uid);
            alice.sendText(uid, "收到钱了吗");
            ChatFlowTest.openRow(main, "收到钱了吗");
        }

        RecyclerView chats = main.findViewById(R.id.content_recycler_view);
        View row = null;
        // Rows arrive asynchronously, so the list is settled and rescanned up to ten times, and
        // the outer loop stops as soon as a matching row is found.
        for (int tries = 0; tries < 10 && row == null; tries++) {
            StartApp.settle();
            for (int i = 0; i < chats.getChildCount(); i++) {
                if (texts(chats.getChildAt(i)).contains("支付助手")) row = chats.getChildAt(i);
            }
        }
        assertNotNull("no payment assistant row", row);
        click(row.findViewById(R.id.cl_root));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellPaymentAssistantA.class.getName(), started.getComponent().getClassName());

        // The click only records the started intent, so the notices screen is built and set up
        // from that intent here.
        Activity screen = Robolectric.buildActivity(ShellPaymentAssistantA.class, started).setup().get();
        StartApp.settle();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        await(() -> texts(list).contains("充值到账通知") && texts(list).contains("50.00"));
    }
}
