/*
 * Presenter for the group administration screen: each public method shows a loading state, does
 * one lookup or request, and reports the outcome to the GroupManageView. loadMembers goes through
 * GroupHelper and hands on a filtered member list. The toggle methods turn the current flag into
 * its opposite, post it through ApiClient, and on success give that sent value to the view. Mute,
 * group status and nickname-modify results are also written to GroupStore, while admin type and
 * user status are not. Network subscriptions are registered through addDisposable, and each error
 * callback clears the loading state.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.net.GroupHelper;
import app.net.GroupStore;
import app.net.GroupManageView;
import app.net.ApiClient;
import app.net.StringUtils3;
import io.reactivex.disposables.Disposable;

public class GroupManagePresenter extends BasePresenter<GroupManageView> {
    @Override
    public void onDestroy() {

    }

    /**
     * Shows loading and asks GroupHelper for the members of groupBean's g_id. onMembersLoaded is
     * only called when a non-empty list comes back; a null or empty result just clears the loading
     * state.
     */
    public void loadMembers(GroupBean groupBean) {
        view.showLoading("");
        GroupHelper.loadGroupMembers(getContext(),
                groupBean.getG_id(), new GroupHelper.Callback() {
                    @Override
                    public void onResult(Object result) {
                        view.hideLoading();
                        view.hideLoading();
                        // The callback hands back a plain Object, which is cast to a List of
                        // GroupMemberBean; the removal below changes that list before the view
                        // receives it.
                        List<GroupMemberBean> groupMemberBeans = (List<GroupMemberBean>) result;
                        if (groupMemberBeans != null && groupMemberBeans.size() > 0) {
                            // only the first member with role "2" is left out
                            for (int i = 0; i < groupMemberBeans.size(); i++) {
                                // Assumes every member has a non-null role. Removing at index i
                                // inside the loop does not skip elements, because the break ends
                                // the loop at once.
                                if (groupMemberBeans.get(i).getRole().equals("2")) {
                                    groupMemberBeans.remove(i);
                                    break;
                                }

                            }
                            view.onMembersLoaded(groupMemberBeans);
                        }

                    }

                    @Override
                    public void onEmpty() {
                        view.hideLoading();
                    }
                });

    }

    /**
     * Flips the mute flag: mute_group_status "1" sends "0", and any other value, null included,
     * sends "1".
     */
    public void toggleMuteGroup(String g_id, String mute_all, String mute_group_status) {
        view.showLoading("");
        String status = "1";
        if ("1".equals(mute_group_status))
            status = "0";
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("groupId", g_id);
        map.put("status", status);
        // A separate copy is needed because status is reassigned above, so it cannot be captured
        // by the anonymous callback.
        String finalStatus = status;
        addDisposable(ApiClient.getApi()
                .setGroupMute(map)
                .subscribeWith(new BaseNetCallback<JSONObject>() {

                    @Override
                    public void onSuccess(NewBaseData<JSONObject> response) {
                        // the new state is stored locally once the server has taken it
                        GroupStore.saveMuteStatus(StringUtils3.getAppContext(), g_id, finalStatus);
                        view.hideLoading();
                        // The view receives the value that was sent, not anything read from the
                        // response.
                        view.onGroupChatChanged(finalStatus);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // super.onError runs first so the base callback's own error handling still
                        // happens before loading is cleared.
                        super.onError(code, message);
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Role "1" sends type "2", and any other role sends "1". Only groupId and type are posted,
     * with no user uid, and nothing is saved to GroupStore.
     */
    public void toggleAdmin(String g_id, String extra, String role) {
        view.showLoading("");
        HashMap params = new HashMap<>();
        String type = "1";
        if ("1".equals(role)) {
            type = "2";
        }
        params.put("groupId", g_id);
        params.put("type", type);
        // Holds the sent type rather than the incoming role, so the view learns the new type; for
        // example, role "1" gives "2".
        String finalRole = type;
        addDisposable((Disposable) ApiClient.getApi()
                .setAdminType(params)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onSuccess(NewBaseData<String> result) {
                        view.hideLoading();
                        view.onGroupTypeChanged(finalRole);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Uses the same flip as mute ("1" becomes "0", anything else "1") for the user's status in the
     * group. The result goes only to the view, not to GroupStore.
     */
    public void toggleUserStatus(String g_id, String status) {
        view.showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        String finalStatus = "1";
        if ("1".equals(status)) {
            finalStatus = "0";
        }
        map.put("groupId", g_id);
        map.put("status", finalStatus);
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        String finalStatus1 = finalStatus;
        addDisposable(ApiClient.getApi()
                .setGroupUserStatus(map)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onSuccess(NewBaseData<String> result) {
                        view.hideLoading();
                        view.onMemberShowChanged(finalStatus1);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.hideLoading();
                    }
                }));
    }

    /**
     * The flip is driven by ex_status alone. The sent value is saved locally and passed to
     * onNeedVerifyChanged.
     */
    public void toggleGroupStatus(String g_id, String gs_status, String ex_status) {
        view.showLoading("");
        String status = "1";
        if ("1".equals(ex_status)) {
            status = "0";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("groupId", g_id);
        map.put("status", status);
        String finalStatus = status;
        addDisposable(ApiClient.getApi()
                .setGroupStatus(map)
                .subscribeWith(new BaseNetCallback<JSONObject>() {

                    @Override
                    public void onSuccess(NewBaseData<JSONObject> response) {
                        // as with mute, stored locally once the server has taken it
                        GroupStore.saveGroupStatus(StringUtils3.getAppContext(), g_id, finalStatus);
                        view.hideLoading();
                        view.onNeedVerifyChanged(finalStatus);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.hideLoading();
                    }
                }));

    }

    /**
     * Posts the new nickname together with a flipped modify status in one request. nickName goes
     * into the map as given, with no check here.
     */
    public void modifyNickname(String g_id, String nickName, String modify_status) {
        view.showLoading("");
        String status = "1";
        if ("1".equals(modify_status)) {
            status = "0";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("groupId", g_id);
        map.put("modify_by_nickname", nickName);
        map.put("status", status);
        String finalStatus = status;
        addDisposable(ApiClient.getApi()
                .setModifyByNickname(map)
                .subscribeWith(new BaseNetCallback<JSONObject>() {

                    @Override
                    public void onSuccess(NewBaseData<JSONObject> response) {
                        // as with mute, stored locally once the server has taken it
                        GroupStore.saveModifyStatus(StringUtils3.getAppContext(), g_id, finalStatus);
                        view.hideLoading();
                        view.onPrivateChatChanged(finalStatus);
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.hideLoading();
                    }
                }));

    }

}
