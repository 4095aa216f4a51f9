/*
 * Loads a group's members for an admin screen and removes single members. loadMembers fetches the
 * list through GroupHelper, takes out the member with role "2", and hands the rest to the view.
 * removeMember sends a status change for one uid and, on success, passes the caller's index back
 * to the view. Both show loading while their request runs.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.net.ApiClient;
import io.reactivex.disposables.Disposable;
import app.net.GroupAdminView;
import app.net.GroupHelper;

public class GroupAdminPresenter extends BasePresenter<GroupAdminView> {

    /**
     * Sends a one-element userIdList, the groupId, the logged-in user as operator and status "2".
     * group_admin_index is not sent; it only comes back through onMemberRemoved. role is unused.
     */
    public void removeMember(GroupBean group, String uid, String role, int group_admin_index) {
        view.showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        list.add(uid);
        map.put("userIdList", list);
        map.put("groupId", group.getG_id());
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("status", "2");

        Disposable disposable = ApiClient.getInstance().updateGroupMemberStatus(map)
                .subscribeWith(new BaseNetCallback<JSONObject>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<JSONObject> data) {
                        view.hideLoading();
                        view.onMemberRemoved(group_admin_index);
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void onDestroy() {

    }

    public void loadMembers(GroupBean group) {
        view.showLoading("");
        GroupHelper.loadGroupMembers(getContext(), group.getG_id(), new GroupHelper.Callback() {

            @Override
            public void onResult(Object object) {
                view.hideLoading();
                // Unchecked cast: GroupHelper's onResult must deliver a List<GroupMemberBean>.
                List<GroupMemberBean> data = (List<GroupMemberBean>) object;

                // Only the first member with role "2" is handled. It is shown as owner only when
                // the view's group has role "1", is removed from the list either way, and the loop
                // stops right after remove. For example, roles ["1","2","0"] drop index 1 and
                // showMembers gets two entries. A null or empty list shows nothing.
                if (data != null && data.size() > 0) {
                    for (int j = 0; j < data.size(); j++) {
                        if (!data.get(j).getRole().equals("2")) {
                            continue;
                        }
                        if (view.getGroup() != null && view.getGroup().getRole().equals("1")) {
                            view.showOwner(data.get(j).getUser_uid(), data.get(j).getNickname());
                        }
                        data.remove(j);
                        break;
                    }

                    view.showMembers(data);
                }
            }

            @Override
            public void onEmpty() {
                view.hideLoading();
            }
        });
    }
}
