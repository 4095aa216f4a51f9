/*
 * Covers the payment screens against a StandInServer restarted per test: the receive-money code,
 * paying by scanning, opening a wallet, and top-ups by Alipay, WeChat Pay and bank card. Screens
 * that nothing in the app starts are built directly with Robolectric. The rest are reached through
 * the local next, which waits for a given screen to start an activity and builds it from that
 * intent. Server amounts are in cents, so 12345 is 123.45 on screen. PayTask.paid and
 * WeChatPay.paid are static flags that let a payment go through. They are reset in finally blocks
 * so later tests see them false.
 */
package com.valdelor.lite.view.personal_info;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellOpenWalletA;
import com.valdelor.lite.model.ChannelBean;
import com.valdelor.lite.shell.ShellPaymentAc;
import com.valdelor.lite.shell.ShellSuccessA;
import com.valdelor.lite.view.newmywallet.view.NewsRechargeActivity;
import com.valdelor.lite.shell.ShellPaymentSuccessA;
import com.valdelor.lite.shell.ShellScanA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.net.AccountManager;
import app.net.AmountFormatter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.WeChatPay;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import io.reactivex.plugins.RxJavaPlugins;
import standin.PaymentHandlers;
import standin.StandInServer;

/** The receive-money code, paying by scanning one, opening a wallet and top-ups, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayCodeTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        useTestTime();
    }

    @After
    public void tearDown() {
        // Clears RxJava hooks set during the test before the server is stopped.
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Takes the screen expected to have started the activity, since several screens are open at
     * once in these tests.
     */
    private <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // A one-slot array lets the lambda store the intent it found, since a lambda can't assign
        // a local variable.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null result is
        // kept in the array and then checked.
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        // The screen is built from the started intent, so the extras that intent carries reach it.
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** My receive-money code (nothing in the app starts the screen: opened as its own screen): the code shown is a pay code naming the user; it is saved. */
    @Test
    public void receiveMoneyCode() throws Exception {
        StartApp.launch(server, "demo");
        String uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        await(() -> screen.binding.imageSecond.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, screen.binding.headGifView.getVisibility());
        // The shown bitmap is decoded back into the code's text.
        String code = QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) screen.binding.imageSecond.getDrawable()).getBitmap());
        assertTrue(code, code.startsWith(PaymentHandlers.APP_ID));
        // The part after the APP_ID prefix is a token that the server maps to demo's uid.
        assertEquals(uid, server.payments.payTokens.get(code.substring(PaymentHandlers.APP_ID.length())));
        // textFourth saves the code image, and the toast confirms the save.
        click(screen.binding.textFourth);
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The Me tab's scanner reads another user's pay code; too much is refused, a payment with the pay password moves the money; the success page's bar closes it. */
    @Test
    public void payByScanningACode() throws Exception {
        // addAccount returns the new user's uid, which is used below to read the payee's balance.
        String payee = server.store.addAccount("ivy01", "86", "", "");
        // The token P900 names that payee, so a code of APP_ID plus P900 pays ivy01.
        server.payments.payTokens.put("P900", payee);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity main = StartApp.launch(server, "demo");
        String uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        server.pay.recharge(uid, 12345);
        server.pay.payPasswords.put(uid, AmountFormatter.encryptPassword("123456"));
        LiteApplication.getInstance().getUserInfoBean().setIsPayPassword(1);
        click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        // cd_image on the Me tab opens the scanner.
        click(main.findViewById(R.id.cd_image));
        ShellScanA scan = next(main, ShellScanA.class);
        ((ZXingView) scan.findViewById(R.id.zxing)).decodeQRCode(QRCodeEncoder.syncEncodeQRCode(PaymentHandlers.APP_ID + "P900", 300));
        // The encoded APP_ID plus P900 bitmap is handed to the ZXing view in place of a camera
        // frame, and decoding it starts the payment screen.
        ShellPaymentAc pay = next(scan, ShellPaymentAc.class);
        assertEquals("ivy01", pay.binding.nicknameText.getText().toString());
        await(() -> pay.presenter.getAmountCents() >= 0 && LiteApplication.getInstance().getPayConfig() != null);

        pay.binding.amountInput.setText("200");
        click(pay.binding.confirmButton);
        // 200 is over the 123.45 balance, so the attempt is refused with a toast.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        pay.binding.amountInput.setText("50");
        // 50 is within the balance, so confirm opens the pay-password dialog.
        click(pay.binding.confirmButton);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        // The six digits submit the dialog on entry, and the payment screen then starts the
        // success page.
        ShellPaymentSuccessA done = next(pay, ShellPaymentSuccessA.class);
        assertEquals("50", done.binding.amountText.getText().toString());
        assertEquals("ivy01", done.binding.nicknameText.getText().toString());
        // 12345 minus 5000 cents leaves 7345, and the payee holds the 5000.
        assertEquals(7345L, server.pay.balance(uid));
        assertEquals(5000L, server.pay.balance(payee));
        click(done.rightSubtitleView); // the bar's 完成 closes the success page
        assertTrue(done.isFinishing());
    }

    /** Opening a wallet (nothing in the app starts the terms screen: opened as its own screen): the terms' box unticks and ticks, the terms lead to the form; a short ID number keeps it shut, the full details open the wallet. */
    @Test
    public void openWallet() throws Exception {
        StartApp.launch(server, "demo");
        String uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        OpenWalletProtocolHintActivity terms = Robolectric.buildActivity(OpenWalletProtocolHintActivity.class).setup().get();
        click(terms.binding.ivCheck); // unticked, the terms can't be agreed to; ticked again, they can
        assertTrue(!terms.binding.bAgree.isEnabled());
        click(terms.binding.ivCheck);
        click(terms.binding.bAgree);
        ShellOpenWalletA form = next(terms, ShellOpenWalletA.class);
        form.binding.etInputName.setText("张三");
        // Ten digits are too short for the ID field, so add stays disabled.
        form.binding.etInputCardName.setText("1101011990");
        form.binding.etInputPhone.setText("13800000000");
        assertTrue(!form.binding.add.isEnabled());
        // With the full 18 digits plus name and phone, add is enabled.
        form.binding.etInputCardName.setText("110101199001011234");
        click(form.binding.add);
        // The stored identity is checked only after the form has closed.
        await(form::isFinishing);
        assertEquals("110101199001011234", server.payments.identities.get(uid).get("idCardNumber"));
        assertEquals("张三", server.payments.identities.get(uid).get("realName"));
    }

    /** A top-up by Alipay (nothing in the app starts the screen: opened as its own screen): too little shows the range; without Alipay the code says so; an unpaid top-up keeps the screen, a paid one returns its result and reaches the balance. */
    @Test
    public void topUpWithAlipay() throws Exception {
        StartApp.launch(server, "demo");
        String uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        await(() -> screen.binding.balance.getText().toString().contains("0.00") && LiteApplication.getInstance().getPayConfig() != null);
        // 0 is below the 0.01 minimum, so the allowed range is shown.
        screen.binding.money.setText("0");
        assertEquals("单笔充值金额为0.01元至5000元", screen.binding.limit.getText().toString());
        click(screen.binding.alipayLl);
        screen.binding.money.setText("12.5");
        click(screen.binding.sure);
        // With no Alipay package installed, the attempt fails at once with this toast.
        assertEquals("支付宝支付失败", ShadowToast.getTextOfLatestToast());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = AccountManager.ALIPAY_PACKAGE;
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = AccountManager.ALIPAY_PACKAGE;
        // A package registered under AccountManager.ALIPAY_PACKAGE makes the package manager
        // report Alipay as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        click(screen.binding.sure);
        // Alipay is installed but PayTask.paid is still false, so the payment comes back cancelled
        // and the screen stays open.
        await(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());
        // paid is static, so the finally block resets it even if the wait fails, which keeps later
        // tests unpaid.
        PayTask.paid = true;
        try {
            click(screen.binding.sure);
            await(screen::isFinishing);
        } finally {
            PayTask.paid = false;
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // 12.5 reaches the server as 1250 cents.
        assertEquals(1250L, server.pay.balance(uid));
        // Exactly one recharge order exists, although sure was pressed twice after installing
        // Alipay.
        assertEquals(1, server.payments.rechargeOrders.size());
    }

    /** A top-up by WeChat Pay (the screen opened as its own): an unpaid top-up gets the code's failure message and keeps the screen, a paid one returns its result and reaches the balance. */
    @Test
    public void topUpWithWeChat() throws Exception {
        StartApp.launch(server, "demo");
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = AccountManager.WECHAT_PACKAGE;
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = AccountManager.WECHAT_PACKAGE;
        // WeChat is installed before the screen is built, and the test then waits until the screen
        // has it selected.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        await(() -> LiteApplication.getInstance().getPayConfig() != null && screen.isWeChatSelected);
        screen.binding.money.setText("12.5");
        click(screen.binding.sure);
        // The flag is not set yet, so the payment fails and the screen stays open.
        await(() -> "微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.isFinishing());
        // Reset in finally for the same reason as PayTask.paid.
        WeChatPay.paid = true;
        try {
            click(screen.binding.sure);
            await(screen::isFinishing);
        } finally {
            WeChatPay.paid = false;
        }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // 12.5 reaches the balance as 1250 cents.
        assertEquals(1250L, server.pay.balance(LiteApplication.getInstance().getUserInfoBean().getUser_uid()));
    }

    /** A top-up through a payment channel (nothing in the app starts the screen: opened with the bank-card channel): too little is refused, a top-up from the bound card takes the SMS code sent to its phone and ends on the success page. */
    @Test
    public void topUpFromBankCard() throws Exception {
        StartApp.launch(server, "demo");
        String uid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        server.pay.addAccount(uid, "银行卡", "6222020200001234", "张三");
        Map<String, Object> card = server.pay.accounts.get(uid).get(0);
        // channelId and channelType match the id "2" and type 4 of the ChannelBean built below.
        card.putAll(Map.of("channelId", "2", "channelType", "4", "bindCardAgrNo", "A1", "mobileNo", "13800000000"));
        ChannelBean channel = new ChannelBean();
        channel.setId("2");
        channel.setChannelType(4);
        // Limits are in cents: 100 is the 1元 and 5000000 the 50000元 in the limit text.
        channel.setMinMoney(100);
        channel.setMaxMoney(5000000);
        // The channel reaches the screen as the "data" extra.
        NewsRechargeActivity screen = Robolectric.buildActivity(NewsRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsRechargeActivity.class).putExtra("data", channel)).setup().get();
        await(() -> screen.getSelectedAccount() != null);
        // The card is shown as 银行卡 followed by the last four digits of 6222020200001234.
        assertEquals("银行卡(1234)", screen.binding.bankName.getText().toString());
        // 0.5 is 50 cents, under the 100-cent minimum, so the range shows and sure stays disabled.
        screen.binding.money.setText("0.5");
        assertEquals(View.VISIBLE, screen.binding.limit.getVisibility());
        assertEquals("单笔充值金额为1元至50000元", screen.binding.limit.getText().toString());
        assertTrue(!screen.binding.sure.isEnabled());
        screen.binding.money.setText("20");
        click(screen.binding.sure);
        // Pressing sure creates a recharge order on the server and opens a dialog asking for its
        // SMS code.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.pay_code) != null);
        // The code is taken from the only recharge order, as the card's phone 13800000000 would
        // receive it.
        String code = (String) server.payments.rechargeOrders.values().iterator().next().get("code");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.pay_code)).setText(code);
        // Entering the code alone completes the top-up, and the screen starts the success page.
        ShellSuccessA done = next(screen, ShellSuccessA.class);
        assertEquals("充值成功", done.binding.content.getText().toString());
        // 20 reaches the balance as 2000 cents.
        assertEquals(2000L, server.pay.balance(uid));
    }
}
