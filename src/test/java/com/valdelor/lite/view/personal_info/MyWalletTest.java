/*
 * Walks demo's wallet from the Me tab against a StandInServer restarted for every test. It covers
 * opening the wallet, the records list, withdrawing, managing payout accounts and binding a bank
 * card. meTab signs in, credits 12345 cents and sets the uid field that setPayPassword,
 * withdrawalForm and the assertions read, so it must run first. withdrawalForm then adds an Alipay
 * account and keeps the wallet screen in a field, so openForm can start a second withdrawal from
 * it. Results between screens built separately are handed back by hand with receiveResult.
 */
package com.valdelor.lite.view.personal_info;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.valdelor.lite.shell.ShellWithdrawalChannelA;
import com.valdelor.lite.shell.ShellTixianZhangHuA;
import com.valdelor.lite.shell.ShellZhangHuA;
import com.valdelor.lite.shell.ShellAddBankCardA;
import com.valdelor.lite.shell.ShellSuccessA;
import com.valdelor.lite.shell.ShellWithdrawalProgressA;
import com.valdelor.lite.view.newmywallet.view.ChannelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.net.AmountFormatter;
import io.reactivex.plugins.RxJavaPlugins;
import standin.StandInServer;

/** The wallet from the Me tab, its balance records and a withdrawal, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {
    private StandInServer server;
    /**
     * Set by meTab and null until it runs.
     */
    private String uid;
    /**
     * Set by withdrawalForm so that openForm can start a later withdrawal from the same wallet
     * screen.
     */
    private ShellMyWalletA wallet;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        useTestTime();
    }

    @After
    public void tearDown() {
        // Clears any RxJava hooks set during the test so they don't carry into the next one.
        RxJavaPlugins.reset();
        server.stop();
    }

    private String text(Activity screen, int id) {
        // Casts whatever view has that id to TextView, so it only works on text views.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** "demo" on the main screen's Me tab, with 123.45 in the balance. */
    private Activity meTab() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        // 12345 cents is the 123.45 the wallet is awaited to show.
        server.pay.recharge(uid, 12345);
        // The fifth child of main_tabs is taken as the Me tab.
        click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        return main;
    }

    /** The pay password 123456, as setting it leaves the server and the app. */
    private void setPayPassword() {
        // The server keeps the password as AmountFormatter.encryptPassword produces it, so a later
        // entry of 123456 matches.
        server.pay.payPasswords.put(uid, AmountFormatter.encryptPassword("123456"));
        // Without this flag the wallet entry opens the set-password screen instead, as
        // balanceAndWithdrawEntry shows.
        LiteApplication.getInstance().getUserInfoBean().setIsPayPassword(1);
    }

    /** Without a pay password the wallet asks for one; with it, it shows the balance and leads to withdrawing. */
    @Test
    public void balanceAndWithdrawEntry() throws Exception {
        Activity main = meTab();
        // demo has no pay password yet, so the wallet entry leads to ShellSetPayPasswordA.
        click(main.findViewById(R.id.ll_wallet));
        ShellSetPayPasswordA set = next(ShellSetPayPasswordA.class);
        // nothing typed yet: no mismatch shown, and an empty password can't be set
        assertFalse(set.binding.alarmText.isShown());
        assertFalse(set.binding.sureButton.isEnabled());
        setPayPassword();
        // The same entry, now with the password set, reaches the wallet itself.
        click(main.findViewById(R.id.ll_wallet));
        ShellMyWalletA wallet = next(ShellMyWalletA.class);
        await(() -> "123.45".equals(wallet.binding.money.getText().toString()));
        click(wallet.binding.withdrawal);
        next(ChannelActivity.class);
    }

    /** The records list shows the top-up; its row opens the record's detail. */
    @Test
    public void balanceRecords() throws Exception {
        Activity main = meTab();
        setPayPassword();
        click(main.findViewById(R.id.ll_wallet));
        ShellMyWalletA wallet = next(ShellMyWalletA.class);
        click(wallet.findViewById(R.id.base_right_subtitle));
        ShellBalanceA records = next(ShellBalanceA.class);
        RecyclerView list = records.binding.recyclerView;
        // Both counts are awaited because the bean list can fill before the RecyclerView lays out
        // its row. The single record is meTab's top-up.
        await(() -> records.balanceList.size() == 1 && list.getChildCount() == 1);
        assertEquals("充值", ((TextView) list.getChildAt(0).findViewById(R.id.type_name)).getText().toString());
        click(list.getChildAt(0));
        ShellBalanceDetailA detail = next(ShellBalanceDetailA.class);
        await(() -> text(detail, R.id.base_title).startsWith("充值"));
        // each label beside its value; a top-up shows no withdrawal rows
        List<String> shown = texts(detail.binding.getRoot());
        // texts lists the strings in layout order, so the string right after the label 交易类型 is its
        // value.
        assertEquals("充值", shown.get(shown.indexOf("交易类型") + 1));
        assertFalse(shown.toString(), shown.contains("提现账户"));
    }

    /** The withdrawal form of the channel at channelIndex (0 Alipay, 1 bank card), chosen in the channel list; demo@example.com is the Alipay account. */
    private ShellWithdrawalA withdrawalForm(int channelIndex) throws Exception {
        Activity main = meTab();
        setPayPassword();
        // This is the channel's only account, so the form fills it in. It stays first in the
        // server's list, which is why a card bound later sits at index 1.
        server.pay.addAccount(uid, "支付宝", "demo@example.com", "张三");
        click(main.findViewById(R.id.ll_wallet));
        wallet = next(ShellMyWalletA.class);
        return openForm(channelIndex);
    }

    /** The wallet's withdrawal form, through the channel list. */
    private ShellWithdrawalA openForm(int channelIndex) throws Exception {
        click(wallet.binding.withdrawal);
        ChannelActivity channelScreen = next(ChannelActivity.class);
        // ChannelActivity in turn starts the channel list, and both are built so that the list's
        // result can be fed back.
        ShellWithdrawalChannelA channels = next(ShellWithdrawalChannelA.class);
        RecyclerView list = channels.binding.rcv;
        // Two rows, Alipay at 0 and bank card at 1, which is what the channelIndex argument
        // assumes.
        await(() -> list.getChildCount() == 2);
        assertEquals("支付宝", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        click(list.getChildAt(channelIndex));
        // The list's result code and intent are given to ChannelActivity as though the channel
        // list had returned them, and ChannelActivity then starts the withdrawal form.
        shadowOf(channelScreen).receiveResult(new Intent(channelScreen, ShellWithdrawalChannelA.class),
                shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());
        ShellWithdrawalA form = next(ShellWithdrawalA.class);
        // The balance check formats cents as money with two decimals. On the second pass, for
        // example, 22345 cents gives 223.45.
        await(() -> "demo@example.com".equals(form.binding.account.getText().toString())
                && form.binding.balance.getText().toString().contains(String.format("%.2f", server.pay.balance(uid) / 100.0))
                && LiteApplication.getInstance().getPayConfig() != null);
        return form;
    }

    /** After the channel choice: too much is refused on the form, a wrong pay password too; a withdrawal with the pay password leaves the balance, less the fee. */
    @Test
    public void withdraw() throws Exception {
        ShellWithdrawalA form = withdrawalForm(0);
        // No withdrawals have been made today, so the daily-count line stays hidden.
        assertEquals(View.GONE, form.binding.withdrawalLimit.getVisibility());
        ((EditText) form.binding.money).setText("200");
        // 200 exceeds the 123.45 balance, so the form refuses it as soon as it is typed.
        assertEquals("余额不足", form.binding.withdrawRules.getText().toString());
        ((EditText) form.binding.money).setText("31.5");
        // 3150 cents at 6 per mille is 18.9 cents, shown as 0.19, and 31.50 less 0.19 leaves
        // 31.31.
        assertEquals("服务费0.19元，预计到账31.31元", form.binding.withdrawRules.getText().toString());
        ((EditText) form.binding.money).setText("100");
        // 100 is within the balance, so sure opens the pay-password dialog.
        click(form.binding.sure);
        // a wrong pay password gives way to the offer of a new one
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("111111");
        // Typing six digits submits the dialog, and the rejection arrives asynchronously as a
        // second dialog.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content) != null);
        assertEquals("忘记密码", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_content)).getText().toString());
        // Cancelling the 忘记密码 offer returns to the form, so sure can open the password dialog
        // again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_cancel));
        click(form.binding.sure);
        EditText password = ShadowDialog.getLatestDialog().findViewById(R.id.password);
        password.setText("123456");
        // The right password submits on entry alone and starts the progress screen.
        ShellWithdrawalProgressA done = next(ShellWithdrawalProgressA.class);
        assertEquals("100.00元", done.binding.allMoney.getText().toString());
        // 10000 cents at 6 per mille is 60 cents, so 99.40 arrives.
        assertEquals("99.40元", done.binding.realMoney.getText().toString());
        // 12345 minus 10000 is 2345: the whole 100 leaves the balance, and the fee comes out of
        // what arrives.
        assertEquals(2345L, server.pay.balance(uid));
        // back on the wallet, the next withdrawal's form counts today's withdrawals
        server.pay.recharge(uid, 20000);
        // Uses the wallet field, so this is a second pass through the channel list from the same
        // wallet screen.
        ShellWithdrawalA again = openForm(0);
        await(() -> again.binding.withdrawalLimit.getVisibility() == View.VISIBLE);
        assertEquals("今日已提现1次，每日限3次", again.binding.withdrawalLimit.getText().toString());
        // the fee in whole cents, as the server keeps it: 185 at 6 per mille is 1.11, on the form and in the dialog
        ((EditText) again.binding.money).setText("185");
        assertEquals("服务费1.11元，预计到账183.89元", again.binding.withdrawRules.getText().toString());
        click(again.binding.sure);
        // The confirmation dialog shows the same 1.11 as the form.
        assertEquals("1.11元", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.fee)).getText().toString());
    }

    /** The form's account row lists the channel's accounts; one is unbound, one added through the channel's form and handed back. */
    @Test
    public void payoutAccounts() throws Exception {
        ShellWithdrawalA form = withdrawalForm(0);
        // Opens the account list for the channel chosen in withdrawalForm, which is Alipay here.
        click(form.binding.withdrawalLl);
        ShellZhangHuA accounts = next(ShellZhangHuA.class);
        RecyclerView list = accounts.findViewById(R.id.rcv);
        // Two rows: the account added in withdrawalForm and the add row.
        await(() -> list.getChildCount() == 2);
        assertEquals("添加支付宝账户", text(accounts, R.id.nameTv));
        click(list.getChildAt(0).findViewById(R.id.delete));
        // Deleting unbinds the account on the server, and the list then keeps only the add row,
        // now at index 0.
        await(() -> server.pay.accounts.get(uid).isEmpty() && list.getChildCount() == 1);

        click(list.getChildAt(0).findViewById(R.id.add));
        ShellTixianZhangHuA add = next(ShellTixianZhangHuA.class);
        RecyclerView fields = add.findViewById(R.id.addRv);
        await(() -> fields.getChildCount() == 3);
        ((EditText) fields.getChildAt(0).findViewById(R.id.numEt)).setText("new@example.com");
        // With only the account filled in, save stays disabled.
        assertTrue(!add.findViewById(R.id.save).isEnabled());
        ((EditText) fields.getChildAt(1).findViewById(R.id.numEt)).setText("张三");
        // Account and name are enough to enable save; the third field is left empty.
        assertTrue(add.findViewById(R.id.save).isEnabled());
        click(add.findViewById(R.id.save));
        // Waits until the add screen sets its result, and by then the server holds the new
        // account.
        await(() -> shadowOf(add).getResultIntent() != null);
        assertEquals("new@example.com", server.pay.accounts.get(uid).get(0).get("accountNo"));
        // The new account is handed back by hand, first from the add form to the account list and
        // then from the list to the withdrawal form, which then shows it.
        shadowOf(accounts).receiveResult(new Intent(accounts, ShellTixianZhangHuA.class), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(form).receiveResult(new Intent().setClassName(form, ShellZhangHuA.class.getName()),
                shadowOf(accounts).getResultCode(), shadowOf(accounts).getResultIntent());
        assertEquals("new@example.com", form.binding.account.getText().toString());
    }

    /** The bank-card channel's "add" row binds a card: the pay password (a wrong one is refused), the card's SMS code, the success page. */
    @Test
    public void bindBankCard() throws Exception {
        // Channel 1 is the bank card, for which demo has no account, so the list holds only the
        // add row.
        ShellWithdrawalA form = withdrawalForm(1);
        click(form.binding.withdrawalLl);
        ShellZhangHuA accounts = next(ShellZhangHuA.class);
        RecyclerView list = accounts.findViewById(R.id.rcv);
        await(() -> list.getChildCount() == 1);
        assertEquals("添加银行卡", text(accounts, R.id.nameTv));
        click(list.getChildAt(0).findViewById(R.id.add));
        ShellAddBankCardA card = next(ShellAddBankCardA.class);
        card.binding.pwdInput.setText("111111");
        click(card.binding.okButton);
        // A wrong pay password brings only this toast, and the card fields stay hidden.
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        card.binding.pwdInput.setText("123456");
        click(card.binding.okButton);
        // The right password reveals the card-details layout.
        await(() -> card.binding.inputInfoLayout.getVisibility() == View.VISIBLE);

        // the name typed last still lets the code be sent
        card.binding.bankCardInput.setText("6222020200001234");
        card.binding.phoneInput.setText("13800000000");
        card.binding.userNameInput.setText("张三");
        // sendView is the send button, and codeEdit in the same widget takes the code.
        click(card.binding.sendCodeButton.sendView);
        // Sending records one card order on the server, holding the SMS code, and the send button
        // turns disabled.
        await(() -> server.payments.cardOrders.size() == 1 && !card.binding.sendCodeButton.sendView.isEnabled());
        // The code is read from the server's only card order, as the card's phone would receive
        // it.
        String code = (String) server.payments.cardOrders.values().iterator().next().get("code");
        card.binding.sendCodeButton.codeEdit.setText(code);
        click(card.binding.sureButton);
        StartApp.settle();
        ShellSuccessA done = next(ShellSuccessA.class);
        assertEquals("绑定成功", text(done, R.id.content));
        // Index 1, because the Alipay account from withdrawalForm is at 0.
        assertEquals("6222020200001234", server.pay.accounts.get(uid).get(1).get("accountNo"));
        click(done.findViewById(R.id.sure));
        // The success page's sure button finishes it.
        assertTrue(done.isFinishing());
    }
}
