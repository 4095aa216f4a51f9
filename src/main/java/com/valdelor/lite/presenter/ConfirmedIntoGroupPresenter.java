/*
 * Handles confirming a group invitation. getInvitation fetches the invitation details for a group,
 * and joinGroup sends a join request built from an invitation bean, such as the one getInvitation
 * delivers to the view. Both show a loading indicator, hide it on success or error, and register
 * their subscriptions with addDisposable.
 */
package com.valdelor.lite.presenter;

import android.text.TextUtils;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.GroupInvitationBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import org.json.JSONObject;

import app.net.ApiClient;
import app.net.ConfirmedIntoGroupView;
import io.reactivex.disposables.Disposable;

public class ConfirmedIntoGroupPresenter extends BasePresenter<ConfirmedIntoGroupView> {
    @Override
    public void init() {

    }


    /**
     * The current user is always sent as userUid. Null or empty inviteUserId and token values are
     * left out of the request instead of being sent empty.
     */
    public void getInvitation(String groupId, String token, String inviteUserId, String inviteType) {

        view.showLoading("");
        // 获取邀请信息
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("groupId", groupId);
        if (!TextUtils.isEmpty(inviteUserId)) {
            params.put("inviteUserId", inviteUserId);
        }
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        // The false second argument to getGroupInvitation is passed exactly as written.
        Disposable disposable = ApiClient.getInstance()
                .getGroupInvitation(params, false)
                .subscribeWith(new BaseNetCallback<GroupInvitationBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        // The base callback's error handling runs before the loading indicator is
                        // hidden.
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<GroupInvitationBean> r) {
                        view.hideLoading();
                        view.showInvitation(r.getData());
                    }
                });
        addDisposable(disposable);
    }

    /**
     * The current user is sent as the inviter, with their nickname, and the invitee and group ids
     * are taken from the invitation bean. inviteType is fixed at "4". token and msg are sent only
     * when non-empty, under the keys inviteToken and inviteDesc.
     */
    public void joinGroup(GroupInvitationBean data, String token, String msg, boolean isJoin) {
        view.showLoading("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("inviteUserId", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("inviteUserNick", LiteApplication.getInstance().getUserInfoBean().getNickname());
        params.put("userUid", data.getBe_invite_user_id());
        params.put("groupId", data.getG_id());
        if (!TextUtils.isEmpty(token)) {
            params.put("inviteToken", token);
        }
        if (!TextUtils.isEmpty(msg)) {
            params.put("inviteDesc", msg);
        }
        params.put("inviteType", "4");

        Disposable disposable = ApiClient.getInstance()
                .inviteIntoGroup(params)
                .subscribeWith(new BaseNetCallback<JSONObject>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<JSONObject> r) {
                        view.hideLoading();
                        // isJoin is not sent with the request; it only tells the view which
                        // waiting state to show after a successful call.
                        view.onWaitingState(isJoin);
                    }
                });
        addDisposable(disposable);
    }
}
