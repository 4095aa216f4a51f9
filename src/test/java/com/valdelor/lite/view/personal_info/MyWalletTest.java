package com.valdelor.lite.view.personal_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellBalanceA;
import com.valdelor.lite.shell.ShellBalanceDetailA;
import com.valdelor.lite.shell.ShellMyWalletA;
import com.valdelor.lite.shell.ShellSetPayPasswordA;
import com.valdelor.lite.shell.ShellWithdrawalA;
import com.valdelor.lite.shell.ShellWithdrawalProgressA;
import com.valdelor.lite.view.newmywallet.view.ChannelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.net.AmountFormatter;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;

/** The wallet from the Me tab (L70), its balance records (L71) and a withdrawal (L74), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {
    private StandInServer server;
    /** The time of the app's Rx timers (click throttling). */
    private final TestScheduler time = new TestScheduler();
    private String uid;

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

    /** The screen the app opens next (named by class), created as Android would create it. */
    private <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && screen.getName().equals(started[0].getComponent().getClassName()));
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    private void click(View view) {
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** "demo" on the main screen's Me tab, with 123.45 in the balance. */
    private Activity meTab() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        server.pay.recharge(uid, 12345);
        click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        return main;
    }

    /** The pay password 123456, as setting it leaves the server and the app. */
    private void setPayPassword() {
        server.pay.payPasswords.put(uid, AmountFormatter.encryptPassword("123456"));
        LiteApplication.getInstance().getUserInfoBean().setIsPayPassword(1);
    }

    /** L70: without a pay password the wallet asks for one; with it, it shows the balance and leads to withdrawing. */
    @Test
    public void balanceAndWithdrawEntry() throws Exception {
        Activity main = meTab();
        click(main.findViewById(R.id.ll_wallet));
        next(ShellSetPayPasswordA.class);
        setPayPassword();
        click(main.findViewById(R.id.ll_wallet));
        ShellMyWalletA wallet = next(ShellMyWalletA.class);
        await(() -> "123.45".equals(wallet.binding.money.getText().toString()));
        click(wallet.binding.withdrawal);
        next(ChannelActivity.class);
    }

    /** L71: the records list shows the top-up; its row opens the record's detail. */
    @Test
    public void balanceRecords() throws Exception {
        Activity main = meTab();
        setPayPassword();
        click(main.findViewById(R.id.ll_wallet));
        ShellMyWalletA wallet = next(ShellMyWalletA.class);
        click(wallet.findViewById(R.id.base_right_subtitle));
        ShellBalanceA records = next(ShellBalanceA.class);
        RecyclerView list = records.binding.recyclerView;
        await(() -> records.balanceList.size() == 1 && list.getChildCount() == 1);
        assertEquals("充值", ((TextView) list.getChildAt(0).findViewById(R.id.type_name)).getText().toString());
        list.getChildAt(0).performClick();
        ShellBalanceDetailA detail = next(ShellBalanceDetailA.class);
        await(() -> text(detail, R.id.base_title).startsWith("充值"));
    }

    /** L74, N02: too much is refused on the form, a wrong pay password too; a withdrawal with the pay password leaves the balance, less the fee. */
    @Test
    public void withdraw() throws Exception {
        Activity main = meTab();
        setPayPassword();
        server.pay.addAccount(uid, "支付宝", "demo@example.com", "张三");
        click(main.findViewById(R.id.ll_wallet));
        ShellMyWalletA wallet = next(ShellMyWalletA.class);
        click(wallet.binding.withdrawal);
        next(ChannelActivity.class);
        ShellWithdrawalA form = next(ShellWithdrawalA.class);
        await(() -> "demo@example.com".equals(form.binding.account.getText().toString())
                && form.binding.balance.getText().toString().contains("123.45")
                && LiteApplication.getInstance().getPayConfig() != null);

        ((EditText) form.binding.money).setText("200");
        assertEquals("余额不足", form.binding.withdrawRules.getText().toString());
        ((EditText) form.binding.money).setText("100");
        click(form.binding.sure);
        // N02: a wrong pay password gives way to the offer of a new one
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("111111");
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        assertEquals("忘记密码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel).performClick();
        click(form.binding.sure);
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.password);
        password.setText("123456");
        ShellWithdrawalProgressA done = next(ShellWithdrawalProgressA.class);
        assertEquals("100.00元", done.binding.allMoney.getText().toString());
        assertEquals("99.40元", done.binding.realMoney.getText().toString());
        assertEquals(2345L, server.pay.balance(uid));
    }
}
