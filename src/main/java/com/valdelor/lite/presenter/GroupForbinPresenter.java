/*
 * Loads a group's list of banned users and lifts the ban on one user, reporting results to the
 * attached view. loadForbidList parses the returned JSON array text into ForbinBean objects and
 * hands the full list to the view in one call. cancelForbid shows a loading state, sends the
 * group, the current user as operator, a one-item user list and status 0, then hides loading on
 * both success and error. Each request is registered through addDisposable.
 */
package com.valdelor.lite.presenter;

import app.net.ApiClient;
import app.net.GroupForbinView;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.ForbinBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupForbinPresenter extends BasePresenter<GroupForbinView> {
    public void loadForbidList(final String groupId) {
        addDisposable(ApiClient.getInstance().getForbidList(groupId).subscribeWith(new BaseNetCallback<String>(String.class) {
            @Override
            public void onSuccess(NewBaseData<String> data) {
                // A null response or null payload produces no view call at all.
                if (data != null && data.getData() != null) {
                    try {
                        JSONArray array = new JSONArray(data.getData());
                        ArrayList<ForbinBean> list = new ArrayList<>(array.length());
                        for (int i = 0; i < array.length(); i++) {
                            ForbinBean bean = new ForbinBean();
                            JSONObject jsonObject = array.getJSONObject(i);
                            // The opt getters return "" or 0 for absent keys, so an element
                            // missing fields still yields a bean; the icon key fills the image
                            // header field.
                            bean.setForbidUserUID(jsonObject.optString("forbidUserUID"));
                            bean.setForbidUserNickName(jsonObject.optString("forbidUserNickName"));
                            bean.setForbidUserImageHeader(jsonObject.optString("forbidUserIcon"));
                            bean.setExpireTime(jsonObject.optLong("expireTime"));
                            bean.setUpdateTime(jsonObject.optLong("updateTime"));
                            list.add(bean);
                        }
                        // The list is sent only after every element parses; a JSONException from
                        // any element means the view gets nothing, not even an empty list.
                        view.showForbidList(list);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    public void cancelForbid(final String groupId, final ForbinBean bean) {
        view.showLoading("");
        ArrayList<String> forbidList = new ArrayList<>(1);
        // Only this bean's UID is sent, wrapped in a list because the request takes a list of
        // users.
        forbidList.add(bean.getForbidUserUID());
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        map.put("operatorUserUID", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("forbidList", forbidList);
        // status 0 lifts the ban for the listed users
        map.put("status", 0);
        addDisposable(ApiClient.getInstance().setForbidStatus(map).subscribeWith(new BaseNetCallback<String>(String.class) {
            @Override
            public void onSuccess(NewBaseData<String> data) {
                view.hideLoading();
                // The same bean that was passed in is handed back, so the view knows which entry
                // was unbanned.
                view.onForbidCancelled(bean);
            }

            @Override
            public void onError(int code, String message) {
                // Base error handling runs first, then loading is dismissed, but onForbidCancelled
                // is not called.
                super.onError(code, message);
                view.hideLoading();
            }
        }));
    }

    @Override
    public void onDestroy() {
        // nothing to release
    }
}
