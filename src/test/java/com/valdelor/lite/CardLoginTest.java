/*
 * Exercises the card login screens with AppConfig.isTestEnv and isCardLogin set. A card string is
 * put on the clipboard, or decoded from an album picture or the scanner. The login screen then
 * either leads a new account through password, profile and save-way screens, or asks an existing
 * account for its password. A StandInServer per test holds accounts, groups, passwords and SMS
 * codes, which the tests seed and read back. next and binding step between screens by the intent
 * each queues, and picked and smsCode fake a picker result and fetch the issued code.
 */
package com.valdelor.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.valdelor.lite.databinding.AcitivtyLoginBinding;
import com.valdelor.lite.databinding.ActivityLogininputpasswordBinding;
import com.valdelor.lite.databinding.ActivityResetPasswordsBinding;
import com.valdelor.lite.databinding.ActivityVerificationCodeBinding;
import com.valdelor.lite.databinding.ActivitySaveWayBinding;
import com.valdelor.lite.databinding.ActivitySettingpasswordBinding;
import com.valdelor.lite.databinding.ActivityUserInformationBinding;
import com.valdelor.lite.shell.ShellCardLoginA;
import com.valdelor.lite.shell.ShellCardLoginInputPwdA;
import com.valdelor.lite.shell.ShellConfirmedIntoGroupA;
import com.valdelor.lite.shell.ShellResetPwdA;
import com.valdelor.lite.shell.ShellScanA;
import com.valdelor.lite.shell.ShellVerificationCodeA;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.lite.shell.ShellSaveWayA;
import com.valdelor.lite.shell.ShellSetInformationA;
import com.valdelor.lite.shell.ShellSettingPwdA;
import com.valdelor.module_base.base_view.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.net.AppConfig;
import app.net.ClipboardUtils;
import app.net.LoginCache;
import app.net.PasswordEncryptor;
import app.net.QrCodeHelper;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import standin.StandInServer;

/** The card login of a card-login test build (AppConfig.isTestEnv, isCardLogin): log in with a copied card, then set the new account's login password and profile. */
@RunWith(RobolectricTestRunner.class)
public class CardLoginTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        // Static flags set before any launch so the first screen is the card login; tearDown
        // resets them so they do not carry into later test classes.
        AppConfig.isTestEnv = true;
        AppConfig.isCardLogin = true;
    }

    @After
    public void tearDown() {
        AppConfig.isTestEnv = false;
        AppConfig.isCardLogin = false;
        server.stop();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> screen) throws InterruptedException {
        // settle lets pending work finish first. There is no polling, so the intent must already
        // be queued by then, or getComponent fails on null.
        StartApp.settle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <B> B binding(Activity screen) {
        // The caller's target type picks B, so a mismatched binding type shows up as a
        // ClassCastException at the caller's assignment.
        return (B) ((BaseActivity<?, ?>) screen).binding;
    }

    /** The card also invites to a group, which the new account is offered at the main screen. */
    @Test
    public void newCardAccountSetsPasswordProfileAndIsRegistered() throws Exception {
        String owner = server.store.addAccount("owner", "86", "", "");
        // The owner alone forms the group; the clipboard JSON then names the server's port, type
        // 3, the owner and that group.
        String gid = server.groups.newGroup(owner, Collections.singletonList(owner));
        ClipboardUtils.copyToClipboard(RuntimeEnvironment.getApplication(), "{\"sever\":\"127.0.0.1:" + server.httpPort()
                + "\",\"type\":3,\"userid\":\"" + owner + "\",\"gid\":\"" + gid + "\",\"token\":\"1\"}");
        ShellCardLoginA login = (ShellCardLoginA) StartApp.launch(server, null);
        AcitivtyLoginBinding card = binding(login);
        assertTrue(card.loginButton.isEnabled());
        Screens.click(card.loginButton);

        // a login password of 6 to 16 characters
        ShellSettingPwdA password = next(login, ShellSettingPwdA.class);
        ActivitySettingpasswordBinding pwd = binding(password);
        // Five characters are under the six minimum, so confirm stays disabled.
        pwd.password.setText("12345");
        assertFalse(pwd.confirmButton.isEnabled());
        pwd.password.setText("secret12");
        Screens.click(pwd.confirmButton);

        // nickname (two characters at least), user name and sex, then how to keep the credentials
        ShellSetInformationA profile = next(password, ShellSetInformationA.class);
        ActivityUserInformationBinding info = binding(profile);
        ((EditText) info.usernameEdit.findViewById(R.id.et_edit)).setText("card001");
        info.nameEdit.setText("卡");
        Screens.click(info.womanLayout);
        Screens.click(info.submitButton);
        // A one-character nickname is refused with a toast on submit; the retry with two
        // characters passes.
        assertEquals("昵称为2至16个字", ShadowToast.getTextOfLatestToast());
        info.nameEdit.setText("卡友");
        Screens.click(info.submitButton);

        ShellSaveWayA save = next(profile, ShellSaveWayA.class);
        ActivitySaveWayBinding way = binding(save);
        // Save stays disabled until a way of keeping the credentials is chosen.
        assertFalse(way.saveButton.isEnabled());
        Screens.click(way.cloudSaveLayout);
        Screens.click(way.saveButton);
        next(save, ShellMainA.class);

        assertEquals("卡友", LoginCache.getInstance().getUserInfo().getNickname());
        Map<String, Object> account = server.store.findUser("userName", "card001");
        assertTrue(((String) account.get("wallet_address")).startsWith("W"));
        assertEquals("0", account.get("user_sex"));
        // The group from the card is offered through ShellConfirmedIntoGroupA, whose intent
        // carries the gid.
        assertEquals(gid, Screens.opened(ShellConfirmedIntoGroupA.class).getStringExtra("gid"));
    }
    /** Log in with the account QR's card (type 1) and the account's password; forgot the password, an SMS code, a new one. */
    @Test
    public void cardAccountLogsInWithPasswordAndResetsItBySms() throws Exception {
        String uid = server.store.addAccount("card002", "86", "13700137000", PasswordEncryptor.encrypt("secret12"));
        server.store.users.get(uid).put("wallet_address", "W900");
        // QrCodeHelper is set up with the account's wallet address and the server address, so that
        // it generates this account's card string.
        QrCodeHelper.getInstance(RuntimeEnvironment.getApplication()).init(RuntimeEnvironment.getApplication(), "W900", "127.0.0.1:" + server.httpPort());
        String[] card = new String[1];
        QrCodeHelper.getInstance(RuntimeEnvironment.getApplication()).setCallback(new QrCodeHelper.QrCallback() {
            @Override
            public void onContent(String content) {
                card[0] = content;
            }
        });
        // Lets the card generation finish, so card[0] is filled before it is copied.
        StartApp.settle();
        ClipboardUtils.copyToClipboard(RuntimeEnvironment.getApplication(), card[0]);
        ShellCardLoginA login = (ShellCardLoginA) StartApp.launch(server, null);
        Screens.click(((AcitivtyLoginBinding) binding(login)).loginButton);

        ShellCardLoginInputPwdA password = next(login, ShellCardLoginInputPwdA.class);
        ActivityLogininputpasswordBinding pwd = binding(password);
        StartApp.settle();
        // The password screen shows the account's phone once its lookup settles.
        assertEquals("13700137000", pwd.textView2.getText().toString());
        Screens.click(pwd.tvAgreement);

        ShellVerificationCodeA sms = next(password, ShellVerificationCodeA.class);
        StartApp.settle();
        String code = smsCode("13700137000");
        ((ActivityVerificationCodeBinding) binding(sms)).codeEdit.setText(code);
        ShellResetPwdA reset = next(sms, ShellResetPwdA.class);
        ActivityResetPasswordsBinding fresh = binding(reset);
        fresh.password.setText("newpass12");
        Screens.click(fresh.submitButton);
        StartApp.settle();
        // The server stores the encrypted form, so the expected value is encrypted the same way.
        assertEquals(PasswordEncryptor.encrypt("newpass12"), server.store.passwords.get(uid));

        // Back on the password screen, which is still open, the new password logs the account in.
        pwd.password.setText("newpass12");
        Screens.click(pwd.btnLogin);
        next(password, ShellMainA.class);
        assertEquals(uid, LoginCache.getInstance().getUserInfo().getUser_uid());
    }

    /** Log in with the account QR from an album picture (a picture without a card is refused) or the camera. */
    @Test
    public void cardPictureFromTheAlbumLogsIn() throws Exception {
        String uid = server.store.addAccount("card003", "86", "13700137001", PasswordEncryptor.encrypt("secret12"));
        server.store.users.get(uid).put("wallet_address", "W901");
        QrCodeHelper.getInstance(RuntimeEnvironment.getApplication()).init(RuntimeEnvironment.getApplication(), "W901", "127.0.0.1:" + server.httpPort());
        String[] card = new String[1];
        QrCodeHelper.getInstance(RuntimeEnvironment.getApplication()).setCallback(new QrCodeHelper.QrCallback() {
            @Override
            public void onContent(String content) {
                card[0] = content;
            }
        });
        StartApp.settle();
        ShellCardLoginA login = (ShellCardLoginA) StartApp.launch(server, null);
        Screens.click(((AcitivtyLoginBinding) binding(login)).albumButton);
        // The picker intent is kept so that results can be fed back to it twice.
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;

        // A QR holding plain text is not a card; it is refused with a toast and the login screen
        // stays open for another pick.
        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, picked(QRCodeEncoder.syncEncodeQRCode("hello", 300)));
        StartApp.settle();
        assertEquals("无法识别卡片！", ShadowToast.getTextOfLatestToast());

        shadowOf(login).receiveResult(pick, Activity.RESULT_OK, picked(QRCodeEncoder.syncEncodeQRCode(card[0], 300)));
        ShellCardLoginInputPwdA password = next(login, ShellCardLoginInputPwdA.class);
        StartApp.settle();
        assertEquals("13700137001", ((ActivityLogininputpasswordBinding) binding(password)).textView2.getText().toString());

        // the camera: the scanner hands the card back to the login screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Screens.click(((AcitivtyLoginBinding) binding(login)).scanButton);
        ShellScanA scan = next(login, ShellScanA.class);
        ((ZXingView) scan.findViewById(R.id.zxing)).decodeQRCode(QRCodeEncoder.syncEncodeQRCode(card[0], 300));
        next(login, ShellCardLoginInputPwdA.class);
    }

    /**
     * Writes the QR bitmap to a temp PNG and returns an Intent shaped like the picture selector's
     * result: one LocalMedia with that path under EXTRA_RESULT_SELECTION. PNG is lossless, so the
     * quality 100 is ignored.
     */
    private static Intent picked(Bitmap qr) throws Exception {
        File file = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media)));
    }

    private String smsCode(String phone) throws Exception {
        // Fetches the inbox endpoint over HTTP from the test thread; the \A delimiter makes next()
        // return the whole body, whose data field holds the code.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.baseUrl() + "sms/inbox?phone=" + phone).openStream(), "UTF-8")) {
            return com.google.gson.JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject().get("data").getAsString();
        }
    }
}
