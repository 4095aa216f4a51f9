/*
 * Presenter for a one-to-one chat screen. It passes send, history, withdraw and upload callbacks
 * from the base presenter on to the ChatView, and loads the friend from local storage before
 * refreshing it from the server. It reads message history on an io thread and fetches the current
 * server state of a red packet or transfer before opening its detail screen or open dialog. The
 * friend field is read and replaced by loadFriendInfo, its network callbacks and fetchExpireTime.
 * Each Rx subscription is registered through addDisposable, so the base class can dispose it with
 * the presenter.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.util.ArrayMap;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.GroupRedDetailBean;
import com.valdelor.lite.model.bean.OrdinaryDetailsBean;
import com.valdelor.lite.model.bean.TransferDetailBean;
import com.valdelor.lite.view.redPacket.RedEnvelopeDetailActivity;
import com.valdelor.lite.view.transfer.TransferDetailActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.AppLogger2;
import app.net.AvatarDefaults;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.net.ChatDatabaseHelper;
import app.net.ChatUtils;
import app.net.ChatView;
import app.net.MessageTransferEvent;
import app.net.NicknameFormatter;
import app.net.ApiClient;
import app.net.RedPacketDialog;
import app.net.StringUtils3;

/**
 * 聊天页面 Presenter — 加载好友信息与历史消息，处理红包和转账点击。
 */
public class ChatPresenter extends BaseChatPresenter<ChatView> {

    /**
     * Friend record for the open chat, or null. loadFriendInfo fills it from local storage, then
     * the server result replaces or clears it. fetchExpireTime loads it from local storage if it
     * is still null.
     */
    private FriendBean friend;
    /**
     * Both handleRedPacketClick and handleTransferClick share this one lock. While a red packet
     * request is pending, a transfer click is also ignored, and the reverse holds too; their error
     * and success callbacks clear it.
     */
    private boolean requesting; // 红包/转账点击请求锁

    @Override
    public void onSendResult(String msgId, boolean success) {
        view.showSendResult(msgId, success);
    }

    @Override
    public void onSendFinished(String msgId) {
        view.sendTextOnUi(msgId);
    }

    @Override
    public void onHistoryLoaded(List<MsgBean> messages, int lastIndex) {
        view.showHistory(messages, lastIndex);
    }

    /**
     * An empty history needs no change to the view, so nothing happens here.
     */
    public void onHistoryEmpty() {
        // no-op
    }

    @Override
    public void onMessagesUpdated() {
        view.refreshMessages();
    }

    @Override
    public void onMessageSaved(MsgBean msg, String chatId) {
        // The base class handles the saved message first, and only then does the view display it.
        super.onMessageSaved(msg, chatId);
        view.showMessage(msg);
    }

    @Override
    public void onUploadStarted(int msgUid) {
        view.showUploadStarted(msgUid);
    }

    @Override
    public void onWithdrawResult(boolean success, int msgUid) {
        view.showWithdrawResult(success, msgUid);
    }

    @Override
    public void onWithdrawSuccess(MsgBean msg, String chatId) {
        super.onWithdrawSuccess(msg, chatId);
        view.showWithdrawSuccess(msg);
    }

    @Override
    public void onRecordedMsg(MsgBean msg, String processedText) {
        super.onRecordedMsg(msg, processedText);
        view.showMessage(msg);
    }

    // ================================================================
    // 好友信息加载
    // ================================================================

    public FriendBean getCurrentFriend() {
        return friend;
    }

    public void setCurrentFriend(FriendBean friend) {
        this.friend = friend;
    }

    /**
     * Shows the local record at once, then asks the server for the latest one. The value returned
     * is whatever friend holds when the call returns. If the request completes asynchronously,
     * that is the local record or null, not the server copy, so later updates reach the caller
     * only through the view callbacks or getCurrentFriend.
     */
    public FriendBean loadFriendInfo(String friendUid, String chatName, String avatar) {
        String currentUserUid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();

        // 本地查询好友
        friend = NicknameFormatter.getFriend(friendUid, currentUserUid);
        if (friend != null) {
            view.showFriend(friend);
        }

        // Logs the local do-not-disturb flag, or an empty string when no local record exists.
        AppLogger2.logDebug("本地免打扰：" + (friend != null ? friend.getMsg_no_promt() : ""));

        // 远程拉取最新好友信息
        Map<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("friendUserUid", friendUid);

        addDisposable(ApiClient.getInstance().getFriendInfo(map)
                .subscribeWith(new BaseNetCallback<FriendBean>() {
                    @Override
                    public void onSuccess(NewBaseData<FriendBean> response) {
                        FriendBean remoteFriend = response.getData();
                        if (remoteFriend != null) {
                            AppLogger2.logDebug("网络免打扰：" + remoteFriend.getMsg_no_promt());
                            // The server copy is saved, the chat name is updated and the avatar is
                            // stored before the field is replaced. Local storage then matches what
                            // the view is about to show.
                            NicknameFormatter.saveFriend(remoteFriend, LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                            ChatUtils.getInstance().updateChatName(remoteFriend.getUser_uid(), remoteFriend.getNickname(), false);
                            AvatarDefaults.getInstance().saveAvatar(remoteFriend);

                            friend = remoteFriend;
                            // The server returned a record for this pair, so it is marked as a
                            // friend before it is displayed.
                            friend.setFriend(true);
                            view.showFriendInfo(friend);
                            view.setOnlineStatus(friend.isOnline());
                        } else {
                            // Local data is removed and the friend field cleared, so that a stale
                            // friend record or chat entry is not kept, and the not-friend view is
                            // shown.
                            String localUid = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
                            NicknameFormatter.deleteFriend(friendUid, localUid);
                            ChatUtils.getInstance().deleteChat(
                                    StringUtils3.getCurrentUserUid(), friendUid);
                            friend = null;
                            view.showNotFriend();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        // Error 44004 is treated as not being friends. The local record is deleted
                        // only if one was loaded, and the not-friend view is shown. Unlike the
                        // empty-data branch above, this path does not delete the chat entry or
                        // clear the friend field.
                        if (errorCode == 44004) {
                            if (friend != null) {
                                String localUid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
                                NicknameFormatter.deleteFriend(friend.getUser_uid(), localUid);
                            }
                            view.showNotFriend();
                        } else {
                            // For any other error the header still gets content: the local record
                            // if there is one, otherwise a placeholder built from the caller's
                            // uid, chatName and avatar. The placeholder is never stored in friend.
                            if (friend != null) {
                                view.showFriendInfo(friend);
                                view.setOnlineStatus(friend.isOnline());
                            } else {
                                FriendBean fakeFriend = new FriendBean();
                                fakeFriend.setUserAvatarFileName(avatar);
                                fakeFriend.setUser_uid(friendUid);
                                fakeFriend.setNickname(chatName);
                                view.showFriendInfo(fakeFriend);
                            }
                        }
                    }
                }));

        return friend;
    }

    // ================================================================
    // 历史消息加载
    // ================================================================

    @Override
    public void loadMessages(boolean isInitial, long lastTimestamp, String friendUid) {
        // historyLoading belongs to the base class. It is cleared on every terminal path below
        // (onNext, onComplete and onError), so a failed query cannot leave it stuck at true.
        historyLoading = true;

        addDisposable(Observable.<List<MsgBean>>create(emitter -> {
            // The database query runs on an io thread and the result is delivered on the main
            // thread. isInitial and lastTimestamp are passed through to choose the first page or
            // an older one.
            List<MsgBean> result = ChatDatabaseHelper.getInstance().queryMessages(isInitial, lastTimestamp, friendUid);
            emitter.onNext(result);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<MsgBean>>() {
                    @Override
                    public void onNext(List<MsgBean> messages) {
                        view.showMessages(messages, isInitial);
                        historyLoading = false;
                    }

                    @Override
                    public void onComplete() {
                        historyLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        historyLoading = false;
                    }
                }));
    }

    // ================================================================
    // 按消息 ID 定位并更新状态
    // ================================================================

    public void locateMessageIndex(MessageTransferEvent event, List<MsgBean> dataList) {
        // Searches the list on an io thread for the first message whose id equals the event's
        // msgId. It emits that index and stops without calling onComplete. For ids [a, b, c] and
        // event id b it emits 1, and the view gets showTransferStatus(1, event status). With a
        // null list or no match nothing is emitted and the view is left unchanged. Errors are
        // ignored.
        addDisposable(Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                if (dataList != null) {
                    for (int i = 0; i < dataList.size(); i++) {
                        MsgBean msg = dataList.get(i);
                        if (msg.getsMsgId().equals(event.getMsgId())) {
                            e.onNext(i);
                            return;
                        }
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer index) {
                        view.showTransferStatus(index, event.getStatus());
                    }
                    @Override
                    public void onComplete() {}
                    @Override
                    public void onError(Throwable t) {}
                }));
    }

    // ================================================================
    // 红包
    // ================================================================

    public void handleRedPacketClick(Activity activity, String orderId, int status, int index,
                                     String userUid, MsgBean msgBean, boolean isFp, String friendUid) {
        // A click that arrives while another red packet or transfer request is pending is dropped,
        // and no second loading indicator is shown.
        if (requesting) return;
        view.showLoading("");
        requesting = true;

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());

        // A status above 3 selects the group endpoint. Its ImRedPack is then handled like an
        // ordinary detail. For example, status 4 goes to the group endpoint, while status 3 or
        // less goes to the ordinary one.
        if (status > 3) {
            // 群组红包
            addDisposable(ApiClient.getInstance().getGroupRedPacketDetail(params)
                    .subscribeWith(new BaseNetCallback<GroupRedDetailBean>() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            view.hideLoading();
                            requesting = false;
                        }

                        @Override
                        public void onSuccess(NewBaseData<GroupRedDetailBean> response) {
                            handleRedPacketOpen(response.getData().getImRedPack(),
                                    isFp, index, activity, orderId, status, friendUid, msgBean, userUid);
                        }
                    }));
        } else {
            // 普通红包
            addDisposable(ApiClient.getInstance().getRedPacketDetail(params)
                    .subscribeWith(new BaseNetCallback<OrdinaryDetailsBean>() {
                        @Override
                        public void onError(int code, String msg) {
                            super.onError(code, msg);
                            view.hideLoading();
                            requesting = false;
                        }

                        @Override
                        public void onSuccess(NewBaseData<OrdinaryDetailsBean> response) {
                            handleRedPacketOpen(response.getData(),
                                    isFp, index, activity, orderId, status, friendUid, msgBean, userUid);
                        }
                    }));
        }
    }

    /**
     * The loading indicator and the lock are released first, so they are cleared on every path
     * below, including a failed parse. The method then picks between the detail screen and the
     * open dialog.
     */
    private void handleRedPacketOpen(OrdinaryDetailsBean data, boolean isFp, int index,
                                      Activity activity, String orderId, int status,
                                      String friendUid, MsgBean msgBean, String userUid) {
        view.hideLoading();
        requesting = false;

        // The sender's own packet always opens the detail screen. First the item is synced to the
        // server status: 1 leaves it as is, 2 is shown as 4, and any other value is shown
        // unchanged. For example, server 3 gives 3 and server 2 gives 4.
        if (isFp) {
            if (data.getStatus() != 1) {
                int selectStatus = data.getStatus() != 2
                        ? data.getStatus() : 4;
                view.setRedPacketStatus(index, selectStatus);
            }
            RedEnvelopeDetailActivity.launchDetail(activity, orderId, status, isFp, friendUid);
        } else {
            try {
                // Reads the red packet status stored in the chat message's protobuf content. That
                // status decides whether the open dialog may be offered.
                Message.RedPageMessage message = Message.RedPageMessage.parseFrom(msgBean.getContentByte());
                // Only a message still in the SendMessage or ExpireMessage state goes through the
                // dialog path. Any other state skips straight to the detail screen below.
                if (message.getRedPageStatus() == Message.RedPageMessage.RedPageStatus.SendMessage
                        || message.getRedPageStatus() == Message.RedPageMessage.RedPageStatus.ExpireMessage) {
                    if (data.getStatus() != 1) {
                        int selectStatus = data.getStatus() != 2
                                ? data.getStatus() : 4;
                        view.setRedPacketStatus(index, selectStatus);
                    }

                    // Server status 2 has already been shown as 4 just above. The detail screen
                    // opens directly and no dialog appears.
                    if (data.getStatus() == 2) {
                        RedEnvelopeDetailActivity.launchDetail(activity, orderId, status, isFp, friendUid);
                        return;
                    }

                    RedPacketDialog redPacketDialog = new RedPacketDialog(activity, index, data,
                            msgBean.getFp(), userUid, msgBean.getsMsgId(), getContext());
                    redPacketDialog.setOpenListener(new RedPacketDialog.OnOpenListener() {
                        @Override
                        public void onConfirm(int position) {
                            // After a confirmed open, the item at the position the dialog reports
                            // is set to 4, the same value used for server status 2. A failure here
                            // is only logged, so it cannot escape the listener after the detail
                            // screen has been launched.
                            redPacketDialog.dismiss();
                            RedEnvelopeDetailActivity.launchDetail(activity, orderId, status, isFp, friendUid);
                            try {
                                view.setRedPacketStatus(position, 4);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(int newStatus) {
                            // On cancel the dialog supplies the status the item should now show.
                            view.setRedPacketStatus(index, newStatus);
                        }
                    });
                    redPacketDialog.show();
                    return;
                }
                RedEnvelopeDetailActivity.launchDetail(activity, orderId, status, isFp, friendUid);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // ================================================================
    // 转账
    // ================================================================

    public void handleTransferClick(Activity activity, String orderId, int index,
                                     MsgBean msgBean, boolean isFp, int status, String friendUid) {
        // Uses the same lock as the red packet click, so only one of these requests runs at a
        // time.
        if (requesting) return;
        view.showLoading("");
        requesting = true;

        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("orderId", orderId);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());

        addDisposable(ApiClient.getInstance().getTransferDetail(params)
                .subscribeWith(new BaseNetCallback<TransferDetailBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                        requesting = false;
                    }

                    @Override
                    public void onSuccess(NewBaseData<TransferDetailBean> response) {
                        view.hideLoading();
                        requesting = false;
                        try {
                            Message.TransferMessage message = Message.TransferMessage.parseFrom(msgBean.getContentByte());
                            // The message's ext field holds the transfer status as decimal text.
                            // The view is updated only when it differs from the server's status:
                            // ext "1" with server status 2 gives showTransferStatus(index, 2).
                            // Non-numeric ext throws NumberFormatException, which the catch below
                            // logs, and the detail screen is then not opened.
                            if (response.getData().getStatus() != Integer.parseInt(message.getExt())) {
                                view.showTransferStatus(index, response.getData().getStatus());
                            }
                            // The detail screen takes the order id from the server response, but
                            // the status passed in by the caller, not the server's status.
                            TransferDetailActivity.startForResult(activity, index, isFp,
                                    response.getData().getOrderId(), TransferDetailActivity.TYPE_PAY, status,
                                    msgBean.getFp(), msgBean.getsMsgId(), friendUid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    // ================================================================
    // 状态与过期时间
    // ================================================================

    public void updateRedPacketStatus(int status, long expireTime, String friendUid) {
        // This request does not use the requesting lock, so repeated calls each send a request.
        view.showLoading("");
        Map params = new HashMap<>();
        params.put("userUID", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("friendUserUID", friendUid);
        params.put("status", String.valueOf(status));
        // expireTime is sent only when status is 1. Status 0, for example, sends just the two uids
        // and "0". All values are sent as strings.
        if (status == 1) {
            params.put("expireTime", String.valueOf(expireTime));
        }

        addDisposable((Disposable) ApiClient.getInstance().updateExpireTime(params)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> response) {
                        view.hideLoading();
                        // After a successful update the view is told to refresh, which can then
                        // call fetchExpireTime to read the new value.
                        view.onExpireRefresh();
                    }
                }));
    }

    public void fetchExpireTime(String friendUid) {
        // Falls back to the local record when loadFriendInfo has not set friend. With no local
        // record either, the method returns without sending any request.
        if (friend == null) {
            friend = NicknameFormatter.getFriend(friendUid,
                    LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        }
        if (friend == null) return;

        Map params = new HashMap<>();
        params.put("userUID", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("friendUserUID", friend.getUser_uid());

        addDisposable((Disposable) ApiClient.getInstance().getExpireTime(params)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onError(int code, String msg) {
                        // Only error 41031 reaches the view, as -1 (no expire time). Unlike the
                        // other callbacks in this class, super.onError is not called, and other
                        // error codes change nothing.
                        if (code == 41031) {
                            view.showExpireTime(-1L, false);
                        }
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> response) {
                        if (response != null && response.getData() != null) {
                            try {
                                // The data is a JSON string. A missing expireTime gives -1, the
                                // same value as error 41031, while {"expireTime":0} gives 0.
                                // Malformed JSON is logged and the view is left unchanged.
                                JSONObject json = new JSONObject(response.getData());
                                view.showExpireTime(json.optLong("expireTime", -1L), false);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));
    }
}
