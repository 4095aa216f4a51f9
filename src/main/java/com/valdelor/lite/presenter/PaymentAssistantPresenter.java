/*
 * Loads one page of payment-assistant messages by first syncing that page from the server and then
 * reading the same page from the local chat database. The work runs on an io thread. Each server
 * row becomes an IMServerMessage that is passed to ChatMessageEvent.handleServerMessage. The list
 * the view receives always comes from queryPaymentMessages, not from the response rows. The result
 * reaches the view on the main thread, and the subscription is tracked through addDisposable.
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
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import app.net.ChatDatabaseHelper;
import app.net.ChatMessageEvent;
import app.net.PaymentAssistantView;
import app.net.MessageBuilderHelper;

public class PaymentAssistantPresenter extends BasePresenter<PaymentAssistantView> {

    private static final int PAGE_SIZE = 10;

    /**
     * page is zero-based for the server request and used unchanged everywhere else. For example,
     * page 2 sends current=3 but queries local page 2 and reports page 2 to showMessages.
     */
    public void loadMessages(int page) {

        addDisposable(Observable.create(new ObservableOnSubscribe<List<MsgBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MsgBean>> emitter) throws Exception {
                        // Parameter building, the request and the row handling all sit inside this
                        // try, so any failure among them still reaches the local query below.
                        try {
                        HashMap<String, String> paramMap = new HashMap<>();
                        paramMap.put("uid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                        paramMap.put("size", "20");
                        paramMap.put("sMsgType", "" + Message.IMServerMessage.ServerMsgType.PaymentAssistantMessage.getNumber());
                        paramMap.put("current", "" + (page + 1));
                        // blockingFirst waits for the first response on the io thread that
                        // subscribeOn(Schedulers.io()) selects for this subscribe body.
                        NewBaseData data = NewBaseData.handlerResponse(ApiClient.getInstance().getSystemMessages(paramMap, true).blockingFirst(),
                                SystemMsgData.class);
                        // Rows are handled only when the response code is 10000; any other code
                        // skips straight to the local query.
                        if (data.getCode() == 10000) {
                            List<SystemMsgData.RowBean> list = ((SystemMsgData) data.getData()).getRows();
                            for (int i = 0; i < list.size(); i++) {
                                SystemMsgData.RowBean serverMsg = list.get(i);
                                Message.IMServerMessage.Builder builder = Message.IMServerMessage.newBuilder();
                                // forNumber in protobuf-generated enums returns null for an
                                // unknown number. A setter given null throws, which abandons the
                                // remaining rows and lands in the catch.
                                builder.setFrom(serverMsg.getFromUid())
                                        .setNick(serverMsg.getNick())
                                        .setIcon(serverMsg.getIcon())
                                        .setTo(serverMsg.getToUid())
                                        .setSendTime(serverMsg.getSendTime())
                                        .setSMsgId(serverMsg.getSmsgId())
                                        .setSMsgType(Message.IMServerMessage.ServerMsgType.forNumber(serverMsg.getSmsgType()));
                                // Message-specific content is filled from the row before build(),
                                // so the built message carries both the header fields and the
                                // body.
                                MessageBuilderHelper.fillContent(builder, serverMsg);
                                ChatMessageEvent.handleServerMessage(builder.build(), false);
                            }
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The local query still runs when the rows are empty or the request fails;
                        // an exception from the request is logged and the local page is still
                        // shown.
                        emitter.onNext(ChatDatabaseHelper.getInstance().queryPaymentMessages(page));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<MsgBean>>() {
                    @Override
                    public void onNext(List<MsgBean> result) {
                        // The page number is passed back with the list so the view can tell which
                        // page the rows belong to.
                        view.showMessages(page, result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only failures of the local query reach here; they are logged, and the
                        // view gets no callback.
                        t.printStackTrace();
                    }
                }));
    }

    /**
     * No setup is needed; loading starts only when loadMessages is called.
     */
    @Override
    public void init() {

    }
}
