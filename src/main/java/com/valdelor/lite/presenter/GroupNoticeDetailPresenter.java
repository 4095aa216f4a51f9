/*
 * Drives the notice detail screen. loadNoticeDetail fetches one announcement and shows it, and
 * checkAdmin reads the locally stored group to tell the view whether the current user may manage
 * notices. togglePin flips the pinned state on the server and then in the passed Announcement, and
 * markNoticeRead reports a read without any visible feedback. Server calls use ApiClient with
 * BaseNetCallback subscribers registered through addDisposable. The admin check instead runs a
 * GroupStore lookup on an IO thread and delivers the result on the Android main thread.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.Announcement;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import app.net.GroupNoticeDetailView;
import app.net.GroupStore;
import app.net.ApiClient;
import app.net.StringUtils3;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class GroupNoticeDetailPresenter extends BasePresenter<GroupNoticeDetailView> {

    @Override
    public void onDestroy() {

    }

    public void loadNoticeDetail(String notice_id, String g_id) {
        view.showLoading("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("noticeId", notice_id);
        map.put("groupId", g_id);
        addDisposable(ApiClient.getApi()
                .getNoticeDetail(map)
                .subscribeWith(new BaseNetCallback<Announcement>() {
                    @Override
                    public void onSuccess(NewBaseData<Announcement> announcement) {
                        view.hideLoading();
                        // getData() is passed on unchanged, and showContent is called only after
                        // the announcement has been handed over.
                        view.showAnnouncement(announcement.getData());
                        view.showContent();
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.hideLoading();
                        // Only error code 41034 leads to onNoticeEmpty; any other code just ends
                        // the loading state after the base handling.
                        if (code == 41034) {
                            view.onNoticeEmpty();
                        }

                    }
                }));
    }

    public void checkAdmin(String g_id) {
        // subscribeOn(Schedulers.io()) runs this subscribe body, and with it the GroupStore
        // lookup, off the main thread. observeOn then delivers onNext on the Android main thread
        // for the view.
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                GroupBean groupBean = GroupStore.getGroup(g_id, StringUtils3.getCurrentUserUid());
                // A group missing from the local store counts as not a manager.
                if (groupBean == null) {
                    emitter.onNext(false);
                } else {
                    // any role other than "0" may manage notices
                    emitter.onNext(!groupBean.getRole().equals("0"));
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.onManagerChanged(aBoolean);
                    }

                    // Errors from the lookup are dropped, so the view simply gets no
                    // onManagerChanged call.
                    @Override
                    public void onError(Throwable e) {

                    }

                    // The emitter never signals completion, so the single onNext is the whole
                    // result.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void togglePin(Announcement notice) {
        view.showLoading("");
        HashMap<String, Object> map_top = new HashMap<>();
        map_top.put("groupId", notice.getG_id());
        map_top.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map_top.put("noticeId", notice.getNotice_id());
        // A topStatus of 1 sends "0" to unpin; any other value sends "1" to pin.
        if (notice.getTopStatus() == 1)
            map_top.put("status", "0");
        else
            map_top.put("status", "1");
        addDisposable(ApiClient.getApi()
                .setNoticeTop(map_top)
                .subscribeWith(new BaseNetCallback<String>() {
                    @Override
                    public void onSuccess(NewBaseData<String> announcement) {
                        view.hideLoading();
                        // The local object is flipped only after the server accepts, using the
                        // same test as the request, so the new local status matches the value
                        // sent.
                        if (notice.getTopStatus() == 1) {
                            notice.setTopStatus(0);
                            view.updateTopStatus(false);
                        } else {
                            notice.setTopStatus(1);
                            view.updateTopStatus(true);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        super.onError(code, message);
                        view.hideLoading();
                    }
                }));

    }

    /**
     * Shows no loading indicator and has an empty success callback. Failures are left to
     * BaseNetCallback's own onError.
     */
    public void markNoticeRead(String userUid, String notice_id) {
        HashMap params = StringUtils3.mapOf(
                "userUid", userUid,
                "noticeId", notice_id
        );

        addDisposable((Disposable) ApiClient.getApi()
                .markNoticeRead(params)
                .subscribeWith(new BaseNetCallback<String>() {
                    @Override
                    public void onSuccess(NewBaseData<String> response) {
                    }
                }));
    }
}
