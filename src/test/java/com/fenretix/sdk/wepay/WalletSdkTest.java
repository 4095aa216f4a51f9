/*
 * Drives the wallet SDK's screens under Robolectric against a StandInServer. setUp starts the
 * server, launches the app logged in as "demo", seeds a wallet tied to that user and hands its id
 * to Constants; tearDown stops the server and clears the hosts. Each test walks screens as the app
 * would: a click queues an Intent, nextStarted polls for it through waitFor, and open or
 * Robolectric.buildActivity creates the next activity from that Intent. The public static helpers
 * need no instance, and they read and write the server's wallet maps directly, both to seed state
 * and to check what the API stored.
 */
package com.fenretix.sdk.wepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valdelor.lite.Screens;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.fenretix.sdk.wepay.ui.activity.AuthenticationPhoneActivity;
import com.fenretix.sdk.wepay.ui.activity.BankCardActivity;
import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity;
import com.fenretix.sdk.wepay.ui.activity.HtcjActivity;
import com.livedetect.LiveDetectActivity;
import com.fenretix.sdk.wepay.other.liveness.silent.SilentLivenessActivity;
import com.sensetime.senseid.sdk.liveness.silent.SilentLivenessApi;
import com.fenretix.sdk.wepay.ui.activity.ResultActivity;
import com.fenretix.sdk.wepay.ui.activity.SetPwdActivity;
import com.fenretix.sdk.wepay.ui.activity.SettingActivity;
import com.fenretix.sdk.wepay.ui.activity.UploadIdCardActivity;
import com.fenretix.sdk.wepay.ui.activity.UploadIdCardResultActivity;
import com.fenretix.sdk.wepay.ui.activity.UserInfoActivity;
import com.fenretix.sdk.wepay.utlis.IDCardCameraActivity;
import com.welmebex.wepay.constant.Constants;
import com.welmebex.wepay.ui.activity.ValidatePwdSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.net.BaseLivenessActivity;
import app.net.FaceCapture;
import app.net.ServerConfigManager;
import com.valdelor.lite.StartApp;
import com.valdelor.module_base.app.BaseApplication;
import com.welmebex.wepay.ui.activity.StartActivity;
import com.welmebex.wepay.ui.activity.WeiWalletMainActivity;
import standin.StandInServer;

/** The wallet SDK's screens against the stand-in wallet API, from the app's start with "demo" logged in. */
@RunWith(RobolectricTestRunner.class)
public class WalletSdkTest {
    /**
     * Started fresh in setUp and stopped in tearDown, so no wallet or SMS state carries from one
     * test to the next; the static helpers take the server as a parameter instead of reading this
     * field.
     */
    private StandInServer server;
    /**
     * The app's launched screen, used as the parent from which screen() opens wallet activities
     * that nothing navigates to.
     */
    private Activity main;
    /**
     * Key of the seeded entry in server.wallet.wallets; tests read that entry afterwards to check
     * what the API saved, such as the pay password, the face switch and the ID card period.
     */
    private String walletId;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        main = StartApp.launch(server, "demo");
        // Seeded only after launch, because demoWallet reads the logged-in user's uid from
        // BaseApplication, which is set only once the app has logged in.
        walletId = demoWallet(server, 10000);
        // Set after seeding so that the id the SDK screens read names a wallet that already exists
        // on the server.
        Constants.INSTANCE.setWalletId(walletId);
    }

    @After
    public void tearDown() {
        server.stop();
        // the next test classes find their own server through the setting, not this one's config
        ServerConfigManager.getInstance().setHosts(null, null, null, null, null);
    }

    /** The logged-in user's wallet (張三's identity), holding balance cents, pay password 147258. */
    public static String demoWallet(StandInServer server, long balance) {
        // openWallet gives the wallet its own fresh userUid; overwriting it makes the entry's
        // userUid match the user BaseApplication reports as logged in.
        String walletId = openWallet(server, "张三", "110101199003071234", "13800138000", balance, "147258");
        server.wallet.wallets.get(walletId).put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        return walletId;
    }

    /** The screen that from opened next, created as Android would. */
    public static <T extends Activity> T open(Activity from, Class<T> type) throws InterruptedException {
        // Waits until from has queued a start and asserts that it targets type, so a wrong
        // navigation fails here. It then runs the activity through setup(), which covers create,
        // start, resume and visible.
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A wallet screen that nothing in the app starts, opened from the main screen by its intent. */
    public static <T extends Activity> T screen(Activity main, Class<T> type) throws InterruptedException {
        // Started from main so that open finds it as main's next started activity.
        main.startActivity(new Intent(main, type));
        return open(main, type);
    }

    /** The wallet module's own app, started at its launcher (the user logged in stays so). */
    public static StartActivity walletStart(StandInServer server) throws Exception {
        // Passes no user name; the third argument names the wallet module's launcher activity as
        // the one to start.
        return (StartActivity) StartApp.launch(server, null, StartActivity.class.getName());
    }

    /** The wallet's start screen finds the wallet and opens its home, the balance loaded. */
    public static WeiWalletMainActivity home(StandInServer server, String walletId) throws Exception {
        StartActivity start = walletStart(server);
        ((EditText) start.findViewById(com.welmebex.wepay.R.id.walletId)).setText(walletId);
        // With the id entered, clicking sure makes StartActivity start the main wallet screen, and
        // open asserts that it is the next activity.
        Screens.click(start.findViewById(com.welmebex.wepay.R.id.sure));
        WeiWalletMainActivity home = open(start, WeiWalletMainActivity.class);
        // The balance arrives asynchronously, so the TextView is polled until it holds some text;
        // callers can then read balanceText.
        waitFor(() -> balanceText(home).length() > 0);
        return home;
    }

    public static String balanceText(WeiWalletMainActivity home) {
        // The balance is found by position rather than by id: the third child (index 2) of
        // ll_head, cast to TextView. Reordering ll_head's children breaks this cast or returns the
        // wrong text.
        return ((TextView) ((android.view.ViewGroup) home.findViewById(com.welmebex.wepay.R.id.ll_head)).getChildAt(2)).getText().toString();
    }

    /** A wallet as the stand-in server keeps it after opening; balance in cents. */
    public static String openWallet(StandInServer server, String name, String idCardNo, String mobile, long balance, String payPassword) {
        // The id is "W" prefixed to the store's next id, e.g. "W7" if nextId gave 7; the second
        // nextId call gives userUid a different value.
        String walletId = "W" + server.store.nextId();
        Map<String, Object> wallet = new java.util.LinkedHashMap<>();
        wallet.put("walletId", walletId);
        wallet.put("userUid", server.store.nextId());
        wallet.put("userRealName", name);
        wallet.put("idCardNo", idCardNo);
        wallet.put("mobile", mobile);
        // In cents, so the 10000 that setUp passes is a balance of 100.00.
        wallet.put("balance", balance);
        wallet.put("payPassword", payPassword);
        // Starts with no bound cards, which bindBankCard relies on when it expects an empty list.
        wallet.put("cards", new java.util.ArrayList<>());
        server.wallet.wallets.put(walletId, wallet);
        return walletId;
    }

    /**
     * Polls up to 250 times, 20 ms apart, so the wait lasts at least 5 s of sleep before it gives
     * up. The sleep gives background threads time to post their work, and idle() then runs what
     * they posted to the main looper.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            // Checked before the first sleep, so a condition that is already true returns at once
            // without idling the looper.
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The latest toast text, null if none was shown, goes into the failure message to show
        // what the app last reported.
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The message of the alert the screen shows, which is then closed. */
    public static String alertMessage() throws InterruptedException {
        // Requires an AlertDialog that is showing, not just the latest dialog, since the latest
        // one may be of another type or already dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        // Dismissed so that a later alertMessage call does not take this same alert as still
        // showing.
        alert.dismiss();
        return message;
    }

    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes it from the queue and a second call would return the next
        // one or null.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The merchant asks the wallet to check the pay password with 刷脸 chosen: the face check comes first, then the password; a wrong one gets the API's cause. */
    @Test
    public void validatePayPassword() throws Exception {
        ValidatePwdSettingActivity start = screen(main, ValidatePwdSettingActivity.class);
        // The spinner shows its choices in a popup window; the ListView is taken from the latest
        // popup, and row 1 must read 刷脸 before it is tapped.
        Screens.click(start.findViewById(R.id.spinner_face));
        ListView kinds = (ListView) shadowOf(start.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("刷脸", ((TextView) kinds.getChildAt(1)).getText().toString());
        Screens.click(kinds.getChildAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // a list takes the tap once the row has shown it pressed
        Screens.click(start.findViewById(R.id.confirm));
        HtcjActivity htcj = open(start, HtcjActivity.class);
        assertEquals("验证密码", ((TextView) htcj.findViewById(R.id.webox_toolbar_name)).getText().toString());
        // Decides the result LiveDetectActivity hands back, so it must be set before detect builds
        // that activity.
        LiveDetectActivity.setCheckPass(true);
        detect(htcj);

        // Expected as the next start of the merchant screen (start), not of HtcjActivity, once the
        // face result has been delivered.
        CheckPwdActivity check = open(start, CheckPwdActivity.class);
        assertEquals("验证密码", ((TextView) check.findViewById(R.id.webox_toolbar_name)).getText().toString());
        ((EditText) check.findViewById(R.id.webox_edit_pwd)).setText("111111");
        Screens.click(check.findViewById(R.id.webox_btn_pwd_next));
        // alertMessage dismisses the alert, so the same check screen stays usable for the right
        // password.
        assertEquals("支付密码错误", alertMessage());

        ((EditText) check.findViewById(R.id.webox_edit_pwd)).setText("147258");
        Screens.click(check.findViewById(R.id.webox_btn_pwd_next));
        waitFor(() -> "确认密码成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Shows the screen closed itself after the success toast.
        assertTrue(check.isFinishing());
    }

    /** The SDK opened from the wallet home's row (my bank cards or security settings) with the app's token. */
    private <T extends Activity> T evoke(int row, Class<T> type) throws Exception {
        // Each call goes through home(), so the start screen, the wallet lookup and the balance
        // load all run before the row is clicked.
        WeiWalletMainActivity home = home(server, walletId);
        Screens.click(home.findViewById(row));
        return open(home, type);
    }

    /** A new credit card is bound after the SMS check with its expiry (MM/YY) and CVV; a wrong code gets the API's cause. */
    @Test
    public void bindBankCard() throws Exception {
        BankCardActivity cards = evoke(com.welmebex.wepay.R.id.rl_card, BankCardActivity.class);
        RecyclerView list = cards.findViewById(R.id.webox_rl_cards);
        // The adapter appears once the card list has loaded; only then does the count mean
        // anything, and it must be 0 because openWallet binds no cards.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        ((EditText) cards.findViewById(R.id.webox_edit_card_number)).setText("4392021234567890");
        ((EditText) cards.findViewById(R.id.webox_edit_card_phone)).setText("13800138000");
        Screens.click(cards.findViewById(R.id.webox_btn_add_card));
        Intent intent = nextStarted(cards);
        // Built without open's class check.
        AuthenticationPhoneActivity auth = Robolectric.buildActivity(AuthenticationPhoneActivity.class, intent).setup().get();
        // The phone number is shown masked, with its middle four digits replaced by stars.
        assertEquals("接收验证码:138****8000", ((TextView) auth.findViewById(R.id.mobile)).getText().toString());
        View code = auth.findViewById(R.id.webox_edit_authentication_msg), send = auth.findViewById(R.id.send);
        // 16 dp converted to pixels with the display density, e.g. 32 px at density 2.0;
        // Math.round keeps it an int.
        int side = Math.round(16 * auth.getResources().getDisplayMetrics().density); // the labels' side space
        // The code field must start at least side px from the left edge, and the send button must
        // end at least side px before its parent's right edge.
        assertTrue(code.getLeft() >= side && send.getRight() <= ((View) send.getParent()).getWidth() - side);
        EditText expiry = auth.findViewById(R.id.webox_edit_authentication_period_of_validity);
        assertTrue(expiry.isShown());
        // Digits go in one at a time, as typing would enter them, and the field turns the four
        // digits 1228 into 12/28.
        for (char digit : "1228".toCharArray()) {
            expiry.append(String.valueOf(digit));
        }
        assertEquals("12/28", expiry.getText().toString());
        ((EditText) auth.findViewById(R.id.webox_edit_authentication_security_code)).setText("123");

        ((EditText) auth.findViewById(R.id.webox_edit_authentication_msg)).setText("000000".equals(server.wallet.smsCodes.get("13800138000")) ? "111111" : "000000");
        Screens.click(auth.findViewById(R.id.webox_btn_authentication_next));
        assertEquals("验证码错误", alertMessage());

        ((EditText) auth.findViewById(R.id.webox_edit_authentication_msg)).setText(server.wallet.smsCodes.get("13800138000"));
        Screens.click(auth.findViewById(R.id.webox_btn_authentication_next));
        intent = nextStarted(auth);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("你已添加测试银行信用卡", ((TextView) result.findViewById(R.id.content)).getText().toString());
        Screens.click(result.findViewById(R.id.finish));
        // Finishing the result screen returns to the card list, which is polled until it counts
        // the new card.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Only the last four digits of the bound card are shown.
        assertEquals("**** **** 7890", ((TextView) row.itemView.findViewById(R.id.card_number)).getText().toString());
    }

    /** Security settings, change the pay password (old one checked first, easy ones refused). */
    @Test
    public void changePayPassword() throws Exception {
        SettingActivity settings = evoke(com.welmebex.wepay.R.id.rl_settings, SettingActivity.class);
        assertEquals("安全设置", ((TextView) settings.findViewById(R.id.webox_toolbar_name)).getText().toString());
        Screens.click(settings.findViewById(R.id.rl_update));
        // Built from the intent that settings queued, without a class check; the old password
        // 147258 must pass before SetPwdActivity opens.
        CheckPwdActivity check = Robolectric.buildActivity(CheckPwdActivity.class, nextStarted(settings)).setup().get();
        ((EditText) check.findViewById(R.id.webox_edit_pwd)).setText("147258");
        Screens.click(check.findViewById(R.id.webox_btn_pwd_next));
        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, nextStarted(check)).setup().get();
        ((EditText) set.findViewById(R.id.webox_edit_pwd)).setText("123456");
        Screens.click(set.findViewById(R.id.webox_btn_pwd_next));
        // Read right after the click without waiting, so the refusal of simple passwords has to
        // happen synchronously in the click.
        assertEquals("支付密码过于简单", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.webox_edit_pwd)).setText("369258");
        Screens.click(set.findViewById(R.id.webox_btn_pwd_next));
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, nextStarted(set)).setup().get();
        assertEquals("支付密码设置成功", ((TextView) result.findViewById(R.id.content)).getText().toString());
        // The server's entry holds the new password, so the change reached the API and not only
        // the screen.
        assertEquals("369258", server.wallet.wallets.get(walletId).get("payPassword"));
    }

    /** The settings offer face pay; turning it on runs the liveness check (a failed check asks to retry, a passed one turns the switch on), turning it off waits for the wallet API. */
    @Test
    public void faceLivenessCheck() throws Exception {
        SettingActivity settings = evoke(com.welmebex.wepay.R.id.rl_settings, SettingActivity.class);
        SwitchCompat face = settings.findViewById(R.id.switch_face);
        Screens.click(face);
        // The click does not turn the switch on by itself; it stays off until the liveness check
        // passes.
        assertFalse(face.isChecked());
        HtcjActivity htcj = Robolectric.buildActivity(HtcjActivity.class, nextStarted(settings)).setup().get();
        assertEquals("开通刷脸", ((TextView) htcj.findViewById(R.id.webox_toolbar_name)).getText().toString());

        LiveDetectActivity.setCheckPass(false);
        detect(htcj);
        // A failed check shows an alert and leaves HtcjActivity open, so detect can run again on
        // the same screen.
        assertEquals("活体检测失败,请重新检测", alertMessage());
        LiveDetectActivity.setCheckPass(true);
        detect(htcj);
        // The switch turns on asynchronously after the pass, so it is polled.
        waitFor(face::isChecked);
        assertTrue(htcj.isFinishing());
        // The server keeps the switch state as the strings OPEN and CLOSE.
        assertEquals("OPEN", server.wallet.wallets.get(walletId).get("faceScanSwitch"));
        // Turning the switch off needs no liveness check, but it goes off only after the API call,
        // hence the wait.
        Screens.click(face);
        waitFor(() -> !face.isChecked());
        assertEquals("CLOSE", server.wallet.wallets.get(walletId).get("faceScanSwitch"));
    }

    /** The silent liveness check: the front camera's frame goes to the liveness SDK; a failed check ends with its code, a passed one keeps the face. */
    @Test
    public void silentLivenessCheck() throws Exception {
        // Decides the outcome of the next silent check, so it is set before each screen is
        // created.
        SilentLivenessApi.setCheckPass(false);
        SilentLivenessActivity failed = screen(main, SilentLivenessActivity.class);
        cameraFrame(failed);
        // The failure code is RESULT_FIRST_USER + 1, which is 2 since RESULT_FIRST_USER is 1.
        assertEquals(Activity.RESULT_FIRST_USER + 1, shadowOf(failed).getResultCode());
        SilentLivenessApi.setCheckPass(true);
        SilentLivenessActivity passed = screen(main, SilentLivenessActivity.class);
        cameraFrame(passed);
        assertEquals(Activity.RESULT_OK, shadowOf(passed).getResultCode());
        assertTrue(FaceCapture.lastImage.length > 0 && new java.io.File(BaseLivenessActivity.savedImagePath).length() > 0);
    }

    /** The camera (a device) hands the screen one 640x480 NV21 frame once the SDK is ready. */
    private void cameraFrame(SilentLivenessActivity screen) throws InterruptedException {
        // The looper is drained first so the screen finishes its SDK setup before a frame is
        // pushed.
        shadowOf(Looper.getMainLooper()).idle();
        // A 640 x 480 NV21 frame is a full Y plane plus a half-size interleaved VU plane: 307200 +
        // 153600 = 460800 bytes, here all zero.
        shadowOf(screen.camera).invokePreviewCallback(new byte[640 * 480 * 3 / 2]);
        // The screen finishes once the check returns, leaving the result code the test reads.
        waitFor(screen::isFinishing);
    }

    /** The liveness SDK's screen as HtcjActivity starts it, and its result handed back. */
    private void detect(HtcjActivity htcj) throws InterruptedException {
        Screens.click(htcj.findViewById(R.id.iv_start));
        Intent intent = nextStarted(htcj);
        // Only create() is run, and the result code and intent are read right after it.
        LiveDetectActivity live = Robolectric.buildActivity(LiveDetectActivity.class, intent).create().get();
        // Delivers the result to HtcjActivity as onActivityResult would receive it, matched to the
        // intent that HtcjActivity started.
        shadowOf(htcj).receiveResult(intent, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
    }

    /** The real-name centre shows the masked holder; both sides of the ID card are photographed, read and submitted. */
    @Test
    public void uploadIdCard() throws Exception {
        SettingActivity settings = evoke(com.welmebex.wepay.R.id.rl_settings, SettingActivity.class);
        Screens.click(settings.findViewById(R.id.rl_user_info));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, nextStarted(settings)).setup().get();
        TextView name = info.findViewById(R.id.webox_tv_user_info_name);
        // The holder's name loads asynchronously and is shown masked, with only the first
        // character kept.
        waitFor(() -> "张*".contentEquals(name.getText()));
        assertEquals("上传身份证照片", ((TextView) info.findViewById(R.id.webox_tv_user_info_id_card_photo)).getText().toString());
        Screens.click(info.findViewById(R.id.webox_tv_user_info_id_card_photo));
        UploadIdCardActivity upload = Robolectric.buildActivity(UploadIdCardActivity.class, nextStarted(info)).setup().get();
        Screens.click(upload.findViewById(R.id.upload_id_card_submit));
        // Submitting before any photo is refused with a toast that asks for the portrait side.
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());

        // Portrait side first, then the emblem side; each goes through its own camera round trip.
        photograph(upload, R.id.upload_id_card_portrait_add_layout);
        photograph(upload, R.id.upload_id_card_national_emblem_add_layout);
        Screens.click(upload.findViewById(R.id.upload_id_card_submit));
        Intent done = nextStarted(upload);
        assertEquals(UploadIdCardResultActivity.class.getName(), done.getComponent().getClassName());
        // The validity period read from the photos is stored on the server as a dotted date range.
        assertEquals("2020.01.01-2040.01.01", server.wallet.wallets.get(walletId).get("idCardPeriod"));
    }

    /** The ID card camera as UploadIdCardActivity opens it, and its result handed back. */
    private void photograph(UploadIdCardActivity upload, int side) throws InterruptedException {
        Screens.click(upload.findViewById(side));
        Intent intent = nextStarted(upload);
        IDCardCameraActivity camera = Robolectric.buildActivity(IDCardCameraActivity.class, intent).setup().get();
        // The camera screen finishes on its own after capturing, so the test waits for that before
        // reading its result.
        waitFor(camera::isFinishing);
        shadowOf(upload).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }
}
