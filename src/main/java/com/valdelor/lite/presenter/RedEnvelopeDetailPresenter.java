/*
 * Fetches red packet details from several endpoints and pushes them to the view. Each request
 * shows loading, sends orderId plus the current user's uid, registers its subscription with
 * addDisposable, and hides loading on error. Group responses go through handleGroupData, which
 * sets a receive count and a received total on the embedded ordinary detail before showing the
 * detail, the receive list and the group data. Single-detail responses go through addReceiver,
 * which may build a one-entry receive list from the detail itself.
 */
package com.valdelor.lite.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.GroupRedDetailBean;
import com.valdelor.lite.model.bean.OrdinaryDetailsBean;
import com.valdelor.lite.model.bean.ReceiveBean;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.ArrayList;
import java.util.List;

import app.net.AmountFormatter;
import app.net.ApiClient;
import app.net.AvatarDefaults;
import app.net.NicknameFormatter;
import app.net.RedEnvelopeDetailView;

public class RedEnvelopeDetailPresenter extends BasePresenter<RedEnvelopeDetailView> {

    /**
     * Expects the response data, its embedded ordinary detail and its receive list to be non-null;
     * it does not hide loading, so callers do that first.
     */
    private void handleGroupData(NewBaseData<GroupRedDetailBean> result) {
        OrdinaryDetailsBean ordinary = result.getData().getImRedPack();
        List<ReceiveBean> receives = result.getData().getRedPackReceives();
        // For types 8 and 9 the count comes from the server's receivedCount string, and
        // Integer.parseInt throws on non-numeric text; other types count the returned list, so
        // three receives give 3.
        if (ordinary.getRedPackType() == 8 || ordinary.getRedPackType() == 9) {
            ordinary.setReceiveCount(Integer.parseInt(result.getData().getReceivedCount()));
        } else {
            ordinary.setReceiveCount(receives.size());
        }
        // The total accumulates as a long through AmountFormatter.add, so an empty list is
        // formatted from 0.
        long totalReceived = 0;
        for (ReceiveBean receive : receives) {
            totalReceived = AmountFormatter.add(totalReceived, receive.getMyMoney());
        }
        ordinary.setReceiveAllMoney(AmountFormatter.formatAmount(totalReceived));
        view.showDetail(ordinary);
        view.showReceiveList(receives);
        view.showGroupDetail(result.getData());
    }

    /**
     * Hides loading itself, which is why the ordinary request callbacks do not. A list is pushed
     * only when status is 2 and the caller asked for includeReceiver; otherwise the view gets the
     * detail alone.
     */
    private void addReceiver(OrdinaryDetailsBean detail, boolean includeReceiver, String nickname) {
        view.hideLoading();
        view.showDetail(detail);
        if (detail.getStatus() == 2 && includeReceiver) {
            ArrayList<ReceiveBean> receives = new ArrayList<>();
            ReceiveBean receive = new ReceiveBean();
            receive.setNickName(nickname);
            receive.setUserUid(detail.getReceiverId());
            // The friend is looked up by receiver id and the current user's uid; a missing friend
            // or an empty avatar file name falls back to the default avatar for that receiver id.
            FriendBean friend = NicknameFormatter.getFriend(detail.getReceiverId(), BaseApplication.getInstance().getUserInfoBean().getUser_uid());
            receive.setHeaderFile(friend != null && !TextUtils.isEmpty(friend.getUserAvatarFileName()) ? friend.getUserAvatarFileName() : AvatarDefaults.getInstance().getDefaultAvatar(detail.getReceiverId()));
            receive.setCreateTime(detail.getTime());
            // Money is converted with toCents before being stored as the receive amount.
            receive.setMoney(AmountFormatter.toCents(detail.getMoney()));
            receives.add(receive);
            view.showReceiveList(receives);
        }
    }

    /**
     * Nothing is loaded up front; each request method is called explicitly by the view side.
     */
    @Override
    public void init() {}

    /**
     * Loads a single ordinary packet; nickname and includeReceiver are passed through to
     * addReceiver.
     */
    public void requestOrdinaryDetail(String redId, String nickname, boolean includeReceiver) {
        view.showLoading("");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", redId);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getInstance().getOrdinaryRedPackDetail(params).subscribeWith(new BaseNetCallback<OrdinaryDetailsBean>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<OrdinaryDetailsBean> result) {
                addReceiver(result.getData(), includeReceiver, nickname);
            }
        }));
    }

    /**
     * Loads a group packet from the group detail endpoint and renders it in full through
     * handleGroupData.
     */
    public void requestLuckyDetail(String redId) {
        view.showLoading("");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", redId);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getInstance().getGroupRedPackDetail(params).subscribeWith(new BaseNetCallback<GroupRedDetailBean>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<GroupRedDetailBean> result) {
                // Loading is hidden before the data is processed, so an exception in
                // handleGroupData still leaves the indicator closed.
                view.hideLoading();
                handleGroupData(result);
            }
        }));
    }

    public void requestOrdinaryGroupDetail(String redId, String nickname, boolean includeReceiver) {
        view.showLoading("");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", redId);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getInstance().getRedPackDetail(params).subscribeWith(new BaseNetCallback<GroupRedDetailBean>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<GroupRedDetailBean> result) {
                // Uses the same group endpoint as requestLuckyGroupDetail, but shows only the
                // embedded ordinary detail.
                addReceiver(result.getData().getImRedPack(), includeReceiver, nickname);
            }
        }));
    }

    /**
     * Uses the same endpoint as requestOrdinaryGroupDetail, but renders the whole group response,
     * including the receive list and totals.
     */
    public void requestLuckyGroupDetail(String redId) {
        view.showLoading("");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", redId);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getInstance().getRedPackDetail(params).subscribeWith(new BaseNetCallback<GroupRedDetailBean>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<GroupRedDetailBean> result) {
                view.hideLoading();
                handleGroupData(result);
            }
        }));
    }

    /**
     * Uses the receive list endpoint and the same group rendering as the other group requests.
     */
    public void requestGroupReceiveDetail(String redId) {
        view.showLoading("");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", redId);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getInstance().getRedPackReceiveList(params).subscribeWith(new BaseNetCallback<GroupRedDetailBean>() {
            @Override
            public void onError(int code, String message) {
                super.onError(code, message);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<GroupRedDetailBean> result) {
                view.hideLoading();
                handleGroupData(result);
            }
        }));
    }
}
