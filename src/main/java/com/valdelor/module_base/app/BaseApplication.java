/*
 * Base Android Application that publishes one static instance and leaves chat, login, config,
 * group and messaging behaviour to subclasses through abstract methods. onCreate initialises the
 * floating-window library, sets the JVM preference for the IPv4 stack and stores the instance. It
 * then sets up logging, the utility library and the local database in that order, and registers
 * lifecycle listeners last. Those listeners send app-wide foreground and background changes to the
 * subclass hooks. On resume they show a draggable floating button, which is dismissed when the
 * activity stops. The button's last dropped position is kept in static fields and reused on later
 * screens. Lazily cached getters and a restart helper round out the shared services.
 */
package com.valdelor.module_base.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.valdelor.module_base.R;
import com.valdelor.module_base.model.bean.Config;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.model.database.DatabaseUtil;
import com.valdelor.module_base.utils.OBS.OBSConfig;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.valdelor.module_base.base_view.FloatButtonServiceActivity;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import app.net.AppLogger;
import app.net.AppLogger2;
import app.net.DaoSession;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

@Keep
public abstract class BaseApplication extends Application {

    /**
     * The same tag is used to show, dismiss and look up the float view, so all three calls must
     * pass this value.
     */
    private static final  String TAG_FLOAT_VIEW="TAG_FLOAT_VIEW";
    /**
     * String form of the version code, filled on the first call to getAppVersionCode and reused
     * afterwards.
     */
    private String mVersionCode;
    /**
     * Set by initDataBase during onCreate; getDaoSession runs initDataBase again if it is still
     * null.
     */
    private DaoSession mDaoSession;
    /**
     * Assigned in onCreate, so getInstance returns null for any code that runs before
     * Application.onCreate.
     */
    private static BaseApplication instance = null;
    /**
     * 0 means not yet measured, so getStatusBarHeight fills it on first use; a measured height of
     * 0 would be queried again on every call.
     */
    private int mStatusBarHeight;

    /**
     * Static so the dragged position carries over from one activity's button to the next; the
     * offsets are only applied once hasDragged is true.
     */
    private static int floatXOffset;
    private static int floatYOffset;
    private static boolean hasDragged;

    /**
     * 获取启动界面
     */
    public abstract Class<?> getSplashActivityClass();

    public static int appHearthCheckFlag = -1;

    /**
     * 获取主界面
     */
    public abstract Class<?> getMainActivityClass();

    public   abstract Object getClientCoreSdk();
    public abstract boolean isOnLine();

    public abstract boolean isTransferNoClaim(byte[] ipByte);

    public abstract void setOnLine(boolean online);
    public abstract boolean isSpareOnline();

    public abstract Config getConfig();

    public abstract String getBugHOst();

    /**
     * 获取登录名片的根域名
     */
    public abstract String getLoginCardHOst();

    /**
     * 获取appId
     */
    public abstract String getAppID();

    public abstract UserInfoBean getUserInfoBean();

    public abstract boolean isCardLogin();

    /**
     * 获取OBSConfig
     */
    public abstract OBSConfig getObsConfig();

    public abstract void setObsConfig(OBSConfig obsConfig);

    public static BaseApplication getInstance() {
        return instance;
    }

    public abstract void sendMessage(MsgBean msgBean, String body, int ChatType, int sendType);

    public abstract void setUserInfoBean(UserInfoBean userInfoBean);


    public abstract void saveOffLineTime();

    public abstract void initMsgServer();

    public abstract void releaseMsgServer();

    public abstract void onAppFront();

    public abstract void onAppBack();

    public abstract String getCurrentChatId();

    public String getAppVersionCode() {
        if (TextUtils.isEmpty(mVersionCode)) {
            mVersionCode = String.valueOf(AppUtils.getAppVersionCode());
        }
        return mVersionCode;
    }

    public abstract void setCurrentChatObject(String objectId);

    /**
     * 本地文件传输 阅后即焚时间
     */
    public long getFileDestroyTime() {
        // Retention days come from the config as a string and are turned into milliseconds. The
        // leading long operand keeps 15 * 24 * 60 * 60 * 1000 = 1,296,000,000 in long arithmetic.
        Config config = getConfig();
        if (config == null || TextUtils.isEmpty(config.getFileRetentionDays())) {
            return 15L * 24 * 60 * 60 * 1000;//等于空时阅后即焚时间为默认设置15天
        } else {
            // For example, "7" gives 7 * 86,400,000 = 604,800,000 ms; a non-numeric value makes
            // Long.parseLong throw NumberFormatException.
            return Long.parseLong(config.getFileRetentionDays()) * 24 * 60 * 60 * 1000;//设置销毁时间
        }
    }

    /**
     * 根据组ID获取群数据
     */
    public abstract GroupEntity getGroupInfoByGid(String groupId);

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised first so the library is ready before any activity resumes and builds the
        // float button.
        EasyFloat.init(this,true);
        System.setProperty("java.net.preferIPv4Stack", "true");
        // Published before the init steps below, so code they reach can already use getInstance.
        instance = this;
        // 初始化Logger
        initLogger();
        // 初始化UtilCode
        initUtilCode();
        // 初始化database
        initDataBase();
        // 管理当前AppActivity的存活情况
        addActivityCallBack();
    }

    /**
     * 初始化LoggerModule
     */
    private void initLogger() {
        // Each log entry shows thread info and two stack frames, skipping five frames of offset,
        // under the tag "Lite".
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                .showThreadInfo(true)
                .methodCount(2)
                .methodOffset(5)
                .tag("Lite")
                .build()));
        AppLogger.init(getBaseContext(),getAppID());
        // UtilCode's own LogUtils output is switched off, leaving Logger and AppLogger as the
        // active log outputs.
        LogUtils.getConfig().setLogSwitch(false);
    }

    /**
     * 本地数据库实例化
     */
    private void initDataBase() {
       mDaoSession=  DatabaseUtil.getInstance().init(this);
    }

    /**
     * 初始化UtilCode
     */
    private void initUtilCode() {
        Utils.init(this);
    }

    /**
     * 管理当前存在的activity
     */
    private void addActivityCallBack() {
        // These callbacks fire on whole-app transitions rather than on every activity switch. On
        // going to the background, the offline time is saved before onAppBack runs.
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {
                AppLogger2.logInfo("软件在前台：activity——");
                onAppFront();
            }

            @Override
            public void onBackground(Activity activity) {
                AppLogger2.logInfo("软件在后台：activity——");
                saveOffLineTime();
                onAppBack();
            }

        });
        // Only resume and stop do work here; the other callbacks are required by the interface and
        // left empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                doOnActivityResume(activity);

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                doOnActivityStopped(activity);

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    private void doOnActivityStopped(Activity activity) {
        // Because the button is dismissed on stop, each screen gets a fresh button that
        // doDoOnActivityResume-style rebuilding creates on its next resume.
        dismissFloatView(activity);
    }

    private void doOnActivityResume(Activity activity) {
        // The float button offers the proxy lines on every screen but their own list; it stays
        // where it was last dragged to.
        if (activity instanceof FloatButtonServiceActivity) {
            return;
        }
        // Without a saved drag position the button sits at the right edge, vertically centred;
        // tapping it opens FloatButtonServiceActivity from the current activity.
        EasyFloat.Builder builder = EasyFloat.with(activity)
                .setTag(TAG_FLOAT_VIEW)
                .setLayout(R.layout.float_button, view -> view.setOnClickListener(v -> FloatButtonServiceActivity.launch(activity)))
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean isCreated, String msg, View view) {
                    }

                    @Override
                    public void show(View view) {
                    }

                    @Override
                    public void hide(View view) {
                    }

                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void touchEvent(View view, MotionEvent event) {
                    }

                    @Override
                    public void drag(View view, MotionEvent event) {
                    }

                    @Override
                    public void dragEnd(View view) {
                        // The flag is set before the position is saved, so later resumes switch
                        // from gravity placement to the stored offsets.
                        hasDragged = true;
                        saveFloatViewPosition(activity);
                    }
                });
        // Before the first drag only the gravity places the button; after it, the saved window
        // coordinates override that placement.
        if (hasDragged) {
            builder.setLocation(floatXOffset, floatYOffset);
        }
        builder.show();
    }

    private void dismissFloatView(Activity activity) {
        EasyFloat.dismiss(activity,TAG_FLOAT_VIEW);
    }

    private void saveFloatViewPosition(Activity activity) {
        // The view is looked up by tag when the drag ends; if none is found, the previous offsets
        // are kept.
        View floatView = EasyFloat.getFloatView(activity,TAG_FLOAT_VIEW);
        if (floatView != null) {
            int[] xy = new int[2];
            // Window-relative coordinates; for example, a button dropped at x=900, y=1200 is
            // placed at those offsets when the next activity resumes.
            floatView.getLocationInWindow(xy);
            floatXOffset = xy[0];
            floatYOffset = xy[1];
        }
    }

    /**
     * 初始化Calligraphy
     */

    private void initFont() {
        // Sets a default font asset path and the attribute Calligraphy reads for per-view font
        // overrides.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/PingFang Medium.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
    }


    public int getStatusBarHeight() {
        if (mStatusBarHeight == 0) {
            mStatusBarHeight = BarUtils.getStatusBarHeight();
        }
        return mStatusBarHeight;
    }

    public static void restartApp(Context context) {
        // Does nothing if the package manager or the launch intent is null. Otherwise it starts
        // the package's launcher activity with FLAG_ACTIVITY_CLEAR_TOP.
        PackageManager pm = context.getPackageManager();
        if (pm == null) {
            return;
        }
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    public boolean isAppFront() {
        return AppUtils.isAppForeground();
    }



    public DaoSession getDaoSession() {
        // If called before onCreate has created the session, this falls back to initDataBase,
        // which passes this application as the context.
        if (mDaoSession!=null){
            return mDaoSession;
        }else {
            initDataBase();
            return  mDaoSession;
        }
    }
}
