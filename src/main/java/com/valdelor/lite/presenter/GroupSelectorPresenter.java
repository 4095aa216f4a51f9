/*
 * Presenter behind a group-member picker screen: it loads a group's members from GroupMemberApi,
 * keeps them in `members`, and sends them to the view. `textWatcher` narrows that cached list
 * through `searchMembers` as the user types. The other methods each build a request map for one
 * group action (mute, ownership transfer, invite, remove, mute-time lookup), subscribe to the
 * matching ApiClient call, and register the subscription through `addDisposable`. Most of their
 * callbacks hide the loading indicator, and the success paths for transfer, invite and remove
 * finish the Activity they are given. Typing has no effect until a load has filled `members`,
 * because the watcher returns while it is null.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.GroupMangerEvent;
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

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import app.net.GroupMemberApi;
import app.net.GroupStore;
import app.net.GroupSelectorView;
import app.net.StringResourceEncryptor;
import app.net.StringUtils2;
import app.net.ToastUtils;
import app.net.ApiClient;
import app.net.StringUtils3;

public class GroupSelectorPresenter extends BasePresenter<GroupSelectorView> {

    private boolean searching = false;
    /**
     * Result of the last search, replaced by a new list on each search and handed to the view as
     * it stands.
     */
    public List<GroupMemberBean> filteredMembers;
    /**
     * Cache of the last loaded list; the list object is created once and then cleared and refilled
     * on each load, so any holder of this reference, including the view after an empty query, sees
     * later loads.
     */
    public List<GroupMemberBean> members;

    @Override
    public void start() {
    }

    /**
     * Does the same work as loadGroupMembers: shows loading, fetches the group's members and, on
     * success, refills the cache and shows the full list.
     */
    public void loadMembers(String groupUid) {
        view.showLoading("");
        GroupMemberApi.fetchGroupMembers(groupUid, new GroupMemberApi.MemberCallback() {
            @Override
            public void onResult(Object result) {
                // The result may arrive when the view is null; every later step uses the view, so
                // the result is dropped and `members` keeps its old contents.
                if (view == null) return;
                GroupMemberSelectorbean data = (GroupMemberSelectorbean) result;

                view.hideLoading();

                // Created lazily on the first successful load, which is what lets `textWatcher`
                // start filtering.
                if (members == null) {
                    members = new ArrayList<>();
                }
                members.clear();
                members.addAll(data.getList());

                // Shows the full list with an empty search string and a count equal to the list
                // size, for example 12 members give a count of 12.
                view.showMembers(data.getList(), "", data.getList().size());
                view.setExtraData(data.getB());
            }

            @Override
            public void onFailure() {
                // As in onResult, a detached view is skipped.
                if (view == null) return;
                view.hideLoading();
            }
        });
    }

    public void loadSelectableMembers(String groupUid, String openAddFriend, int openVerifyType) {
        view.showLoading("");
        // Verification is on unless both settings are off, for example "0" with type 2 gives
        // false, while "1" with type 0 or "0" with type 1 gives true; a null openAddFriend throws
        // NullPointerException here.
        boolean verify = !openAddFriend.equals("0") || openVerifyType == 1;
        // Unlike fetchGroupMembers, this call also receives the presenter's lifecycle provider and
        // a fourth argument of false.
        GroupMemberApi.fetchSelectableMembers(verify, getLifecycleProvider(), groupUid, false, new GroupMemberApi.MemberCallback() {
            @Override
            public void onResult(Object result) {
                if (view == null) return;
                GroupMemberSelectorbean data = (GroupMemberSelectorbean) result;

                view.hideLoading();

                if (members == null) {
                    members = new ArrayList<>();
                }
                members.clear();
                members.addAll(data.getList());

                view.showMembers(data.getList(), "", data.getList().size());
                view.setExtraData(data.getB());
            }

            @Override
            public void onFailure() {
                if (view == null) return;
                view.hideLoading();
            }
        });
    }

    /**
     * Same as loadSelectableMembers except the fourth fetch argument is true.
     */
    public void loadSelectableMembersExtended(String groupUid, String openAddFriend, int openVerifyType) {
        view.showLoading("");
        // Same verify rule as loadSelectableMembers.
        boolean verify = !openAddFriend.equals("0") || openVerifyType == 1;
        GroupMemberApi.fetchSelectableMembers(verify, getLifecycleProvider(), groupUid, true, new GroupMemberApi.MemberCallback() {
            @Override
            public void onResult(Object result) {
                if (view == null) return;
                GroupMemberSelectorbean data = (GroupMemberSelectorbean) result;

                view.hideLoading();

                if (members == null) {
                    members = new ArrayList<>();
                }
                members.clear();
                members.addAll(data.getList());

                view.showMembers(data.getList(), "", data.getList().size());
                view.setExtraData(data.getB());
            }

            @Override
            public void onFailure() {
                if (view == null) return;
                view.hideLoading();
            }
        });
    }

    /**
     * Identical to loadMembers.
     */
    public void loadGroupMembers(String groupUid) {
        view.showLoading("");
        GroupMemberApi.fetchGroupMembers(groupUid, new GroupMemberApi.MemberCallback() {
            @Override
            public void onResult(Object result) {
                if (view == null) return;
                GroupMemberSelectorbean data = (GroupMemberSelectorbean) result;

                view.hideLoading();

                if (members == null) {
                    members = new ArrayList<>();
                }
                members.clear();
                members.addAll(data.getList());

                view.showMembers(data.getList(), "", data.getList().size());
                view.setExtraData(data.getB());
            }

            @Override
            public void onFailure() {
                if (view == null) return;
                view.hideLoading();
            }
        });
    }


    /**
     * Mutes or unmutes a single member: the forbid list always holds just forbidUserUid, and
     * userCharacter is sent as the request's status, together with expireTime.
     */
    public void setMemberForbid(String groupUid, String forbidUserUid, int userCharacter, long expireTime) {
        view.showLoading("");
        List<String> list = new ArrayList<>(1);
        list.add(forbidUserUid);
        Map<String, Object> requestInfo = StringUtils3.mapOf("groupId", groupUid);
        // The operator is the signed-in user taken from LiteApplication.
        requestInfo.put("operatorUserUID", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        requestInfo.put("forbidList", list);
        requestInfo.put("status", userCharacter);
        requestInfo.put("expireTime", expireTime);
        Disposable disposable = ApiClient.getInstance().updateForbidStatus(requestInfo)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onError(int errorCode, String message) {
                        // The base callback's error handling runs first, then the loading
                        // indicator is hidden; on either path nothing is reloaded.
                        super.onError(errorCode, message);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        view.hideLoading();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Public so the screen can attach it to its search field; an empty query restores the full
     * cached list and shows the index, and any other text runs searchMembers, which hides the
     * index.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Ignores edits made before the first successful load.
            if (members == null) return;
            boolean isEmpty = StringUtils2.isEmpty(s.toString());
            if (isEmpty) {
                view.setIndexVisibility(View.VISIBLE);
                view.showMembers(members, "", members.size());
            } else {
                searchMembers(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public void searchMembers(String etSearchContent) {
        // Trimming means a query of only spaces becomes "", which every non-empty name contains,
        // so all members with a nickname or real nickname match.
        String searchStr = etSearchContent.trim();
        // Filter members by nickname or real nickname off the main thread
        Observable.create(new ObservableOnSubscribe<List<GroupMemberBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GroupMemberBean>> e) throws Exception {
                // Each search fills its own list on the io thread; onNext stores it in
                // filteredMembers on the main thread.
                List<GroupMemberBean> result = new ArrayList<>();
                searching = true;
                // Reads the shared `members` list on the io thread.
                for (int i = 0; i < members.size(); i++) {
                    String name = members.get(i).getNickname();
                    String realName = members.get(i).getRealNickName();
                    // Matching is case-sensitive substring search on the nickname first, with the
                    // real nickname as fallback, so each member is added at most once; for example
                    // "Al" matches "Alice" but not "alice".
                    if (!TextUtils.isEmpty(name) && name.contains(searchStr)) {
                        result.add(members.get(i));
                    } else if (!TextUtils.isEmpty(realName) && realName.contains(searchStr)) {
                        result.add(members.get(i));
                    }
                }
                // Emits a single list for this query.
                e.onNext(result);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GroupMemberBean>>() {
                    @Override
                    public void onSubscribe(Disposable ly) {

                    }

                    @Override
                    public void onNext(List<GroupMemberBean> result) {
                        // A result that arrives while the view is null is discarded, and
                        // `filteredMembers` keeps its previous value.
                        if (view == null) return;
                        filteredMembers = result;
                        view.setIndexVisibility(View.GONE);
                        // Passes the trimmed query so the view gets the same text that was
                        // matched.
                        view.showMembers(filteredMembers, searchStr, filteredMembers.size());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Transfers group ownership. The local group record is updated in the success callback, before
     * the event is posted.
     */
    public void transferOwner(String uid, String ownerUid, String adminName, String gid, Activity context) {
        // Request keys are userUid, ownerUid and groupId, taken straight from the arguments.
        view.showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", uid);
        map.put("ownerUid", ownerUid);
        map.put("groupId", gid);

        Disposable disposable = ApiClient.getInstance()
                .transferOwner(map)
                .map(new Function<Response<ResponseBody>, Response<ResponseBody>>() {
                    @Override
                    public Response<ResponseBody> apply(Response<ResponseBody> responseBodyHttpResponse) throws Exception {
                        return responseBodyHttpResponse;
                    }
                })
                .subscribeWith(new BaseNetCallback<JSONObject>() {
                    @Override
                    public void onSuccess(NewBaseData<JSONObject> data) {
                        view.hideLoading();
                        // The new owner and adminName are written to the local store using the
                        // application context from StringUtils3.
                        GroupStore.updateOwner(StringUtils3.getAppContext(), gid, ownerUid, adminName);
                        GroupMangerEvent groupMangerEvent = new GroupMangerEvent();
                        // The event carries the new owner uid as its value and adminName.
                        groupMangerEvent.setMessageType(6);
                        groupMangerEvent.setValue(ownerUid);
                        groupMangerEvent.setAdminName(adminName);
                        EventBus.getDefault().post(groupMangerEvent);
                        // The calling Activity closes only after the event is posted; on error it
                        // stays open.
                        context.finish();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        super.onError(errorCode, message);
                        view.hideLoading();
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Invites the selected members to the group as the signed-in user; user uids are sent in
     * selection order, and status is sent as the string "1".
     */
    public void inviteMembers(GroupBean group,
                              List<GroupMemberBean> selectedMembers, Activity context) {
        view.showLoading("");
        HashMap<String, Object> hashMap = new HashMap<>();
        List<String> userUids = new ArrayList<>();
        for (int i = 0; i < selectedMembers.size(); i++) {
            userUids.add(selectedMembers.get(i).getUser_uid());
        }
        hashMap.put("userIdList", userUids);
        hashMap.put("groupId", group.getG_id());
        hashMap.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        hashMap.put("status", "1");
        Disposable disposable = ApiClient.getInstance().inviteMembers(hashMap).subscribeWith(new BaseNetCallback<JSONObject>() {

            @Override
            public void onSuccess(NewBaseData<JSONObject> data) {
                view.hideLoading();
                // The confirm control is enabled again on both success and error.
                view.setConfirmEnabled(true);

                Intent intent = new Intent();
                // The caller gets RESULT_OK with an empty Intent, then the Activity finishes.
                context.setResult(Activity.RESULT_OK, intent);
                context.finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                view.hideLoading();
                view.setConfirmEnabled(true);
            }
        });
        addDisposable(disposable);
    }

    /**
     * Tells the view about a check change at an adapter position; a null list or member does
     * nothing.
     */
    public void onSelectionChanged(List<GroupMemberBean> selectedMembers, GroupMemberBean groupMember, boolean isSelected, int position) {
        if (selectedMembers == null || groupMember == null) {
            return;
        }
        // On deselect, the third argument is the member's index in selectedMembers as passed in
        // (by equals), or -1 if absent; for example, deselecting B from [A, B, C] at position 7
        // calls onMemberChecked(false, 7, 1). On select it is always -1.
        if (!isSelected) {
            int index = selectedMembers.indexOf(groupMember);
            view.onMemberChecked(isSelected, position, index);
        } else {
            view.onMemberChecked(isSelected, position, -1);
        }
    }

    public void deleteMembers(GroupBean group, List<GroupMemberBean> selectedMembers, Activity mContext, int value) {
        // An empty selection shows a toast with an empty string and returns before showing loading
        // or sending any request.
        if (selectedMembers.size() == 0) {
            ToastUtils.showToast("");
            return;
        }
        view.showLoading("");
        List<String> userUids = new ArrayList<>();
        for (int i = 0; i < selectedMembers.size(); i++) {
            userUids.add(selectedMembers.get(i).getUser_uid());
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        hashMap.put("userIdList", userUids);
        hashMap.put("groupId", group.getG_id());
        // `value` is sent unchanged as isDelMsg.
        hashMap.put("isDelMsg", value);
        Disposable disposable = ApiClient.getInstance().removeMembers(hashMap).subscribeWith(new BaseNetCallback<JSONObject>() {
            @Override
            public void onSuccess(NewBaseData<JSONObject> data) {
                view.hideLoading();
                view.setConfirmEnabled(true);

                // On success, a toast is shown, RESULT_OK is set without data, and the Activity
                // finishes.
                ToastUtils.showToast(StringResourceEncryptor.getString(mContext, R.string.Delete_the_success));
                mContext.setResult(Activity.RESULT_OK);
                mContext.finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                view.hideLoading();
                view.setConfirmEnabled(true);
            }
        });
        addDisposable(disposable);
    }

    /**
     * Looks up a member's mute expiry: uId is sent as groupId and uid as forbidUserUID, and an
     * empty uId returns before any request.
     */
    public void loadMuteTime(String uId, String uid) {
        if (TextUtils.isEmpty(uId)) return;
        Map<String, Object> map = StringUtils3.mapOf("groupId", uId, "forbidUserUID", uid);
        Disposable disposable = ApiClient.getInstance().getMuteInfo(map)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        // A missing body or null data string ends the callback without notifying
                        // the view.
                        if (data == null || data.getData() == null) return;
                        try {
                            // The data is a JSON string; a missing expireTime becomes -1, which is
                            // then passed to the view with the member uid.
                            JSONObject jsonObject = new JSONObject(data.getData());
                            jsonObject.optString("groupId");
                            long expireTime = jsonObject.optLong("expireTime", -1);
                            view.onMuteTime(expireTime, uid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.failed_to_get_the_mute_time_of_the_current_member));
                        }
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        // Only error code 41033 reaches the view, as an expiry of -1; every other
                        // error is dropped, and the base error handling is not called here.
                        if (errorCode == 41033) {
                            view.onMuteTime(-1, uid);
                        }
                    }
                });
        addDisposable(disposable);
    }

}
