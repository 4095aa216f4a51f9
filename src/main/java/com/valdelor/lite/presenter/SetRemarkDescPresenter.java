/*
 * Saves a friend's remark and description. Both strings are normalised, then sent to the server
 * with the current user's uid and the friend's uid. Each response first updates the remark through
 * NicknameFormatter and posts a RefreshContactEvent. When the callback reports success, both
 * values are written onto the stored FriendBean on an io thread. Back on the main thread, they are
 * returned to the calling activity as a RESULT_OK intent and the activity is finished. The loading
 * indicator is hidden on both the success and the error path.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Intent;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bus_event.RefreshContactEvent;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.net.NicknameFormatter;
import app.net.SetRemarkDescView;
import app.net.StringUtils2;
import app.net.StringUtils3;
import app.net.ApiClient;

public class SetRemarkDescPresenter extends BasePresenter<SetRemarkDescView> {

    public void setRemarkDesc(String userId, String remark, String desc, Activity activity) {
        // Null or empty input becomes "", so the request map, the stored friend and the result
        // intent never carry null; a cleared description, for example, is sent and saved as "".
        remark = StringUtils2.isEmpty(remark) ? "" : remark;
        desc = StringUtils2.isEmpty(desc) ? "" : desc;
        view.updateLoadingMessage("");
        // The parameters are reassigned above, so the anonymous classes below can't capture them;
        // these copies are effectively final and can be captured.
        String finalRemark = remark;
        String finalDesc = desc;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("friendUserUid", userId);
        map.put("descRemark", finalDesc);
        map.put("remark", finalRemark);
        addDisposable(ApiClient.getInstance().setFriendRemark(map)
                .map(new Function<Response<ResponseBody>, Response<ResponseBody>>() {
                    @Override
                    public Response<ResponseBody> apply(Response<ResponseBody> result) {
                        // Runs on each response the call emits, before that response reaches
                        // BaseNetCallback, so the remark store update and the contact refresh
                        // event happen ahead of onSuccess or onError.
                        NicknameFormatter.updateRemark(finalRemark, finalDesc, userId,
                                LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                        EventBus.getDefault().post(new RefreshContactEvent());
                        return result;
                    }
                })
                .subscribeWith(new BaseNetCallback<JSONObject>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<JSONObject> result) {
                        view.hideLoading();
                        // The friend lookup and save run on Schedulers.io, and only the delivery
                        // of the result is moved to the main thread, where setResult and finish
                        // act on the activity.
                        Observable.create(new ObservableOnSubscribe<String>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                        // 保存昵称到联系人中
                                        FriendBean friendBean = NicknameFormatter.getFriend(userId, StringUtils3.getCurrentUserUid());
                                        // A friend not found in local storage is skipped, but ""
                                        // is still emitted below, so the activity still gets its
                                        // result and closes.
                                        if (friendBean != null) {
                                            friendBean.setRemarks(finalRemark);
                                            friendBean.setDesc2(finalDesc);
                                            NicknameFormatter.saveFriend(friendBean,
                                                    LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                                        }
                                        emitter.onNext("");
                                    }
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<String>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(String s) {
                                        Intent intent = new Intent();
                                        intent.putExtra("remark", finalRemark);
                                        intent.putExtra("desc", finalDesc);
                                        // The caller receives the normalised values under the
                                        // "remark" and "desc" extras, so a cleared field comes
                                        // back as "" rather than null.
                                        activity.setResult(Activity.RESULT_OK, intent);
                                        activity.finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    }
                }));
    }

    @Override
    public void onDestroy() {

    }
}
