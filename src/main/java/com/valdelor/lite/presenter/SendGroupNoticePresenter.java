/*
 * Updates a group announcement on the server and then delivers it to the group as a chat message.
 * updateNotice shows the loading state and posts the notice fields. On success it stamps the
 * current user's avatar onto the returned Announcement and hands it to sendNotice. sendNotice
 * builds the message on an IO thread, stores it locally, sends it to the group and posts a
 * NoticeUpdateEvent. It then hides loading and reports success to the view on the main thread.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.NoticeUpdateEvent;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.Announcement;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import io.reactivex.Observer;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.net.GroupNoticeView;
import app.net.ChatDatabaseHelper;
import app.net.GroupMessageSender;
import app.net.GsonHolder;
import app.net.ApiClient;

public class SendGroupNoticePresenter extends BasePresenter<GroupNoticeView> {

    // Stores the notice as a group message, sends it and posts a notice update event
    public void sendNotice(Announcement data, String groupId, String userName, String content) {
        // The subscribe body runs on Schedulers.io() and the observer runs on the Android main
        // thread, so the database and send calls stay off the UI thread.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> observableEmitter) throws Exception {
                // The whole Announcement is serialized to JSON as the message content, so it
                // carries the avatar set in updateNotice.
                MsgBean bean = createNoticeMessage(GsonHolder.getGson().toJson(data), userName, groupId);
                NoticeUpdateEvent noticeUpdateEvent = new NoticeUpdateEvent(userName, content);
                noticeUpdateEvent.setMsgBean(bean);
                // The message is saved before it is sent, and the status update below looks it up
                // by groupId and its fp.
                ChatDatabaseHelper.getInstance().saveMessage(bean, groupId);
                int result = GroupMessageSender.sendGenericGroup(LiteApplication.getInstance().getBaseContext(), groupId, bean);
                // Any nonzero send result overwrites the initial send status of 1 with -1 on the
                // stored message.
                if (result != 0) {
                    ChatDatabaseHelper.getInstance().updateSendStatus(groupId, bean.getFp(), -1);
                }
                // The event is posted whether or not the send returned 0.
                EventBus.getDefault().post(noticeUpdateEvent);
                // Emits exactly once, and only this path reaches onSaveSuccess.
                observableEmitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object o) {
                view.hideLoading();
                view.onSaveSuccess();
            }

            // Exceptions thrown while saving or sending only clear the loading state; the view
            // gets no error callback.
            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    // Updates the group notice on the server, then sends it as a group message
    public void updateNotice(String groupId, String noticeContent, String userName, String noticeId, boolean isPush) {
        // Each callback branch below, or sendNotice's observer, hides this loading state.
        view.showLoading("");

        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("groupId", groupId);
        mHashMap.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        mHashMap.put("noticeContent", noticeContent);
        mHashMap.put("noticeId", noticeId);
        // isPush is sent as the string "1" or "0".
        mHashMap.put("status", isPush ? "1" : "0");

        addDisposable(ApiClient.getInstance().postParams(mHashMap).subscribeWith(new BaseNetCallback<Announcement>() {
            @Override
            public void onSuccess(NewBaseData<Announcement> data) {
                // A success response without a data payload only hides loading, and nothing is
                // sent.
                if (data != null && data.getData() != null) {
                    data.getData().setUserHeader(BaseApplication.getInstance().getUserInfoBean().getUserAvatarFileName());
                    sendNotice(data.getData(), groupId, userName, noticeContent);
                } else {
                    view.hideLoading();
                }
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

    /**
     * Wraps content in a CustomMessage of type 0 and stores its protobuf bytes. The message is
     * marked as sent by the current user with the given nickname and group id, and starts with
     * send status 1.
     */
    public MsgBean createNoticeMessage(String content, String member_name, String groupId) {
        MsgBean mBean = MsgBean.createMeSendBaseMsg(130);
        Message.CustomMessage customMessage = Message.CustomMessage.newBuilder()
                .setContent(content)
                .setType(0)
                .build();

        mBean.setMeSend(true);
        mBean.setContent(customMessage.toByteArray());
        mBean.setMessageType(14);
        mBean.setSendStatus(1);
        mBean.setFromUid(LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        mBean.setFromNickName(member_name);
        mBean.setGid(groupId);
        return mBean;
    }
}
