/*
 * Drives the transfer-detail screen: it loads a transfer's details and lets the user accept or
 * reject it, keeping the local chat message in step. loadTransferDetail uses the shared network
 * callback. acceptTransfer and rejectTransfer wrap a blocking request in an Observable run on the
 * IO scheduler, turn the server's reply code into a status number, and pass it to the view through
 * onStatusUpdated. markTransfer is the shared local step: it rewrites the stored transfer
 * message's ext field with the status and drops the message from the conversation's
 * unclaimed-transfer JSON. updateTransferStatus runs only that local step, off the main thread.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.TransferDetailBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.ConversationBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import app.net.ChatDatabaseHelper;
import app.net.ChatUtils;
import app.net.ApiClient;
import app.net.AmountFormatter;
import app.net.ToastUtils;
import app.net.TransferDetailView;

public class TransferDetailPresenter extends BasePresenter<TransferDetailView> {
    @Override
    public void onDestroy() {

    }

    /**
     * Sends orderId plus the current user's uid. The loading indicator is hidden on both paths
     * before the view is updated or the base error handling runs, and the view receives
     * response.getData() as is, even if it is null.
     */
    public void loadTransferDetail(String orderId){
        view.showLoading("");
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderId",orderId);
        params.put("userUid",LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getInstance().getTransferDetail(params).subscribeWith(new BaseNetCallback<TransferDetailBean>(){

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                super.onError(code, msg);
            }

            @Override
            public void onSuccess(NewBaseData<TransferDetailBean> response) {
                view.hideLoading();
                view.updateView(response.getData());
            }
        }));
    }

    public void rejectTransfer(String orderId,String msgId,String sMsgId,String conversationId){
        view.showLoading("");
        addDisposable(Observable.create(new ObservableOnSubscribe<TransferDetailBean>() {
            @Override
            public void subscribe(ObservableEmitter<TransferDetailBean> emitter) throws Exception {
                try{
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("orderId",orderId);
                    params.put("msgId",msgId);
                    params.put("sMsgId",sMsgId);
                    params.put("encrykey",AmountFormatter.getEncryptKey());
                    params.put("userUid",LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                    // blockingFirst is allowed because this body runs on the IO scheduler chosen
                    // below. Any exception from it, from parsing or from markTransfer falls to the
                    // catch, which ends the stream with an error and shows a toast.
                    Response<ResponseBody> response = ApiClient.getInstance().rejectTransfer(params).blockingFirst();
                    if (response!=null){
                        TransferDetailBean transferDetailBean = new TransferDetailBean();
                        NewBaseData<TransferDetailBean> data = NewBaseData.handlerResponse(response,TransferDetailBean.class);
                        if (data!=null){
                            // Code 10000 yields status 3 with the server's updateTime. Code 60039
                            // first marks the local message with status 4, then yields status 4
                            // with no updateTime set. Any other code errors with the code as its
                            // message; for example, a reply of 500 gives a Throwable whose message
                            // is "500".
                            if (data.getCode() == 10000){
                                transferDetailBean.setStatus(3);
                                transferDetailBean.setUpdateTime(data.getData().getUpdateTime());
                                emitter.onNext(transferDetailBean);
                            }else if (data.getCode() == 60039){
                                markTransfer(4,msgId,conversationId);
                                transferDetailBean.setStatus(4);
                                emitter.onNext(transferDetailBean);
                            }else{
                                emitter.onError(new Throwable("" + data.getCode()));
                            }
                        }else{
                            emitter.onError(new Throwable());
                            ToastUtils.showToast("请求失败");
                        }
                    }
                    // Completion follows onNext or onError, and RxJava's emitter ignores
                    // onComplete once an error was emitted. A null response reaches this line with
                    // no onNext, so the view only has its loading indicator hidden.
                    emitter.onComplete();
                }catch (Exception e){
                    emitter.onError(new Throwable());
                    ToastUtils.showToast("请求失败");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<TransferDetailBean>(){

            // onNext and every terminal path hide the loading indicator, so it is cleared whether
            // the call succeeded, failed or returned nothing.
            @Override
            public void onNext(TransferDetailBean transferDetailBean) {
                view.hideLoading();
                view.onStatusUpdated(transferDetailBean.getStatus(),transferDetailBean.getUpdateTime());
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();

            }
        }));
    }

    public void acceptTransfer(String orderId,String msgId,String sMsgId,String conversationId){
        view.showLoading("");
        addDisposable(Observable.create(new ObservableOnSubscribe<TransferDetailBean>() {
            @Override
            public void subscribe(ObservableEmitter<TransferDetailBean> emitter) throws Exception {
                try{
                    HashMap<String,Object> params = new HashMap<>();
                    params.put("orderId",orderId);
                    params.put("msgId",msgId);
                    params.put("sMsgId",sMsgId);
                    params.put("encrykey",AmountFormatter.getEncryptKey());
                    params.put("userUid",LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                    Response<ResponseBody> response = ApiClient.getInstance().acceptTransfer(params).blockingFirst();
                    if (response!=null){
                        NewBaseData<TransferDetailBean> data = NewBaseData.handlerResponse(response,TransferDetailBean.class);
                        if (data!=null){
                            TransferDetailBean transferDetailBean = new TransferDetailBean();
                            // Uses the same code mapping as rejectTransfer, except that success
                            // yields status 2. For 60039 the bean's status is set before
                            // markTransfer; the order makes no difference because the bean is only
                            // emitted afterwards.
                            if (data.getCode() ==10000){
                                transferDetailBean.setStatus(2);
                                transferDetailBean.setUpdateTime(data.getData().getUpdateTime());
                                emitter.onNext(transferDetailBean);
                            }else if (data.getCode() == 60039){
                                transferDetailBean.setStatus(4);
                                markTransfer(4,msgId,conversationId);
                                emitter.onNext(transferDetailBean);
                            }else{
                                emitter.onError(new Throwable("" + data.getCode()));
                            }
                        }else{
                            emitter.onError(new Throwable());
                            ToastUtils.showToast("请求失败");
                        }
                    }
                    emitter.onComplete();
                }catch (Exception e){
                    emitter.onError(new Throwable());
                    ToastUtils.showToast("请求失败");
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<TransferDetailBean>(){

            @Override
            public void onNext(TransferDetailBean transferDetailBean) {
                view.hideLoading();
                view.onStatusUpdated(transferDetailBean.getStatus(),transferDetailBean.getUpdateTime());
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();

            }
        }));
    }

    /**
     * Runs markTransfer on the IO scheduler and emits nothing. An exception it throws reaches the
     * empty onError, so the caller gets no feedback either way.
     */
    public void updateTransferStatus(int status,String msgId,String conversationId){
        addDisposable(Observable.create(new ObservableOnSubscribe<TransferDetailBean>() {
            @Override
            public void subscribe(ObservableEmitter<TransferDetailBean> emitter) throws Exception {
                markTransfer(status,msgId,conversationId);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<TransferDetailBean>(){

            @Override
            public void onNext(TransferDetailBean transferDetailBean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        }));
    }

    // 更新转账消息的状态，并从会话的未领取转账列表中移除该消息
    private void markTransfer(int status, String msgId, String conversationId) throws InvalidProtocolBufferException {
        // The message is looked up by conversation, with msgId used as its fp, so msgId must be
        // the fp the message was stored under.
        MsgBean msg = ChatDatabaseHelper.getInstance().getMessageByFp(conversationId, msgId);
        byte[] contentByte = msg.getContentByte();
        Message.TransferMessage transferMessage = Message.TransferMessage.parseFrom(contentByte);
        // Only the ext field of the parsed TransferMessage changes; it holds the status as a
        // decimal string, so status 4 becomes "4". The rest of the protobuf is rebuilt unchanged
        // and saved back.
        msg.setContent(transferMessage.toBuilder().setExt("" + status).build().toByteArray());
        ChatDatabaseHelper.getInstance().updateMessage(msg, conversationId);
        ConversationBean conversationBean = ChatUtils.getInstance().getConversation(conversationId);
        if (conversationBean != null) {
            String fpList = conversationBean.getHaveTransferMeNoClaim();
            try {
                // haveTransferMeNoClaim is parsed as a JSON object keyed by message fp. Removing a
                // key that is absent leaves the object unchanged, and the result is written back
                // through updateConversation.
                JSONObject jsonObject = new JSONObject(fpList);
                jsonObject.remove(msg.getFp());
                conversationBean.setHaveTransferMeNoClaim(jsonObject.toString());
                ChatUtils.getInstance().updateConversation(conversationBean);
            } catch (JSONException e) {
                e.printStackTrace();
                conversationBean.setHaveTransferMeNoClaim("");
            }
        }
    }


}
