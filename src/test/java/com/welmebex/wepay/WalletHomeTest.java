/*
 * Runs the wallet module's home and the screens it leads to against the StandInServer, after the
 * app launches logged in as "demo". Each test seeds a wallet through wallet(), opens
 * WeiWalletMainActivity through home(), and then clicks through to one feature. Screens reached by
 * a click are built from the started intent with open, and payments go through CheckPwdActivity
 * with payWithPassword. Balances live in the server's wallet maps in cents, while the screens show
 * yuan with two decimals, so each test checks both sides. tearDown clears the hosts in
 * ServerConfigManager so later test classes find their own server.
 */
package com.welmebex.wepay;

import static com.fenretix.sdk.wepay.WalletSdkTest.balanceText;
import static com.fenretix.sdk.wepay.WalletSdkTest.demoWallet;
import com.valdelor.lite.Screens;
import com.fenretix.sdk.wepay.WalletSdkTest;
import static com.fenretix.sdk.wepay.WalletSdkTest.nextStarted;
import static com.fenretix.sdk.wepay.WalletSdkTest.open;
import static com.fenretix.sdk.wepay.WalletSdkTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity;
import com.valdelor.lite.StartApp;
import com.valdelor.module_base.app.BaseApplication;
import com.welmebex.wepay.ui.activity.AccountActivity;
import com.welmebex.wepay.ui.activity.BillActivity;
import com.welmebex.wepay.ui.activity.OpenWalletActivity;
import com.welmebex.wepay.ui.activity.RedPacketsActivity;
import com.welmebex.wepay.ui.activity.StartActivity;
import com.welmebex.wepay.ui.activity.TransactionDetailActivity;
import com.welmebex.wepay.ui.activity.WeiRechargeActivity;
import com.welmebex.wepay.ui.activity.WeiWalletMainActivity;
import com.welmebex.wepay.ui.activity.WeiWithdrawActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.net.ServerConfigManager;
import standin.StandInServer;

/** The wallet module's home and the screens it opens, from the app's start with "demo" logged in. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeTest {
    private StandInServer server;
    private Activity main;
    /**
     * Set by wallet() and read by home(), so wallet() has to run before home() in every test.
     */
    private String walletId;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        main = StartApp.launch(server, "demo");
    }

    @After
    public void tearDown() {
        server.stop();
        // the next test classes find their own server through the setting, not this one's config
        ServerConfigManager.getInstance().setHosts(null, null, null, null, null);
    }

    /** The demo user's wallet, holding balance cents. */
    private Map<String, Object> wallet(long balance) {
        walletId = demoWallet(server, balance);
        // Returns the live map the server keeps, so reading balance after a payment sees the
        // server's current value.
        return server.wallet.wallets.get(walletId);
    }

    private WeiWalletMainActivity home() throws Exception {
        // The home is opened for whichever wallet id wallet() last stored.
        return WalletSdkTest.home(server, walletId);
    }

    private static void click(Activity activity, int textId) {
        // Clicks the parent of the view with that id, the row that holds the text, instead of the
        // text itself.
        Screens.click((View) activity.findViewById(textId).getParent());
    }

    private void payWithPassword(Activity from, String password) throws InterruptedException {
        // Needs the screen's last action to have started CheckPwdActivity. It builds that
        // activity, types the password and taps next, and the result is then awaited through the
        // toast.
        CheckPwdActivity check = open(from, CheckPwdActivity.class);
        ((EditText) check.findViewById(com.fenretix.sdk.wepay.R.id.webox_edit_pwd)).setText(password);
        Screens.click(check.findViewById(com.fenretix.sdk.wepay.R.id.webox_btn_pwd_next));
    }

    private void waitForToast(String text) throws InterruptedException {
        // String.valueOf turns a missing toast into "null", so the poll keeps waiting instead of
        // throwing before any toast appears.
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The home shows the wallet's balance in yuan. */
    @Test
    public void homeShowsBalance() throws Exception {
        wallet(12345);
        WeiWalletMainActivity home = home();
        // 12345 cents is shown as 123.45.
        assertEquals("123.45", balanceText(home));
        assertEquals("我的钱包", ((TextView) home.findViewById(R.id.tv_center_title)).getText().toString());
    }

    /** A recharge outside the limits shows the range; one inside is paid in after the pay password. */
    @Test
    public void recharge() throws Exception {
        Map<String, Object> wallet = wallet(10000);
        WeiWalletMainActivity home = home();
        Screens.click(home.findViewById(R.id.ll_recharge));
        WeiRechargeActivity recharge = open(home, WeiRechargeActivity.class);
        EditText amount = recharge.findViewById(R.id.amount);
        // 0.5 lies below the 1.00 lower limit, so the range hint becomes visible.
        amount.setText("0.5");
        TextView hint = recharge.findViewById(R.id.tv_recharge_hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("充值金额只能在1.00～50000.00元之间", hint.getText().toString());
        // Input keeps only two decimals: 20.555 becomes 20.55, cut rather than rounded up to
        // 20.56.
        amount.setText("20.555");
        assertEquals("20.55", amount.getText().toString());
        amount.setText("20");
        Screens.click(recharge.findViewById(R.id.add));
        payWithPassword(recharge, "147258");
        waitForToast("充值成功");
        // 10000 cents plus a 20-yuan recharge (2000 cents) gives 12000.
        assertEquals(12000L, wallet.get("balance"));
    }

    /** More than the balance is refused on the screen; a withdrawal within it leaves the wallet. */
    @Test
    public void withdraw() throws Exception {
        Map<String, Object> wallet = wallet(10000);
        WeiWalletMainActivity home = home();
        click(home, R.id.text4);
        WeiWithdrawActivity withdraw = open(home, WeiWithdrawActivity.class);
        assertEquals("当前余额：100.00 元", ((TextView) withdraw.findViewById(R.id.balance)).getText().toString());
        EditText amount = withdraw.findViewById(R.id.amount);
        // 200 yuan is 20000 cents, more than the 10000 balance, so the hint shows and the withdraw
        // button stays disabled.
        amount.setText("200");
        assertEquals("余额不足", ((TextView) withdraw.findViewById(R.id.tv_hint)).getText().toString());
        assertFalse(withdraw.findViewById(R.id.withdraw).isEnabled());
        // The same two-decimal cut applies here: 12.345 becomes 12.34.
        amount.setText("12.345");
        assertEquals("12.34", amount.getText().toString());
        amount.setText("30");
        Screens.click(withdraw.findViewById(R.id.withdraw));
        payWithPassword(withdraw, "147258");
        waitForToast("提现成功");
        // 10000 cents minus a 30-yuan withdrawal (3000 cents) leaves 7000.
        assertEquals(7000L, wallet.get("balance"));
    }

    /** The bill lists the wallet's trades, income apart, and a row opens its detail. */
    @Test
    public void bills() throws Exception {
        Map<String, Object> wallet = wallet(10000);
        // Two trades are made on the server: +2000 income and then -500 expense, so the all tab
        // lists two rows and the income tab lists one.
        server.wallet.move(wallet, 2000, "INCREASE", "WEBOX_RECHARGE", "余额充值", "S1");
        server.wallet.move(wallet, 500, "DECREASE", "WEBOX_WITHHOLDING", "提现", "S2");
        WeiWalletMainActivity home = home();
        Screens.click(home.findViewById(R.id.ll_bill));
        BillActivity bill = open(home, BillActivity.class);
        RecyclerView all = recycler(bill, 0);
        waitFor(() -> all.getAdapter().getItemCount() == 2);
        // Position 0 holds the expense moved second, 500 cents shown as -5.00, so the later trade
        // is listed first.
        View row = all.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("-5.00", ((TextView) row.findViewById(R.id.item_transaction_amount)).getText().toString());
        Screens.click(row);
        TransactionDetailActivity detail = open(bill, TransactionDetailActivity.class);
        assertEquals("支出详情", ((TextView) detail.findViewById(R.id.tv_center_title)).getText().toString());
        assertEquals("提现", ((TextView) detail.findViewById(R.id.type)).getText().toString());
        ((ViewPager) bill.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView income = recycler(bill, 1);
        waitFor(() -> income.getAdapter().getItemCount() == 1);
    }

    private static RecyclerView recycler(BillActivity bill, int page) throws InterruptedException {
        // The pager adds fragments over time, so this waits until the list has more than page
        // entries before get(page) is called.
        waitFor(() -> bill.getSupportFragmentManager().getFragments().size() > page);
        View view = bill.getSupportFragmentManager().getFragments().get(page).getView();
        return findRecycler(view);
    }

    private static RecyclerView findRecycler(View view) {
        // A depth-first search that returns the first RecyclerView found, the given view included,
        // or null when the tree has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The red-packet records total this month's received red packets. */
    @Test
    public void redPacketRecords() throws Exception {
        Map<String, Object> wallet = wallet(0);
        server.wallet.move(wallet, 888, "INCREASE", "WEBOX_REDPACKET", "收红包", "S1");
        server.wallet.move(wallet, 112, "INCREASE", "WEBOX_REDPACKET", "收红包", "S2");
        WeiWalletMainActivity home = home();
        click(home, R.id.text7);
        RedPacketsActivity packets = open(home, RedPacketsActivity.class);
        // 888 + 112 = 1000 cents over two packets, so the count reads two and the total reads
        // 10.00.
        waitFor(() -> "收到红包总数2个".contentEquals(((TextView) packets.findViewById(R.id.count)).getText()));
        assertEquals("10.00", ((TextView) packets.findViewById(R.id.amount)).getText().toString());
    }

    /** The account holder's info, masked. */
    @Test
    public void accountInfo() throws Exception {
        wallet(0);
        WeiWalletMainActivity home = home();
        Screens.click(home.findViewById(R.id.rl_account));
        AccountActivity account = open(home, AccountActivity.class);
        // Each info row keeps its value in its second child, which is the one read here.
        TextView name = (TextView) ((ViewGroup) account.findViewById(R.id.rl_name)).getChildAt(1);
        // The masked values come from the server, so the name is awaited before the card and phone
        // rows are read.
        waitFor(() -> "张*".contentEquals(name.getText()));
        assertEquals("110***********234", ((TextView) ((ViewGroup) account.findViewById(R.id.rl_card)).getChildAt(1)).getText().toString());
        assertEquals("138*******", ((TextView) ((ViewGroup) account.findViewById(R.id.auth)).getChildAt(1)).getText().toString());
    }

    /** Opening a wallet with a malformed ID number gets the server's cause; a valid one opens it. */
    @Test
    public void openWalletFromStart() throws Exception {
        StartActivity start = WalletSdkTest.walletStart(server);
        Screens.click(start.findViewById(R.id.open));
        OpenWalletActivity open = open(start, OpenWalletActivity.class);
        ((EditText) open.findViewById(R.id.nameEt)).setText("王五");
        ((EditText) open.findViewById(R.id.codeEt)).setText("1101");
        ((EditText) open.findViewById(R.id.et_input_phone)).setText("13700137000");
        Screens.click(open.findViewById(R.id.add));
        // The four-digit ID number is refused by the server, and its cause comes back as this
        // toast.
        waitForToast("身份证号格式不正确");
        ((EditText) open.findViewById(R.id.codeEt)).setText("110101199203071234");
        Screens.click(open.findViewById(R.id.add));
        // With a valid ID number the wallet opens and its home is started with the holder's masked
        // name.
        Intent intent = nextStarted(open);
        assertEquals(WeiWalletMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("王*", intent.getStringExtra("name"));
        String uid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
        // The new wallet is stored under the logged-in user's uid with the mobile that was
        // entered.
        assertEquals("13700137000", server.wallet.walletOfUser(uid).get("mobile"));
    }
}
