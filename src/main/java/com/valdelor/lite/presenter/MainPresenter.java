/*
 * Drives the main screen's startup work for the signed-in user: connecting the IM session, loading
 * the bottom-tab web page icons, caching the splash image and login video, checking a pending
 * group invitation and deciding whether the user must still bind an account. Most work runs inside
 * RxJava observables subscribed on the io scheduler, and each subscription is registered through
 * addDisposable. Results for the MainView are observed on the main thread. The loggingIn flag
 * links login() and loginIm(): login() skips a new attempt while it is set, and the observer
 * clears it on any result. The static binding checks read per-user SpHelper flags keyed by the
 * user uid and feed checkLoginRequired, which loadBindInfo reruns once fresh bind data arrives.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.JsonParser;
import com.example.login.bean.LoginConfig;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.SendMsgResultChatViewEvent;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.BindInfoBean;
import com.valdelor.module_base.model.bean.Config;
import com.valdelor.module_base.model.bean.GroupInvitationBean;
import com.valdelor.module_base.model.bean.ThreeLoginItem;
import com.valdelor.module_base.model.bean.WebPageInfoBean;
import com.valdelor.module_base.model.bean.WebPageInfoWithImageDrawable;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

import app.net.AckRecords.AckEntry;
import app.net.ClipboardUtils;
import app.net.DefaultWebPageProvider;
import app.net.ChatMessageCache;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.net.AmountFormatter;
import app.net.EmojiCache;
import app.net.SpHelper;
import app.net.ChatDatabaseHelper;
import app.net.AppConfig;
import app.net.AppForegroundHelper;
import app.net.AppLogger2;
import app.net.ImageLoader;
import app.net.ProxyServerManager;
import app.net.ApiClient;
import app.net.StringUtils3;
import app.net.PreferenceStore;
import app.net.ConfigManager;
import app.net.WebPageCacheHelper;
import app.net.SpareLineManager;
import app.net.MainView;
import app.net.UrlUtils;
import com.valdelor.lite.shell.ShellConfirmedIntoGroupA;
import com.valdelor.lite.shell.ShellGroupChatA;

public class MainPresenter extends BasePresenter<MainView> {


    /**
     * 登录中
     */
    private volatile AtomicBoolean loggingIn = new AtomicBoolean();


    /**
     * 创建底部栏的图标
     */
    @NotNull
    public static WebPageInfoWithImageDrawable createTabDrawable(Context context, int size, WebPageInfoBean webPageInfoBean) {
        // Always returns a wrapper; a null bean yields one with no page info or icons, which the
        // loadWebPage observer treats as a cue to show the default page. Both icon URLs are passed
        // through UrlUtils.withToken with the current user token before loading, and each bitmap
        // is scaled to a size by size square, e.g. 48 by 48 when the view reports 48.
        WebPageInfoWithImageDrawable webPageInfoWithImageDrawable = new WebPageInfoWithImageDrawable();
        if (webPageInfoBean != null) {
            webPageInfoWithImageDrawable.setWebPageInfoBean(webPageInfoBean);
            //获取选中图标
            String selectedImg = UrlUtils.withToken(webPageInfoBean.getSelectedImg(), BaseApplication.getInstance().getUserInfoBean().getToken());
            Bitmap selectedBitmap = ImageLoader.loadBitmap(context, selectedImg);
            //获取未选中图标
            String unselectedImg = UrlUtils.withToken(webPageInfoBean.getUnselectedImg(), BaseApplication.getInstance().getUserInfoBean().getToken());
            Bitmap unSelectedImgs = ImageLoader.loadBitmap(context, unselectedImg);
            Bitmap sizeSelectedBitmap = ImageUtils.scale(selectedBitmap, size, size);
            Bitmap sizeUnselectedBitmap = ImageUtils.scale(unSelectedImgs, size, size);

            // The size log runs only when scaling produced a bitmap.
            if (sizeSelectedBitmap != null) {
                AppLogger2.logInfo(StringUtils3.newBuilder("当前计算的主页底部自定义栏口令图标大小：")
                        .append("width:").append(sizeSelectedBitmap.getWidth()).append(",")
                        .append("height:").append(sizeSelectedBitmap.getHeight())
                        .toString());
            }
            // Only the unselected icon falls back to the app logo when scaling yields null; the
            // selected bitmap is wrapped as it is.
            webPageInfoWithImageDrawable.setCheckImage(new BitmapDrawable(context.getResources(), sizeSelectedBitmap));
            if (sizeUnselectedBitmap == null) {
                webPageInfoWithImageDrawable.setUnCheckImage(ContextCompat.getDrawable(context, R.mipmap.ic_logo));
            } else {
                webPageInfoWithImageDrawable.setUnCheckImage(new BitmapDrawable(context.getResources(), sizeUnselectedBitmap));
            }

        }
        return webPageInfoWithImageDrawable;
    }


    /**
     * 处理遗留的未确认ack：更新状态并移出队列
     */
    public static void processUnackedMessages() {
        // 处理自己发出的消息的反馈
        List<AckEntry> inSending = ChatMessageCache.getInstance().getPendingAcks();
        // Two queues are drained the same way: entries waiting for an ack and entries in retry.
        // Each entry's database row gets status 3 using its ack id and server message id, and the
        // entry is removed from the cache. A SendMsgResultChatViewEvent is posted only when the
        // entry's chat id matches the current chat id. loginIm calls this before issuing a new IM
        // login, so these entries are settled before the new session starts.
        AppLogger2.logInfo(StringUtils3.newBuilder("【IMCORE 本地质量保证 处理这些遗留的ack】数量:").append(inSending.size()).toString());
        for (AckEntry ackEntry : inSending) {
            ChatDatabaseHelper.getInstance().updateAckStatus(ackEntry.chatId,
                    ackEntry.ackMsg.getAckMsgId(),
                    ackEntry.ackMsg.getSMsgId(),
                    3);
            ChatMessageCache.getInstance().removeAck(ackEntry);
            // The isEmpty check keeps a null or empty current chat id from matching; with chat "A"
            // open, an entry for "B" updates the database but posts nothing.
            if (!TextUtils.isEmpty(BaseApplication.getInstance().getCurrentChatId()) && BaseApplication.getInstance().getCurrentChatId().equals(ackEntry.chatId)) {
                EventBus.getDefault().post(new SendMsgResultChatViewEvent(ackEntry.ackMsg.getAckMsgId(), 2, ackEntry.chatId));
            }
        }
        List<AckEntry> inOnRetry = ChatMessageCache.getInstance().getRetryAcks();
        AppLogger2.logInfo(StringUtils3.newBuilder("【IMCORE 本地质量保证 处理这些遗留的ack】数量:").append(inOnRetry.size()).toString());
        for (AckEntry ackEntry : inOnRetry) {
            ChatDatabaseHelper.getInstance().updateAckStatus(ackEntry.chatId,
                    ackEntry.ackMsg.getAckMsgId(),
                    ackEntry.ackMsg.getSMsgId(),
                    3);
            ChatMessageCache.getInstance().removeAck(ackEntry);
            if (!TextUtils.isEmpty(BaseApplication.getInstance().getCurrentChatId()) && BaseApplication.getInstance().getCurrentChatId().equals(ackEntry.chatId)) {
                EventBus.getDefault().post(new SendMsgResultChatViewEvent(ackEntry.ackMsg.getAckMsgId(), 2, ackEntry.chatId));
            }
        }
    }


    /**
     * 是否需要绑定全部
     */
    public static boolean needBindAll(LoginConfig config, BindInfoBean bindInfoBean) {
        // Only the all-methods login mode and the user login mode can require binding here. In
        // all-methods mode a missing question binding requires it unless a phone is bound and the
        // "encryptedInto" flag for this uid is set; e.g. question unbound, phone bound and flag
        // false gives true. In user mode an unbound question alone is enough. The flag read uses
        // SpHelper's one-argument default when the key is absent.
        boolean needLogin = false;
        boolean intoAll = SpHelper.getInstance().getBoolean("encryptedInto" + LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        if (config.isOpeAllLogin()) {
            if (!bindInfoBean.getIsBindQuestion()) {
                if (!bindInfoBean.getIsBindUserPhone()) {
                    needLogin = true;
                } else if (!intoAll) {
                    needLogin = true;
                }

            }
        } else if (config.isOpenUser()) {
            if (!bindInfoBean.getIsBindQuestion())
                needLogin = true;
        }
        return needLogin;
    }

    /**
     * 是否需要绑定手机号
     */
    public static boolean needBindPhone(LoginConfig config, BindInfoBean bindInfoBean) {
        // Mirrors needBindAll with the phone and question roles swapped. In all-methods mode an
        // unbound phone requires binding unless a question is bound and "phoneInto" for this uid
        // is true. In phone mode an unbound phone alone is enough. An absent flag reads as false
        // here, so a user with a question bound, no phone and no saved flag gets true.
        boolean needLogin = false;
        boolean intoPhone = SpHelper.getInstance().getBoolean("phoneInto" + LiteApplication.getInstance().getUserInfoBean().getUser_uid(), false);
        if (config.isOpeAllLogin()) {
            if (!bindInfoBean.getIsBindUserPhone()) {
                if (!bindInfoBean.getIsBindQuestion()) {
                    needLogin = true;
                } else if (!intoPhone) {
                    needLogin = true;
                }
            }
        } else if (config.isOpenPhone()) {
            if (!bindInfoBean.getIsBindUserPhone())
                needLogin = true;
        }
        return needLogin;
    }

    //是否需要绑定第三方
    public static boolean needBindThree(LoginConfig config, BindInfoBean bindInfoBean) {
        // True only when WeChat or QQ login is enabled, the "threeInto" flag for this uid is not
        // set, and neither QQ nor WeChat is bound. Binding either account is enough to return
        // false.
        boolean needThreeLogin = false;
        boolean intoThree = SpHelper.getInstance().getBoolean("threeInto" + LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        if (config.isOpenWX() || config.isOpenQQ()) {
            if (!intoThree) {
                if (!bindInfoBean.getIsBindQq()
                        && !bindInfoBean.getIsBindWeChat()) {
                    needThreeLogin = true;
                }
            }
        }
        return needThreeLogin;
    }


    /**
     * A one-off background job. The blocking request waits on the io thread, because subscribeOn
     * moves the subscribe body there. The observer callbacks are empty, so nothing is reported
     * back to the view.
     */
    public void checkGroupInvitation(Context context) {
        addDisposable(Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> vx) throws Exception {
                // Runs only when a group id was saved (a group card read at the card login). The
                // card on the clipboard and the saved group are cleared once the request finishes,
                // whatever the result, but not when the request throws.
                String gid = SpHelper.getInstance().getString("isNeedComeInGroup");
                if (!TextUtils.isEmpty(gid)) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                    params.put("groupId", gid);
                    // The inviter id is optional. When it is absent, the request carries only
                    // userUid and groupId, and the confirm page receives an empty address.
                    String inviteUserId = SpHelper.getInstance().getString("NeedComeInGroupAddress", "");
                    if (!TextUtils.isEmpty(inviteUserId)) {
                        params.put("inviteUserId", inviteUserId);
                    }
                    Response response = (Response) ApiClient.getInstance().postParams(params,
                            true).blockingFirst();
                    NewBaseData<GroupInvitationBean> newBaseData = NewBaseData.handlerResponse(response, GroupInvitationBean.class);
                    if (newBaseData != null) {
                        if (newBaseData.getData() != null) {
                            // A screen opens only when the response parses, has data and carries
                            // code 10000. Any other outcome falls through to the cleanup below
                            // without navigation.
                            if (newBaseData.getCode() == 10000) {
                                GroupInvitationBean bean = newBaseData.getData();
                                // Status "4" opens the group chat directly with the g_id from the
                                // response. Any other status opens the confirm page with the
                                // locally saved gid, type "4", the inviter and the saved
                                // "NeedComeInGroupToken".
                                if (bean.getStatus().equals("4")) {
                                    Intent intent = new Intent(context, ShellGroupChatA.class);
                                    intent.putExtra("g_id", bean.getG_id());
                                    context.startActivity(intent);
                                } else {
                                    /*跳转确定进群页*/
                                    Intent intent = new Intent(context, ShellConfirmedIntoGroupA.class);
                                    intent.putExtra("gid", gid);
                                    intent.putExtra("type", "4");
                                    intent.putExtra("address", inviteUserId);
                                    intent.putExtra("token", SpHelper.getInstance().getString("NeedComeInGroupToken", ""));
                                    context.startActivity(intent);

                                }
                            }
                        }
                    }
                    ClipboardUtils.clearCardInfo(context);
                    SpHelper.getInstance().remove("isNeedComeInGroup");
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<Map<String, String>>() {
            @Override
            public void onNext(Map<String, String> map) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));
    }


    /**
     * Each wrapper emitted by buildWebPages reaches onNext on the main thread. The view can
     * therefore be updated up to twice: first with a cached or fallback page, then with the
     * provider's default.
     */
    public void loadWebPage(Context context) {
        Observable<WebPageInfoWithImageDrawable> observable = Observable.create(vx -> {
            buildWebPages(context, vx);
        });

        addDisposable(observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<WebPageInfoWithImageDrawable>() {

                    @Override
                    public void onNext(WebPageInfoWithImageDrawable webPageInfoWithImageDrawable) {
                        // A wrapper without page info, as createTabDrawable returns for a null
                        // bean, switches the view to its default page.
                        if (webPageInfoWithImageDrawable != null && webPageInfoWithImageDrawable.getWebPageInfoBean() != null) {
                            AppLogger2.logInfo(StringUtils3.newBuilder("首页页面 网页更新：")
                                    .append(webPageInfoWithImageDrawable.getWebPageInfoBean().getLinkUrl())
                                    .toString());
                            view.showWebPage(webPageInfoWithImageDrawable);
                        } else {
                            AppLogger2.warn("首页页面无信息 使用默认");
                            view.showDefaultWebPage();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading errors are only printed, so the view keeps whatever it last
                        // showed.
                        e.printStackTrace();
                    }
                }));

    }

    /**
     * Emits in a fixed order: the cached page for the uid, or the fallback page when nothing is
     * cached, then the default page. The last page shown therefore comes from
     * DefaultWebPageProvider. This method does not call onComplete, and view.getIconSize() is read
     * on the io thread for each icon.
     */
    private void buildWebPages(Context context, ObservableEmitter vx) throws Exception {
        WebPageInfoBean cacheWebPageBean = WebPageCacheHelper.getCached(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        if (cacheWebPageBean == null) {
            WebPageInfoBean fallbackWebPageBean = WebPageCacheHelper.getFallback(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
            if (fallbackWebPageBean != null) {
                vx.onNext(createTabDrawable(context, view.getIconSize(), fallbackWebPageBean));
            }

        } else {
            vx.onNext(createTabDrawable(context, view.getIconSize(), cacheWebPageBean));
        }
        WebPageInfoBean webPageInfoBean = DefaultWebPageProvider.getDefault(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        vx.onNext(createTabDrawable(context, view.getIconSize(), webPageInfoBean));
    }


    /**
     * 登录Im
     *
     * @param activity 启动页面
     */
    private void loginIm(Activity activity, ObservableEmitter vx) throws Exception {
        // loggingIn is an instance flag and is raised before taking the lock, so login() on this
        // presenter rejects new attempts while this one waits or runs. The class-wide lock
        // serializes attempts across presenter instances.
        loggingIn.set(true);
        synchronized (MainPresenter.class) {
            int code;
            // When both the primary and spare connections are up there is nothing to do; the
            // message is emitted and the observer clears the flag.
            if (LiteApplication.getInstance().isOnLine() && LiteApplication.getInstance().isSpareOnline()) {
                AppLogger2.logInfo("已登录IM,备用连接已连接");
                vx.onNext("已登录IM,备用连接已连接");
                return;
            }
            if (LiteApplication.getInstance().isOnLine()) {
                AppLogger2.logInfo("已登录IM,主连接已连接");
            } else {
                AppLogger2.logDebug("【IMCORE" + Thread.currentThread().getName() + "】进入MainPresenter 登录IM方法");

                // Before a new login, this sequence runs in order. Unsent messages are replayed
                // through the application's chat message event handler. Leftover acks are settled
                // by processUnackedMessages. Then AppForegroundHelper is reset.
                List<Message.IMChatMessage> unsendList = ChatMessageCache.getInstance().getUnsentMessages();
                for (Message.IMChatMessage im_chat_message : unsendList) {
                    LiteApplication.getInstance().getChatMessageEvent().handle(im_chat_message);
                }

                //处理未确认的ack
                processUnackedMessages();
                AppForegroundHelper.getInstance().reset();
                //发起登录
                code = AppForegroundHelper.getInstance().login(BaseApplication.getInstance().getUserInfoBean(), activity, AppConfig.loginSource);
                // The login result comes back synchronously. Code 0 emits a success string, -4000
                // completes quietly, and any other code raises an error carrying the code. Each
                // path ends with the observer clearing loggingIn.
                if (code == 0) {
                    AppLogger2.logInfo("同步回调登录Im成功code:" + code);
                    vx.onNext("登录IM成功");
                } else if (code == -4000) {
                    //重复发起登录，请求已被拒绝
                    AppLogger2.warn("同步回调登录Im错误code:" + code + "重复发起登录：已拒绝请求");
                    vx.onComplete();

                } else {
                    AppLogger2.logError("同步回调登录Im错误code:" + code);
                    vx.onError(new Throwable("错误code：" + code));
                }
            }
            // The spare connection step runs whether the primary was already up or the login just
            // returned, including after an error code. When spareLineEnabled is false nothing more
            // happens.
            if (AppConfig.spareLineEnabled) {
                if (!LiteApplication.getInstance().isSpareOnline()) {
                    SpareLineManager.getInstance().connect();
                } else {
                    AppLogger2.logInfo("已登录IM,备用连接已连接");
                }
            }
            loggingIn.set(false);
        }
    }


    /**
     * Downloads the login video into the app cache dir, using the raw video URL as the file name,
     * and records the file Uri under "videoUrl" in PreferenceStore. An existing file skips the
     * download and leaves the stored value unchanged. No observeOn is applied, so the callbacks
     * run on the io thread. Any exception, including a null URL reaching the File constructor or a
     * name resolving outside the cache dir, ends in onError, which blanks "videoUrl".
     */
    public void loadLoginVideo() {
        Observable<File> ob = Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> vx) throws Exception {
                String loginVideoUrl = BaseApplication.getInstance().getConfig().getLoginVideo();
                String videoUrlWithToken = UrlUtils.withToken(loginVideoUrl, BaseApplication.getInstance().getUserInfoBean().getToken());
                AppLogger2.logInfo(StringUtils3.concat("登录动画：", loginVideoUrl));
                File cacheDirFile = BaseApplication.getInstance().getCacheDir();
                if (!cacheDirFile.exists()) {
                    cacheDirFile.mkdir();
                }
                File file = new File(cacheDirFile, loginVideoUrl);
                // Names that resolve outside the cache dir, such as one containing "../", are
                // rejected by throwing before any download.
                if (!isInsideDir(cacheDirFile, file)) {
                    throw new IOException("Invalid cache file name: " + loginVideoUrl);
                }
                if (!file.exists()) {
                    // A failed download stores an empty "videoUrl", so the value is either a file
                    // Uri or empty.
                    boolean isSuccess = ProxyServerManager.getInstance().downloadFile(videoUrlWithToken, file);
                    if (isSuccess) {
                        PreferenceStore.getInstance().putString("videoUrl", Uri.fromFile(file).toString());
                    } else {
                        PreferenceStore.getInstance().putString("videoUrl", "");
                    }

                }
                vx.onNext(file);

            }
        });

        addDisposable(ob.subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<File>() {
            @Override
            public void onNext(File file) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                PreferenceStore.getInstance().putString("videoUrl", "");
            }
        }));

    }

    /**
     * Compares canonical paths, so ".." and "." segments and symbolic links are resolved first.
     * The base gets a trailing separator before the prefix test. With dir /data/cache, a file at
     * /data/cache2/x is rejected while /data/cache/x passes. The dir itself also fails, since
     * "/data/cache" does not start with "/data/cache/".
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * 判断当前的 Activity 是否处于栈顶
     */
    public boolean isTopActivity(Context context, String activityName) {
        // Returns false for a null context, an empty name or no task info. Only the top task from
        // getRunningTasks(1) is checked. Its top activity's full class name must equal
        // activityName, so a simple class name never matches.
        boolean isTop = false;
        if (context != null && !TextUtils.isEmpty(activityName)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
            if (taskInfos != null && taskInfos.size() > 0) {
                isTop = activityName.equals(taskInfos.get(0).topActivity.getClassName());
            }
        }
        return isTop;
    }

    @Override
    public void init() {

    }


    /**
     * Follows the same flow as loadLoginVideo for the start-up image from getStartAppDiagram,
     * stored under "splashUrl". The URL is the cache file name, and an existing file skips the
     * download. A failed download or any error stores an empty string.
     */
    public void loadSplashImage() {
        Observable<File> ob = Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> vx) throws Exception {
                String startAppDiagramUrl = BaseApplication.getInstance().getConfig().getStartAppDiagram();
                String imgUrlWithToken = UrlUtils.withToken(startAppDiagramUrl, BaseApplication.getInstance().getUserInfoBean().getToken());
                File cacheDirFile = BaseApplication.getInstance().getCacheDir();
                if (!cacheDirFile.exists()) {
                    cacheDirFile.mkdir();
                }
                File file = new File(cacheDirFile, startAppDiagramUrl);
                if (!isInsideDir(cacheDirFile, file)) {
                    throw new IOException("Invalid cache file name: " + startAppDiagramUrl);
                }
                if (!file.exists()) {
                    boolean isSuccess = ProxyServerManager.getInstance().downloadFile(imgUrlWithToken, file);
                    if (isSuccess) {
                        PreferenceStore.getInstance().putString("splashUrl", Uri.fromFile(file).toString());
                    } else {
                        PreferenceStore.getInstance().putString("splashUrl", "");
                    }
                }
                vx.onNext(file);
            }
        });
        addDisposable(ob.subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<File>() {
            @Override
            public void onNext(File file) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                PreferenceStore.getInstance().putString("splashUrl", "");
            }
        }));

    }


    public void loadEmojiList() {
        // The per-user key is the uid followed by "_MyBigEmojiList". A non-empty stored value
        // skips EmojiCache.load, so the list is fetched only when nothing is stored for this user.
        String defaultSharedPreference = PreferenceStore.getInstance().getString(LiteApplication.getInstance().getUserInfoBean().getUser_uid() + "_MyBigEmojiList", "");
        if (!TextUtils.isEmpty(defaultSharedPreference))
            return;
        EmojiCache.load(b -> AppLogger2.logInfo("表情列表加载完成..."));
    }


    /**
     * 登录
     */
    public void login(Activity activity) {
        // This only checks the flag; loginIm sets it on the io thread once the subscription
        // starts. Any onNext, onComplete or onError clears it so the next call can proceed. For
        // example, a -4000 reply completes the stream and frees the flag.
        if (loggingIn.get()) {
            AppLogger2.warn("当前正在连接登录中....,略过此次连接申请");
            return;
        }
        Observable<String> ob = Observable.create(vx -> loginIm(activity, vx));
        addDisposable(ob.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String s) {
                loggingIn.set(false);
            }

            @Override
            public void onComplete() {
                loggingIn.set(false);
            }

            @Override
            public void onError(Throwable e) {
                loggingIn.set(false);
                e.printStackTrace();
            }
        }));

    }


    /**
     * 检查登录需要的请求
     *
     * @return true:激活APP中已检查需登录 false:不需登录、正常使用
     */
    public boolean checkLoginRequired() {
        // With skipLoginCheck set, the answer is always false. Otherwise, a missing saved
        // LoginConfig is built from the app Config and saved, so later calls reuse it. A null
        // Config returns false.
        if (AppConfig.skipLoginCheck) {
            return false;
        }
        boolean needLogin = false;
        BindInfoBean bindInfoBean = LiteApplication.getInstance().getUserInfoBean().getBindInfoBean();
        LoginConfig loginConfig = ConfigManager.getInstance().getLoginConfig();
        if (loginConfig == null) {
            Config config = LiteApplication.getInstance().getConfig();
            if (config == null)
                return false;
            loginConfig = new LoginConfig();

            // Source 0 sets the WeChat flags on the Config and source 1 sets the QQ flags. Status
            // 0 turns a provider off and any other status turns it on. The WeChat app id is
            // replaced only when non-empty, while the secret is always copied. The QQ app id is
            // copied only when QQ is on. These setters change the Config object returned by
            // getConfig.
            List<ThreeLoginItem> threeLoginItemList = config.getThirdParty();
            if (threeLoginItemList != null)
                for (ThreeLoginItem base : threeLoginItemList) {
                    //0 微信
                    if (base.getSource() == 0) {
                        config.setOpenWX(base.getStatus() == 0 ? false : true);
                        //App ID AppID（应用ID）
                        if (!TextUtils.isEmpty(base.getAppId()))
                            config.setWxAppid(base.getAppId());
                        config.setWxSecret(base.getSecret());

                    }
                    //1 qq
                    if (base.getSource() == 1) {
                        config.setOpenQQ(base.getStatus() == 0 ? false : true);
                        if (config.isOpenQQ()) {
                            config.setQqAppid(base.getAppId());
                        }
                    }
                }

            // Login method 0 enables user login, 1 enables phone login and 2 enables all methods.
            // Any other value leaves all three off, so needBindAll and needBindPhone return false
            // and only the third-party check can apply.
            int loginMethod = config.getLoginMethod();
            switch (loginMethod) {
                case 0:
                    loginConfig.setOpenUser(true);
                    break;
                case 1:
                    loginConfig.setOpenPhone(true);
                    break;
                case 2:
                    loginConfig.setOpeAllLogin(true);
                    break;
            }
            loginConfig.setOpenWX(config.isOpenWX());
            loginConfig.setOpenQQ(config.isOpenQQ());
            loginConfig.setOpenGee(config.isGeetest());
            ConfigManager.getInstance().saveLoginConfig(loginConfig);
        }


        // No bind info means no check and a false result. The three checks run in order and stop
        // at the first true. For example, in all-methods mode with question and phone bound,
        // WeChat enabled, neither QQ nor WeChat bound and no "threeInto" flag, needBindThree gives
        // true.
        if (bindInfoBean != null) {
            if (needBindAll(loginConfig, bindInfoBean)) {
                needLogin = true;
            } else if (needBindPhone(loginConfig, bindInfoBean)) {
                needLogin = true;
            } else if (needBindThree(loginConfig, bindInfoBean)) {
                needLogin = true;
            }
        }
        return needLogin;
    }


    public void parseKey() {
        String keyStr = StringUtils3.getToken();

        // The token string is read on the calling thread and parsed as JSON on the io scheduler
        // when the observable is subscribed.
        addDisposable(Observable.create(vx -> vx.onNext(JsonParser.parseString(keyStr))).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe());
    }

    /**
     * 加载绑定信息
     */
    public void loadBindInfo() {
        // Only a non-null data payload updates the user's bind info and triggers a fresh
        // checkLoginRequired, whose result goes to view.onLoginCheckResult; otherwise the view
        // receives nothing.
        addDisposable(ApiClient.getInstance().getBindInfo().subscribeWith(new BaseNetCallback<BindInfoBean>() {
            @Override
            public void onSuccess(NewBaseData<BindInfoBean> newBaseData) {
                if (newBaseData.getData() != null) {
                    LiteApplication.getInstance().getUserInfoBean().setBindInfoBean(newBaseData.getData());
                    view.onLoginCheckResult(checkLoginRequired());
                }
            }
        }));
    }


    public void formatValue() {
        AmountFormatter.format(getContext(), null, null);
    }

}
