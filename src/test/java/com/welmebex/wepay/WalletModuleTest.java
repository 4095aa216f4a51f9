/*
 * Exercises the wallet module's screens in Robolectric. Each test starts with a new server, the
 * app launched as "demo", and a demo wallet funded with 10000 whose id is written into Constants.
 * Screens are opened from main through the shared screen helper. Payment steps go through the
 * SDK's password activity, which is built by hand from the intent the screen started. Results are
 * checked on the server's wallet and order maps, on toasts or alerts, and on the started intents.
 * An amount typed on screen reaches the server multiplied by 100: typing 12.5 moves 1250.
 */
package com.welmebex.wepay;

import static com.fenretix.sdk.wepay.WalletSdkTest.alertMessage;
import static com.fenretix.sdk.wepay.WalletSdkTest.nextStarted;
import static com.fenretix.sdk.wepay.WalletSdkTest.demoWallet;
import static com.fenretix.sdk.wepay.WalletSdkTest.openWallet;
import static com.fenretix.sdk.wepay.WalletSdkTest.screen;
import static com.fenretix.sdk.wepay.WalletSdkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdelor.lite.Screens;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenretix.sdk.wepay.WalletSdkTest;
import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity;
import com.welmebex.wepay.constant.Constants;
import com.welmebex.wepay.ui.activity.EndingActivity;
import com.welmebex.wepay.ui.activity.OpenWalletActivity;
import com.welmebex.wepay.ui.activity.OpenWalletProtocolHintActivity;
import com.welmebex.wepay.ui.activity.OrderPayActivity;
import com.welmebex.wepay.ui.activity.OrderRefundActivity;
import com.welmebex.wepay.ui.activity.ServicesActivity;
import com.welmebex.wepay.ui.activity.StartActivity;
import com.welmebex.wepay.ui.activity.TransferActivity;
import com.welmebex.wepay.ui.activity.WeiWalletMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import android.app.Activity;

import app.net.ServerConfigManager;
import com.valdelor.lite.StartApp;
import standin.StandInServer;

/** The wallet module's screens (com.welmebex.wepay) against the stand-in wallet API, from the app's start with "demo" logged in. */
@RunWith(RobolectricTestRunner.class)
public class WalletModuleTest {
    /**
     * Started anew in setUp and stopped in tearDown, so wallets and orders never carry over
     * between tests.
     */
    private StandInServer server;
    private Activity main;
    /**
     * The id of the demo wallet made in setUp, which holds 10000 at the start of each test.
     */
    private String walletId;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        main = StartApp.launch(server, "demo");
        walletId = demoWallet(server, 10000);
        // The id is stored in the module's Constants before any screen is opened in a test.
        Constants.INSTANCE.setWalletId(walletId);
    }

    @After
    public void tearDown() {
        server.stop();
        // the next test classes find their own server through the setting, not this one's config
        ServerConfigManager.getInstance().setHosts(null, null, null, null, null);
    }

    private long balance(String walletId) {
        // Reads the balance straight from the server's wallet map, in hundredths, so the
        // assertions do not depend on how any screen formats money.
        return (Long) server.wallet.wallets.get(walletId).get("balance");
    }

    /** The wallet module's app starts at its configuration screen (its title bar has no up button), which finds the wallet and opens its home with the holder's masked name. */
    @Test
    public void startFindsWallet() throws Exception {
        StartActivity start = WalletSdkTest.walletStart(server);
        assertEquals("钱包配置", start.getSupportActionBar().getTitle().toString());
        // Masking the display options with DISPLAY_HOME_AS_UP gives 0 only when the up button is
        // off.
        assertEquals(0, start.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP);
        ((EditText) start.findViewById(R.id.walletId)).setText(walletId);
        Screens.click(start.findViewById(R.id.sure));
        // nextStarted returns the intent the screen fired; the home screen is checked through that
        // intent rather than launched.
        Intent intent = nextStarted(start);
        assertEquals(WeiWalletMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("张*", intent.getStringExtra("name"));
        // The chosen id is persisted under the key walletId in the preferences file of the same
        // name.
        assertEquals(walletId, RuntimeEnvironment.getApplication().getSharedPreferences("walletId", Context.MODE_PRIVATE).getString("walletId", ""));
    }

    /** A transfer to another wallet moves the money once the pay password confirms it. */
    @Test
    public void transferToAnotherWallet() throws Exception {
        // Opens a second wallet to receive the money; its balance is read at the end to show the
        // credit.
        String payee = openWallet(server, "李四", "110101199103071234", "13900139000", 0, "258369");
        TransferActivity transfer = screen(main, TransferActivity.class);
        ((EditText) transfer.findViewById(R.id.targetWalletId)).setText(payee);
        EditText amount = transfer.findViewById(R.id.amount);
        amount.setText("5."); // "." alone, left by deleting the 5, is refused and the button stays usable
        amount.setSelection(1);
        // With the cursor after the 5 in "5.", DEL removes the 5 and leaves "." alone, which the
        // add button must reject.
        amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        Screens.click(transfer.findViewById(R.id.add));
        assertEquals("金额格式错误", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertTrue(transfer.findViewById(R.id.add).isEnabled());
        amount.setText("200");
        Screens.click(transfer.findViewById(R.id.add));
        CheckPwdActivity check = Robolectric.buildActivity(CheckPwdActivity.class, nextStarted(transfer)).setup().get();
        ((EditText) check.findViewById(com.fenretix.sdk.wepay.R.id.webox_edit_pwd)).setText("147258");
        Screens.click(check.findViewById(com.fenretix.sdk.wepay.R.id.webox_btn_pwd_next));
        // Typing 200 asks for 20000, more than the 10000 held, so the transfer is refused and the
        // balance stays at 10000.
        assertEquals("余额不足", alertMessage());
        assertEquals(10000, balance(walletId));
        // Backing out of the password screen cancels that attempt before the next amount is
        // entered.
        check.onBackPressed(); // the user leaves the password screen, which cancels the transfer


        ((EditText) transfer.findViewById(R.id.amount)).setText("12.5");
        Screens.click(transfer.findViewById(R.id.add));
        check = Robolectric.buildActivity(CheckPwdActivity.class, nextStarted(transfer)).setup().get();
        ((EditText) check.findViewById(com.fenretix.sdk.wepay.R.id.webox_edit_pwd)).setText("147258");
        Screens.click(check.findViewById(com.fenretix.sdk.wepay.R.id.webox_btn_pwd_next));
        waitFor(() -> "转账成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Typing 12.5 moves 1250: demo's wallet drops from 10000 to 8750 and the payee ends
        // holding 1250.
        assertEquals(8750, balance(walletId));
        assertEquals(1250, balance(payee));
    }

    /** Refunding an order credits the wallet; an unknown order gets the API's cause. */
    @Test
    public void refundOrder() throws Exception {
        // server.wallet.token creates an order of 3000 on demo's wallet and returns its token,
        // which is then used as the key to fetch the order from orders.
        Map<String, Object> order = server.wallet.orders.get((String) server.wallet.token(server.wallet.wallets.get(walletId), "ONLINEPAY", 3000, null).get("token"));
        // The order is marked SUCCESS on the server before the refund screen is tried.
        order.put("status", "SUCCESS");
        OrderRefundActivity refund = screen(main, OrderRefundActivity.class);
        ((EditText) refund.findViewById(R.id.oriSerialNumber)).setText("S0");
        ((EditText) refund.findViewById(R.id.amount)).setText("10");
        Screens.click(refund.findViewById(R.id.refund));
        // "S0" matches no order's serial number, so the toast shows the API's cause for an unknown
        // original order.
        waitFor(() -> "原订单不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        ((EditText) refund.findViewById(R.id.oriSerialNumber)).setText((String) order.get("serialNumber"));
        Screens.click(refund.findViewById(R.id.refund));
        waitFor(() -> "退款成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Refunding 10 credits 1000, taking the wallet from 10000 to 11000.
        assertEquals(11000, balance(walletId));
    }

    /** Choosing a value-added service creates its order on the wallet and hands the token to the services SDK. */
    @Test
    public void openValueAddedService() throws Exception {
        ServicesActivity services = screen(main, ServicesActivity.class);
        RecyclerView list = services.findViewById(R.id.rl_services);
        // The services list fills asynchronously, so the test waits for the first row before
        // tapping its name.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_service_name));
        // Success is judged on the server: an order with business VALUE_ADDED must appear for this
        // wallet.
        waitFor(() -> server.wallet.orders.values().stream().anyMatch(o -> "VALUE_ADDED".equals(o.get("business")) && walletId.equals(o.get("walletId"))));
    }

    /** An order paid from the wallet ends on the result page with the amount, and the balance pays it. */
    @Test
    public void payOrder() throws Exception {
        OrderPayActivity pay = screen(main, OrderPayActivity.class);
        ((EditText) pay.findViewById(R.id.description)).setText("会员月卡");
        EditText amount = pay.findViewById(R.id.amount);
        amount.setText("5."); // the 5 deleted before the point leaves "." alone: it is refused, nothing ordered
        amount.setSelection(1);
        amount.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(".", amount.getText().toString());
        Screens.click(pay.findViewById(R.id.add));
        assertEquals("金额格式错误", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The refused "." creates no order on the server.
        assertTrue(server.wallet.orders.isEmpty());
        amount.setText("30");
        // The test waits until the add button is enabled after the valid amount is entered, then
        // taps it.
        waitFor(() -> pay.findViewById(R.id.add).isEnabled());
        Screens.click(pay.findViewById(R.id.add));
        CheckPwdActivity check = Robolectric.buildActivity(CheckPwdActivity.class, nextStarted(pay)).setup().get();
        ((EditText) check.findViewById(com.fenretix.sdk.wepay.R.id.webox_edit_pwd)).setText("147258");
        Screens.click(check.findViewById(com.fenretix.sdk.wepay.R.id.webox_btn_pwd_next));
        Intent ending = nextStarted(pay);
        assertEquals(EndingActivity.class.getName(), ending.getComponent().getClassName());
        // The ending screen receives the amount as the string 30.0, while the balance drops by
        // 3000, from 10000 to 7000.
        assertEquals("30.0", ending.getStringExtra("amount"));
        assertEquals(7000, balance(walletId));
    }

    /** The open-wallet agreement must be ticked before agreeing leads on to opening the wallet. */
    @Test
    public void agreeToOpenWallet() throws Exception {
        OpenWalletProtocolHintActivity hint = screen(main, OpenWalletProtocolHintActivity.class);
        assertEquals("已阅读同意支付用户服务协议和支付隐私协议", ((TextView) hint.findViewById(R.id.tv_protocol)).getText().toString());
        View agree = hint.findViewById(R.id.okBt);
        // The agree button starts disabled; tapping the check mark is what enables it.
        assertFalse(agree.isEnabled());
        Screens.click(hint.findViewById(R.id.iv_check));
        waitFor(agree::isEnabled);
        Screens.click(agree);
        assertEquals(OpenWalletActivity.class.getName(), nextStarted(hint).getComponent().getClassName());
        // Agreeing starts the open-wallet screen and finishes this hint screen.
        assertTrue(hint.isFinishing());
    }
}
