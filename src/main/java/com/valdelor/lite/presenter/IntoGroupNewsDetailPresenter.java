/*
 * Loads the details of a group invitation and sends the current user's answer to it.
 * loadGroupDetail posts the group id, the current user's uid and the invite fields of an
 * IntoGroupNewsBean to getInviteDetail, then fills the view from the returned list.
 * updateInviteStatus, respondInvite and updateInvite all post the same kind of map to handleInvite
 * with a status string. They differ in where the batch id and invited user come from and in which
 * view callback reports success. Each request's subscription is passed to addDisposable.
 */
package com.valdelor.lite.presenter;

import android.text.TextUtils;
import android.view.View;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.IntoGroupDetailItemBean;
import com.valdelor.module_base.model.bean.IntoGroupNewsBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.net.ApiClient;
import app.net.IntoGroupNewsDetailView;

public class IntoGroupNewsDetailPresenter extends BasePresenter<IntoGroupNewsDetailView>{

    public void loadGroupDetail(IntoGroupNewsBean bean){
        HashMap<String,Object> map = new HashMap<>();
        map.put("groupId",bean.getG_id());
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("inviteUserId",bean.getBe_invite_user_id());
        map.put("inviteType",bean.getBe_invite_type());
        map.put("inviteBatchId",bean.getBatch_id());
        addDisposable(ApiClient.getInstance().getInviteDetail(map).subscribeWith(new BaseNetCallback<List<IntoGroupDetailItemBean>>() {
            @Override
            public void onSuccess(NewBaseData<List<IntoGroupDetailItemBean>> data) {
                List<IntoGroupDetailItemBean> result = data.getData();
                // A null or empty result leaves the view unchanged.
                if (result != null && result.size() != 0){
                    // Only the first item's description is shown; an empty one hides the field
                    // with View.GONE.
                    if (TextUtils.isEmpty(result.get(0).getBe_desc())){
                        view.showDescription(View.GONE,"");
                    }else{
                        view.showDescription(View.VISIBLE, result.get(0).getBe_desc());
                    }

                    // invite type "3" has no inviter to show
                    if (!"3".equals(bean.getBe_invite_type())) {
                        view.showInviter(result.get(0).getBe_invite_nickname(),result.get(0).getBe_invite_user_id());
                        view.showDetailList(result);
                    }else{
                        view.showDetailList(result);
                    }

                }
            }
        }));
    }

    /**
     * Answers the invitation as a whole, taking batch id and inviter from the news bean; the
     * loading indicator is hidden on success and on error.
     */
    public void updateInviteStatus(IntoGroupNewsBean bean, String status){
        view.showLoading("");
        HashMap<String,Object> map = new HashMap<>();
        map.put("groupId",bean.getG_id());
        map.put("userUid",LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("inviteBatchId",bean.getBatch_id());
        map.put("inviteUserId",bean.getBe_invite_user_id());
        map.put("status",status);
        map.put("inviteType",bean.getBe_invite_type());
        addDisposable(ApiClient.getInstance().handleInvite(map).subscribeWith(new BaseNetCallback<JSONObject>() {
            @Override
            public void onSuccess(NewBaseData<JSONObject> data) {
                view.hideLoading();
                view.onInviteHandled();
            }

            @Override
            public void onError(int code, String msg) {
                // super.onError runs first, so the base callback's handling still applies before
                // loading is hidden.
                super.onError(code, msg);
                view.hideLoading();
            }
        }));
    }

    /**
     * Answers for a single listed member: beInviteUserId is that item's user uid, the batch id is
     * supplied by the caller, and position is only echoed back to the view.
     */
    public void respondInvite(IntoGroupDetailItemBean bean, String status, int position, String batchId){
        HashMap<String,Object> map = new HashMap<>();
        map.put("groupId",bean.getG_id());
        map.put("userUid",LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("inviteBatchId",batchId);
        map.put("beInviteUserId",bean.getUser_uid());
        map.put("inviteUserId",bean.getBe_invite_user_id());
        map.put("status",status);
        map.put("inviteType",bean.getBe_invite_type());
        addDisposable(ApiClient.getInstance().handleInvite(map).subscribeWith(new BaseNetCallback<JSONObject>() {
            @Override
            public void onSuccess(NewBaseData<JSONObject> data) {
                // Status "1" marks the item as agreed; any other status counts as a refusal.
                if (status.equals("1")){
                    view.onItemAgreed(position);
                }else{
                    view.onItemRefused(position);
                }

            }
        }));
    }

    /**
     * Sends the same request as respondInvite but reports only onInviteHandled, with no position
     * and no loading indicator.
     */
    public void updateInvite(IntoGroupDetailItemBean bean,String status,String batchId){
        HashMap<String,Object> map = new HashMap<>();
        map.put("groupId",bean.getG_id());
        map.put("userUid",LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("inviteBatchId",batchId);
        map.put("beInviteUserId",bean.getUser_uid());
        map.put("inviteUserId",bean.getBe_invite_user_id());
        map.put("status",status);
        map.put("inviteType",bean.getBe_invite_type());
        addDisposable(ApiClient.getInstance().handleInvite(map).subscribeWith(new BaseNetCallback<JSONObject>() {
            @Override
            public void onSuccess(NewBaseData<JSONObject> data) {
                view.onInviteHandled();
            }
        }));
    }

    @Override
    public void onDestroy() {

    }
}
