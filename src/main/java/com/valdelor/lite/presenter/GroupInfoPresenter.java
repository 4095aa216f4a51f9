/*
 * Drives a group-details screen: it builds the member preview grid, flips the group's mute and pin
 * flags, renames the group or the user's nickname in it, asks for two-way deletion, and clears or
 * removes the group's local chat data. Most server calls follow one pattern: the request goes out
 * through ApiClient, a map step parses the reply and, when the code is 10000, writes the change
 * into GroupStore and ChatUtils, and the observer then hides loading and reports to the view.
 * Local clean-up runs inside Observable.create on the io scheduler and reports back on the main
 * thread. Every subscription goes into the presenter's disposables, either through addDisposable
 * or the CompositeDisposable passed to the static checkGroupMembership.
 */
package com.valdelor.lite.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.TwoWayDeleteBean;
import com.valdelor.lite.view.chat.BaseChatActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.GroupMemberSelectorbean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.net.ApiClient;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.Response;
import io.reactivex.functions.Function;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import app.net.ChatDatabaseHelper;
import app.net.ChatUtils;
import app.net.ConfigLoader;
import app.net.FriendRepository;
import app.net.GroupInfoView;
import app.net.GroupMemberApi;
import app.net.GroupStore;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class GroupInfoPresenter extends BasePresenter<GroupInfoView> {
    /**
     * Holds the full list from the most recent showMembers result, not the trimmed preview. It is
     * null until the first member fetch returns, so callers of getMemberList must allow for null.
     */
    public List<GroupMemberBean> memberList;
    /**
     * Filled once by ConfigLoader. loadMembers uses null to mean "not loaded yet", so a failed
     * load leaves it null and the next loadMembers call tries again.
     */
    public Map<String, String> cacheMap;

    public List<GroupMemberBean> getMemberList() {
        return memberList;
    }

    /**
     * Sends the current user's uid and the group id. Local removal happens only in onSuccess.
     * There is no onError override here, so a failure goes to BaseNetCallback's default handling
     * and leaves local data in place.
     */
    public void queryAndRemoveGroup(String g_id, GroupBean groupBean) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("groupId", g_id);
        addDisposable(ApiClient.getInstance().queryGroupMember(map).subscribeWith(new BaseNetCallback<JSONObject>() {

            @Override
            public void onSuccess(
                    NewBaseData<JSONObject> t) {
                removeLocalGroup(groupBean);
            }
        }));
    }

    private void removeLocalGroup(GroupBean groupBean) {
        // The three deletions run in the subscribe body. subscribeOn(io) moves that work off the
        // main thread, and observeOn(main) delivers onNext where the view may be touched. The
        // order of the two operators does not change this.
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                GroupStore.removeGroup(groupBean);
                ChatUtils.getInstance().deleteChat(StringUtils3.getCurrentUserUid(), groupBean.getG_id());
                ChatDatabaseHelper.getInstance().clearMessages(groupBean.getG_id());
                // If any deletion above throws, Observable.create routes the exception to onError,
                // which only prints it, so the view never receives onGroupExited.
                emitter.onNext(true);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        view.onGroupExited();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    /**
     * 开始加载成员列表
     *
     * @param groupBean
     */
    public void loadMembers(GroupBean groupBean) {
        if (cacheMap == null) {
            ConfigLoader.load(new ConfigLoader.Callback() {
                @Override
                public void onResult(Object config) {
                    // This is an unchecked generic cast. A config that is not a Map throws
                    // ClassCastException inside the callback, and showMembers is then skipped.
                    cacheMap = (Map<String, String>) config;
                    showMembers(groupBean);
                }

                // On failure nothing is shown and cacheMap stays null.
                @Override
                public void onFailure() {
                }
            });
        } else {
            showMembers(groupBean);
        }
    }

    public void showMembers(GroupBean groupBean) {
        boolean    isMemberShow = (groupBean.getIsMemberShow() == 1);
        // The first argument depends on role: role "0" passes the group's member-show flag, and
        // any other role passes true. The fetch uses the presenter's CompositeDisposable, so it is
        // cleared along with the other requests.
        GroupMemberApi.fetchSelectableMembers(groupBean.getRole().equals("0") ? isMemberShow : true, getCompositeDisposable(), groupBean.getG_id(), false, new GroupMemberApi.MemberCallback() {
            @Override
            public void onResult(Object selector) {
                GroupMemberSelectorbean selectorbean = (GroupMemberSelectorbean) selector;
                // memberList is replaced with the full list before any trimming, so getMemberList
                // always returns the untrimmed members.
                memberList=selectorbean.getList();
                List<GroupMemberBean> mShowList = new ArrayList<>();
                // Roles "2" and "1" preview the first three members. For example, a role "1" group
                // with 10 members shows 3 member tiles.
                if (groupBean.getRole().equals("2") || groupBean.getRole().equals("1")) {
                    if (memberList.size() > 3) {
                        mShowList.addAll(memberList.subList(0, 3));
                    } else {
                        mShowList.addAll(memberList);
                    }
                } else {
                    List<GroupMemberBean> tempList = new ArrayList<>();
                    // For other roles, when the flag is not 1, members whose own role is "0" are
                    // dropped before the cut to four. For example, member roles [2,1,0,0,0] leave
                    // [2,1], so 2 member tiles are shown.
                    if (groupBean.getIsMemberShow() != 1) {
                        for (int i = 0; i < memberList.size(); i++) {
                            if (!memberList.get(i).getRole().equals("0"))
                                tempList.add(memberList.get(i));
                        }
                    } else {
                        tempList.addAll(memberList);
                    }
                    if (tempList.size() > 4) {
                        mShowList.addAll(tempList.subList(0, 4));
                    } else {
                        mShowList.addAll(tempList);
                    }
                }

                // A type "1" add tile is always appended. A type "2" remove tile follows only for
                // roles "2" and "1". So a preview holds at most 5 entries either way: 3 members
                // plus 2 tiles, or 4 members plus 1 tile.
                GroupMemberBean addImageBean = new GroupMemberBean();
                addImageBean.setType("1");
                addImageBean.setResid(R.drawable.add_gray_chat);
                mShowList.add(addImageBean);

                if (groupBean.getRole().equals("2") || groupBean.getRole().equals("1")) {
                    GroupMemberBean removeImageBean = new GroupMemberBean();
                    removeImageBean.setType("2");
                    removeImageBean.setResid(R.drawable.minus_gray);
                    mShowList.add(removeImageBean);
                }
                view.showGroupMembers(mShowList);
                // The count comes from the group bean, not from memberList.size(), so it can
                // differ from the fetched list.
                view.showMemberCount(groupBean.getG_member_count() + "");
            }

            // On failure the view keeps whatever grid it already showed.
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Unlike queryAndRemoveGroup, this sends the group owner's uid rather than the current user's.
     * The local clear happens only on success.
     */
    public void queryGroupOwner(GroupBean groupBean) {
        String g_id = groupBean.getG_id();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", groupBean.getG_owner_user_uid());
        map.put("groupId", g_id);

        addDisposable(ApiClient.getInstance().queryOwner(map).subscribeWith(new BaseNetCallback<JSONObject>() {

            @Override
            public void onSuccess(
                    NewBaseData<JSONObject> t) {
                clearGroupChat(groupBean, g_id);
            }
        }));
    }

    /**
     * Does the same work as removeLocalGroup, except that the chat deletion is keyed by the passed
     * g_id while the store and message clears use groupBean. queryGroupOwner passes the bean's own
     * id, so the two match.
     */
    private void clearGroupChat(GroupBean groupBean, String g_id) {
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                GroupStore.removeGroup(groupBean);
                ChatUtils.getInstance().deleteChat(StringUtils3.getCurrentUserUid(), g_id);
                ChatDatabaseHelper.getInstance().clearMessages(groupBean.getG_id());
                emitter.onNext(true);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean value) {
                        view.onGroupExited();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void totalSilence() {
    }

    @Override
    public void onDestroy() {

    }

    public void toggleNoPrompt(GroupBean mGroup) {
        view.showLoading("");
        // The new status is the inverse of the stored one. A null, empty or "0" value sends "1",
        // and any other value, such as "1", sends "0".
        String status = TextUtils.isEmpty(mGroup.getMsg_no_prom()) || mGroup.getMsg_no_prom().equals("0") ? "1" : "0";
        HashMap<String, Object> map = StringUtils3.mapOf("status", status);
        map.put("groupId", mGroup.getG_id());
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());

        addDisposable(ApiClient.getInstance()
                .updateNoPrompt(map)
                .map(new Function<Response<ResponseBody>, NewBaseData<String>>() {
                    @Override
                    public NewBaseData<String> apply(Response<ResponseBody> responseBodyHttpResponse) throws Exception {
                        NewBaseData<String> newBaseData = NewBaseData.handlerResponse(responseBodyHttpResponse, String.class);

                        // Local stores are updated inside map, before onNext reaches the view.
                        // Replies with any other code change nothing locally.
                        if (newBaseData.getCode() == 10000) {
                            GroupStore.updateNoPromptStatus(StringUtils3.getCurrentUserUid(), mGroup.getG_id(), status);
                            ChatUtils.getInstance().updateNoPrompt(mGroup.getG_id(), status);
                        }

                        return newBaseData;
                    }
                }).subscribeWith(new DisposableObserver<NewBaseData<String>>() {
                    @Override
                    public void onNext(NewBaseData<String> value) {
                        // hideLoading runs here and again in onComplete, so the view receives it
                        // twice for each reply.
                        view.hideLoading();
                        if (value.getCode() == 10000) {
                            view.onNoPromptChanged(status);
                        } else {
                            // On another code, the old value is passed back so the view can show
                            // the unchanged state. This method never writes status back into
                            // mGroup, so the next toggle derives its value from whatever mGroup
                            // holds then.
                            view.onNoPromptChanged(mGroup.getMsg_no_prom());
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a transport or parsing error, only loading is hidden and
                        // onNoPromptChanged is not called.
                        view.hideLoading();
                    }
                }));

    }

    public void toggleTopChat(GroupBean mGroup) {
        view.showLoading("");
        // Uses the same flip rule as toggleNoPrompt, applied to msg_top: null, empty or "0"
        // becomes "1", and any other value becomes "0".
        String status = TextUtils.isEmpty(mGroup.getMsg_top()) || mGroup.getMsg_top().equals("0") ? "1" : "0";
        HashMap<String, Object> map = StringUtils3.mapOf("status", status);
        map.put("groupId", mGroup.getG_id());
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());

        addDisposable(ApiClient.getInstance()
                .updateTopChat(map, false)
                .map(new Function<Response<ResponseBody>, NewBaseData<String>>() {
                    @Override
                    public NewBaseData<String> apply(Response<ResponseBody> responseBodyHttpResponse) throws Exception {
                        NewBaseData<String> newBaseData = NewBaseData.handlerResponse(responseBodyHttpResponse, String.class);
                        if (newBaseData.getCode() == 10000) {
                            GroupStore.updateTopStatus(StringUtils3.getCurrentUserUid(), mGroup.getG_id(), status);
                            // The chat entry update also receives the group name along with the
                            // new status.
                            ChatUtils.getInstance().updateTopChat(mGroup.getG_id(), status, true, false, mGroup.getG_name());
                        }
                        // handlerResponse has already used the response body, so this logs the
                        // parsed reply code. The returned NewBaseData does not depend on this line.
                        LogUtils.d(newBaseData.getCode());

                        return newBaseData;
                    }
                }).subscribeWith(new DisposableObserver<NewBaseData<String>>() {
                    @Override
                    public void onNext(NewBaseData<String> value) {
                        view.hideLoading();
                        if (value.getCode() == 10000) {
                            view.onTopChanged(status);
                        } else {
                            // As in toggleNoPrompt, the old value is echoed on other codes, and
                            // mGroup itself is left unchanged.
                            view.onTopChanged(mGroup.getMsg_top());
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                }));

    }

    // 请求双向删除
    public void requestTwoWayDelete(String sessionType, int chatType, String groupUid) {
        // sessionType is sent under the "uid" key, chatType as its decimal string (for example 2
        // becomes "2"), and groupUid as receiveId. The map is String-typed, unlike the Object maps
        // of the other requests.
        view.showLoading("");
        HashMap<String, String> map = new HashMap<>();
        map.put("uid", sessionType);
        map.put("chatType", "" + chatType);
        map.put("receiveId", groupUid);
        addDisposable(ApiClient.getInstance().requestTwoWayDelete(map).subscribeWith(new BaseNetCallback<TwoWayDeleteBean>() {

            @Override
            public void onError(int code, String msg) {
                // super.onError runs first to keep BaseNetCallback's default error handling, and
                // then the loading indicator is hidden.
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<TwoWayDeleteBean> data) {
                view.hideLoading();
                // A successful reply with null data shows the failure toast instead of calling
                // onTwoWayDeleteSuccess.
                if (data.getData() != null) {
                    view.onTwoWayDeleteSuccess(data.getData());
                } else {
                    ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.two_way_delete_failed));
                }
            }
        }));
    }

    /**
     * Sends the new name, the group id and the current user's uid. Only groupName and g_id are
     * used for the local updates.
     */
    public void renameGroup(String groupName, String g_id, String g_no) {
        view.showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupName", groupName);
        map.put("groupId", g_id);
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        //调取接口修改
        addDisposable(ApiClient.getInstance()
                .renameGroup(map)
                .map(new Function<Response<ResponseBody>, NewBaseData<String>>() {
                    @Override
                    public NewBaseData<String> apply(Response<ResponseBody> responseBodyHttpResponse) throws Exception {
                        NewBaseData<String> newBaseData = NewBaseData.handlerResponse(responseBodyHttpResponse, String.class);
                            if (newBaseData.getCode() == 10000) {
                                // Both the group record and the chat list entry get the new name,
                                // so the two stay in agreement.
                                GroupStore.updateGroupName(StringUtils3.getCurrentUserUid(), g_id, groupName);
                                ChatUtils.getInstance().updateChatName(g_id, groupName, true);
                            }
                        return newBaseData;
                    }
                }).subscribeWith(new DisposableObserver<NewBaseData<String>>() {
                    @Override
                    public void onNext(NewBaseData<String> value) {
                        view.hideLoading();
                        // The view hears about the rename only on code 10000. Other codes just
                        // hide loading, with no callback.
                        if (value.getCode() == 10000) {
                            view.onGroupNameModified(groupName);
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                }));
    }

    public void changeGroupNickname(String nickName, String g_id) {
        view.showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupNickname", nickName);
        map.put("groupId", g_id);
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getInstance().changeNickname(map)
                .map(new Function<Response<ResponseBody>, NewBaseData<String>>() {
                    @Override
                    public NewBaseData<String> apply(Response<ResponseBody> responseBodyHttpResponse) throws Exception {
                        NewBaseData<String> newBaseData = NewBaseData.handlerResponse(responseBodyHttpResponse, String.class);
                        if (newBaseData.getCode() == 10000) {
                            // Only GroupStore is updated. Unlike renameGroup, no ChatUtils chat
                            // entry is touched.
                            GroupStore.updateGroupNickname(StringUtils3.getCurrentUserUid(), g_id, nickName);
                        }

                        return newBaseData;
                    }
                })
                .subscribeWith(new DisposableObserver<NewBaseData<String>>() {
                    @Override
                    public void onNext(NewBaseData<String> value) {
                        view.hideLoading();
                        if (value.getCode() == 10000) {
                            view.onGroupNicknameModified(nickName);
                        }
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                }));
    }

    public void leaveGroup(String g_id) {
        view.showLoading("");
        // Runs the membership check and its local reset. On a true result it marks the chat read,
        // clears ChatUtils messages and reports onClearHistorySuccess. Nothing here removes the
        // group itself.
        checkGroupMembership(g_id, getCompositeDisposable(), new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean value) {
                view.hideLoading();
                // value is the Boolean that clearMessages returned inside resetSession.
                if(value){
                    BaseChatActivity.markChatRead(g_id);
                    ChatUtils.getInstance().clearMessages(g_id);
                    view.onClearHistorySuccess();
                } else {
                    view.showEmptyError();
                }
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            // This is reached for API errors other than 41003 and for any exception thrown during
            // the local reset. Both cases end in showEmptyError.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                e.printStackTrace();
                view.showEmptyError();
            }
        });
    }

    /**
     * 检查群成员身份
     *
     * @param g_id         群组id
     * @param disposables  用于销毁的类
     * @param baseObserver 请求数据的回调观察者
     */
    public static void checkGroupMembership(String g_id, CompositeDisposable disposables, DisposableObserver<Boolean> baseObserver) {
        HashMap<String, String> map = new HashMap<>();
        // The uid comes from BaseApplication's user info, while the instance methods above read it
        // from LiteApplication.
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("groupId", g_id);
        // Static so callers outside this presenter can run the check with their own CompositeDisposable.
        // The observer gets exactly one result, either from resetSession or from onError.
        disposables.add(ApiClient.getInstance().checkGroup(map).subscribeWith(new BaseNetCallback<String>(String.class) {

            @Override
            public void onError(int code, String msg) {
                // Code 41003 takes the same path as success. Any other code first gets
                // BaseNetCallback's default handling and then fails the caller's observer with a
                // fixed message.
                if (code == 41003) {
                    resetSession(g_id, disposables, baseObserver);
                } else {
                    super.onError(code, msg);
                    baseObserver.onError(new Throwable("调接口失败"));
                }

            }

            @Override
            public void onSuccess(NewBaseData<String> data) {
                // On success the local session reset runs, and its result goes to baseObserver.
                resetSession(g_id, disposables, baseObserver);
            }
        }));
    }

    /**
     * 清除关于群组的聊天相关内容
     *
     * @param sessionId    群组id
     * @param disposables  用于销毁的类
     * @param baseObserver 请求数据的回调观察者
     */
    private static void resetSession(String sessionId, CompositeDisposable disposables, DisposableObserver<Boolean> baseObserver) {
        // The work runs on the io scheduler and the result is delivered on the main thread. The
        // subscription is added to the caller's CompositeDisposable, so disposing it stops the
        // delivery.
        disposables.add(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // The latest message's send time is read before clearMessages, because the clear
                // removes that message. If getLatestMsg returns null, the dereference throws, and
                // Observable.create passes the exception to baseObserver.onError.
                FriendRepository.getInstance().updateLocalSendTime(sessionId, ChatDatabaseHelper.getInstance().getLatestMsg(sessionId).getLocalSendTime());
                boolean isSuccess = ChatDatabaseHelper.getInstance().clearMessages(sessionId);
                // The max message id is read after the clear and handed to updateSession together
                // with the session id.
                String sigleId = FriendRepository.getInstance().getMaxSmsgId(sessionId);
                FriendRepository.getInstance().updateSession(true, sessionId, sigleId);
                // Emits a single onNext carrying the clear result. No onComplete is emitted, so
                // the observer's onComplete is not reached from this source.
                emitter.onNext(isSuccess);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(baseObserver));
    }

}
