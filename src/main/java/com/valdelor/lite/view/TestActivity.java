/*
 * A test screen that sends a stream of test messages to a group, counts the messages stored in
 * local conversations, and reports whether the network and several servers can be reached. The
 * button listeners set up in initListeners start RxJava work on the io scheduler, and each result
 * is delivered back on the main thread into the bound views. Every subscription goes into one
 * shared CompositeDisposable, which onDestroy disposes. Sending ticks every 50 ms, and each tick
 * builds, stores and sends one message; receiveMsg counts the EventBus events that arrive. The
 * public statics sending and groupId are set when a run starts, and onStop clears sending.
 */
package com.valdelor.lite.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.TestActivityBinding;
import com.valdelor.lite.model.bus_event.TestMsgEvent;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.ConversationBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ApiClient;
import okhttp3.Request;
import app.net.AppLogger2;
import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;
import retrofit2.Call;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.net.ChatDatabaseHelper;
import app.net.ChatMessageSender;
import app.net.ChatUtils;
import app.net.GroupStore;
import app.net.GsonHolder;
import app.net.SpHelper;
import app.net.StringUtils3;
import app.net.TextFormatter;
import app.net.ToastUtils;
import app.net.UrlSelector;

public class TestActivity extends Activity {

    //消息发送累加数
    private AtomicInteger sentCount;
    //消息收到累加数
    private AtomicInteger receivedCount;
    private TestActivityBinding binding;
    /**
     * Each of the three network checks shows this dialog and dismisses it in both onNext and
     * onError. It is made non-cancelable, so the user has to wait for the result.
     */
    private ProgressDialog progressDialog;
    /**
     * This list is read once, when the activity is constructed, and random mode picks from it. If
     * it is empty, Random.nextInt(0) throws IllegalArgumentException inside Observable.create, so
     * that send ends in its observer's onError.
     */
    private List<GroupBean> groupList = GroupStore.getAllGroups();

    /**
     * Created lazily by addDisposable and set back to null by releaseDisposables, so a later add
     * creates a new container.
     */
    public CompositeDisposable disposables;
    public static boolean sending;
    public static String groupId="";

    /**
     * This uses binding, so it must run after setContentView; onCreate calls it in that order.
     */
    private void initListeners() {
        binding.tvGetAllMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countSessionMessages();
            }

            // On the io thread this adds up getMessageCount for every conversation of the current
            // user. For example, conversations holding 3 and 5 messages display 8. It emits
            // exactly one value and never completes, so the subscription stays in the container
            // until it is disposed.
            private void countSessionMessages() {
                addDisposable(Observable.create(new ObservableOnSubscribe<Integer>() {
                            @Override
                            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                                List<ConversationBean> chats = ChatUtils.getInstance().
                                        getConversations(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                                int messageCount = 0;
                                for (int i = 0; i < chats.size(); i++) {
                                    ConversationBean temp = chats.get(i);
                                    messageCount += ChatDatabaseHelper.getInstance().getMessageCount(temp.getCounterId());
                                }
                                emitter.onNext(messageCount);
                            }
                        })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(new DisposableObserver<Integer>() {
                                    @Override
                                    public void onNext(Integer integer) {
                                        binding.tvGetAllMsg.setText("所有会话列表的所有消息数：" + integer);
                                    }

                                    @Override
                                    public void onComplete() {}

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                    }

                                }));
            }
        });

        binding.btnSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSending(false);
            }
        });

        // true：每条消息随机发送到一个群组
        binding.tvAllGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSending(true);
            }
        });

        // finish leads to onDestroy, which releases every running subscription, including an
        // active send run.
        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnLocalPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNetworkInfo();
            }
        });

        binding.btnImServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHttpInfo();
            }
        });

        binding.btnOtherServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNetworkTest();
            }
        });
    }

   /**
    * 发送信息
    * @param isRandom 是否随机选择群组发送
    * */
    private void startSending(boolean isRandom) {

        // text1 becomes the prefix shared by every message in this run, built from a fixed label
        // plus the stored counter value. That counter defaults to 0 when it has never been stored.
        int added = SpHelper.getInstance().getInt("消息测试累加", 0);
        final String text1 = StringUtils3.concat("消息测试发送", added);
        SpHelper.getInstance().putInt("消息测试累加", added);

        String tempGroupId = StringUtils3.getTrimmedText(binding.etId);
        // Empty input shows a toast and returns before any state changes, so sending, groupId and
        // the UI keep their previous values.
        String nullableText = TextUtils.isEmpty(tempGroupId) ? null : tempGroupId;
        if (nullableText == null){
            ToastUtils.showToast("没有检索到此群信息 无法发送——监听！");
            return;
        }

        // These public statics record the active target and the running state.
        groupId = tempGroupId;
        sending = true;

        // Hiding the send button and disabling the id field keep a second run from starting and
        // keep the target from changing in the middle of a run.
        binding.btnSendMsg.setVisibility(View.GONE);
        binding.etId.setEnabled(false);
        binding.etId.setVisibility(View.VISIBLE);
        binding.tvSendMsgInfo.setVisibility(View.GONE);

        // Resets both the shown summary and the persisted summary to zero counts at the start of
        // each run.
        binding.tvSendMsgInfo.setText("发送消息数：0；接收消息数：0");
        SpHelper.getInstance().putString("testMsgInfo", "发送消息数：0；接收消息数：0");

        // intervalRange emits 0, 1, 2 and so on, starting at once and then every 50 ms on the io
        // scheduler, which is about 20 messages a second. With a count of Integer.MAX_VALUE it
        // keeps going until the container is disposed.
        Observable<Long> source = Observable.intervalRange(0, Integer.MAX_VALUE, 0, 50, TimeUnit.MILLISECONDS,
                Schedulers.io());
        addDisposable(source.observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Long>() {

            @Override
            public void onNext(Long aLong) {
                // The tick index makes each message text unique. For example, tick 7 produces
                // text1 followed by "********7".
                MsgBean msgBean = buildMessage(text1 + "********" + aLong);
                // When isRandom is true, sendMessageInternal replaces tempGroupId with a randomly
                // chosen group.
                sendMessage(msgBean, tempGroupId, isRandom);
            }

            @Override
            public void onComplete() {}

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

        }));
    }

    /**
     * Builds a multi-line report with NetworkUtils and shows it in tvLocalPing. Wi-Fi details are
     * added only on a connected Wi-Fi network, and the operator name only on a connected 2G, 3G or
     * 4G network. Any other network type reports only the first three lines.
     */
    private void loadNetworkInfo() {
        progressDialog.show();
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                StringBuilder info = new StringBuilder();
                // 判断是否连接网络
                boolean networkConnect = NetworkUtils.isConnected();
                info.append("是否连接网络：").append(networkConnect).append("\n");

                // 是否使用移动数据
                boolean mobileDataEnabled = NetworkUtils.getMobileDataEnabled();
                info.append("是否使用移动数据：").append(mobileDataEnabled).append("\n");

                // 当前网络
                NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
                info.append("当前网络：").append(type.toString()).append("\n");

                if (type == NetworkUtils.NetworkType.NETWORK_WIFI) {
                    boolean wifiEnabled = NetworkUtils.getWifiEnabled();
                    info.append("是否开启WiFi：").append(wifiEnabled).append("\n");
                    if (wifiEnabled && networkConnect) {
                        String wifiSSID = NetworkUtils.getSSID();
                        info.append("wifi登机口：").append(wifiSSID).append("\n");
                        String addressMask = NetworkUtils.getNetMaskByWifi();
                        info.append("wifi网络掩码：").append(addressMask).append("\n");
                        String ipAddress = NetworkUtils.getIpAddressByWifi();
                        info.append("wifiIP地址：").append(ipAddress).append("\n");
                        String routeAddress = NetworkUtils.getServerAddressByWifi();
                        info.append("wifi服务器地址：").append(routeAddress).append("\n");
                    }
                } else if (type == NetworkUtils.NetworkType.NETWORK_4G
                        || type == NetworkUtils.NetworkType.NETWORK_3G
                        || type == NetworkUtils.NetworkType.NETWORK_2G) {
                    if (networkConnect) {// 是否连接网络
                        String operatorName = NetworkUtils.getNetworkOperatorName();
                        info.append("运营商名称：").append(operatorName).append("\n");
                    }
                }
                emitter.onNext(info.toString());
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        binding.tvLocalPing.setText(s);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        // The error path also dismisses the dialog, because it cannot be cancelled
                        // by the user.
                        progressDialog.dismiss();
                        binding.tvLocalPing.setText("测试发生异常，不代表网络异常----" + e.getMessage());
                    }
                }));
    }

    /**
     * Times a blocking GET to the config URL derived from the app's API host. Only status 200
     * counts as connected, and only then are the project hosts pinged. If ApiClient.get returns
     * null, the text view receives an empty string.
     */
    private void loadHttpInfo() {
        progressDialog.show();
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        StringBuilder result = new StringBuilder();
                        String apiHost = BaseApplication.getInstance().getConfig().getApiPath();
                        Observable<Response<ResponseBody>> call = ApiClient.get(UrlSelector.configUrl(apiHost), true);
                        if (null != call) {
                            long httpStartTime = System.currentTimeMillis();
                            // blockingFirst holds the io thread until the first response arrives;
                            // if the call fails, the exception is rethrown and reaches onError.
                            Response<ResponseBody> response = call.blockingFirst();
                            if (null != response && response.code() == 200) {
                                // The reported time is wall-clock time across the blocking call.
                                // For example, a start at 1000 and an end at 1250 shows "250ms".
                                result.append("Http连通：").append(System.currentTimeMillis() - httpStartTime)
                                        .append("ms").append("\n");
                                boolean pingTime = NetworkUtils.isAvailableByPing(BaseApplication.getInstance().getConfig().getProjectHosts());
                                result.append("ping连通：").append(pingTime).append("\n");
                            } else {
                                result.append("Http连通：").append("无法连通").append("\n");
                            }
                        }
                        emitter.onNext(result.toString());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<String>() {
                            @Override
                            public void onNext(String s) {
                                progressDialog.dismiss();
                                binding.tvImServer.setText(s);
                            }

                            @Override
                            public void onComplete() {}

                            @Override
                            public void onError(Throwable e) {
                                progressDialog.dismiss();
                                binding.tvImServer.setText("测试发生异常，不代表网络异常----" + e.getMessage());
                            }
                        })
        );
    }

    /**
     * 网络测试
     */
    private void loadNetworkTest() {
        // Calls appendConnectivity for four targets under three region headings, one after another
        // on a single io thread, so the total wait is the sum of all the calls. Video playback
        // starts only once the results are shown.
        progressDialog.show();
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                StringBuilder result = new StringBuilder();
                result.append("国内连通：").append("\n");
                appendConnectivity(result,"HuaWei_http连通：",  "---HuaWei_ping连通：", "http://www.huawei.com", "185.176.76.132");
                appendConnectivity(result,"Tencent_http连通：", "---Tencent_ping连通：", "http://www.qq.com", "220.194.111.148");
                result.append("港澳连通：").append("\n");
                appendConnectivity(result,"sinaHk_http连通：",  "---sinaHk_ping连通：", "http://www.sina.com.hk", "173.252.102.16");
                result.append("国际连通：").append("\n");
                appendConnectivity(result,"google_http连通：",  "---google_ping连通：", "http://www.google.com", "172.217.5.196");
                emitter.onNext(result.toString());
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        binding.tvForeign.setText(s);
                        binding.videoView.start();
                        progressDialog
                                .dismiss();
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        progressDialog.dismiss();
                        binding.tvForeign.setText("测试发生异常，不代表网络异常----" + e.getMessage());
                    }
                }));
    }

    /**
     * Appends one line: the HTTP label and status code, then the ping label and either the ping
     * time in milliseconds or "X". Any exception appends "--X" after whatever text is already in
     * the builder. For example, if execute throws, the line reads httpInfo followed by "--X". A
     * success with code 200 and a 35 ms ping gives httpInfo + "200" + pingInfo + "35".
     */
    private void appendConnectivity(StringBuilder builder, String httpInfo, String pingInfo, String httpUrl, String httpIp) {
        try {
            Request request = UrlSelector.buildRequest(httpUrl);
            Call<ResponseBody> call = ApiClient.getInstance().newCall(request);
            builder.append(httpInfo);
            // execute runs synchronously, which is allowed here because the caller is already on
            // the io thread.
            int code = call.execute().raw().code();
            builder.append(code);

            // The bound is 1, so only the i == 0 branch runs. A larger bound would append each
            // further time after a "--" separator.
            for (int i = 0; i < 1; i++) {
                long millis = System.currentTimeMillis();
                boolean ping = NetworkUtils.isAvailableByPing(httpIp);
                // Elapsed time is reported only for a reachable host. An unreachable host shows
                // "X" no matter how long the ping took.
                String pingTime = ping ? (System.currentTimeMillis() - millis) + "" : "X";
                if (i == 0) {
                    builder.append(pingInfo).append(pingTime);
                } else {
                    builder.append("--").append(pingTime);
                }
            }
            builder.append("\n");
        } catch (Exception e) {
            builder.append("--X").append("\n");
        }
    }

    /**
     * Wraps the text in a TextMsgContent, serializes it with Gson, and stores that JSON as the
     * message content. The sender is the current user, whose nickname gets a "--Test" suffix.
     */
    private MsgBean buildMessage(String s) {
        LogUtils.d(s);
        MsgBean msgBean = MsgBean.createMeSendBaseMsg(10);
        msgBean.setMessage_mode(2);
        TextMsgContent msgContent = new TextMsgContent();
        msgContent.setContent(s);
        msgContent.setAtInfo(TextFormatter.getInstance().getAtInfo());
        // The pending at-info is cleared right after it is read, so it attaches only to this
        // message.
        TextFormatter.getInstance().clearAtInfo();
        String content = GsonHolder.getGson().toJson(msgContent);
        msgBean.setContent(content);
        msgBean.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        msgBean.setFromNickName(BaseApplication.getInstance().getUserInfoBean().getNickname() + "--Test");
        return msgBean;
    }

    /**
     * Each tick adds its own subscription to the shared container, so the container keeps growing
     * while a run lasts. The sent counter rises only on the main thread and only for a result
     * marked as successful.
     */
    private void sendMessage(MsgBean msgBean, String groupId, boolean isRandom) {
        addDisposable(Observable.create((ObservableEmitter<Map<String, String>> emitter) -> sendMessageInternal(isRandom, groupId, msgBean, emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> map) {
                        // emitSendResult is the only thing that emits here, and it always puts the
                        // "sendResult" key, so the get does not return null.
                        if (map != null && map.get("sendResult").equals("true")) {
                            // Both the read and the write happen on the main thread, so this get
                            // and set pair is not interleaved with other updates.
                            sentCount.set(sentCount.get() + 1);
                            binding.etId.setText("发送消息数：" + sentCount.get() + "；接收消息数：" + receivedCount.get());
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * The message is saved to the database before it is sent. When the save fails, nothing is sent
     * and nothing is emitted, so the sent count stays the same.
     */
    private void sendMessageInternal(boolean isRandom, String groupId, MsgBean msgBean, ObservableEmitter<Map<String, String>> emitter) throws Exception {
        if (isRandom) {
            // nextInt(size) returns an index from 0 to size - 1. For example, with three groups it
            // returns 0, 1 or 2.
            int random = new Random().nextInt(groupList.size());
            groupId = groupList.get(random).getG_id();
        }
        AppLogger2.logDebug(StringUtils3.concat("当前发送到的gid：", groupId));

        if (ChatDatabaseHelper.getInstance().saveMessage(msgBean, groupId)) {
            AppLogger2.logDebug("存储消息成功");
            int code = ChatMessageSender.sendMessage(this, groupId, msgBean);
            emitSendResult(groupId, msgBean, emitter, code);
        }
    }

    /**
     * A code of 0 emits a single success map. Any other code emits nothing, and the stream is
     * never completed.
     */
    public void emitSendResult(String groupId, MsgBean msgBean, ObservableEmitter<Map<String, String>> emitter, int code) {
        if (code == 0) {
            Map<String, String> emitMap = new HashMap<>();
            emitMap.put("sendResult", "true");
            emitter.onNext(emitMap);
        }
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    /**
     * Disposing the container stops the interval stream and every pending send or check. Setting
     * the field to null lets addDisposable start over with a new container.
     */
    public void releaseDisposables() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The keep-screen-on flag keeps the device awake so a long send run is not interrupted by
        // the screen turning off.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The counters belong to each activity instance and start at zero. Only the summary text
        // is persisted.
        sentCount = new AtomicInteger();
        receivedCount = new AtomicInteger();
        binding = DataBindingUtil.setContentView(this, R.layout.test_activity);
        binding.videoView.setVideoURI(Uri.parse("http://vfx.mtime.cn/Video/2019/03/21/mp4/190321153853126488.mp4"));
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在测试，请等待....");
        // Together these two calls stop the user from dismissing the dialog, so only the code
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        binding.llTextSendMsg.setVisibility(View.GONE);

        initListeners();
        // Shows the summary saved by the previous run. startSending overwrites it with zero
        // counts.
        String info1 = SpHelper.getInstance().getString("testMsgInfo");
        binding.tvSendMsgInfo.setText(info1);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops further receiveMsg calls, and releasing the disposables stops the
        // send run. Text in etId longer than 10 characters is saved as testMsgInfo, which onCreate
        // shows next time.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releaseDisposables();
        if (binding.etId.getText().toString().length() > 10) {
            SpHelper.getInstance().putString("testMsgInfo", binding.etId.getText().toString());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This only clears the public flag. The interval subscription keeps running until
        // onDestroy releases it.
        sending = false;
    }

    /**
     * Runs on the main thread for each TestMsgEvent. Every non-null event adds one to the received
     * count and rewrites the summary in tvSendMsgInfo using both counters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(TestMsgEvent event) {
        if (event != null) {
            receivedCount.set(receivedCount.get() + 1);
            binding.tvSendMsgInfo.setText("发送消息数：" + sentCount.get() + "；接收消息数：" + receivedCount.get());
        }
    }
}
