/*
 * Loads the list of group-invitation news for an id and answers an invitation from that list. Both
 * requests go through ApiClient and are registered with addDisposable. updateInviteStatus sends
 * the same fields to handleInvite as IntoGroupNewsDetailPresenter.updateInviteStatus and tells the
 * view which row changed.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.IntoGroupNewsBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.net.ApiClient;
import app.net.IntoGroupNewsView;

public class IntoGroupNewsPresenter extends BasePresenter<IntoGroupNewsView>{

    public void loadGroupNews(String id){
        addDisposable(ApiClient.getInstance().getInviteNews(id).subscribeWith(new BaseNetCallback<List<IntoGroupNewsBean>>() {
            @Override
            public void onSuccess(NewBaseData<List<IntoGroupNewsBean>> data) {
                List<IntoGroupNewsBean> result = data.getData();
                // A null list leaves the view as it is; an empty list is still passed on.
                if (result != null){
                    view.showNewsList(result);
                }
            }
        }));
    }

    /**
     * position is only echoed to onStatusUpdated; the loading indicator is hidden on both success
     * and error, after the base error handling.
     */
    public void updateInviteStatus(IntoGroupNewsBean bean, String status,int position){
        view.showLoading("");
        HashMap<String,Object> map = new HashMap<>();
        map.put("groupId",bean.getG_id());
        map.put("inviteBatchId",bean.getBatch_id());
        map.put("inviteUserId",bean.getBe_invite_user_id());
        map.put("status",status);
        map.put("userUid",LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("inviteType",bean.getBe_invite_type());
        addDisposable(ApiClient.getInstance().handleInvite(map).subscribeWith(new BaseNetCallback<JSONObject>() {
            @Override
            public void onSuccess(NewBaseData<JSONObject> data) {
                view.hideLoading();
                view.onStatusUpdated(position);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }
        }));
    }

    @Override
    public void onDestroy() {

    }
}
