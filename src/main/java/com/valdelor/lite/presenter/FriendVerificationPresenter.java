/*
 * Sends a friend request from the logged-in user to a given uid, with a reason and an add type. It
 * reports the server's answer in a toast and then closes the calling activity. The only state
 * involved is the attached view, plus the subscription registered through addDisposable.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import app.net.ApiClient;
import io.reactivex.disposables.Disposable;
import app.net.FriendVerificationView;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

public class FriendVerificationPresenter extends BasePresenter<FriendVerificationView> {
    public void sendFriendRequest(String userUid, String reason, String addWay, Activity context) {


        // Sets an empty loading message. The map sends the target as friendUserUid, the logged-in
        // user as userUid, reason as desc and addWay as friendAddType.
        view.updateLoadingMessage("");
        HashMap<String,Object> map = new HashMap<>();
        map.put("friendUserUid",userUid);
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("desc", reason);
        map.put("friendAddType", addWay);
        Disposable disposable = ApiClient.getInstance().addFriend(map)
            .subscribeWith(new BaseNetCallback<ResultSingleBean>() {
                @Override
                public void onError(int code, String msg) {
                    // After the base error handling, only loading is hidden, so the activity stays
                    // open.
                    super.onError(code, msg);
                    view.hideLoading();
                }

                @Override
                public void onSuccess(NewBaseData<ResultSingleBean> data) {
                    view.hideLoading();
                    // beStatus 0 shows Request_sent and 1 shows Request_sent_success; any other
                    // value shows no toast, but the activity still finishes. data.getData() must
                    // be non-null.
                    if (data.getData().getBeStatus() == 0) {
                        ToastUtils.showToast(StringResourceEncryptor.getString(context, R.string.Request_sent));
                    }
                    if (data.getData().getBeStatus() == 1) {
                        ToastUtils.showToast(StringResourceEncryptor.getString(context,R.string.Request_sent_success));
                    }
                    context.finish();
                }
            });

        addDisposable(disposable);
    }

    @Override
    public void onDestroy() {

    }
}
