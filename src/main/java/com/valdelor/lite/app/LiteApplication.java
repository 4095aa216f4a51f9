/*
 * Serves as the Android application object. `onCreate` sets up crash reporting, web-engine
 * settings, key-value storage, routing, refresh-layout defaults, device info, toast style, the
 * config callbacks and the floating view. Through `ImAppCallbacks` the IM and config layers call
 * back into it: outgoing messages are routed to the private or group senders, network changes are
 * refreshed and then posted on `EventBus`, and connection state is kept in a flag. It holds the
 * shared in-memory state the rest of the app reads through the static instance: the current user,
 * config, pay config, server config and current chat. `initMsgServer` builds the IM client and its
 * event objects, and `releaseMsgServer` and the event getters rely on it having run.
 */
package com.valdelor.lite.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.model.bus_event.NetworkEvent;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.lite.view.entrance.SplashActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.FloatButtonServiceActivity;
import com.valdelor.module_base.model.bean.Config;
import com.valdelor.module_base.model.bean.HttpServerConfigEntity;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.database_table.PayConfig;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.utils.OBS.OBSConfig;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.blankj.utilcode.util.ToastUtils;
import com.lzf.easyfloat.EasyFloat;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;

import java.io.File;
import java.util.HashMap;

import io.reactivex.plugins.RxJavaPlugins;
import org.greenrobot.eventbus.EventBus;

import app.net.AppConfig;
import app.net.AppForegroundHelper;
import app.net.AppLogger;
import app.net.AppLogger2;
import app.net.ApiClient;
import app.net.ChatMessageEvent;
import app.net.ChatMessageSender;
import app.net.ConfigManager;
import app.net.ConfigStore;
import app.net.DeviceManager;
import app.net.DeviceUtils;
import app.net.GroupMessageSender;
import app.net.ImAppCallbacks;
import app.net.ImClientCore;
import app.net.ImClientManager;
import app.net.ImConfigProvider;
import app.net.ImDataInitializer;
import app.net.ImMessageListener;
import app.net.ImSessionManager;
import app.net.LoginCache;
import app.net.MessageQosEvent;
import app.net.NetworkStatusHelper;
import app.net.PreferenceStore;
import app.net.ProxyServerManager;
import app.net.RouterInitializer;
import app.net.ServerController;
import app.net.SpHelper;
import app.net.SpareLineManager;
import app.net.SpareOnlineListener;
import app.net.TimeHelper;
import app.net.UrlSelector;

@Keep
public class LiteApplication extends BaseApplication implements ImAppCallbacks {

    /**
     * Assigned in `onCreate` only after `super.onCreate()` and `initRouter()`, so `getInstance()`
     * returns null before that point.
     */
    public static LiteApplication instance;

    public static LiteApplication getInstance() {
        return instance;
    }

    /**
     * Kept in memory only and null until `setObsConfig` is called.
     */
    private OBSConfig obsConfig;

    @Override
    public OBSConfig getObsConfig() {
        return obsConfig;
    }

    @Override
    public void setObsConfig(OBSConfig config) {
        obsConfig = config;
    }

    @Override
    public String getBugHOst() {
        return "";
    }

    @Override
    public String getLoginCardHOst() {
        // Both candidate hosts are fixed here, and `UrlSelector.choose` decides which one is
        // returned.
        return UrlSelector.choose("https://card-config.example/card_config", "https://203.0.113.10:14854");
    }

    @Override
    public Class<?> getMainActivityClass() {
        return ShellMainA.class;
    }

    @Override
    public Class<?> getSplashActivityClass() {
        return SplashActivity.class;
    }

    /**
     * 发送消息
     *
     * @param msgBean         消息体
     * @param targetId        接收者的uid
     * @param type            从消息体中拿到的消息类型
     * @param conversation_id 聊天会话类型    1: 表示私聊   其他 :表示群聊
     */
    @Override
    public void sendMessage(MsgBean msgBean, String targetId, int type, int conversation_id) {

        Log.i("sendMessage", "【IMCORE】sendMessage" + "  toUid:" + targetId + "----消息内容:" + msgBean);

        // A `conversation_id` of 1 selects the private senders and any other value selects the
        // group senders. The type code then picks text (20), image (30), voice (40) or file (110).
        // For example, conversation 3 with type 30 goes to `GroupMessageSender.sendImage`.
        if (conversation_id == 1) {
            switch (type) {
                case 20:
                    ChatMessageSender.sendText(this, targetId, msgBean);
                    break;
                case 30:
                    ChatMessageSender.sendImage(this, targetId, msgBean);
                    break;
                case 40:
                    ChatMessageSender.sendVoice(this, targetId, msgBean);
                    break;
                case 110:
                    ChatMessageSender.sendFile(this, targetId, msgBean);
                    break;
                default:

                    // Any other type code, such as 50, sends nothing and gives the caller no
                    // signal.
                    break;
            }
        } else {
            switch (type) {
                case 20:
                    GroupMessageSender.sendText(this, targetId, msgBean);
                    break;
                case 30:
                    GroupMessageSender.sendImage(this, targetId, msgBean);
                    break;
                case 40:
                    GroupMessageSender.sendVoice(this, targetId, msgBean);
                    break;
                case 110:
                    GroupMessageSender.sendFile(this, targetId, msgBean);
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Starts as "" but `setCurrentChatObject` may store null, which the getter maps back to "", so
     * callers can compare without a null check.
     */
    private String currentChatId = "";

    @Override
    public String getCurrentChatId() {
        return currentChatId == null ? "" : currentChatId;
    }

    @Override
    public void setCurrentChatObject(String fUid) {
        currentChatId = fUid;
    }

    @Override
    public boolean isTransferNoClaim(byte[] data) {
        try {
            // The bytes are parsed as a protobuf `TransferMessage`, and the result is true only
            // when its ext field is exactly "1". A parse failure prints the stack trace and falls
            // through to false.
            Message.TransferMessage transferMessage = Message.TransferMessage.parseFrom(data);
            if (transferMessage.getExt().equals("1")) {
                return true;
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public GroupEntity getGroupInfoByGid(String gid) {
        // Returns null for every gid, so callers get no group entity from this class.
        return null;
    }

    public Long getLastOffLineTime(String userUid) {

        // The key is "last_off_line_time_" plus the uid, and 0 is returned when nothing was ever
        // saved for that uid.
        return PreferenceStore.getInstance().getLong("last_off_line_time_" + userUid, 0L);
    }

    public void saveOffLineTime(String userUid, long currentTimeMillis) {
        // The guard checks the logged-in user held in the field, not the `userUid` argument, so a
        // time can be stored under any uid while someone is logged in. It also reads the field
        // directly rather than calling `getUserInfoBean()`, so a user who exists only in
        // `LoginCache` and has not been loaded yet counts as logged out.
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getUser_uid())) {
            //用户没有登录，不保存离线时间
            return;
        }
        PreferenceStore.getInstance().putLong("last_off_line_time_" + userUid, currentTimeMillis);
    }

    public void saveOffLineTime(String userUid) {
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getUser_uid())) {
            //用户没有登录，不保存离线时间
            return;
        }
        // Same guard as the overload above, but the time comes from `TimeHelper` instead of the
        // caller.
        PreferenceStore.getInstance().putLong("last_off_line_time_" + userUid, TimeHelper.getCurrentTimeMillis());
    }

    @Override
    public void saveOffLineTime() {
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getUser_uid())) {
            //用户没有登录，不保存离线时间
            return;
        }
        // Writes under the logged-in user's own uid, which matches the key `getLastOffLineTime`
        // reads for that uid.
        PreferenceStore.getInstance().putLong("last_off_line_time_" + userInfoBean.getUser_uid(), TimeHelper.getCurrentTimeMillis());
    }

    @Override
    public String getAppID() {
        return "com.yecskn.dose.mdmz.mokxg";
    }

    @Override
    public void onAppBack() {
        boolean isOnLine = LiteApplication.getInstance().isOnLine;
        // Logs the cached flag set through `setOnLine`, not a live check of the connection.
        AppLogger.log(3, "Im连接", "应用已进入后台：当前连接IM连接状态:  " + LiteApplication.getInstance().isOnLine);
    }

    @Override
    public void onAppFront() {
        AppLogger.log(3, "Im连接", "应用已进入前台：当前连接IM连接状态:  " + LiteApplication.getInstance().isOnLine);
        AppForegroundHelper.getInstance().register(this);
    }

    /**
     * These three are created afresh on each `initMsgServer` call and are null before the first
     * one, which the two event getters below pass through.
     */
    private ImClientManager mImClientManager;
    private ChatMessageEvent mChatMessageEvent;
    private MessageQosEvent mMessageQosEvent;

    @Override
    public synchronized void initMsgServer() {
        // The listener, chat event and QoS event are attached before the manager is handed to
        // `ImSessionManager.init`, so the session starts with all handlers in place. The
        // synchronized methods share the instance lock, so message and HTTP init/release calls
        // cannot interleave.
        mImClientManager = new ImClientManager();
        ImMessageListener listener = new ImMessageListener(this);
        mImClientManager.setMessageListener(listener);
        mChatMessageEvent = new ChatMessageEvent(this);
        mImClientManager.setChatMessageEvent(mChatMessageEvent);
        mMessageQosEvent = new MessageQosEvent(this);
        mImClientManager.setQosEvent(mMessageQosEvent);
        ImSessionManager.getInstance().init(this, ImConfigProvider.getInstance().getImConfig(), mImClientManager);
        ImSessionManager.getInstance().setAppCallbacks(this);
        ImDataInitializer.getInstance().init();
        // The backup channel is set up only when `AppConfig.spareLineEnabled` is true, and
        // `isSpareOnline` and `netWorkStatus` apply the same check.
        if (AppConfig.spareLineEnabled) {
            //初始化多路通道
            SpareLineManager.getInstance().init(ImConfigProvider.getInstance().getBackupConfig());
            //注册备用线路监听
            SpareLineManager.getInstance().setListener(new SpareOnlineListener());
        }
    }

    @Override
    public boolean isSpareOnline() {
        // Reports false whenever the spare-line feature is off, whatever `SpareLineManager` holds.
        if (AppConfig.spareLineEnabled) {
            return SpareLineManager.getInstance().isOnline();
        } else {
            return false;
        }
    }

    @Override
    public synchronized void releaseMsgServer() {
        // Releases the manager from the latest `initMsgServer`, which is still null if that method
        // never ran.
        ImSessionManager.getInstance().release(mImClientManager);
    }

    public synchronized void initHttpServer() {
        // `clearInstance` is called on the current client and the singleton is then fetched again,
        // before the server controller and proxy manager are started.
        ApiClient.getInstance().clearInstance();
        ApiClient.getInstance();

        ServerController.getInstance().start();
        ServerController.getInstance();

        ProxyServerManager.getInstance().start();
        ProxyServerManager.getInstance();
    }

    public synchronized void releaseHttpServer() {
        // All three are cleared or stopped first, and only then are their singletons fetched
        // again.
        ApiClient.getInstance().clearInstance();
        ServerController.getInstance().stop();
        ProxyServerManager.getInstance().stop();

        ApiClient.getInstance();
        ServerController.getInstance();
        ProxyServerManager.getInstance();
    }

    /**
     * 网络状态变化回调
     *
     * @param netConnected 当前返回标记网络是否可用
     */
    @Override
    public void netWorkStatus(boolean netConnected) {
        AppLogger.log(3, "网络变化", "本地网络状态已变更，当前本地网络连接：" + netConnected);

        //刷新全局本地网络状态
        NetworkStatusHelper.refresh(getBaseContext());
        // The local status is refreshed before the spare line is told and before `NetworkEvent` is
        // posted, in that order.
        if (AppConfig.spareLineEnabled) {
            //执行备用线路处理
            SpareLineManager.getInstance().setOnLine(netConnected);
        }
        EventBus.getDefault().post(new NetworkEvent(netConnected));
    }

    /**
     * Defaults to false and is written only by `setOnLine`, which the IM layer calls through
     * `ImAppCallbacks`.
     */
    private boolean isOnLine;

    @Override
    public void setOnLine(boolean isOnLine) {
        this.isOnLine = isOnLine;
    }

    @Override
    public boolean isOnLine() {
        return isOnLine;
    }

    @Override
    public Object getClientCoreSdk() {
        // Typed as `Object`, so callers must cast it back to the client core type.
        return ImClientCore.getInstance();
    }

    @Override
    public void onCreate() {
        // Crash reporting, web-engine settings and MMKV storage are set up before
        // `super.onCreate()`, so they are ready for anything the base class does there. The static
        // instance is published only after the router.
        initBugly();//初始化bugly
        initX5();
        MMKV.initialize(this);
        super.onCreate();
        initRouter();
        instance = this;
        //smartView
        smart();
        //初始化deviceInfo
        DeviceManager.setDeviceInfo(DeviceManager.getInstance().createDeviceInfo(DeviceUtils.getDeviceId(getBaseContext())));
        //配置toast
        ToastUtils.getDefaultMaker().setTextColor(getResources().getColor(R.color.color_333333));
        ToastUtils.getDefaultMaker().setBgColor(getResources().getColor(R.color.color_ffffff));
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
        //错误处理
        RxJavaPlugins.setErrorHandler(throwable -> {
        });
        //注册应用回调
        ConfigManager.getInstance().setCallbacks(this);
        //进入聊天的回调
        ConfigManager.getInstance().setComeInCallback(new ConfigManager.ComeInCallback() {
            // Both callbacks open the main activity with `comeInType` 1 for a private chat and 2
            // otherwise. For example, `isPrivateChat` false yields 2.
            @Override
            public void onComeIn(Context context, boolean isPrivateChat) {
                //跳转到主页面
                Intent intent = new Intent(context, ShellMainA.class);
                intent.putExtra("comeInType", isPrivateChat ? 1 : 2);
                context.startActivity(intent);
            }

            @Override
            public void onComeInAlt(Context context, boolean isPrivateChat) {
                //跳转到主页面
                Intent intent = new Intent(context, ShellMainA.class);
                intent.putExtra("comeInType", isPrivateChat ? 1 : 2);
                context.startActivity(intent);
            }
        });
        initLogan();
        // From API 24 this replaces the platform's VM policy with one that has no detections
        // enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }

        //初始化浮标
        initFloaatView();

        // Installs a handler for all threads that only logs the throwable's message under an empty
        // tag.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
                AppLogger.logError("", e.getMessage());
            }
        });

        // 反代地址
        FloatButtonServiceActivity.nodeListUrl = UrlSelector.serverUrl() + "fhim-Proxy.txt";
    }

    private void initBugly() {
        CrashReport.initCrashReport(getApplicationContext(), "", false);
    }

    private void initLogan() {
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        AppLogger2.logDebug("进程终止.....");
    }

    private void initX5() {
        // Runs ahead of any activity, so these loader options are set before a web view is first
        // created.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
    }

    private void initFloaatView() {
        EasyFloat.init(this, false);
    }

    public String getFileDir() {
        // The folder sits under the external storage root and is named by the app ID plus
        // "_ChatFile". It is created only when missing, and the path string is returned either
        // way.
        String fileDir = Environment.getExternalStorageDirectory() + "/" + getAppID() + "_ChatFile";
        File file = new File(fileDir);
        if (!file.exists())
            file.mkdirs();
        return fileDir;
    }

    public File getVideoFileDir() {
        // Shared public folders, returned without being created here.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
    }

    public File getImageFileDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private void initRouter() {
        RouterInitializer.init();
    }

    //刷新控件全局配置
    public void smart() {

        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {

            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Each layout gets a white primary colour and a grey accent, and the header is
                // built from the application's base context rather than the context parameter.
                layout.setPrimaryColorsId(android.R.color.white, R.color.color_666666);//全局设置主题颜色
                return new BezierRadarHeader(getBaseContext());
            }
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(getBaseContext()).setTextSizeTitle(20);
            }
        });
    }

    @Override
    public UserInfoBean getUserInfoBean() {
        // Loads lazily from `LoginCache` using the current uid. If the cache has no user the field
        // stays null, and the next call tries again.
        if (userInfoBean == null) {
            userInfoBean = LoginCache.getInstance().getUserInfo(LoginCache.getInstance().getCurrentUid());
        }
        return userInfoBean;
    }

    @Override
    public void setUserInfoBean(UserInfoBean bean) {
        // The in-memory user is always replaced, even by null, but it is saved to `LoginCache`
        // only when the uid is non-empty. Passing null therefore clears memory alone, and the next
        // `getUserInfoBean` reloads from the cache.
        userInfoBean = bean;
        if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getUser_uid())) {
            LoginCache.getInstance().saveUserInfo(bean);
        }
    }

    public void clearUserInfoBean() {
        // Clears memory only, so a later `getUserInfoBean()` reloads the user from `LoginCache` if
        // it is still stored there.
        userInfoBean = null;
    }

    public UserInfoBean userInfoBean;

    public String getMyCardSavePath() {
        // The folder is DCIM/LiteCard. `File` drops the trailing slash, so the returned path ends
        // in "LiteCard".
        File saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + "LiteCard" + "/");
        if (!saveDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            saveDir.mkdirs();
        }
        return saveDir.getPath();
    }


    /**
     * Held in memory only and null until `setPayConfig` is called.
     */
    public PayConfig payConfig;

    public PayConfig getPayConfig() {
        return payConfig;
    }

    public void setPayConfig(PayConfig config) {
        this.payConfig = config;
    }

    //服务配置
    public HttpServerConfigEntity mHttpServerConfigEntity;

    public void initCardServerConfig(HttpServerConfigEntity configEntity) {
        // Only stores the entity and starts nothing.
        mHttpServerConfigEntity = configEntity;
    }

    @Override
    public boolean isCardLogin() {
        // Reads the static `AppConfig` flag, so every caller sees the same value.
        return AppConfig.isCardLogin;
    }

    public boolean getIs_voice_notice() {
        // These notice settings default to true and are stored per user uid. They read the
        // user through getUserInfoBean(), so calling them when no user is available throws a
        // NullPointerException.
        return SpHelper.getInstance("setting").getBoolean("isVoiceNotice" + getUserInfoBean().getUser_uid(), true);
    }

    public boolean getIs_shake_notice() {
        // Keys are built as the setting name plus uid in the "setting" store. For example, uid
        // "42" reads "isShockNotice42", and a missing key gives true.
        return SpHelper.getInstance("setting").getBoolean("isShockNotice" + getUserInfoBean().getUser_uid(), true);
    }

    public boolean getIs_new_message_notice() {
        return SpHelper.getInstance("setting").getBoolean("isNotification" + getUserInfoBean().getUser_uid(), true);
    }

    public ChatMessageEvent getChatMessageEvent() {
        // Null until `initMsgServer` has run, and then replaced by each later call.
        return mChatMessageEvent;
    }

    public MessageQosEvent getMessageQosEvent() {
        return mMessageQosEvent;
    }

    public Config config;

    @Override
    public Config getConfig() {
        if (config == null)
            config = ConfigStore.getInstance().getConfig();
        return config;
    }

    public void setConfig(Config config) {
        // Saved to the store first and then to memory, so a null here makes the next `getConfig`
        // read the store again.
        ConfigStore.getInstance().saveConfig(config);
        this.config = config;
    }
}
