/*
 * Starts the app from a manifest launcher as the system would and follows the screens it opens.
 * The flow tests call launch directly, and the start test also prints and draws the screen it ends
 * on. Before the first screen runs, launch writes the server's addresses into the app's
 * preferences and can store a logged-in user with an account and token on the server. It also
 * binds the background sync service. settle lets the main looper and the network threads work
 * between screens.
 */
package com.valdelor.lite;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.service.MsgPushService;
import com.valdelor.lite.view.main.MainActivity;
import com.valdelor.lite.shell.ShellSplashA;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.net.LoginCache;
import app.net.SpHelper;
import standin.StandInServer;

/**
 * The start: runs the stand-in server, starts the app at its launcher as a user would, follows
 * the screens it opens until one stays, prints that screen and writes it to
 * target/screenshots/start.png.
 * <pre>
 * mvn -B test -Dtest=StartApp                      # nobody logged in: the login screen
 * mvn -B test -Dtest=StartApp -Dstart.user=demo    # "demo" logged in before: the main screen
 * mvn -B test -Dtest=StartApp -Dstart.user=demo -Dstart.launcher=com.welmebex.wepay.ui.activity.StartActivity
 *                                                  # the wallet module's own app: 钱包配置
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Runs only when selected by name; start.user and start.launcher choose the login and the
     * launcher, and the server is stopped even if launching fails.
     */
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0, 0);
        try {
            Activity shown = launch(server, System.getProperty("start.user"), System.getProperty("start.launcher", ShellSplashA.class.getName()));
            System.out.println("Screen: " + shown.getClass().getName());
            printTexts(shown.getWindow().getDecorView());
            // Relative to the working directory the build runs in.
            File png = new File("target/screenshots/start.png");
            screenshot(shown, png);
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Points the app at server, saves userName as the logged-in user when it is given (its account
     * on the server, made when missing, with a fresh token, as a past login leaves it), grants the permissions the
     * splash asks for, starts the launcher and follows the screens it opens.
     */
    public static Activity launch(StandInServer server, String userName) throws Exception {
        return launch(server, userName, ShellSplashA.class.getName());
    }

    /** As {@link #launch(StandInServer, String)}, from another of the manifest's launchers (the wallet module's StartActivity). */
    public static Activity launch(StandInServer server, String userName, String launcher) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app takes its server and IM addresses from the server preferences; commit writes
        // them before the launcher runs.
        app.getSharedPreferences("server", 0).edit()
                .putString("server_url", server.baseUrl())
                .putString("im_server", "127.0.0.1:" + server.imPort())
                .commit();
        // The permissions the splash asks for are granted, so it does not stop at a request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // A null or empty user name starts with nobody logged in.
        if (userName != null && !userName.isEmpty()) {
            Map<String, Object> known = server.store.findUser("userName", userName); // an account a test made before the start
            // A new account gets area code 86 and empty further fields.
            String uid = known != null ? (String) known.get("user_uid") : server.store.addAccount(userName, "86", "", "");
            // a security question bound, the phone and third-party entries seen: the main screen asks for no binding
            server.store.users.get(uid).put("bindInfoBean", new HashMap<>(Map.of("isBindQuestion", 1)));
            // These flags mark the phone and third-party prompts as already seen for this uid.
            SpHelper.getInstance().putBoolean("phoneInto" + uid, true);
            SpHelper.getInstance().putBoolean("threeInto" + uid, true);
            // A fresh token is issued on the server and carried by the saved login, so the server
            // recognises the app's requests.
            Map<String, Object> account = server.store.issueToken(server.store.users.get(uid));
            UserInfoBean user = new UserInfoBean();
            user.setUser_uid(uid);
            user.setUserName(userName);
            user.setNickname(userName);
            user.setToken((String) account.get("token"));
            // Saved in LoginCache as a past login would leave it.
            LoginCache.getInstance().saveUserInfo(user);
        }
        // Robolectric hosts no services: binding the app's background sync gets that service's binder
        Intent sync = new Intent(app, MsgPushService.class);
        // Binding MsgPushService through the application yields the binder of a service
        // Robolectric created here.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sync,
                new ComponentName(app, MsgPushService.class), Robolectric.setupService(MsgPushService.class).onBind(sync));
        Intent intent = null;
        // Only this package's launchers count; a name not among them leaves intent null and fails
        // the assertion below.
        for (ResolveInfo shown : app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0)) {
            if (shown.activityInfo.name.equals(launcher)) {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, launcher);
            }
        }
        assertNotNull(launcher + " is no launcher of the manifest", intent);
        // setup brings the launcher to resumed, as the system would.
        Activity current = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), intent).setup().get();
        // At most five screens are followed after the launcher; the loop stops when a screen
        // started nothing after settling, so the screen returned is the one that stayed.
        for (int screens = 0; screens < 5; screens++) {
            settle();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) break;
            // The next class is loaded from the started intent, which must name a component.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, next).setup().get();
        }
        settle();
        if (current instanceof MainActivity) { // the main screen's start leaves the app online at the IM server
            // Waits up to await's 15 s for isOnLine.
            Screens.await(LiteApplication.getInstance()::isOnLine);
        }
        return current;
    }

    /** Runs the main looper over 4 s of its clock while the network threads answer. */
    public static void settle() throws InterruptedException {
        // 40 rounds of 100 ms give 4 s of looper time, with 25 ms of real sleep each, about 1 s of
        // wall time for the network threads.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /**
     * Prints the same texts Screens.texts collects, one per line, indented by two spaces.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    public static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out: a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screenshots when missing; an existing picture is overwritten.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
