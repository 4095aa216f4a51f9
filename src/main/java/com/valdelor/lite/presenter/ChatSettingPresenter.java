/*
 * Drives the settings screen for a one-to-one chat with the friend passed to setFriend. It covers
 * pinning, muting, the burn-after-reading expiry, two-way deletion and clearing local history.
 * setFriend must run before the toggle, expiry and deleteFriendChat methods, since they all read
 * the friend field. The two toggles make a blocking API call on the io scheduler, change local
 * state only on response code 10000, and give the view the new boolean on the main thread; the
 * other network calls go through BaseNetCallback. Every subscription is registered with the
 * presenter's disposables, and deleteFriendChat goes through the static deleteChatAsync path.
 */
package com.valdelor.lite.presenter;

import android.text.TextUtils;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.TwoWayDeleteBean;
import com.valdelor.lite.view.chat.BaseChatActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ApiClient;
import app.net.ChatDatabaseHelper;
import app.net.ChatSettingView;
import app.net.ChatUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.FriendRepository;
import app.net.NicknameFormatter;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

/**
 * Gets its view and disposable tracking from BasePresenter; init does no setup, so the friend must
 * be supplied through setFriend.
 */
public class ChatSettingPresenter extends BasePresenter<ChatSettingView> {

    /**
     * Friend whose settings are shown. After a successful toggle the new msg_top or msg_no_promt
     * value is written back into this same object, so the next toggle flips from the updated
     * value.
     */
    public FriendBean friend;

    @Override
    public void init() {
    }

    public void setFriend(FriendBean friend) {
        this.friend = friend;
    }

    /**
     * Flips the pin state of the current friend's chat. Only a response code of 10000 updates
     * local state and the view; any other code, or a null parse result, completes without an
     * emission and only hides the loading indicator.
     */
    public void toggleTop() {
        view.showLoading("");
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // 取反 比如原来是0 那么isTop 就是true 第一个参数传 "1"
            HashMap<String, Object> map = new HashMap<>();
            map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
            map.put("friendUserUid", friend.getUser_uid());
            String msg_top;
            // An empty or null value counts as not pinned: a stored null or "0" sends status "1",
            // and only a stored "1" sends "0".
            if(TextUtils.isEmpty(friend.getMsg_top()) || !friend.getMsg_top().equals("1")){
                msg_top = "1";
            }else {
                msg_top = "0";
            }
            map.put("status", msg_top);
            // Blocking is done off the main thread because the create block runs on Schedulers.io;
            // an exception from the call goes to onError, which only hides the loading indicator.
            Response response = ApiClient.getInstance().updateMsgTop(map).blockingFirst();
            NewBaseData<String> baseData = NewBaseData.handlerResponse(response, String.class);
            if (baseData != null) {
                if (baseData.getCode() == 10000) {
                    // The new value is stored through NicknameFormatter and in the friend bean
                    // before ChatUtils is updated, so the display name passed to updateTopChat is
                    // built from the already updated friend.
                    NicknameFormatter.setMsgTop(msg_top,friend.getUser_uid());
                    this.friend.setMsg_top(msg_top);
                    ChatUtils.getInstance().updateTopChat(friend.getUser_uid(), msg_top, false, true, NicknameFormatter.getDisplayName(this.friend));
                    if (msg_top.equals("1")) {
                        emitter.onNext(true);
                    } else {
                        emitter.onNext(false);
                    }
                }
            }
            // Runs after any emission, so on success hideLoading is called once from onNext and
            // again here; on a non-10000 code or a null parse result this is the only hide.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean isTop) {
                        view.hideLoading();
                        view.showTopChat(isTop);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The subscription is disposed with the screen, so onNext does not run
                        // after the view is detached.
                        if (ChatSettingPresenter.this.view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (ChatSettingPresenter.this.view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Mute counterpart of toggleTop: a stored "1" sends "0" and any other value sends "1". On code
     * 10000 the value is stored through NicknameFormatter, the friend bean and ChatUtils, and true
     * is emitted when the chat is now muted.
     */
    public void toggleNoPrompt() {
        view.showLoading("");
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
            map.put("friendUserUid", friend.getUser_uid());

            String msg_no_prompt = friend.getMsg_no_promt().equals("1") ? "0" : "1";
            map.put("status", msg_no_prompt);
            Response response = ApiClient.getInstance().updateNoPrompt(map).blockingFirst();
            NewBaseData<String> baseData = NewBaseData.handlerResponse(response, String.class);
            if (baseData != null) {
                if (baseData.getCode() == 10000) {
                    NicknameFormatter.setNoPrompt(msg_no_prompt,friend.getUser_uid());
                    friend.setMsg_no_promt(msg_no_prompt);
                    ChatUtils.getInstance().updateNoPrompt(friend.getUser_uid(), msg_no_prompt);
                    if (msg_no_prompt.equals("1")) {
                        emitter.onNext(true);
                    } else {
                        emitter.onNext(false);
                    }
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Boolean isNoPrompt) {
                        view.hideLoading();
                        view.showNoPrompt(isNoPrompt);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ChatSettingPresenter.this.view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (ChatSettingPresenter.this.view != null) {
                            view.hideLoading();
                        }
                    }
                });
    }

    /**
     * Being static, it works with any CompositeDisposable and observer: the subscription goes into
     * the given disposables, and the result reaches the observer on the main thread.
     */
    public static void deleteChatAsync(String userId,CompositeDisposable disposables, DisposableObserver<Boolean> observer) {
        doDeleteChat(userId,disposables, observer);
    }

    /**
     * Runs on io. It records the latest message's local send time in FriendRepository before
     * clearing messages, because that time is read from messages that no longer exist afterwards.
     * It then removes the local friend cache and emits the clear result once.
     */
    private static void doDeleteChat(String userId,CompositeDisposable disposables, DisposableObserver<Boolean> observer) {

        // observeOn placed before subscribeOn still runs the work on io and delivers on the main
        // thread, because subscribeOn applies from the source no matter where it sits in the
        // chain.
        disposables.add(
                Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                                // 先保存 localSendTime
                                long localSendTime = ChatDatabaseHelper.getInstance().getLatestMsg(userId).getLocalSendTime();
                                FriendRepository.getInstance().updateLocalSendTime(userId, localSendTime);

                                // 删除聊天记录
                                boolean isDeleted = ChatDatabaseHelper.getInstance().clearMessages(userId);

                                // 移除好友缓存
                                FriendRepository.getInstance().removeFriendLocally(userId);
                                emitter.onNext(isDeleted);
                            }
                        }).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(observer)
        );

    }

    /**
     * Only status 1 sends expireTime; with any other status only the status is sent, so status 0
     * ignores expireTime. All values are sent as strings, e.g. status 1 with 30000 sends "1" and
     * "30000".
     */
    public void setExpireTime(int status, long expireTime) {
        view.showLoading("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUID", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("friendUserUID", friend.getUser_uid());
        params.put("status", String.valueOf(status));
        if (status == 1) {
            params.put("expireTime", String.valueOf(expireTime));
        }


        Disposable disposable = ApiClient.getInstance()
                .updateExpireTime(params)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onError(int code, String msg) {
                        // The base callback's error handling runs first, then the loading
                        // indicator is hidden.
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> r) {
                        view.hideLoading();
                        view.onBurnTimeUpdated();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Loads the friend's burn time without a loading indicator. Error code 41031 makes the view
     * show -1; other error codes do nothing here because super.onError is not called.
     */
    public void getExpireTime() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUID", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("friendUserUID", friend.getUser_uid());
        Disposable disposable = ApiClient.getInstance()
                .getExpireTime(params)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onError(int code, String msg) {
                        if (code == 41031) {
                            view.showBurnTime(-1);
                        }

                    }

                    @Override
                    public void onSuccess(NewBaseData<String> r) {

                        if (r == null || r.getData() == null) {
                            return;
                        }
                        try {
                            // The data is parsed as a JSON string. A missing expireTime key also
                            // gives -1, e.g. "{}" shows -1, while a parse failure only prints the
                            // stack trace and shows nothing.
                            JSONObject jsonObject = new JSONObject(r.getData());
                            view.showBurnTime(jsonObject.optLong("expireTime", -1));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Takes uid, chat type and receiver as arguments rather than from the friend field. chatType
     * is sent as a string, e.g. 1 becomes "1".
     */
    public void twoWayDelete(String uid, int chatType, String receiveId) {
        view.showLoading("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("chatType", chatType + "");
        params.put("receiveId", receiveId);
        Disposable disposable = ApiClient.getInstance()
                .twoWayDelete(params)
                .subscribeWith(new BaseNetCallback<TwoWayDeleteBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<TwoWayDeleteBean> r) {
                        view.hideLoading();
                        // A success response with null data is treated as a failure and shows a
                        // toast instead of calling onTwoWayDeleted.
                        if (r.getData() != null) {
                            view.onTwoWayDeleted(r.getData());
                        } else {
                            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.two_way_delete_failed));
                        }

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Clears this friend's local history through deleteChatAsync, using the presenter's own
     * CompositeDisposable. A thrown error and a false clear result both show the empty-error
     * state.
     */
    public void deleteFriendChat() {
        deleteChatAsync(friend.getUser_uid(), getCompositeDisposable(), new DisposableObserver<Boolean>() {
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.showEmptyError();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(Boolean result) {
                // On success, the chat is also marked read and any group chat state with the same
                // id is cleared. The arguments "" and 0 are passed to saveLastReadTime exactly as
                // written.
                if (result) {
                    view.onChatRecordsCleared();
                    BaseChatActivity.markChatRead(friend.getUser_uid());
                    GroupChatPresenter.saveLastReadTime(friend.getUser_uid(), "", 0);
                } else {
                    view.showEmptyError();
                }
            }
        });
    }
}
