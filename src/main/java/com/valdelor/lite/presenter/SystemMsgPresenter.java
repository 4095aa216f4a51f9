/*
 * Fetches one page of system messages from the server, passes each row on as a protobuf server
 * message, and then shows the view the locally stored messages for that page. The network call,
 * the message handling and the local query all run on an RxJava io thread, and the view callback
 * runs on the Android main thread. loadMessages is the local-only path, and syncMessages falls
 * back to it when the remote chain fails. Both methods register their subscription through
 * addDisposable, so the base presenter holds them.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.SystemMsgData;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;

import app.net.ApiClient;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import app.net.ChatDatabaseHelper;
import app.net.ChatMessageEvent;
import app.net.MessageBuilderHelper;
import app.net.SystemMsgView;

public class SystemMsgPresenter extends BasePresenter<SystemMsgView> {
    private static final int PAGE_LIMIT = 10;

    /**
     * 从服务器拉取系统消息并存入本地，再读取本地消息
     */
    public void syncMessages(int page) {
        // The whole sync runs inside one Observable, so the blocking network call, the per-row
        // handling and the database read happen in sequence on the same io thread.
        addDisposable(
                Observable.create(new ObservableOnSubscribe<List<MsgBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MsgBean>> emitter) throws Exception {
                        // The request map holds the current user's uid, a fixed size of 20, a
                        // message type of 0 and a 1-based page number.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("uid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                        map.put("size", 20 + "");
                        Message.IMServerMessage.ServerMsgType sMsgType = Message.IMServerMessage.ServerMsgType.NoticeMessage;
                        map.put("sMsgType", 0 + "");
                        // The server page is 1-based while the caller's page is passed through
                        // unchanged; for example, page 0 sends current "1" and page 2 sends
                        // current "3".
                        map.put("current", (page + 1) + "");
                        // blockingFirst waits for the first response on this io thread, which is
                        // why the chain uses subscribeOn(Schedulers.io()); a failure here ends in
                        // onError.
                        NewBaseData<SystemMsgData> beanNewBaseData = NewBaseData.handlerResponse(
                                ApiClient.getInstance().getSystemMessages(map, true).blockingFirst(), SystemMsgData.class);
                        // Rows are handled only when the parsed code equals 10000; any other code
                        // skips straight to the local query.
                        if (beanNewBaseData.getCode() == 10000) {
                            List<SystemMsgData.RowBean> rows = beanNewBaseData.getData().getRows();
                            for (int i = 0; i < rows.size(); i++) {
                                SystemMsgData.RowBean beanX = rows.get(i);
                                // Each row is rebuilt field by field into an IMServerMessage, and
                                // its numeric type is mapped back through ServerMsgType.forNumber.
                                Message.IMServerMessage.Builder builder = Message.IMServerMessage.newBuilder()
                                        .setFrom(beanX.getFromUid())
                                        .setNick(beanX.getNick())
                                        .setIcon(beanX.getIcon())
                                        .setTo(beanX.getToUid())
                                        .setSendTime(beanX.getSendTime())
                                        .setSMsgId(beanX.getSmsgId())
                                        .setSMsgType(Message.IMServerMessage.ServerMsgType.forNumber(beanX.getSmsgType()));
                                // MessageBuilderHelper fills the content part of the builder from
                                // the same row before build() is called.
                                MessageBuilderHelper.fillContent(builder, beanX);
                                // Every row is passed to handleServerMessage before the local
                                // query below runs, so the query reads only after the whole page
                                // has been handed over.
                                ChatMessageEvent.handleServerMessage(builder.build(), false);
                            }
                        }
                        // The local query runs whether or not the server code matched, so the view
                        // still gets whatever is stored for this page.
                        emitter.onNext(ChatDatabaseHelper.getInstance().querySystemMessages(page));
                    }
                }).observeOn(AndroidSchedulers.mainThread())//回调在主线程
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<List<MsgBean>>() {
                            @Override
                            public void onNext(List<MsgBean> list) {
                                // The page number goes back to the view with the list so it can
                                // tell which page the result belongs to.
                                view.showMessages(page, list);
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors are logged and the view is still given the cached local
                                // messages.
                                e.printStackTrace();
                                loadMessages(page);
                            }
                        })
        );
    }

    /**
     * 读取本地系统消息
     */
    public void loadMessages(int page) {
        // The local path only reads querySystemMessages for the page on an io thread and gives the
        // list to the view on the main thread.
        addDisposable(
                Observable.create(new ObservableOnSubscribe<List<MsgBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MsgBean>> emitter) throws Exception {
                        emitter.onNext(ChatDatabaseHelper.getInstance().querySystemMessages(page));
                    }
                }).observeOn(AndroidSchedulers.mainThread())//回调在主线程
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<List<MsgBean>>() {
                            @Override
                            public void onNext(List<MsgBean> list) {
                                view.showMessages(page, list);

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed local read is only printed, and the view receives no
                                // call, so it keeps whatever it was showing.
                                e.printStackTrace();
                            }
                        })
        );
    }

    @Override
    public void release() {

    }
}
