/*
 * Loads all files from FileStore on an io thread, sorted newest first, keeps them in allFiles and
 * shows them. searchWatcher then filters that cached list as the user types. Each non-blank text
 * runs filterFiles, which matches file names containing the trimmed text on an io thread and shows
 * the matches on the main thread. Blank text shows the full cached list again. Filtering reads
 * only allFiles, so it finds nothing until a loadFiles call has delivered its result.
 */
package com.valdelor.lite.presenter;

import android.text.Editable;
import android.text.TextWatcher;

import com.valdelor.lite.model.bean.FileBean;
import com.valdelor.module_base.base_presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.FileStore;
import app.net.SelectorFileView;
import app.net.StringUtils2;

public class SelectorFilePresenter extends BasePresenter<SelectorFileView> {
    /**
     * Starts empty and is replaced with a new list in loadFiles' onNext on the main thread while
     * filterAndEmit reads it on io threads; volatile makes the new reference visible to those
     * threads.
     */
    private volatile List<FileBean> allFiles = new ArrayList<>();
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text that is empty or only whitespace shows the whole cached list directly, with no
            // background work.
            if (StringUtils2.isBlank(s.toString())) {
                if (view != null) {
                    view.showFiles(allFiles);
                }
            } else {
                filterFiles(s.toString());
            }
        }
    };

    @Override
    public void onDestroy() {

    }

    public void loadFiles() {
        addDisposable(Observable.<List<FileBean>>create(emiter -> {
            List<FileBean> files = FileStore.getAllFiles();
            // Sorts by timeStamp in descending order: for a=100 and b=200, compare(200, 100) is
            // positive, so b comes first.
            Collections.sort(files, (a, b) -> Long.compare(b.getTimeStamp(), a.getTimeStamp()));
            emiter.onNext(files);
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<List<FileBean>>() {
            @Override
            public void onNext(List<FileBean> fileBeans) {
                // The cache gets its own copy, while the view receives the emitted list itself.
                allFiles = new ArrayList<>(fileBeans);
                if (view != null) {
                    view.showFiles(fileBeans);
                }
            }


            // Errors are ignored: the view is not updated and allFiles keeps its previous
            // contents.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * 过滤出符合规则条件的文件
     */
    public void filterFiles(String key) {
        // The key is trimmed before matching, and matching with contains is case-sensitive. Each
        // call adds a new subscription, so every text change starts its own background filter.
        final String finalKey = key.trim();
        addDisposable(Observable.<List<FileBean>>create(emitter -> {
            filterAndEmit(finalKey, emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<FileBean>>() {
            @Override
            public void onNext(List<FileBean> fileBeans) {
                if (view != null) {
                    view.showFiles(fileBeans);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Builds a new result list on each call and emits it, so a later filter does not alter a
     * previous result that is still in use.
     */
    private void filterAndEmit(String key, ObservableEmitter emitter) throws Exception {
        // Iterates the current allFiles reference, so a filter started before loadFiles delivers
        // its result works on the empty initial list.
        List<FileBean> searchResult = new ArrayList<>();
        for (FileBean bean : allFiles) {
            if (bean.getName().contains(key)) {
                searchResult.add(bean);
            }
        }
        // Keeps the newest-first order used by loadFiles, with the same descending timestamp
        // comparison.
        Collections.sort(searchResult, (a, b) -> Long.compare(b.getTimeStamp(), a.getTimeStamp()));
        emitter.onNext(searchResult);
    }


}
