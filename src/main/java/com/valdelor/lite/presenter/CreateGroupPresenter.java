/*
 * Drives a friend-picking screen: it loads the friend list, filters it as the user types, creates
 * a new group or invites the picked friends to an existing one, and forwards chat messages to the
 * picked friends. Both load methods refill the shared allFriends list in place. The text watcher
 * and filterFriends then read that list to rebuild what the view shows. Network and search work
 * run on the io scheduler, and their results reach the view on the Android main thread. The
 * creating flag and the stored search disposable keep overlapping create requests and stale
 * searches from reaching the view.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.FriendData;
import com.valdelor.module_base.model.bean.GroupInfo;
import com.valdelor.module_base.model.bean.NewFriendBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.net.ApiClient;
import app.net.TimeHelper;
import app.net.ChatDatabaseHelper;
import app.net.ChatUtils;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.FriendDataLoader;
import app.net.ForwardHelper;
import app.net.GroupSelectCallback;
import app.net.GroupStore;
import app.net.NicknameFormatter;
import app.net.StringResourceEncryptor;
import app.net.StringUtils2;
import app.net.ToastUtils;
import com.valdelor.lite.shell.ShellGroupChatA;

public class CreateGroupPresenter extends BasePresenter<GroupSelectCallback> {
    /**
     * The full list from the last load, cleared and refilled in place by loadFriends and
     * loadGroupFriends. The text watcher shows it when the box empties, and filterFriends scans it
     * on an io thread.
     */
    private List<FriendBean> allFriends = new ArrayList<>();
    /**
     * Set when createGroup starts and cleared in each of its onNext, onError and onComplete
     * callbacks, so further calls while a request is outstanding do nothing.
     */
    private boolean creating;
    /**
     * Holds the result list of the most recent search that reached onNext; it is replaced, never
     * merged.
     */
    private List<FriendBean> filteredFriends = new ArrayList<>();
    /**
     * Written on the io thread inside forwardMessages and read on the main thread in onNext, which
     * runs after the emit that follows the write.
     */
    private boolean forwardResult = false;
    private boolean searching = false;
    /**
     * Handle for the newest search, swapped in onSubscribe after the previous one is disposed.
     */
    private Disposable searchDisposable;
    /**
     * Meant to be attached to the search box; only onTextChanged does any work.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty box restores the full list and shows the empty view, with no highlight
            // keyword.
            if (StringUtils2.isEmpty(s.toString())) {
                CreateGroupPresenter.this.view.setLetterVisibility(View.VISIBLE);
                CreateGroupPresenter.this.view.showFriends(CreateGroupPresenter.this.allFriends, "");
                return;
            }
            // Any other text goes to filterFriends, which trims it before matching.
            CreateGroupPresenter.this.filterFriends(s.toString());
        }
    };

    /**
     * Builds a local outgoing message that lists the invited nicknames between two string
     * resources. It stores the message and updates the conversation under the group's id, and
     * marks it read, sent and not uploaded.
     */
    private void sendInviteMessage(GroupBean group, List<FriendBean> selectedList) {
        MsgBean storeMsgBean = MsgBean.createMeSendBaseMsg(50);
        storeMsgBean.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        storeMsgBean.setFromNickName(BaseApplication.getInstance().getUserInfoBean().getNickname());
        StringBuilder builder = new StringBuilder();
        builder.append(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.me_invite_friend_hint));
        for (int j = 0; j < selectedList.size(); j++) {
            FriendBean bean = selectedList.get(j);
            String nickName = bean.getNickname();
            // Entries with an empty nickname or the current user's own uid are left out of the
            // text.
            if (!TextUtils.isEmpty(nickName) && !bean.getUser_uid().equals(BaseApplication.getInstance().getUserInfoBean().getUser_uid())) {
                // The last index gets no separator, so for the selection Ann, Bob the text reads
                // hint, " Ann" plus separator, " Bob", then the closing hint.
                if (j == selectedList.size() - 1) {
                    builder.append(" " + nickName);
                } else {
                    builder.append(" " + nickName + "\u3001");
                }
            }
        }
        builder.append(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.come_in_group_chat_hint));
        storeMsgBean.setContent(builder.toString());
        storeMsgBean.setIsRead(1);
        storeMsgBean.setLocalSendTime(TimeHelper.getCurrentTimeMillis());
        storeMsgBean.setMeSend(true);
        storeMsgBean.setMessageType(1001);
        storeMsgBean.setMessage_mode(2);
        storeMsgBean.setMsgStatus(0);
        storeMsgBean.setSendStatus(2);
        storeMsgBean.setFromGName(group.getG_name());
        storeMsgBean.setUpload(false);
        // Message and conversation are both keyed by the group id, so the line appears in that
        // group's chat.
        ChatDatabaseHelper.getInstance().saveMessage(storeMsgBean, group.getG_id());
        ChatUtils.getInstance().saveConversation(group.getG_id(), storeMsgBean, true, false, false, false);
    }

    /**
     * Replaces allFriends with the loaded list and shows it unfiltered, with an empty highlight
     * keyword. It passes data.getB() to setHasMore.
     */
    public void loadFriends() {
        NicknameFormatter.loadFriends(new NicknameFormatter.FriendsCallback() {
            @Override
            public void onFriendsLoaded(FriendData data) {
                // When the view is null the result is dropped, and allFriends keeps its previous
                // contents.
                if (CreateGroupPresenter.this.view != null) {
                    CreateGroupPresenter.this.allFriends.clear();
                    CreateGroupPresenter.this.allFriends.addAll(data.getList());
                    CreateGroupPresenter.this.view.showFriends(data.getList(), "");
                    CreateGroupPresenter.this.view.setHasMore(data.getB());
                }
            }
        });
    }

    /**
     * Same refill as loadFriends, but loaded by group id and wrapped in the loading indicator,
     * which both callbacks hide when the view still exists.
     */
    public void loadGroupFriends(String gid) {
        this.view.showLoading("");
        FriendDataLoader.load(gid, new FriendDataLoader.Callback() {
            @Override
            public void onSuccess(Object data) {
                if (CreateGroupPresenter.this.view != null) {
                    CreateGroupPresenter.this.view.hideLoading();
                    FriendData friendData = (FriendData) data;
                    // Because the field starts as a list and is only ever cleared, it is replaced
                    // here only if it has been set to null.
                    if (CreateGroupPresenter.this.allFriends == null) {
                        CreateGroupPresenter.this.allFriends = new ArrayList();
                    }
                    CreateGroupPresenter.this.allFriends.clear();
                    CreateGroupPresenter.this.allFriends.addAll(friendData.getList());
                    CreateGroupPresenter.this.view.showFriends(friendData.getList(), "");
                    CreateGroupPresenter.this.view.setHasMore(friendData.getB());
                }
            }

            @Override
            public void onFailure() {
                if (CreateGroupPresenter.this.view != null) {
                    CreateGroupPresenter.this.view.hideLoading();
                }
            }
        });
    }

    /**
     * Sends an invite for the selected friends to an existing group; on success the activity
     * finishes with RESULT_OK.
     */
    public void inviteMembers(String gid, List<FriendBean> selectList, String reason, Activity context) {
        this.view.showLoading("");
        HashMap<String, Object> params = new HashMap<>();
        // Each selected friend becomes a map of userUid and nickName. These go out as
        // groupMemberParams together with the current user's uid, the group id and the invite
        // reason.
        List<ArrayMap<String, String>> friendList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            ArrayMap<String, String> mapFriend = new ArrayMap();
            mapFriend.put("userUid", selectList.get(i).getUser_uid());
            mapFriend.put("nickName", selectList.get(i).getNickname());
            friendList.add(mapFriend);
        }
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("groupId", gid);
        params.put("inviteDesc", reason);
        params.put("groupMemberParams", friendList);
        addDisposable(ApiClient.getInstance().postParams(params).subscribeWith(new BaseNetCallback<JSONObject>() {
            @Override
            public void onError(int code, String errorMsg) {
                // The base callback runs first, then the loading indicator is hidden. The activity
                // stays open so the user can retry.
                super.onError(code, errorMsg);
                CreateGroupPresenter.this.view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<JSONObject> newBaseData) {
                CreateGroupPresenter.this.view.hideLoading();
                context.setResult(Activity.RESULT_OK);
                context.finish();
            }
        }));
    }

    /**
     * Reports a selection change to the view with the row position and, for a deselection, the
     * friend's index in selectList. indexOf uses equals and gives -1 if the friend is not in the
     * list. Nothing is reported when either argument is null.
     */
    public void updateSelection(List<FriendBean> selectList, FriendBean value, boolean selected, int position) {
        if (selectList != null && value != null) {
            // A newly selected item has no index in the selection list yet
            if (selected) {
                this.view.onFriendSelectionChanged(selected, position, -1);
                return;
            }
            this.view.onFriendSelectionChanged(selected, position, selectList.indexOf(value));
        }
    }

    /**
     * Sends the create request with the selected friends and stores the returned group locally. On
     * success it opens that group's chat and finishes the calling activity. On failure it only
     * hides the loading indicator.
     */
    public void createGroup(final List<FriendBean> selectList, final Activity context) {
        if (!this.creating) {
            this.creating = true;
            this.view.showLoading("");
            addDisposable(Observable.create(new ObservableOnSubscribe<GroupBean>() {
                @Override
                public void subscribe(ObservableEmitter<GroupBean> emitter) throws Exception {
                    HashMap<String, Object> createGroupMap = new HashMap<>();
                    createGroupMap.put("ownerUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                    createGroupMap.put("ownerNickname", LiteApplication.getInstance().getUserInfoBean().getNickname());
                    List<NewFriendBean> friendList = new ArrayList<>();
                    // The member list is the selection plus the owner appended last, so three
                    // selected friends yield four members.
                    for (int i = 0; i < selectList.size(); i++) {
                        NewFriendBean friend = new NewFriendBean();
                        friend.setUserUid(selectList.get(i).getUser_uid());
                        friend.setNickName(selectList.get(i).getNickname());
                        friendList.add(friend);
                    }
                    // The owner is added as a member too
                    NewFriendBean owner = new NewFriendBean();
                    owner.setUserUid(LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                    owner.setNickName(LiteApplication.getInstance().getUserInfoBean().getNickname());
                    friendList.add(owner);
                    createGroupMap.put("groupMemberParams", friendList);
                    Observable<Response<ResponseBody>> call = ApiClient.getInstance().postMembers(createGroupMap);
                    try {
                        // blockingFirst waits on the io thread for the first response. It throws
                        // NoSuchElementException if the call completes without one, and that
                        // exception is passed on as an error.
                        NewBaseData<GroupInfo> groupMsgBean = NewBaseData.handlerResponse(call.blockingFirst(), GroupInfo.class);
                        // Only code 10000 counts as success. Any other code errors with the server
                        // message, and a success whose data does not turn into a group errors with
                        // an empty message.
                        if (groupMsgBean.getCode() == 10000) {
                            GroupBean groupBean = GroupInfo.transformGroupBean(groupMsgBean.getData());
                            if (groupBean != null) {
                                // The group is saved with the owner's uid before it is emitted, so
                                // the chat screen opened in onNext can find it.
                                GroupStore.saveMember(groupBean, LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                                emitter.onNext(groupBean);
                                return;
                            }
                            emitter.onError(new Throwable(""));
                            return;
                        }
                        emitter.onError(new Throwable(groupMsgBean.getMessage()));
                    } catch (NoSuchElementException e) {
                        e.printStackTrace();
                        emitter.onError(e);
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<GroupBean>() {
                @Override
                public void onNext(GroupBean group) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(context, R.string.Creating_a_successful));
                    Intent fIntent = new Intent(context, ShellGroupChatA.class);
                    // The chat screen reads the new group's id from the g_id extra.
                    fIntent.putExtra("g_id", group.getG_id());
                    context.startActivity(fIntent);
                    context.finish();
                    CreateGroupPresenter.this.creating = false;
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    CreateGroupPresenter.this.view.hideLoading();
                    CreateGroupPresenter.this.creating = false;
                }

                @Override
                public void onComplete() {
                    CreateGroupPresenter.this.creating = false;
                    CreateGroupPresenter.this.view.hideLoading();
                }
            }));
        }
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Runs ForwardHelper on an io thread with the text, the messages and the selected friends,
     * then reports to the view on the main thread.
     */
    public void forwardMessages(final String text, final Message.IMChatMessage[] messages, final List<FriendBean> selectList) {
        this.view.showLoading("\u6b63\u5728\u8f6c\u53d1...");
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Once forward returns, onNext always gets TRUE, and the helper's own result
                // travels separately in forwardResult. If forward throws, onError reports FALSE
                // and false instead.
                CreateGroupPresenter.this.forwardResult = ForwardHelper.forward(emitter, text, messages, selectList);
                emitter.onNext(Boolean.TRUE);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                CreateGroupPresenter.this.view.hideLoading();
                CreateGroupPresenter.this.view.onForwardResult(success, CreateGroupPresenter.this.forwardResult);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                CreateGroupPresenter.this.view.hideLoading();
                // The view is told the forward failed on both counts, so it does not have to tell
                // a thrown error apart from a helper result.
                CreateGroupPresenter.this.view.onForwardResult(Boolean.FALSE, false);
            }
        }));
    }

    /**
     * Trims the keyword and collects matches on an io thread into a fresh list, then shows them on
     * the main thread with the trimmed key. A keyword of only spaces trims to empty, and because
     * every string contains the empty string, each friend with a non-empty nickname or remarks is
     * kept.
     */
    public void filterFriends(String keyword) {
        final String key = keyword.trim();
        final List<FriendBean> result = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Each search fills its own list, so a search replaces the previous
                // results instead of adding to them.
                CreateGroupPresenter.this.searching = true;
                // Match on nickname first, then on remarks
                for (int i = 0; i < CreateGroupPresenter.this.allFriends.size(); i++) {
                    String mNickName = CreateGroupPresenter.this.allFriends.get(i).getNickname();
                    String mRemarks = CreateGroupPresenter.this.allFriends.get(i).getRemarks();
                    // contains is case-sensitive, and the else-if adds each friend at most once.
                    // With key "nn", a friend with nickname "Anna" is added by the nickname
                    // branch, and a friend with an empty nickname and remarks "Donna" is added by
                    // the remarks branch.
                    if (!TextUtils.isEmpty(mNickName) && mNickName.contains(key)) {
                        result.add(CreateGroupPresenter.this.allFriends.get(i));
                    } else if (!TextUtils.isEmpty(mRemarks) && mRemarks.contains(key)) {
                        result.add(CreateGroupPresenter.this.allFriends.get(i));
                    }
                }
                // The emitted value carries nothing; it only signals that the results are
                // ready.
                emitter.onNext("");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Disposing the older search stops its onNext, so fast typing only ever shows the
                // results for the newest keyword.
                if (CreateGroupPresenter.this.searchDisposable != null) {
                    CreateGroupPresenter.this.searchDisposable.dispose();
                }
                CreateGroupPresenter.this.searchDisposable = d;
            }

            // The empty view is hidden while results are shown, and key is passed for highlighting.
            @Override
            public void onNext(String s) {
                // The list built by this search becomes filteredFriends and is what the view
                // receives.
                CreateGroupPresenter.this.filteredFriends = result;
                CreateGroupPresenter.this.view.setLetterVisibility(View.GONE);
                CreateGroupPresenter.this.view.showFriends(CreateGroupPresenter.this.filteredFriends, key);
            }
        });
    }
}
