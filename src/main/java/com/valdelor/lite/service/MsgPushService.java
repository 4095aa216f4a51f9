/*
 * Runs a foreground service whose binder performs the post-login sync of friends, groups, offline
 * messages and friend applies. A client binds, receives a SyncBinder and calls startSync. doSync
 * then runs on an RxJava io thread. It first syncs friends and groups (only for loginType 3). Next
 * it pulls offline messages page by page in parallel through OffLinePageTask, clears them on the
 * server and stores per-key counts. Last it counts unhandled friend applies (only for loginType
 * 2). The service itself only shows its notification and keeps a logging thread alive until it is
 * destroyed.
 */
package com.valdelor.lite.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.OffLineCallableResult;
import com.valdelor.lite.model.bus_event.FriendApplyBusEvent;
import com.valdelor.lite.presenter.BaseChatPresenter;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.broadReceiver.DateTimeReceiver;
import com.valdelor.module_base.model.bean.AddFriendMessageBean;
import com.valdelor.module_base.model.bean.BasePagingRequestBean;
import com.valdelor.module_base.model.bean.OffLineMsgBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.net_utils.BaseData;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ApiClient;
import app.net.AppLogger2;
import io.reactivex.observers.DisposableObserver;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.ChatUtils;
import app.net.FriendApplyCounter;
import app.net.FriendPageCallable;
import app.net.GroupStore;
import app.net.GsonHolder;
import app.net.NicknameFormatter;
import app.net.NotificationFactory;
import app.net.StringUtils3;

/**
 * Both started and bound: onCreate puts it in the foreground before any work, onStartCommand
 * starts one heartbeat thread, and onBind hands out the sync binder.
 */
public class MsgPushService extends Service {
    public static final String TAG = "MsgPushService";

    /**
     * PAGE_SIZE sets how many offline messages each parallel page request asks for. BATCH_SIZE,
     * MAX_COUNT and MIN_COUNT are not read in this class.
     */
    public static int PAGE_SIZE = 500;
    public static int BATCH_SIZE = 500;
    public static int MAX_COUNT = 100;
    public static int MIN_COUNT = 50;
    /**
     * Only seeds historyPageSize; nothing else in this class reads it.
     */
    public static int DEFAULT_COUNT = 100;
    /** Page sizes of a chat's history and of its offline messages (the chat screens read them). */
    public static int historyPageSize = DEFAULT_COUNT;
    public static int offlinePageSize = PAGE_SIZE;

    public static final int NOTIFICATION_ID = 10000;//通知id

    /**
     * threadStarted keeps repeated onStartCommand calls from starting a second heartbeat thread.
     * running is polled by that thread and set to false in onDestroy to end it.
     */
    private boolean threadStarted = false;
    private boolean running = true;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder per bind, so firstSync and the one-time group clear are tracked per binder,
        // not per service.
        return new SyncBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called in onCreate, so the notification is shown before onStartCommand runs.
        startForeground(NOTIFICATION_ID, NotificationFactory.getInstance().buildNotification(this));
        Log.i(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        running = false;
        // The heartbeat thread sees running as false after at most one 3-second sleep and exits.
        threadStarted = false;
        Log.i(TAG, "onDestroy");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand");
        if (!threadStarted) {
            threadStarted = true;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Loops only while running is true; an interrupt is printed and the loop
                    // simply continues.
                    while (isRunning(MsgPushService.this)) {
                        Log.d(TAG, "前台服务运行中...");
                        try {
                            Thread.sleep(3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }.start();
        }
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then shows the notification again.
        return START_STICKY;
    }

    public static boolean isRunning(MsgPushService service) {
        return service.running;
    }

    /**
     * Progress hooks for startSync. onOfflineSynced and onFriendsSynced are invoked from inside
     * doSync, so they run on the io thread; only onDone is delivered on the main thread.
     */
    public interface SyncCallback {
        void onOfflineSynced(boolean clearSuccess, long elapsed);

        void onFriendsSynced();

        void onDone();
    }

    public static class SyncBinder extends Binder {
        /**
         * Starts true; the first successful group sync of this binder clears the local group store
         * before saving.
         */
        private boolean firstSync = true; // 首次同步群组

        @SuppressLint("CheckResult")
        public void startSync(int loginType, SyncCallback callback) {
            // Observable.create turns any exception thrown by doSync into onError, so every
            // failure still ends in callback.onDone. The Boolean value is ignored; onNext only
            // signals that the sync finished.
            Observable.<Boolean>create(emitter -> doSync(loginType, callback, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean success) {
                            if (callback != null) {
                                callback.onDone();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onDone();
                            }
                        }
                    });
        }

        private void doSync(int loginType, SyncCallback callback,
                            ObservableEmitter<Boolean> emitter) throws Exception {
            DateTimeReceiver.syncTime();

            // A true return means the emitter has already received onError, so offline messages
            // and friend applies are skipped.
            if (syncFriendsAndGroups(loginType, callback, emitter)) return;

            // Friend applies are counted only after the offline messages. An exception from either
            // propagates out of doSync and ends the sync as an error.
            syncOfflineMessages(callback);
            syncFriendApplyCount(loginType);

            emitter.onNext(true);
            emitter.onComplete();
        }

        /**
         * Blocking call that asks the server to drop this user's offline messages. It returns true
         * only when a response arrives and reports success. A null request, an error response or
         * any exception gives false, and callers then skip saving counts.
         */
        private boolean clearOfflineMessages() {
            try {
                HashMap<String, String> clearZixunMsgMap = new HashMap<>();
                clearZixunMsgMap.put("user_uid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                Observable<BaseData<JSONObject>> clearZixunMsgRequest = ApiClient.getInstance().clearOfflineMessages(clearZixunMsgMap);
                if (clearZixunMsgRequest != null) {
                    BaseData<JSONObject> clearResponse = clearZixunMsgRequest.blockingFirst();
                    if (clearResponse != null && clearResponse.isSuccess()) {
                        AppLogger2.logInfo("清空离线消息成功");
                        return true;
                    } else {
                        AppLogger2.logError("清空离线消息错误");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        // 统计未处理的好友申请并发送事件
        private static void syncFriendApplyCount(int loginType) {
            // Only loginType 2 counts applies, through a blocking fetch; applies whose getEx11()
            // equals "0" are counted as unhandled. Example: values "0", "1", "0" give unhandled =
            // 2. That is added to FriendApplyCounter, and the returned total is posted as a type-0
            // FriendApplyBusEvent. No event is posted when unhandled is 0.
            if (loginType == 2) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("user_uid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                NewBaseData<List<AddFriendMessageBean>> result = NewBaseData.handlerResponse(
                        ApiClient.getInstance().getFriendApplies(params, true).blockingFirst(),
                        new TypeToken<List<AddFriendMessageBean>>() {
                        });
                if (result.getCode() == 10000) {
                    List<AddFriendMessageBean> applies = result.getData();
                    if (applies != null) {
                        int unhandled = 0;
                        for (int i = 0; i < applies.size(); i++) {
                            if (applies.get(i).getEx11().equals("0")) {
                                unhandled++;
                            }
                        }
                        if (unhandled > 0) {
                            int msgCount = FriendApplyCounter.getInstance().addCount(unhandled);
                            FriendApplyBusEvent event = new FriendApplyBusEvent();
                            event.setType(0);
                            event.setMsgCount(msgCount);
                            EventBus.getDefault().post(event);
                        }
                    }
                }
            }
        }

        /**
         * Writes each key's count for the current user through ChatUtils; a null map writes
         * nothing. Callers reach it only after the server clear succeeded.
         */
        private void saveOfflineCounts(Map<String, Integer> offLineNum) {
            if (offLineNum == null) return;
            for (String key : offLineNum.keySet()) {
                Integer value = offLineNum.get(key);
                ChatUtils.getInstance().updateOfflineNum(StringUtils3.getCurrentUserUid(), key, value);
            }
        }

        /**
         * Works only for loginType 3 and returns true only after it has sent onError to the
         * emitter, which tells doSync to stop. Friends come first: page 1 with size 20 gives the
         * page count. A failed friend request is skipped without an error, and groups are still
         * fetched.
         */
        private boolean syncFriendsAndGroups(int loginType, SyncCallback callback, ObservableEmitter<Boolean> emitter) throws JSONException, ExecutionException, InterruptedException {
            if (loginType == 3) {
                Log.i("离线消息", "自动登录 同步好友 loginType：" + loginType);
                String userUid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
                HashMap<String, String> params1 = StringUtils3.mapOf("userUid", userUid, "start_time", "");
                params1.put("size", "20");
                params1.put("current", "1");
                Observable<Response<ResponseBody>> friendsCall = ApiClient.getInstance().getFriends(params1);
                if (friendsCall != null) {
                    NewBaseData<BasePagingRequestBean<FriendBean>> result = NewBaseData.handlerResponse(friendsCall.blockingFirst(), new TypeToken<BasePagingRequestBean<FriendBean>>() {
                    });
                    if (result != null && result.getCode() == 10000) {
                        int pages = result.getData().getPages();
                        if (pages > 1) {
                            int current = 1;
                            ExecutorService pool = new ThreadPoolExecutor(0, 100, 10L, TimeUnit.SECONDS, new SynchronousQueue<>());
                            List<FriendBean> sum = new ArrayList<>();
                            sum.addAll(result.getData().getRecords());

                            // Pages 2..pages are fetched one at a time, because each submit is
                            // followed by get(), which waits before the next submit. Example:
                            // pages = 3 fetches current 2 and then 3, appending each non-null list
                            // to the records of page 1.
                            for (int i = 1; i < pages; i++) {
                                current++;
                                List<FriendBean> res = pool.submit(new FriendPageCallable(userUid, current)).get();
                                if (res != null) sum.addAll(res);
                            }
                            // The nickname cache is cleared even when no friends come back, but
                            // saveFriends runs only for a non-empty list.
                            NicknameFormatter.clearCache();
                            if (sum.size() > 0) NicknameFormatter.saveFriends(sum, userUid);
                            if (callback != null) {
                                callback.onFriendsSynced();
                            }
                        } else {
                            List<FriendBean> records = result.getData().getRecords();
                            NicknameFormatter.clearCache();
                            if (records.size() > 0) NicknameFormatter.saveFriends(records, userUid);
                            if (callback != null) {
                                callback.onFriendsSynced();
                            }
                        }
                    }
                }

                HashMap<String, String> groupMap = StringUtils3.mapOf("userUid", userUid);
                Observable<Response<ResponseBody>> groupsCall = ApiClient.getInstance().getGroups(groupMap);
                // blockingFirst throws NoSuchElementException when the call emits nothing; that is
                // caught and reported through the emitter. A null groupsCall or any other
                // exception propagates out of doSync and ends as onError through
                // Observable.create.
                try {
                    NewBaseData<List<GroupBean>> groupsResult = NewBaseData.handlerResponse(groupsCall.blockingFirst(), new TypeToken<List<GroupBean>>() {
                    });
                    if (groupsResult != null && groupsResult.getCode() == 10000) {
                        List<GroupBean> groups = groupsResult.getData();
                        // 首次同步时先清空本地群组
                        if (firstSync) {
                            firstSync = false;
                            GroupStore.clear();
                        }
                        // A null list is saved as empty, so saveGroups runs on every successful
                        // response.
                        if (groups == null) {
                            groups = new ArrayList<>();
                        }
                        GroupStore.saveGroups(groups, userUid);
                    } else {
                        if (groupsResult != null) {
                            emitter.onError(new Throwable(groupsResult.getMessage()));
                        } else {
                            emitter.onError(new NullPointerException("groupsResult"));
                        }
                        // A non-10000 code or a null result stops the sync with an error.
                        return true;
                    }
                } catch (NoSuchElementException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    return true;
                }
            }
            return false;
        }

        /**
         * Asks first for page 1 with page size 1, only to learn the total offline count. With a
         * total of 0 or 1, that single page already holds everything, so its counts are saved
         * after a successful clear. Otherwise all pages are fetched again from page 1 in parallel,
         * and the counts from the first response are not used.
         */
        private void syncOfflineMessages(SyncCallback callback) throws ExecutionException, InterruptedException, TimeoutException {
            AppLogger2.withTag("离线消息").e("同步离线消息");
            Observable<BaseData<OffLineMsgBean>> call =
                    OffLinePageTask.requestPage("1", "1");
            long s = System.currentTimeMillis();

            Log.i("离线消息", "开始拉去离线消息");
            BaseData<OffLineMsgBean> firstResponse = call.blockingFirst();
            // No queue: each submitted task gets its own thread, up to 100, and idle threads end
            // after 10 seconds.
            ExecutorService pool = new ThreadPoolExecutor(0, 100, 10L, TimeUnit.SECONDS, new SynchronousQueue<>());
            if (firstResponse != null && firstResponse.isSuccess() && firstResponse.getReturnValue() != null) {
                OffLineMsgBean result = GsonHolder.getGson().fromJson(firstResponse.getReturnValue(), OffLineMsgBean.class);
                Map<String, Integer> firstCounts = BaseChatPresenter.convertHistoryMsgs(result.getHistoryMsgBean(), false);
                int sum = result.getOfflineNum();
                Log.i(TAG, "离线消息总条数+" + sum);
                if (sum <= 1) {
                    boolean clearSuccess = clearOfflineMessages();
                    if (clearSuccess) {
                        saveOfflineCounts(firstCounts);
                    }
                    callback.onOfflineSynced(clearSuccess, 0);
                    return;
                }
                // Ceiling division. Example: sum = 1201 with PAGE_SIZE 500 gives 2, plus 1 for the
                // remainder 201, so 3 pages.
                int totalPages = sum / PAGE_SIZE;
                if (sum % PAGE_SIZE != 0) totalPages += 1;

                Log.i(TAG, "离线消息总页数-" + totalPages);
                List<Future<OffLineCallableResult>> tasks = new ArrayList<>();
                // All pages are submitted before any result is read, so the requests run
                // concurrently.
                for (int i = 1; i <= totalPages; i++) {
                    Future<OffLineCallableResult> future = pool.submit(new OffLinePageTask(i + "", PAGE_SIZE + ""));
                    tasks.add(future);
                }
                boolean allSuccess = true;
                Map<String, Integer> hande = new HashMap<>();
                for (int i = 0; i < tasks.size(); i++) {
                    Future<OffLineCallableResult> task = tasks.get(i);
                    OffLineCallableResult future = task.get();
                    // A failed page never stops the loop, and every future is still awaited. A
                    // single failure, though, skips the server clear, so the messages stay on the
                    // server for a later sync.
                    if (!future.result) {
                        allSuccess = false;
                    } else {

                        //处理消息
                        for (String key : future.offLineNum.keySet()) {
                            Integer value = future.offLineNum.get(key);
                            Integer fen1 = hande.get(key);
                            if (fen1 != null) {
                                int frist = fen1;
                                hande.put(key, frist + value);
                            } else {
                                hande.put(key, value);
                            }
                        }
                    }
                    Log.i("离线消息", "线程消费完成" + i);
                }
                // Counts are saved only after the server confirms the clear; onOfflineSynced
                // reports whether that happened.
                if (allSuccess) {
                    boolean clearSuccess = clearOfflineMessages();
                    if (clearSuccess) {
                        saveOfflineCounts(hande);
                        Log.i("离线消息", "当前计算的离线消息数:" + (System.currentTimeMillis() - s));
                    }
                    callback.onOfflineSynced(clearSuccess, 0);
                } else {
                    Log.i("离线消息", "有离线消息没有存储到数据库__不清空离线消息");
                    callback.onOfflineSynced(false, 0);
                }
                Log.i("离线消息", "拉去首页离线消息结束:" + (System.currentTimeMillis() - s));
            } else {
                Log.e("离线消息", "处理离线消息失败！首次拉去离线消息失败 无法获取 总离线消息条数");
                Log.i("离线消息", "开始尝试全部拉取");
                long s1 = System.currentTimeMillis();
                // With no total available, this requests page Integer.MAX_VALUE using the size
                // built by appendPageSize. The server is cleared afterwards only when that fetch
                // reported success.
                Future<OffLineCallableResult> allFuture = pool.submit(new MsgPushService.OffLinePageTask(Integer.MAX_VALUE + "", StringUtils3.concat(new StringBuilder(), PAGE_SIZE, "")));
                // Blocks until the single fallback page finishes. OffLinePageTask never throws, so
                // a failure shows up as result false.
                OffLineCallableResult futureResult = allFuture.get();
                AppLogger2.withTag("离线消息").e("离线消息全部拉取结果：" + futureResult.result);
                boolean clearSuccess = futureResult.result && clearOfflineMessages();
                if (clearSuccess) {
                    saveOfflineCounts(futureResult.offLineNum);
                }
                callback.onOfflineSynced(clearSuccess, 0);
                Log.i("离线消息", "全部拉取首页离线消息结束:" + (System.currentTimeMillis() - s1));
            }
        }
    }

    /**
     * Fetches one page of offline messages for the current user and turns it into per-key counts.
     * call() never throws: a failed response or any exception yields result false with an empty
     * map.
     */
    public static class OffLinePageTask implements Callable<OffLineCallableResult> {
        private String pageIndex;
        private String pageSize;

        public OffLinePageTask(String pageIndex, String pageSize) {
            this.pageIndex = pageIndex;
            this.pageSize = pageSize;
        }


        private OffLineCallableResult createResult(boolean result, Map<String, Integer> offLineNum) {
            return new OffLineCallableResult(result, offLineNum);
        }

        /**
         * Builds the request parameters. Every call gets a fresh UUID with its hyphens removed as
         * batchId, so two requests for the same page still carry different batch ids.
         */
        public static Observable<BaseData<OffLineMsgBean>> requestPage(String pageSize, String pageIndex) {
            String userUid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
            HashMap<String, String> firstOfflineMap = new HashMap<>();
            firstOfflineMap.put("user_uid", userUid);
            firstOfflineMap.put("page_size", pageSize);
            firstOfflineMap.put("page_index", pageIndex);
            firstOfflineMap.put("batchId", UUID.randomUUID().toString().replace("-", ""));
            firstOfflineMap.put("include_fp", "1");
            return ApiClient.getInstance().getOffLineMsg(firstOfflineMap, true);
        }

        @Override
        public OffLineCallableResult call() throws Exception {

            // 捕获所有异常，失败时返回空结果
            try {
                Observable<BaseData<OffLineMsgBean>> call =
                        requestPage(pageSize, pageIndex);
                long s = System.currentTimeMillis();
                BaseData<OffLineMsgBean> tempResponse = call.blockingFirst();
                Log.i("离线消息", pageIndex + "本页拉取耗时：" + (System.currentTimeMillis() - s));
                OffLineMsgBean tempResult = null;
                // A page counts as successful only when the response is non-null, reports success
                // and carries a return value. Its JSON is then parsed with the shared Gson and
                // converted by convertHistoryMsgs.
                if (tempResponse != null && tempResponse.isSuccess() && tempResponse.getReturnValue() != null) {
                    tempResult = GsonHolder.getGson().fromJson(tempResponse.getReturnValue(), OffLineMsgBean.class);

                    Map<String, Integer> o = BaseChatPresenter.convertHistoryMsgs(tempResult.getHistoryMsgBean(), false);
                    AppLogger2.logInfo("离线消息处理线程：" + Thread.currentThread().getName() + "-page=" + pageIndex + "-pageSize=" + pageSize);
                    return createResult(true, o);
                } else {
                    AppLogger2.logError("离线消息处理线程：" + Thread.currentThread().getName() + "-page=" + pageIndex + "-pageSize=" + pageSize + "---服务器返回：false");
                    return createResult(false, new HashMap<String, Integer>());
                }
            } catch (Exception e) {
                e.printStackTrace();
                return createResult(false, new HashMap<String, Integer>());
            }
        }
    }
}
