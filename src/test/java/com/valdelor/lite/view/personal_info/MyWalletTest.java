package com.valdelor.lite.view.personal_info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellMyWalletA;
import com.valdelor.lite.view.newmywallet.view.ChannelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** L70: the wallet shows the server's balance; withdrawing asks for a pay password first. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {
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
    public void balanceAndWithdrawEntry() throws Exception {
        StartApp.launch(server, "demo");
        String uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        server.pay.recharge(uid, 12345);
        // the Me tab's wallet row opens this screen (MeFragment is not in the build yet)
        ShellMyWalletA wallet = Robolectric.buildActivity(ShellMyWalletA.class).setup().get();
        StartApp.settle();
        assertEquals("123.45", wallet.binding.money.getText().toString());

        wallet.binding.withdrawal.performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals("com.valdelor.lite.shell.ShellSetPayPasswordA", next.getComponent().getClassName());

        LiteApplication.getInstance().getUserInfoBean().setIsPayPassword(1);
        Thread.sleep(900); // clicks closer than 800 ms count once
        wallet.binding.withdrawal.performClick();
        assertEquals(ChannelActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }
}
