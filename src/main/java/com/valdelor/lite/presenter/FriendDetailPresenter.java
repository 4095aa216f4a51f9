/*
 * Loads one user's profile for a detail screen, merges the locally stored friend data into it, and
 * handles the screen's actions: adding, chatting, deleting, editing the remark and description,
 * and reading or setting a group mute. loadUserInfo runs a blocking network call inside an RxJava
 * observable on the io scheduler and delivers the result on the Android main thread, where onNext
 * stores it in the shared field user and shows it. The other methods read that field.
 * openRemarkEditor and onActionClick return early while it is null, but onActivityResult,
 * deleteFriend and removeFriendInfo dereference it directly, so they must run only after a
 * successful load. Each subscription is passed to addDisposable.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.app.LiteApplication;

import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellFriendVerificationA;
import com.valdelor.lite.shell.ShellSetRemarkDescA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.ApiClient;
import app.net.AvatarDefaults;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.ChatUtils;
import app.net.FriendDetailView;
import app.net.NicknameFormatter;
import app.net.StringUtils3;

public class FriendDetailPresenter extends BasePresenter<FriendDetailView> {

    /**
     * Request code used when openRemarkEditor starts the editor and matched again in
     * onActivityResult; both read this field, so changing the value keeps them in step.
     */
    private int setRemarkRequestCode = 2066;
    /**
     * Most recently loaded profile, assigned on the main thread by either load observer and
     * changed in place by onActivityResult and removeFriendInfo; null until a load succeeds.
     */
    public UserInfoBean user;

    /**
     * With isWalletAddress the argument is sent as walletAddress and gid is ignored; otherwise it
     * is sent as userUid, with groupId added only when gid is non-empty. The map is filled inside
     * the observable, so on the io thread, and either way the view receives showUserInfo or
     * showLoadFailed.
     */
    public void loadUserInfo(boolean isWalletAddress, String userWalletAddressOrUid, String gid) {
        Map<String,Object> map = new HashMap<>();
        if (isWalletAddress) {
            // Wallet lookup: subscribeOn(io) makes this lambda and its blocking call run off the
            // main thread, while observeOn(mainThread) delivers onNext and onError where the view
            // may be touched.
            Disposable disposable = Observable.<UserInfoBean>create(subscriber -> {
                        map.put("walletAddress", userWalletAddressOrUid);
                        Observable<Response<ResponseBody>> apiCall = ApiClient.getInstance().searchUserByWallet(map);
                        try {
                            // blockingFirst waits for the first Response; an empty source throws
                            // NoSuchElementException, which is caught and forwarded to onError.
                            Response<ResponseBody> response = apiCall.blockingFirst();
                            NewBaseData newBaseData = NewBaseData.handlerResponse(response, UserInfoBean.class);
                            // Only code 10000 produces a profile; any other code becomes an error
                            // carrying the server's message, which ends in showLoadFailed.
                            if (newBaseData.getCode() == 10000) {
                                UserInfoBean userInfoBean = (UserInfoBean) newBaseData.getData();

                                // A null friend record means the profile is not a friend of the
                                // logged-in user. Local remarks and desc2 replace the server
                                // values only when non-empty, so a blank local remark keeps
                                // whatever the server sent.
                                FriendBean friend = NicknameFormatter.getFriend(userInfoBean.getUser_uid(), LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                                // Unlike the uid branch, this branch caches the profile but
                                // neither saves the friend record back nor renames the chat.
                                AvatarDefaults.getInstance().cacheUserInfo(userInfoBean);
                                if (friend == null) {
                                    userInfoBean.setFriend(false);
                                } else {
                                    userInfoBean.setFriend(true);
                                    if (!TextUtils.isEmpty(friend.getRemarks())) {
                                        userInfoBean.setRemarks(friend.getRemarks());
                                    }
                                    if (!TextUtils.isEmpty(friend.getDesc2())) {
                                        userInfoBean.setDesc2(friend.getDesc2());
                                    }
                                }
                                // Neither branch calls onComplete, so the empty onComplete
                                // callbacks never run; each stream ends after its single onNext.
                                subscriber.onNext(userInfoBean);
                            } else {
                                subscriber.onError(new Throwable(newBaseData.getMessage()));
                            }
                        } catch (NoSuchElementException e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<UserInfoBean>() {

                        @Override
                        public void onNext(UserInfoBean userInfoBean) {
                            user = null;
                            user = userInfoBean;
                            view.showUserInfo(userInfoBean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            view.hideLoading();
                            view.showLoadFailed();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            addDisposable(disposable);
            return;
        }
        // Uid lookup. No exception is caught here; Observable.create passes anything thrown in
        // this lambda, including a NoSuchElementException from blockingFirst, to onError.
        Disposable disposable = Observable.<UserInfoBean>create(subscriber -> {

                    map.put("userUid", userWalletAddressOrUid);

                    if (!TextUtils.isEmpty(gid)) {
                        map.put("groupId", gid);
                    }

                    Observable<Response<ResponseBody>> call = ApiClient.getInstance().getUserInfo(map);
                    Response<ResponseBody> response = call.blockingFirst();
                    NewBaseData<UserInfoBean> userInfoBeanNewBaseData = NewBaseData.handlerResponse(response, UserInfoBean.class);
                    // A null response, a code other than 10000, or missing data ends the call
                    // with an error, so the view hides loading and shows showLoadFailed.
                    if (userInfoBeanNewBaseData == null || userInfoBeanNewBaseData.getCode() != 10000 || userInfoBeanNewBaseData.getData() == null) {
                        subscriber.onError(new Throwable(userInfoBeanNewBaseData == null ? null : userInfoBeanNewBaseData.getMessage()));
                        return;
                    }
                    UserInfoBean userInfoBean = userInfoBeanNewBaseData.getData();

                    // The friend lookup keys on StringUtils3.getCurrentUserUid(), while saveFriend
                    // below keys on BaseApplication's stored user.
                    FriendBean friend = NicknameFormatter.getFriend(userInfoBean.getUser_uid(), StringUtils3.getCurrentUserUid());

                    if (friend == null) {
                        userInfoBean.setFriend(false);
                    } else {
                        userInfoBean.setFriend(true);
                        if (!TextUtils.isEmpty(friend.getRemarks())) {
                            userInfoBean.setRemarks(friend.getRemarks());
                        }
                        if (!TextUtils.isEmpty(friend.getDesc2())) {
                            userInfoBean.setDesc2(friend.getDesc2());
                        }
                        // Copies the server's current nickname and avatar file name into the local
                        // friend record and saves it, so the stored friend follows profile
                        // changes.
                        friend.setNickname(userInfoBean.getNickname());
                        friend.setUserAvatarFileName(userInfoBean.getUserAvatarFileName());
                        NicknameFormatter.saveFriend(friend, BaseApplication.getInstance().getUserInfoBean().getUser_uid());

                    }
                    // Runs for friends and non-friends alike, renaming any chat with this uid to
                    // the fetched nickname.
                    ChatUtils.getInstance().updateChatName(userInfoBean.getUser_uid(), userInfoBean.getNickname(), false);
                    subscriber.onNext(userInfoBean);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<UserInfoBean>() {

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {

                        user = null;
                        user = userInfoBean;
                        view.showUserInfo(userInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        LogUtils.d(StringUtils3.newBuilder("onerror").append(view).toString());
                        // The view can be null here when the error arrives after it has gone, so
                        // it is checked before use.
                        if (view != null) {
                            view.hideLoading();
                            view.showLoadFailed();
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Returns the shared profile; null before the first successful load.
     */
    public UserInfoBean getUserInfo() {
        return user;
    }

    /**
     * Acts only on RESULT_OK for setRemarkRequestCode, reading the "remark" and "desc" extras that
     * the editor returns. data and user must both be non-null here. The values change only the
     * in-memory profile before the view is told.
     */
    public void onActivityResult(@Nullable Activity context, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == setRemarkRequestCode) {
                String remark = data.getStringExtra("remark");
                String desc = data.getStringExtra("desc");
                user.setDesc2(desc);
                user.setRemarks(remark);
                view.onDescriptionChanged(desc);
                view.onRemarkChanged(remark);
            }
        }
    }

    //删除好友
    public void deleteFriend(String callback) {

        view.setLoadingMessage("");

        // friendUserUid is the loaded profile and userUid is the logged-in user. The callback
        // argument is not sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("friendUserUid", user.getUser_uid());
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        Disposable disposable = ApiClient.getInstance().deleteFriend(map)
                .subscribeWith(new BaseNetCallback<JSONObject>() {
                    @Override
                    public void onError(int code, String msg) {
                        // super.onError keeps the base error handling; loading is hidden
                        // afterwards.
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<JSONObject> data) {
                        view.hideLoading();
                        // Only the view is notified; this method changes no local friend data.
                        // removeFriendInfo resets the displayed state.
                        view.onFriendDeleted(null);

                    }
                });

        addDisposable(disposable);
    }

    public void openRemarkEditor(Activity context) {
        if (user == null) {
            return;
        }
        // The profile goes to the editor as a Serializable under "user". The result comes back
        // only if the calling activity forwards its onActivityResult here.
        Intent intent = new Intent(context, ShellSetRemarkDescA.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, setRemarkRequestCode);
    }

    /**
     * kind 1 opens friend verification with callback stored as the add-friend type; 2 opens chat
     * for the user_uid argument, not the loaded uid; 3 deletes; other values do nothing. All
     * kinds, chat included, are ignored while no profile is loaded.
     */
    public void onActionClick(int kind, String callback, String user_uid, Activity context) {
        if (user == null) {
            return;
        }
        switch (kind) {
            case 1:// 添加
                Intent intent = new Intent(context, ShellFriendVerificationA.class);
                Bundle bundle = new Bundle();
                user.setAddFriendType(callback);
                bundle.putSerializable("user", user);
                intent.putExtras(bundle);

                context.startActivity(intent);
                break;
            case 2: // 聊天
                Intent intent1 = new Intent(context, ShellChatA.class);
                intent1.putExtra("user_uid", user_uid);
                context.startActivity(intent1);
                break;
            case 3: // 删除
                deleteFriend(callback);
                break;
            default:
                break;
        }
    }

    public void setForbidStatus(String gid, String forBid, int forbidStatus, long expireTime) {
        view.showLoading("");
        ArrayList<String> list = new ArrayList<>(1);
        list.add(forBid);
        // Mutes or unmutes one user: forBid is wrapped in a one-element forbidList, the logged-in
        // user is the operator, and status and expireTime are passed through unchanged.
        HashMap<String, Object> map = StringUtils3.mapOf("groupId", gid);
        map.put("operatorUserUID", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("forbidList", list);
        map.put("status", forbidStatus);
        map.put("expireTime", expireTime);
        Disposable disposable = ApiClient.getInstance().setForbidStatus(map)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        view.hideLoading();
                        view.refreshBanState();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Resets only the in-memory profile and redisplays it; nothing is sent or saved.
     */
    public void removeFriendInfo() {
        user.setRemarks("");
        user.setDesc2("");
        user.setFriend(false);
        view.showUserInfo(user);

    }


    /**
     * Does nothing without a groupId. Error 41033 reports -1; other errors are dropped without
     * calling super or touching the view.
     */
    public void loadForbidExpireTime(String groupId, String uid) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }
        HashMap<String, Object> map = StringUtils3.mapOf("groupId", groupId, "forbidUserUID", uid);
        Disposable disposable = ApiClient.getInstance().getForbidStatus(map)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onError(int code, String msg) {
                        if (code == 41033) {
                            view.setBanTime(-1);
                        }
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        // The data string is parsed as JSON and expireTime defaults to -1, so
                        // "{\"expireTime\":0}" gives 0 and "{}" gives -1, the same value as error
                        // 41033. Malformed JSON is only logged and the view keeps its old ban
                        // time.
                        if (data != null && data.getData() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(data.getData());
                                jsonObject.optString("groupId");
                                long expireTime = jsonObject.optLong("expireTime", -1);
                                view.setBanTime(expireTime);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        addDisposable(disposable);
    }
}
