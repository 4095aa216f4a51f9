/*
 * Drives the Me tab and the screens it leads to with real taps, checking what each screen shows
 * and what the server's store or the app's preferences hold afterwards. Each test starts from
 * meTab, which launches the app through StartApp.launch with "demo" logged in. The Screens helpers
 * do the waiting, tapping and following of started screens. A fresh server and the Rx test clock
 * are set up before every test and torn down after it, so no state carries over. Screens reached
 * through next are built by the test, so a test keeps a reference to each screen it still taps.
 */
package com.valdelor.lite;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.login.shell.ShellLoginA;
import com.example.login.shell.ShellLoginVerifyPhoneA;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.view.login.VerificationCodeActivity;
import com.valdelor.lite.shell.ShellAboutUsA;
import com.valdelor.lite.shell.ShellAccountSafeA;
import com.valdelor.lite.shell.ShellEditPersonalInfoA;
import com.valdelor.lite.shell.ShellImageBrowseA;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.lite.shell.ShellMyQrCodeA;
import com.valdelor.lite.shell.ShellScanA;
import com.valdelor.lite.shell.ShellSetPayPasswordA;
import com.valdelor.lite.shell.ShellSettingA;
import com.valdelor.lite.shell.ShellUpdateIdA;
import com.valdelor.lite.shell.ShellUpdatePhoneA;
import com.valdelor.lite.shell.ShellUpdatePwdA;
import com.valdelor.lite.shell.ShellUpdateSignatureA;
import com.valdelor.lite.shell.ShellVerificationCodeA;
import com.valdelor.lite.shell.ShellVerifyLoginPasswordA;
import com.valdelor.lite.shell.ShellWebViewA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import app.net.ActionDialog;
import app.net.ApiClient;
import app.net.SdkManager;
import app.net.PasswordEncryptor;
import app.net.SpHelper;
import io.reactivex.plugins.RxJavaPlugins;
import standin.StandInServer;

/** The Me tab and what it leads to, from the app's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MeFlowTest {
    /**
     * A new server for every test, started in startServer and stopped in stopServer; the
     * assertions read its store maps directly.
     */
    private StandInServer server;

    /**
     * Runs before each test: a fresh server, the app's Rx timers moved onto Screens.TIME, and
     * ApiClient's instance cleared, since each test's server is a new one.
     */
    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
        useTestTime();
        ApiClient.getInstance().clearInstance();
    }

    /**
     * Resetting RxJavaPlugins undoes useTestTime's scheduler handler, so later test classes get
     * the real computation scheduler.
     */
    @After
    public void stopServer() {
        RxJavaPlugins.reset();
        server.stop();
    }

    /**
     * Sets the text directly, without key events; the view must be an EditText or the cast fails.
     */
    private void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /** Types the text and saves it with the title bar's button; the screen closes once the server took it. */
    private void save(Activity screen, View field, String text) throws InterruptedException {
        type(field, text);
        click(screen.findViewById(R.id.base_right_subtitle));
        // A refused save leaves the screen open, so this wait runs to await's 15 s timeout and
        // fails the test.
        await(screen::isFinishing);
    }

    /** The last SMS code the stand-in sent to this phone (its inbox), or null. */
    private String smsCode(String phone) {
        // Asks the server's sms/inbox endpoint over plain HTTP; the \A delimiter makes next()
        // return the whole body in one piece.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.baseUrl() + "sms/inbox?phone=" + phone).openStream(), "UTF-8")) {
            // Only the body's data field counts: absent or JSON null means no code was sent yet,
            // which callers poll on through await.
            com.google.gson.JsonElement data = com.google.gson.JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject().get("data");
            return data == null || data.isJsonNull() ? null : data.getAsString();
        } catch (java.io.IOException e) {
            // A read failure fails the test rather than counting as no code.
            throw new AssertionError(e);
        }
    }

    /** The user "demo" logged in, on the main screen's Me tab (the float button moved off the right edge's controls, as a person would). */
    private Activity meTab() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        // 0.8 moves the float button to 80% of the window height, off the right-edge controls
        // where click would otherwise find it on top.
        dragFloat(main, 0.8f);
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        // The fifth child of main_tabs is the Me tab.
        click(tabs.getChildAt(4));
        return main;
    }

    private Map<String, Object> user() {
        // Returns the server's live map for the logged-in user, found by the uid the app holds, so
        // each call sees the fields as the server last saved them.
        return server.store.users.get(LiteApplication.getInstance().getUserInfoBean().getUser_uid());
    }

    /** The Me tab shows the user and leads to settings, security, and (without a pay password) setting one. */
    @Test
    public void meTabShowsTheUserAndLeadsOn() throws Exception {
        Activity main = meTab();
        assertTrue(main instanceof ShellMainA);
        assertEquals("demo", ((TextView) main.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("ID:demo", ((TextView) main.findViewById(R.id.tvId)).getText().toString());
        // Each row is tapped on the same main activity; opened consumes the intent each tap
        // started, so the next check sees only the following one.
        click(main.findViewById(R.id.ll_setting));
        // Named by string here; this overload checks the same as the class-based one.
        opened("com.valdelor.lite.shell.ShellSettingA");
        click(main.findViewById(R.id.accountAndSecurityRl));
        opened(ShellAccountSafeA.class);
        // With no pay password set for demo, the wallet row goes to setting one.
        click(main.findViewById(R.id.ll_wallet));
        opened(ShellSetPayPasswordA.class);
    }

    /** One title bar a screen: settings shows the base's with its title, the pay password screen only its own, whose 取消 closes it. */
    @Test
    public void oneTitleBarEachScreen() throws Exception {
        Activity main = meTab();
        click(main.findViewById(R.id.ll_setting));
        Activity setting = next(ShellSettingA.class);
        // Settings shows the base header with its own title; the pay password screen hides it and
        // closes through its own back control.
        assertTrue(setting.findViewById(R.id.base_header).isShown());
        assertEquals("设置", ((TextView) setting.findViewById(R.id.base_title)).getText().toString());
        click(main.findViewById(R.id.ll_wallet));
        Activity set = next(ShellSetPayPasswordA.class);
        assertFalse(set.findViewById(R.id.base_header).isShown());
        click(set.findViewById(R.id.back));
        await(set::isFinishing);
    }

    /** A blank nickname is refused with the screen's message; a new one is saved on the server. */
    @Test
    public void editNickname() throws Exception {
        Activity main = meTab();
        click(main.findViewById(R.id.iv_edit_info));
        Activity edit = next(ShellEditPersonalInfoA.class);
        click(edit.findViewById(R.id.ll_click_nickname));
        // The nickname editor is a dialog, fetched afresh after each tap because each tap opens a
        // new one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A lone space counts as empty.
        type(dialog.findViewById(R.id.et_input), " ");
        click(dialog.findViewById(R.id.btn_input_confirm));
        toast("昵称不能为空");
        // one character is too short, as the message says
        click(edit.findViewById(R.id.ll_click_nickname));
        dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.et_input), "明");
        click(dialog.findViewById(R.id.btn_input_confirm));
        toast("昵称为2至16个字");
        click(edit.findViewById(R.id.ll_click_nickname));
        dialog = ShadowDialog.getLatestDialog();
        type(dialog.findViewById(R.id.et_input), "小明");
        click(dialog.findViewById(R.id.btn_input_confirm));
        // The edit screen's label changes only after the server answered, so the store is checked
        // after it.
        await(() -> "小明".equals(((TextView) edit.findViewById(R.id.tv_nick_name)).getText().toString()));
        assertEquals("小明", user().get("nickname"));
    }

    /** An ID in use is refused with the server's message; a free one is saved, and only once. */
    @Test
    public void changeUserId() throws Exception {
        // An existing account named taken1 makes that ID unavailable.
        server.store.addAccount("taken1", "86", "", "");
        Activity main = meTab();
        click(main.findViewById(R.id.iv_edit_info));
        Activity edit = next(ShellEditPersonalInfoA.class);
        click(edit.findViewById(R.id.ll_update_id));
        Activity update = next(ShellUpdateIdA.class);
        // The text field sits inside the id_input layout, so the lookup goes through it.
        EditText input = update.findViewById(R.id.id_input).findViewById(R.id.et_edit);
        type(input, "taken1");
        // This first save is tapped by hand because the screen stays open on refusal, and save
        // would wait for it to close.
        click(update.findViewById(R.id.base_right_subtitle));
        toast("该ID已被使用");
        save(update, input, "newid1");
        // The server keeps the chosen ID in the userName field.
        assertEquals("newid1", user().get("userName"));
    }

    /** The signature typed is saved on the server and shown on the Me tab. */
    @Test
    public void changeSignature() throws Exception {
        Activity main = meTab();
        click(main.findViewById(R.id.ll_sign));
        Activity sign = next(ShellUpdateSignatureA.class);
        save(sign, sign.findViewById(R.id.et_edit), "今天很开心");
        // The server stores the signature in the whatsUp field.
        assertEquals("今天很开心", user().get("whatsUp"));
    }

    /** A picked picture is uploaded to the storage and becomes the user's avatar. */
    @Test
    public void changeAvatar() throws Exception {
        Activity main = meTab();
        click(main.findViewById(R.id.riv_image));
        Activity browse = next(ShellImageBrowseA.class);
        click(browse.findViewById(R.id.btn_modify_avatar));
        // The avatar button starts a picker for a result; its intent is kept so the result can be
        // delivered to that same request.
        Intent pick = shadowOf(browse).getNextStartedActivityForResult().intent;
        // Three bytes written to the cache directory make the picked file; the server's copy is
        // checked for that length at the end.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result carries the one-item list under the picker's selection key.
        shadowOf(browse).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The avatar file name appears on the app's user bean only after the upload and the
        // profile update went through.
        await(() -> LiteApplication.getInstance().getUserInfoBean().getUserAvatarFileName() != null);
        String file = LiteApplication.getInstance().getUserInfoBean().getUserAvatarFileName();
        assertEquals(file, user().get("userAvatarFileName"));
        // The server stored exactly the 3 bytes written above under that name.
        assertEquals(3, server.store.files.get(file).length);
    }

    /** The settings keep a switch, answer the update check, clear the cache and sign out to the login screen. */
    @Test
    public void settings() throws Exception {
        Activity main = meTab();
        click(main.findViewById(R.id.ll_setting));
        Activity setting = next(ShellSettingA.class);
        // The uid comes from the server's record and is used to build the preference key below.
        String uid = (String) user().get("user_uid");
        click(setting.findViewById(R.id.sb_sound));
        // The switch's state lives in the setting preferences under isVoiceNotice plus the uid;
        // reading with a default of true makes a missing key fail too.
        assertFalse(SpHelper.getInstance("setting").getBoolean("isVoiceNotice" + uid, true));
        assertEquals("当前版本 V1", ((TextView) setting.findViewById(R.id.tv_version)).getText().toString());
        click(setting.findViewById(R.id.ll_update));
        // With no newer version on the server, the check answers with this toast.
        toast("已是最新版本");
        // a newer version published: the check offers it
        server.me.publishVersion("2", "修复了一些问题", "http://127.0.0.1/store");
        click(setting.findViewById(R.id.ll_update));
        toast("发现新版本，请更新");
        // The offer is an AlertDialog whose message is the published release notes.
        await(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        assertEquals("修复了一些问题", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        click(setting.findViewById(R.id.ll_clear_cache));
        // Clearing the cache is confirmed in a dialog before it happens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
        toast("清除成功");
        click(setting.findViewById(R.id.btn_sign_out));
        opened(ShellLoginA.class);
        // Signing out also stops the SdkManager.
        assertFalse(SdkManager.getInstance().isRunning()); // the IM's line is released
    }

    /** About us shows the version and opens the privacy policy of the server in the web view. */
    @Test
    public void aboutUs() throws Exception {
        Activity main = meTab();
        click(main.findViewById(R.id.ll_setting));
        Activity setting = next(ShellSettingA.class);
        click(setting.findViewById(R.id.ll_about));
        Activity about = next(ShellAboutUsA.class);
        // About us shows V1.0 while settings showed V1; each screen is checked against its own
        // text.
        assertEquals("当前版本 V1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about.findViewById(R.id.ll_private_protocol));
        Intent web = opened(ShellWebViewA.class);
        // The web view gets the privacy page's address, on the server's host, in its content
        // extra.
        assertEquals("http://127.0.0.1/agreement/privacyProtectGuide.html", web.getStringExtra("content"));
    }

    /** My QR code: the Me tab's row shows the card (its copied text names the user's wallet); the scanner's "my code" shows the QR page. */
    @Test
    public void myQrCode() throws Exception {
        Activity main = meTab();
        // Every permission the manifest requests is granted, so the QR features meet no permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(main.getPackageManager()
                .getPackageInfo(main.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The wallet address is set on the in-memory user only, and the copied text must carry it
        // as its userid.
        LiteApplication.getInstance().getUserInfoBean().setWallet_address("W123");
        click(main.findViewById(R.id.iv_click_er_code));
        await(() -> ShadowDialog.getLatestDialog() instanceof ActionDialog);
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("demo", ((TextView) card.findViewById(R.id.tv_action_name)).getText().toString());
        click(card.findViewById(R.id.btn_action_copy));
        toast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Checked as a substring, with the copied text itself as the failure message.
        assertTrue(copied, copied.contains("\"userid\":\"W123\""));
        // cd_image on the main screen opens the scanner, whose qrLl row leads to the QR page.
        click(main.findViewById(R.id.cd_image));
        Activity scan = next(ShellScanA.class);
        click(scan.findViewById(R.id.qrLl));
        Activity page = next(ShellMyQrCodeA.class);
        assertEquals("demo", ((TextView) page.findViewById(R.id.tv_team_name)).getText().toString());
    }

    /** Account and security leads to the password change; a mismatch is refused, a match is saved. */
    @Test
    public void changeLoginPassword() throws Exception {
        Activity main = meTab();
        // The server's password is set to the encrypted old12345, so the old password typed below
        // matches it.
        server.store.passwords.put((String) user().get("user_uid"), PasswordEncryptor.encrypt("old12345"));
        click(main.findViewById(R.id.accountAndSecurityRl));
        Activity safe = next(ShellAccountSafeA.class);
        click(safe.findViewById(R.id.ll_update_pwd));
        Activity update = next(ShellUpdatePwdA.class);
        type(update.findViewById(R.id.et_old_pwd).findViewById(R.id.et_password), "old12345");
        type(update.findViewById(R.id.et_new_pwd).findViewById(R.id.et_password), "new12345");
        // The new password and its repeat differ, so the screen refuses before any request is
        // made.
        type(update.findViewById(R.id.et_pwd_again).findViewById(R.id.et_password), "new54321");
        click(update.findViewById(R.id.btn_submit));
        toast("两次输入的密码不一致");
        // Both new fields are retyped equal; the old field keeps old12345.
        type(update.findViewById(R.id.et_new_pwd).findViewById(R.id.et_password), "new12345");
        type(update.findViewById(R.id.et_pwd_again).findViewById(R.id.et_password), "new12345");
        click(update.findViewById(R.id.btn_submit));
        toast("修改成功");
        // The server holds the new password in the same encrypted form.
        assertEquals(PasswordEncryptor.encrypt("new12345"), server.store.passwords.get((String) user().get("user_uid")));
    }

    /** A phone is bound with the SMS code (a wrong code is refused); the bound phone then leads to changing it. */
    @Test
    public void bindAndChangePhone() throws Exception {
        Activity main = meTab();
        click(main.findViewById(R.id.accountAndSecurityRl));
        // The safe screen is built with a kept controller so it can be paused and resumed later.
        ActivityController<ShellAccountSafeA> safeScreen = Robolectric.buildActivity(ShellAccountSafeA.class, opened(ShellAccountSafeA.class)).setup();
        Activity safe = safeScreen.get();
        // The binding info reaches the app after the screen opened; the bind row is tapped only
        // once it is there.
        await(() -> LiteApplication.getInstance().getUserInfoBean().getBindInfoBean() != null);
        click(safe.findViewById(R.id.ll_bind_phone));
        Activity verify = next(ShellLoginVerifyPhoneA.class);
        type(verify.findViewById(R.id.et_phone).findViewById(R.id.et_edit), "13600136000");
        // Sending makes the server put a code in this phone's inbox, which smsCode polls.
        click(verify.findViewById(R.id.send));
        await(() -> smsCode("13600136000") != null);
        // Picks a code that cannot be the real one: 111111 if the sent code is 000000, otherwise
        // 000000.
        type(verify.findViewById(R.id.et_code), "000000".equals(smsCode("13600136000")) ? "111111" : "000000");
        click(verify.findViewById(R.id.next_down));
        toast("验证码错误");
        type(verify.findViewById(R.id.et_code), smsCode("13600136000"));
        click(verify.findViewById(R.id.next_down));
        toast("手机号绑定成功");
        assertEquals("13600136000", user().get("user_phone"));
        // Pausing and resuming runs the safe screen's resume again, after which the bind row leads
        // to changing the bound phone instead of binding one.
        safeScreen.pause().resume();
        click(safe.findViewById(R.id.ll_bind_phone));
        Activity update = next(ShellUpdatePhoneA.class);
        click(update.findViewById(R.id.btn_change_phone));
        // The change button opens phone verification with type 4.
        assertEquals(4, opened(ShellLoginVerifyPhoneA.class).getIntExtra("type", 0));
    }

    /** The verification-code screen's phone binding (no screen opens it so: started as its helper does) reaches the server. */
    @Test
    public void bindPhoneFromTheVerificationCodeScreen() throws Exception {
        Activity main = meTab();
        // Started through the helper with area code 86 and type 4, the values the phone binding
        // uses.
        VerificationCodeActivity.startVerificationCode(main, "13600136001", "86", 4);
        Activity verify = next(ShellVerificationCodeA.class);
        await(() -> smsCode("13600136001") != null);
        // Typing the code is enough: the screen submits it without a button and closes once the
        // binding succeeded.
        type(verify.findViewById(R.id.code), smsCode("13600136001"));
        await(verify::isFinishing);
        assertEquals("13600136001", user().get("user_phone"));
    }

    /** The pay password is typed twice; a mismatch shows the screen's message, a match is saved. */
    @Test
    public void setPayPassword() throws Exception {
        Activity main = meTab();
        click(main.findViewById(R.id.ll_wallet));
        Activity set = next(ShellSetPayPasswordA.class);
        // a matching second entry changed to another one no longer lets the password be set
        type(set.findViewById(R.id.password), "111111");
        type(set.findViewById(R.id.password2), "111111");
        type(set.findViewById(R.id.password2), "222222");
        // The sure button stays disabled once the entries differ, even though they matched before.
        assertFalse(set.findViewById(R.id.sure).isEnabled());
        type(set.findViewById(R.id.password), "123456");
        type(set.findViewById(R.id.password2), "654321");
        // The alarm view shows the mismatch message.
        assertEquals(View.VISIBLE, set.findViewById(R.id.alarm).getVisibility());
        type(set.findViewById(R.id.password), "123456");
        type(set.findViewById(R.id.password2), "123456");
        click(set.findViewById(R.id.sure));
        await(set::isFinishing);
        // The server marks the user with isPayPassword 1 and keeps the encrypted password in its
        // pay store, keyed by uid.
        assertEquals(1, user().get("isPayPassword"));
        assertEquals(PasswordEncryptor.encrypt("123456"), server.pay.payPasswords.get((String) user().get("user_uid")));
    }

    /** Changing a set pay password asks for the login password first; a wrong one is refused. */
    @Test
    public void verifyLoginPasswordBeforeChangingPayPassword() throws Exception {
        Activity main = meTab();
        server.store.passwords.put((String) user().get("user_uid"), PasswordEncryptor.encrypt("login123"));
        // Marked locally as having a pay password, so the row asks for the login password first.
        LiteApplication.getInstance().getUserInfoBean().setIsPayPassword(1);
        click(main.findViewById(R.id.accountAndSecurityRl));
        Activity safe = next(ShellAccountSafeA.class);
        click(safe.findViewById(R.id.ll_pay_password));
        Activity verify = next(ShellVerifyLoginPasswordA.class);
        // The password field is nested inside the psw layout.
        EditText password = verify.findViewById(R.id.psw).findViewById(R.id.et_password);
        type(password, "wrong123");
        click(verify.findViewById(R.id.next));
        toast("密码错误");
        type(password, "login123");
        click(verify.findViewById(R.id.next));
        Intent set = opened(ShellSetPayPasswordA.class);
        // Once the login password passed, the pay password screen opens with type 1 and a psw
        // extra.
        assertEquals(1, set.getIntExtra("type", 0));
        assertNotNull(set.getStringExtra("psw"));
    }
}
