/*
 * Drives the login module's screens end to end against a StandInServer shared by the whole class.
 * Before each test, the app's "server" preferences are pointed at that server and the ApiClient
 * instance is cleared. Each test then launches the app, taps and types into real views, and hands
 * started-for-result intents and their answers between screens itself. It checks the outcome
 * through toasts, LoginCache, the user bean and the server's own store. Helpers create accounts,
 * read SMS codes and fetch security questions straight over HTTP, bypassing the app.
 */
package com.example.login;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.login.databinding.ActivityRegitsterUserInformationBinding;
import com.example.login.shell.ShellLoginA;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.example.login.shell.ShellLoginCountryCodeA;
import com.example.login.shell.ShellLoginRegisterA;
import com.example.login.shell.ShellLoginEncryptedA;
import com.example.login.shell.ShellLoginEncryptedQuestionA;
import com.example.login.shell.ShellLoginSetInformationA;
import com.example.login.shell.ShellLoginSettingPasswordA;
import com.example.login.shell.ShellLoginThreeBindA;
import com.example.login.shell.ShellLoginVerifyPhoneA;
import com.example.login.shell.ShellLoginVerifyUserNameA;
import com.valdelor.lite.shell.ShellMainA;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.ArrayList;

import io.reactivex.plugins.RxJavaPlugins;

import app.net.AccountManager;
import app.net.ApiClient;
import app.net.LoginCache;
import app.net.PasswordEncryptor;
import standin.StandInServer;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

/**
 * The login module's jobs, from the app's start (splash, then the login screen) against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {
    /**
     * Started once before the first test and stopped after the last, so accounts and files persist
     * across tests in this class.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The app finds the stand-in through its "server" setting. */
    @Before
    public void pointAtServer() {
        useTestTime();
        // commit writes synchronously, so both addresses are stored before the app reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("server", 0).edit()
                .putString("server_url", server.baseUrl())
                .putString("im_server", "127.0.0.1:" + server.imPort())
                .commit();
        // Cleared after the new addresses are committed, so the next ApiClient instance is built
        // against this run's server.
        ApiClient.getInstance().clearInstance();
    }

    @After
    public void resetTime() {
        // Clears every RxJava hook installed during the test, so the next test starts from default
        // schedulers.
        RxJavaPlugins.reset();
    }

    /** The screen the app opened last through next(). */
    static ActivityController<?> current;

    /** The screen the app opens next, created as Android would create it. */
    static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        // setup takes the screen through create, start and resume, using the Intent that
        // opened(screen) returned for it.
        ActivityController<T> controller = Robolectric.buildActivity(screen, opened(screen)).setup();
        current = controller;
        return controller.get();
    }

    /** The app from its launcher (nobody logged in) to the login screen. */
    static ShellLoginA launch() throws Exception {
        return (ShellLoginA) StartApp.launch(server, null);
    }

    /**
     * setText runs the field's TextWatchers, so buttons that depend on the text update just as
     * they would for typed input.
     */
    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    static void click(Activity screen, int view) {
        Screens.click(screen.findViewById(view));
    }

    /** Log in with a user name and password; a wrong password is refused with the server's message. */
    @Test
    public void logInWithUserName() throws Exception {
        // The store holds the password already run through PasswordEncryptor, the same form the
        // register helper below sends.
        server.store.addAccount("alice01", "86", "13800138000", PasswordEncryptor.encrypt("secret12"));
        ShellLoginA login = launch();

        click(login, R.id.Login_user);
        // The login button stays disabled until both the account and password fields have text.
        assertFalse(login.findViewById(R.id.login).isEnabled());
        type(login, R.id.et_edit, "alice01");
        type(login, R.id.et_password, "wrong123");
        click(login, R.id.login);
        // The answer arrives asynchronously, so the test polls until the server's error appears as
        // the latest toast.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(login, R.id.et_password, "secret12");
        click(login, R.id.login);
        // Logging in with the right password reaches the main screen, and LoginCache then holds
        // that user.
        opened(ShellMainA.class);
        assertEquals("alice01", LoginCache.getInstance().getUserInfo().getUserName());
    }

    /** The password field shows and hides what is typed and clears it. */
    @Test
    public void passwordFieldShowsHidesAndClears() throws Exception {
        ShellLoginA login = launch();
        // the float button lies over the eye at the window's right edge: moved aside as a person would
        Screens.dragFloat(login, 0.8f);
        EditText password = login.findViewById(R.id.et_password);
        type(login, R.id.et_password, "secret12");
        // The field starts masked; one tap on the show icon removes the mask.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.show);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The clear icon is looked up inside the password container, because the account field has
        // its own iv_clear.
        Screens.click(login.findViewById(R.id.password).findViewById(R.id.iv_clear));
        assertEquals("", password.getText().toString());
        // Once the password is emptied, login is disabled again.
        assertFalse(login.findViewById(R.id.login).isEnabled());
    }

    /** The country code button opens the picker; a search narrows it and the pick comes back. */
    @Test
    public void pickCountryCode() throws Exception {
        ShellLoginA login = launch();
        click(login, R.id.login_phone);
        click(login, R.id.code_ll);
        // The picker was started for a result; the test builds it from that same Intent and later
        // returns its result to the login screen.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        ShellLoginCountryCodeA picker = Robolectric.buildActivity(ShellLoginCountryCodeA.class, request.intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_content);
        // The list loads asynchronously; more than 20 rows means the full list is in before the
        // search is typed.
        await(() -> list.getAdapter().getItemCount() > 20);
        type(picker, R.id.search, "美国");
        await(() -> list.getAdapter().getItemCount() == 1);
        // The adapter count changes before layout does, so the test also waits for the single
        // row's view before clicking it.
        await(() -> list.getChildCount() == 1);
        Screens.click(list.getChildAt(0));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The chosen country comes back as its flag and dialling code.
        assertEquals("🇺🇸  +1", ((TextView) login.findViewById(R.id.code)).getText().toString());
    }

    /** Register by phone: the send button wants a phone, the SMS code is checked, then the profile. */
    @Test
    public void registerByPhone() throws Exception {
        ShellLoginA login = launch();
        click(login, R.id.registered);
        ShellLoginRegisterA register = next(ShellLoginRegisterA.class);
        click(register, R.id.send);
        // Tapping send with no phone number only shows a toast; no code is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        EditText phone = (EditText) register.findViewById(R.id.registered_user).findViewById(R.id.et_edit);
        phone.setText("13900139000");
        click(register, R.id.send);
        // Polls the server's inbox until a code exists for this phone.
        await(() -> smsCode("13900139000") != null);
        // Picks a code that cannot be right: if the real code is 000000, it types 111111, and
        // otherwise 000000.
        type(register, R.id.et_code, "000000".equals(smsCode("13900139000")) ? "111111" : "000000");
        type(register, R.id.et_password, "secret12");
        ((EditText) register.findViewById(R.id.parentId).findViewById(R.id.et_edit)).setText("100001");
        click(register, R.id.register);
        // The wrong code is refused by the server and the screen stays put, so the same screen is
        // reused with the real code.
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(register, R.id.et_code, smsCode("13900139000"));
        click(register, R.id.register);

        // the profile; next needs a sex, a nickname and an avatar, then the account is created
        ShellLoginSetInformationA profile = next(ShellLoginSetInformationA.class);
        ActivityRegitsterUserInformationBinding form = (ActivityRegitsterUserInformationBinding) profile.binding;
        type(profile, R.id.name, "小明");
        // Tapped before any avatar is chosen; submit stays disabled until the picker result below
        // supplies one.
        Screens.click(form.avatarLayout);
        assertFalse(form.submitButton.isEnabled());
        Screens.click(form.avatarImage);
        LocalMedia avatar = new LocalMedia();
        avatar.setCompressPath(picture().getPath());
        // Returns the picker's answer as the image library would: one LocalMedia whose compress
        // path is the three-byte file.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(avatar))));
        assertTrue(form.submitButton.isEnabled());
        Screens.click(form.submitButton);
        opened(ShellMainA.class);
        assertEquals("小明", LoginCache.getInstance().getUserInfo().getNickname());
        assertEquals("13900139000", LoginCache.getInstance().getUserInfo().getUser_phone());
        assertEquals("13900139000", LoginCache.getInstance().getPhoneAccount());
        String file = (String) server.store.findUser("user_phone", "13900139000").get("userAvatarFileName");
        // The avatar was uploaded whole: the stored file under the user's avatar name has the
        // three bytes written by picture().
        assertEquals(3, server.store.files.get(file).length);
    }

    /** A picture the user picks: three bytes in a file. */
    static java.io.File picture() throws java.io.IOException {
        // A fresh temporary file on each call, so each registration uploads its own copy.
        java.io.File file = java.io.File.createTempFile("avatar", ".png");
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    /** Register by user name, then three security questions (one picked twice is refused) and the profile. */
    @Test
    public void registerByUserNameWithSecurityQuestions() throws Exception {
        ShellLoginA login = launch();
        click(login, R.id.registered);
        ShellLoginRegisterA register = next(ShellLoginRegisterA.class);
        // Switches the register screen from phone to user name, which shows the two password
        // fields used below.
        click(register, R.id.Login_user);
        ((EditText) register.findViewById(R.id.registered_user).findViewById(R.id.et_edit)).setText("gina001");
        ((EditText) register.findViewById(R.id.password).findViewById(R.id.et_password)).setText("secret12");
        ((EditText) register.findViewById(R.id.password2).findViewById(R.id.et_password)).setText("secret12");
        ((EditText) register.findViewById(R.id.parentId).findViewById(R.id.et_edit)).setText("100001");
        click(register, R.id.register);

        ShellLoginEncryptedA questions = next(ShellLoginEncryptedA.class);
        pickQuestion(questions, R.id.encrypted_one, 0);
        // Row 0 is already in slot one, so choosing it again for slot two is refused and slot two
        // stays unset.
        pickQuestion(questions, R.id.encrypted_two, 0);
        assertEquals("密保问题不能重复", ShadowToast.getTextOfLatestToast());
        pickQuestion(questions, R.id.encrypted_two, 1);
        pickQuestion(questions, R.id.encrypted_three, 2);
        type(questions, R.id.edt_one, "aa");
        type(questions, R.id.edt_two, "bb");
        type(questions, R.id.edt_three, "cc");
        click(questions, R.id.encrypted_next);

        ShellLoginSetInformationA profile = next(ShellLoginSetInformationA.class);
        ActivityRegitsterUserInformationBinding form = (ActivityRegitsterUserInformationBinding) profile.binding;
        type(profile, R.id.name, "小吉");
        Screens.click(form.genderLayout);
        Screens.click(form.avatarImage);
        LocalMedia avatar = new LocalMedia();
        avatar.setCompressPath(picture().getPath());
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(avatar))));
        Screens.click(form.submitButton);
        opened(ShellMainA.class);
        assertEquals("gina001", LoginCache.getInstance().getUserInfo().getUserName());
        // Slot two took row 1 and the answer bb; the server must report that as questionId 2 with
        // its question text.
        assertTrue(storedQuestions("gina001").contains("\"questionId\":\"2\",\"questionName\":\"您父亲的名字是？\",\"answer\":\"bb\""));
    }

    /** The security questions and answers the server holds for this user, as it answers them. */
    private String storedQuestions(String userName) throws java.io.IOException {
        // POSTs the user name as JSON; the "\\A" delimiter makes Scanner return the whole response
        // body as one token.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "api/getUserQuestions").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        post.getOutputStream().write(("{\"userName\":\"" + userName + "\"}").getBytes("UTF-8"));
        try (java.util.Scanner in = new java.util.Scanner(post.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /** Taps a question slot and picks the question at this row of the picker. */
    static void pickQuestion(Activity screen, int slot, int row) throws InterruptedException {
        click(screen, slot);
        // The slot starts the question picker for a result; its Intent is used to build the
        // picker.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ActivityController<ShellLoginEncryptedQuestionA> picker = Robolectric.buildActivity(ShellLoginEncryptedQuestionA.class, pick).setup();
        RecyclerView list = picker.get().findViewById(R.id.list);
        // Rows are bound asynchronously, so this waits until the wanted row has a view holder.
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        Screens.click(list.findViewHolderForAdapterPosition(row).itemView);
        // Returns the picker's own result code and Intent to the screen that asked.
        shadowOf(screen).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        // Runs work the result posted to the main thread before the next step reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The SMS code the stand-in sent to the phone, as the phone shows it. */
    String smsCode(String phone) {
        // Returns null while the inbox has no code (data missing or JSON null), so await keeps
        // polling; an IOException fails the test.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.baseUrl() + "sms/inbox?phone=" + phone).openStream(), "UTF-8")) {
            com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject();
            return answer.get("data") == null || answer.get("data").isJsonNull() ? null : answer.get("data").getAsString();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** An account the stand-in already holds (through its register API), with security answers. */
    void account(String userName, String phone, String password) throws Exception {
        // Registers with no extra fields.
        account(userName, phone, password, "");
    }

    void account(String userName, String phone, String password, String more) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "auth/register").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json");
        // The more text is placed right after the opening brace, so it must end with a comma;
        // logInWithWeChat uses it to add openId and threeType. Every account gets answers aa, bb
        // and cc to questions 1, 2 and 3.
        post.getOutputStream().write(("{" + more + "\"userName\":\"" + userName + "\",\"userPhone\":\"" + phone + "\",\"areaCode\":\"86\",\"password\":\""
                + PasswordEncryptor.encrypt(password) + "\",\"answers\":[{\"questionId\":\"1\",\"answer\":\"aa\"},"
                + "{\"questionId\":\"2\",\"answer\":\"bb\"},{\"questionId\":\"3\",\"answer\":\"cc\"}]}").getBytes("UTF-8"));
        // Any status other than 200 fails the test here, before the account is used.
        assertEquals(200, post.getResponseCode());
    }

    /** Logs in on a fresh login screen; true when the main screen opens. */
    void logsIn(boolean userName, String account, String password) throws Exception {
        // A login screen built without an Intent and destroyed afterwards, so it does not linger
        // into later steps.
        ActivityController<ShellLoginA> screen = Robolectric.buildActivity(ShellLoginA.class).setup();
        ShellLoginA login = screen.get();
        click(login, userName ? R.id.Login_user : R.id.login_phone);
        type(login, R.id.et_edit, account);
        type(login, R.id.et_password, password);
        click(login, R.id.login);
        opened(ShellMainA.class);
        // Destroyed only after the main screen has opened.
        screen.destroy();
    }

    /** Forgot the password, checked by an SMS code to the phone; a new one, typed twice. */
    @Test
    public void resetPasswordByPhone() throws Exception {
        account("bob0001", "13700137000", "secret12");
        ShellLoginA login = launch();
        click(login, R.id.login_phone);
        click(login, R.id.retrieve_password);
        ShellLoginVerifyPhoneA verify = next(ShellLoginVerifyPhoneA.class);
        type(verify, R.id.et_edit, "13700137000");
        click(verify, R.id.send);
        await(() -> smsCode("13700137000") != null);
        type(verify, R.id.et_code, smsCode("13700137000"));
        click(verify, R.id.next);
        ShellLoginSettingPasswordA setting = next(ShellLoginSettingPasswordA.class);
        ((EditText) setting.findViewById(R.id.new_password).findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) setting.findViewById(R.id.new_password2).findViewById(R.id.et_password)).setText("newpass2");
        // The two passwords differ, so the screen refuses with a toast and stays open.
        click(setting, R.id.next_down);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) setting.findViewById(R.id.new_password2).findViewById(R.id.et_password)).setText("newpass1");
        click(setting, R.id.next_down);
        // Saving the new password returns to the login screen; logsIn then proves the new password
        // works by phone.
        opened(ShellLoginA.class);
        logsIn(false, "13700137000", "newpass1");
    }

    /** Forgot the password of a user name (its screen's back closes it); its security answers, then a new password. */
    @Test
    public void resetPasswordBySecurityAnswers() throws Exception {
        account("carol01", "13600136000", "secret12");
        ShellLoginA login = launch();
        click(login, R.id.Login_user);
        click(login, R.id.retrieve_password);
        ShellLoginVerifyUserNameA verify = next(ShellLoginVerifyUserNameA.class);
        // The back button finishes the verify screen; a second tap on retrieve_password opens a
        // fresh one.
        click(verify, R.id.back_button);
        assertTrue(verify.isFinishing());
        click(login, R.id.retrieve_password);
        verify = next(ShellLoginVerifyUserNameA.class);
        type(verify, R.id.name_edit, "carol01");
        click(verify, R.id.next_button);
        ShellLoginEncryptedA answers = next(ShellLoginEncryptedA.class);
        // The titles load from the server; the wait ends once slot one shows the question that
        // carol01 answered with aa.
        await(() -> ((TextView) answers.findViewById(R.id.encrypted_one).findViewById(R.id.title)).getText().toString().contains("您母亲的名字是？"));
        // "a" has one character, so the screen refuses it with a toast; fixing slot one alone is
        // then enough.
        type(answers, R.id.edt_one, "a");
        type(answers, R.id.edt_two, "bb");
        type(answers, R.id.edt_three, "cc");
        click(answers, R.id.encrypted_next);
        assertEquals("密保答案至少2个字符", ShadowToast.getTextOfLatestToast());
        type(answers, R.id.edt_one, "aa");
        click(answers, R.id.encrypted_next);
        ShellLoginSettingPasswordA setting = next(ShellLoginSettingPasswordA.class);
        ((EditText) setting.findViewById(R.id.new_password).findViewById(R.id.et_password)).setText("newpass1");
        ((EditText) setting.findViewById(R.id.new_password2).findViewById(R.id.et_password)).setText("newpass1");
        click(setting, R.id.next_down);
        opened(ShellLoginA.class);
        logsIn(true, "carol01", "newpass1");
    }

    /** WeChat login on: the stand-in's config opens it and the WeChat app is on the phone. */
    void weChatAvailable() throws Exception {
        thirdPartyAvailable(0, "wx-app", AccountManager.WECHAT_PACKAGE);
    }

    /** A third-party login (source 0 WeChat, 1 QQ) opened by the stand-in's config, its app on the phone. */
    void thirdPartyAvailable(int source, String appId, String appPackage) throws Exception {
        Map<String, Object> config;
        // Starts from the server's real config data. Gson parses it into a mutable map, so
        // thirdParty can be replaced.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(server.baseUrl() + "config").openStream(), "UTF-8")) {
            config = new Gson().fromJson(JsonParser.parseString(in.useDelimiter("\\A").next()).getAsJsonObject().get("data"), Map.class);
        }
        Map<String, Object> weChat = new HashMap<>();
        // The map is named weChat but carries whichever source is passed; status 1 turns that
        // login on.
        weChat.put("source", source);
        weChat.put("status", 1);
        weChat.put("appId", appId);
        config.put("thirdParty", Collections.singletonList(weChat));
        // From now on the server answers config with this map.
        server.route("config", request -> config);
        PackageInfo app = new PackageInfo();
        app.packageName = appPackage;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = appPackage;
        // Registers the package with the package manager, so the app finds the third-party app
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** Log in with WeChat: an unknown WeChat account goes to register, a bound one logs in. */
    @Test
    public void logInWithWeChat() throws Exception {
        weChatAvailable();
        ShellLoginA login = launch();
        click(login, R.id.wx);
        // No account has this WeChat identity yet, so the app sends the user to register with the
        // "完善账号信息" title.
        ShellLoginRegisterA register = next(ShellLoginRegisterA.class);
        assertEquals("完善账号信息", ((TextView) register.findViewById(R.id.main_title)).getText().toString());

        // Binds dave001 to openId "wx-" plus this device's Android ID, with threeType 0; the
        // second tap then logs in as that account.
        account("dave001", "13500135000", "secret12", "\"openId\":\"wx-" + DeviceUtils.getAndroidID() + "\",\"threeType\":\"0\",");
        click(login, R.id.wx);
        opened(ShellMainA.class);
        assertEquals("dave001", LoginCache.getInstance().getUserInfo().getUserName());
    }

    /**
     * Account safety of a new logged-in user from the Me tab; the main screen sends the user there
     * by itself while a WeChat or QQ login that the config opens is unbound.
     */
    Activity accountSafe(String userName) throws Exception {
        // Launched with a logged-in user; the main screen may open account safety by itself, and
        // that screen is returned as it is.
        Activity main = StartApp.launch(server, userName);
        if (main instanceof com.valdelor.lite.shell.ShellAccountSafeA) {
            return main;
        }
        // Tab 4 of the main tabs is the one holding accountAndSecurityRl.
        Screens.click(((android.widget.RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(4));
        click(main, R.id.accountAndSecurityRl);
        return next(com.valdelor.lite.shell.ShellAccountSafeA.class);
    }

    /** From account safety, bind QQ (the stand-in QQ app agrees); tapping it again unbinds. */
    @Test
    public void bindAndUnbindQq() throws Exception {
        thirdPartyAvailable(1, "qq-app", AccountManager.QQ_PACKAGE);
        click(accountSafe("erin01"), R.id.ll_three);
        ShellLoginThreeBindA bind = next(ShellLoginThreeBindA.class);
        CompoundButton qq = bind.findViewById(R.id.qq);
        assertFalse(qq.isChecked());
        click(bind, R.id.qq);
        // The reduce keeps the last AlertDialog shown, which is the bind confirmation.
        AlertDialog ask = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(AlertDialog.class::isInstance).reduce((a, b) -> b).get();
        Screens.click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        String uid = com.valdelor.module_base.app.BaseApplication.getInstance().getUserInfoBean().getUser_uid();
        // The live map in the server's store; the awaits below read it as the server changes it.
        Map<?, ?> bindInfo = (Map<?, ?>) server.store.users.get(uid).get("bindInfoBean");
        toast("授权成功");
        // Binding has finished once the server records isBindQq 1 and the switch shows checked.
        await(() -> Integer.valueOf(1).equals(bindInfo.get("isBindQq")) && qq.isChecked());

        click(bind, R.id.qq);
        // A second tap unbinds: the server goes back to 0 and the switch unchecks.
        await(() -> Integer.valueOf(0).equals(bindInfo.get("isBindQq")) && !qq.isChecked());
    }

    /** The security questions set from account safety; correcting them asks for the login password, and an answer must change. */
    @Test
    public void setAndCorrectSecurityQuestions() throws Exception {
        Activity safe = accountSafe("hank01");
        com.valdelor.module_base.model.bean.database_table.UserInfoBean me = com.valdelor.module_base.app.BaseApplication.getInstance().getUserInfoBean();
        // Gives the server a known login password, so the verify step below can pass.
        server.store.passwords.put(me.getUser_uid(), PasswordEncryptor.encrypt("login123"));
        // With no questions bound, tapping ll_encrypted goes straight to setting them; once they
        // are saved, the next tap asks for the password first.
        me.getBindInfoBean().setIsBindQuestion(0);
        click(safe, R.id.ll_encrypted);
        ShellLoginEncryptedA set = next(ShellLoginEncryptedA.class);
        pickQuestion(set, R.id.encrypted_one, 0);
        pickQuestion(set, R.id.encrypted_two, 1);
        pickQuestion(set, R.id.encrypted_three, 2);
        type(set, R.id.edt_one, "aa");
        type(set, R.id.edt_two, "bb");
        type(set, R.id.edt_three, "cc");
        click(set, R.id.encrypted_next);
        // Saving shows the toast and closes the screen.
        await(() -> "填写密保问题".equals(ShadowToast.getTextOfLatestToast()) && set.isFinishing());

        click(safe, R.id.ll_encrypted);
        Activity verify = next(com.valdelor.lite.shell.ShellVerifyLoginPasswordA.class);
        ((EditText) verify.findViewById(R.id.psw).findViewById(R.id.et_password)).setText("login123");
        click(verify, R.id.next);
        ShellLoginEncryptedA correct = next(ShellLoginEncryptedA.class);
        // The saved answers are filled in; next stays disabled until an answer changes.
        await(() -> "bb".equals(((EditText) correct.findViewById(R.id.edt_two)).getText().toString()));
        assertFalse(correct.findViewById(R.id.encrypted_next).isEnabled());
        type(correct, R.id.edt_two, "dd");
        click(correct, R.id.encrypted_next);
        await(() -> "密保问题已修改".equals(ShadowToast.getTextOfLatestToast()));

        // corrected again on a slow network: two questions picked before the saved ones come, the
        // first slot's pick (您的出生地是？) kept over the saved question that clashes with the second's
        app.net.ApiService api = ApiClient.getInstance().api;
        io.reactivex.subjects.CompletableSubject slow = io.reactivex.subjects.CompletableSubject.create();
        // Routes every API call to the real service, except getUserQuestions, whose answer waits
        // until slow completes.
        ApiClient.getInstance().api = (app.net.ApiService) java.lang.reflect.Proxy.newProxyInstance(app.net.ApiService.class.getClassLoader(),
                new Class<?>[]{app.net.ApiService.class}, (proxy, method, args) -> "getUserQuestions".equals(method.getName())
                        ? ((io.reactivex.Observable<?>) method.invoke(api, args)).delaySubscription(slow.toObservable())
                        : method.invoke(api, args));
        try {
            click(safe, R.id.ll_encrypted);
            verify = next(com.valdelor.lite.shell.ShellVerifyLoginPasswordA.class);
            ((EditText) verify.findViewById(R.id.psw).findViewById(R.id.et_password)).setText("login123");
            click(verify, R.id.next);
            ShellLoginEncryptedA again = next(ShellLoginEncryptedA.class);
            // Both picks land before the saved questions arrive: row 3 in slot one, row 0 in slot
            // two.
            pickQuestion(again, R.id.encrypted_one, 3);
            pickQuestion(again, R.id.encrypted_two, 0);
            slow.onComplete();
            // After the release, slot two shows its saved answer dd, while slot one keeps its pick
            // with an empty answer.
            await(() -> "dd".equals(((EditText) again.findViewById(R.id.edt_two)).getText().toString()));
            assertEquals("", ((EditText) again.findViewById(R.id.edt_one)).getText().toString());
            type(again, R.id.edt_one, "ee");
            click(again, R.id.encrypted_next);
            await(() -> again.isFinishing());
        } finally {
            // Restores the real service even if the test fails, because ApiClient's api field is
            // shared state.
            ApiClient.getInstance().api = api;
        }
        // The server now holds the pick from slot one, questionId 4, with the answer ee.
        assertTrue(storedQuestions("hank01").contains("\"questionId\":\"4\",\"questionName\":\"您的出生地是？\",\"answer\":\"ee\""));
    }

    /** A set pay password with a phone bound is changed after an SMS code; a wrong code is refused, the right one opens the reset. */
    @Test
    public void payPasswordResetBySmsCode() throws Exception {
        Activity safe = accountSafe("fred01");
        com.valdelor.module_base.model.bean.database_table.UserInfoBean me = com.valdelor.module_base.app.BaseApplication.getInstance().getUserInfoBean();
        // The phone is set both on the server and on the local user bean, along with the
        // pay-password flag.
        server.store.users.get(me.getUser_uid()).put("user_phone", "13600136000");
        me.setUser_phone("13600136000");
        me.setIsPayPassword(1);
        android.app.Instrumentation life = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // The account-safety screen is paused and resumed after the bean changes, before
        // ll_pay_password is tapped.
        life.callActivityOnPause(safe);
        life.callActivityOnResume(safe);
        click(safe, R.id.ll_pay_password);
        Activity sms = next(com.valdelor.lite.shell.ShellVerificationCodeA.class);
        await(() -> smsCode("13600136000") != null);
        // Same trick as registration for a code sure to be wrong; no tap follows, and the toast is
        // awaited right after typing.
        type(sms, R.id.code, "000000".equals(smsCode("13600136000")) ? "111111" : "000000");
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(sms, R.id.code, smsCode("13600136000"));
        // The accepted code opens the pay-password screen; opened returns the Intent that opened
        // it.
        Intent reset = opened(com.valdelor.lite.shell.ShellSetPayPasswordA.class);
        assertEquals(2, reset.getIntExtra("type", 0));
        // The reset screen receives the code the server sent, with type 2.
        assertEquals(smsCode("13600136000"), reset.getStringExtra("smsCode"));
    }
}
