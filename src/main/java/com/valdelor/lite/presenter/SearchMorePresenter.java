/*
 * Runs paged searches for contacts, groups or chat records through one long-lived Rx pipeline
 * built in the constructor. search pushes a SearchRequest into the stored emitter, doSearch runs
 * the task chosen by searchType on an IO thread, and the result map reaches view.onSearchResult on
 * the main thread. searchType starts at 0, which matches no case, so results stay empty until
 * setSearchType picks 10, 11 or 12.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.SearchMoreView;

public class SearchMorePresenter extends BasePresenter<SearchMoreView> {

    private int searchType;

    public SearchMorePresenter() {
        // Subscribing runs on an IO thread, so emitter is assigned asynchronously and a search
        // called before then is dropped. retry() resubscribes after any error, which calls
        // setEmitter again and replaces emitter, so later searches keep flowing. The failed
        // request itself produces no result.
        Disposable disposable = Observable.<SearchRequest>create(this::setEmitter)
                .observeOn(Schedulers.io())
                .map(this::doSearch)
                .doOnError(Throwable::printStackTrace)
                .retry()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Map<String, Object>>() {
                    @Override
                    public void onNext(Map<String, Object> value) {
                        view.onSearchResult((Boolean) value.get("isHave"), (Integer) value.get("page"),
                                (String) value.get("key"),
                                (List) value.get("resultList"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Each call creates a single-thread executor, submits one task and blocks on get(), shutting
     * the executor down in finally. Page size is 20. The group task gets page + 1 while the
     * returned map keeps the requested page, so page 0 asks for group page 1 but reports 0. Any
     * exception from the task propagates to the pipeline's retry.
     */
    private Map<String, Object> doSearch(SearchRequest req) throws Exception {
        ExecutorService executor = Executors.newFixedThreadPool(1);
        List resultList = new ArrayList();
        try {
            switch (searchType) {
                case 10:
                    resultList = executor.submit(new SearchPresenter.ContactSearchTask(req.keyword,
                            req.page, 20, true)).get();
                    break;
                case 11:
                    resultList = executor.submit(new SearchPresenter.GroupSearchTask(req.keyword,
                            req.page + 1, 20, true)).get();
                    break;
                case 12:
                    resultList = executor.submit(
                            new SearchPresenter.ChatRecordSearchTask(req.keyword, req.page, 20, true)).get();
                    break;
                default:
                    break;
            }
        } finally {
            executor.shutdown();
        }
        Map<String, Object> temp = new HashMap<>();
        temp.put("key", req.keyword);
        // isHave is false for an empty list, including when searchType matches no case.
        if (resultList.size() > 0) {
            temp.put("isHave", true);
        } else {
            temp.put("isHave", false);
        }
        temp.put("page", req.page);
        temp.put("resultList", resultList);
        return temp;
    }

    private void setEmitter(ObservableEmitter emitter1) throws Exception {
        this.emitter = emitter1;
    }

    @Override
    public void onDestroy() {
    }

    public void setSearchType(int type) {
        this.searchType = type;
    }

    public void search(CharSequence s, int page) {
        if (emitter != null) {
            SearchRequest request = new SearchRequest(s.toString(), page);
            emitter.onNext(request);
        }
    }

    /**
     * Carries one keyword and page through the pipeline.
     */
    public static class SearchRequest {
        public String keyword;
        public int page;

        public SearchRequest(String keyword, int page) {
            this.page = page;
            this.keyword = keyword;
        }
    }

    private ObservableEmitter<SearchRequest> emitter;
}
