/*
 * Runs a paged keyword search over one chat's stored messages on an io thread and passes the
 * matching rows to the view on the main thread.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import app.net.ChatDatabaseHelper;
import app.net.ChatSearchView;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ChatSearchPresenter extends BasePresenter<ChatSearchView> {

    /**
     * Each call loads one page of matches for keyword in the chat identified by targetId; the
     * caller tracks the page number.
     */
    public void searchMessages(String targetId, String keyword, int page) {
        view.showLoading("");
        Observable.create(new ObservableOnSubscribe<List<MsgBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MsgBean>> emitter) throws Exception {
                // The helper's result is emitted as the single value and the source never
                // completes, so loading is hidden in onNext; a null result makes RxJava signal an
                // error, which onError handles by hiding loading.
                emitter.onNext(ChatDatabaseHelper.getInstance().searchMessages(keyword, targetId, page));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MsgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<MsgBean> messages) {
                        view.hideLoading();
                        view.showSearchResult(messages);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search only hides loading; the view keeps its previous results.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroy() {

    }
}
