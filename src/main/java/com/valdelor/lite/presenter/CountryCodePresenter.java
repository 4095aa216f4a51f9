/*
 * Loads the country dialing prefixes off the main thread, tags each with an uppercase index
 * letter, and caches the result in prefixData as a map of the distinct letters and the prefix
 * list. filterCountryCodes depends on that cache. With no cache it does nothing, and with empty
 * text it shows the cached map again. Otherwise it filters by country name in the background and
 * passes the matches to the view. The text watcher calls filterCountryCodes after every edit. Both
 * pipelines do their work on the io scheduler, deliver on the main thread, and register their
 * subscriptions through addDisposable.
 */
package com.valdelor.lite.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.Prefix;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.CountryCodeView;
import app.net.PrefixRepository;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

public class CountryCodePresenter extends BasePresenter<CountryCodeView> {
    /**
     * Holds "index" as a String[] of section letters and "data" as the List<Prefix>; it stays null
     * until the first load delivers.
     */
    public Map<String,Object> prefixData;
    @Override
    public void onDestroy() {

    }

    public void loadCountryCodes(){
        Observable<Map<String,Object>> observable = Observable.create(new ObservableOnSubscribe<Map<String,Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
                // Runs on the io scheduler, because subscribeOn places the source there regardless
                // of where it appears in the chain.
                List<Prefix> prefixList= PrefixRepository.getPrefixes();
                List<String> preList = new ArrayList<>();
                for (Prefix pre:prefixList){
                    if (!TextUtils.isEmpty(pre.getPinYinIndex())) {
                        // The first character of the pinyin index decides the section. "beijing"
                        // gives "B", while a leading digit or symbol, or an empty index, gives
                        // "#". On a one-character string the regex accepts only A to Z.
                        String first = Character.toString(pre.getPinYinIndex().charAt(0)).toUpperCase();
                        if (first.matches(".*[A-Z]+.*")){
                            pre.setFirst(first);
                        }else {
                            pre.setFirst("#");
                        }
                    } else {
                        pre.setFirst("#");
                    }
                    // Letters are kept in order of first appearance without duplicates, so
                    // prefixes tagged A, C, A give ["A", "C"].
                    if (!preList.contains(pre.getFirst())){
                        preList.add(pre.getFirst());
                    }
                }
                Map<String,Object> map = new HashMap<>();
                map.put("index",preList.toArray(new String[0]));
                map.put("data",prefixList);
                emitter.onNext(map);
            }
        });
        DisposableObserver<Map<String,Object>> observer = new DisposableObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> map) {
                // The map is cleared and refilled instead of replaced, so the same map instance
                // persists across reloads.
                if (prefixData == null){
                    prefixData = new HashMap<>();
                }else {
                    prefixData.clear();
                }
                prefixData.putAll(map);
                view.showCountryCodes(map);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // Load failures are logged and shown as a toast; the view is not told, and
                // prefixData keeps its previous content.
                e.printStackTrace();
                ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.failed_to_load_country_code));
            }
        };
        addDisposable(observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(observer));
    }


    public void filterCountryCodes(String keyName){
        // Nothing is filtered until a load has filled prefixData.
        if (null==prefixData || 0 == prefixData.size()){
            return;
        }
        // Empty text shows the full cached map again instead of an empty filtered list.
        if (TextUtils.isEmpty(keyName)){
            view.showCountryCodes(prefixData);
            return;
        }
        Observable<List<Prefix>> observable = Observable.create(new ObservableOnSubscribe<List<Prefix>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Prefix>> emitter) throws Exception {
                // Reads the list cached under "data". Matching uses case-sensitive contains on the
                // country name, so "ina" matches "China" but "china" does not.
                List<Prefix> prefixList = (List<Prefix>) prefixData.get("data");
                List<Prefix> newPrefixes = new ArrayList<>();
                for (int i=0;i<prefixList.size();i++){
                    if (prefixList.get(i).getCountry().contains(keyName)){
                        newPrefixes.add(prefixList.get(i));
                    }
                }
                emitter.onNext(newPrefixes);
            }
        });
        DisposableObserver<List<Prefix>> observer = new DisposableObserver<List<Prefix>>() {
            @Override
            public void onNext(List<Prefix> prefixes) {
                // Matches go to showFilteredCountryCodes, a separate view method from the one used
                // for the full indexed map.
                view.showFilteredCountryCodes(prefixes);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.failed_to_load_country_code));
            }
        };
        // observeOn delivers onNext on the main thread, where the view calls run.
        addDisposable(observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(observer));
    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after each edit, so every keystroke starts a new background filter.
            filterCountryCodes(s.toString());
        }
    };

}
