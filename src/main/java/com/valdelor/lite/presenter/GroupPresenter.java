/*
 * Loads the group list off the main thread, keeps it in allGroups, and filters it by name as the
 * user types into a search box that uses searchWatcher. loadGroups has to run first, because
 * filterGroups returns without doing anything while allGroups is null or empty, and the watcher
 * only restores allGroups when the text is cleared. Both paths hand a list to the view's
 * showGroups, passing false for the full list and true for a filtered one. forwardMessages
 * separately sends the chosen chat messages to the picked groups and reports the outcome through
 * the view.
 */
package com.valdelor.lite.presenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import app.net.ForwardHelper;
import app.net.GroupStore;
import app.net.GroupView;
import app.net.StringUtils2;

public class GroupPresenter extends BasePresenter<GroupView> {
    /**
     * Shared by loadGroups, filterGroups and the watcher; it stays null until the first fetch
     * returns a non-null list, and later loads refill it in place.
     */
    public List<GroupBean> allGroups;
    public List<GroupBean> filteredGroups;
    public boolean isSearching;

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cleared text restores the full list without a new fetch, while any other text starts
            // an asynchronous filter over allGroups.
            if (StringUtils2.isEmpty(s.toString())) {
                // 搜索框为空时显示所有群组
                isSearching = false;
                if (allGroups != null) {
                    view.showGroups(allGroups,false);
                }
            } else {
                filterGroups(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void fetchGroups(ObservableEmitter vx) throws Exception {
        try {
            List<GroupBean> groupList = GroupStore.getAllGroups();
            if (groupList != null) {
                // Select flags are reset only on the first successful fetch; later fetches copy
                // the beans in as returned, without touching their select state.
                if (allGroups == null) {
                    allGroups = new ArrayList<>();
                    // 设置默认选中状态为未选中
                    for (int i = 0; i < groupList.size(); i++) {
                        groupList.get(i).setSelect(false);
                    }
                }
                // 更新allGroups列表，保留选中状态
                allGroups.clear();
                allGroups.addAll(groupList);
            }
            // Emits whatever GroupStore returned, so the view receives the fetched list rather
            // than the allGroups instance itself.
            vx.onNext(groupList);
        } catch (Exception e) {
            vx.onError(e);
        }
    }

    //获取所有群组
    public void loadGroups(){
        // fetchGroups does the store read, so it runs on the io scheduler and the list is shown on
        // the main thread.
        Observable<List<GroupBean>> observable = Observable.create(
                vx -> fetchGroups(vx)
        );
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GroupBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<GroupBean> groupBeans) {
                        view.showGroups(groupBeans,false);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void release() {

    }

    public void filterGroups(String keyword) {
        // With nothing loaded there is nothing to filter, and the view keeps whatever it currently
        // shows.
        if (allGroups == null||allGroups.size()==0) return;
        // Trimming turns " ab " into "ab", which matches a group named "lab"; a keyword of only
        // spaces trims to an empty string, which every name contains, so every group comes back.
        final String trimmed = keyword.trim();
        // 添加异步操作
        Observable<List<GroupBean>> observable = Observable.create(new ObservableOnSubscribe<List<GroupBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<GroupBean>> vx) throws Exception {
                // Each keystroke builds its own list, which is then stored in filteredGroups
                // and passed to the view.
                List<GroupBean> result = new ArrayList<>();
                for (int i = 0; i < allGroups.size(); i++) {
                    if (allGroups.get(i).getG_name().contains(trimmed)) {
                        result.add(allGroups.get(i));
                    }
                }
                filteredGroups = result;
                vx.onNext(result);
            }
        });

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GroupBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<GroupBean> groupBeans) {
                        view.showGroups(groupBeans,true);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Written on the io thread before onNext and read by the main-thread observer after it, so the
     * helper's own result travels alongside the emitted value.
     */
    private boolean lastForwardResult = false;

    /**
     * 多选转发
     */
    public void forwardMessages(String myName, Message.IMChatMessage[] messages, List<GroupBean> dataList) {
        view.showLoading("正在转发...");
        // subscribeOn applies to the create block wherever it sits in the chain, so the forward
        // runs on io and the callbacks run on the main thread; the subscription is handed to
        // addDisposable.
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> vx) throws Exception {
                lastForwardResult = ForwardHelper.forward(vx, myName, messages, dataList);
                // The emitted value is always true once forward returns, so the view's first
                // argument means the call finished and the second carries the forward result; a
                // thrown exception goes to onError, which reports false, false instead.
                vx.onNext(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.hideLoading();
                view.onForwardResult(false, false);
            }

            @Override
            public void onNext(Boolean value) {
                view.hideLoading();
                view.onForwardResult(value, lastForwardResult);
            }
        }));
    }
}
