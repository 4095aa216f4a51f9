/*
 * Loads the country and region dialling prefixes on an IO thread and tags each with an uppercase
 * index letter, or "#" when there is none. It hands the view a map whose "index" key holds the
 * distinct letters and whose "data" key holds the prefixes. That map is kept in cache, which
 * filterCountries reads, so filtering does nothing until a load has delivered data. searchWatcher
 * connects a text field to filterCountries, so every edit filters again by the trimmed text.
 */
package com.example.login.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.example.login.R;
import com.example.login.bean.Prefix;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.CountryCodeHelper;
import app.net.CountryCodeView;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableObserver;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

/**
 * Function: country code page Presenter
 */

public class CountryCodePresenter extends BasePresenter<CountryCodeView> {
    /**
     * Holds the last map delivered by loadCountryCodes, with "index" as a String[] and "data" as a
     * List<Prefix>. It is null until the first load succeeds, and filterCountries depends on both
     * keys.
     */
    public Map<String, Object> cache;

    /**
     * Nothing happens on start; the list loads only when loadCountryCodes is called.
     */
    @Override
    public void start() {

    }

    /** 加载國家地區数据，并按首字母进行分组 */
    public void loadCountryCodes() {
        // The grouping runs inside the Observable, so subscribeOn(Schedulers.io()) below moves it
        // off the main thread, while observeOn delivers the result on the main thread for the
        // view.
        addDisposable(Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
                // Each Prefix is changed in place through setFirst, and these same objects are
                // what the view receives under "data".
                List<Prefix> originals = CountryCodeHelper.getPrefixes();
                List<String> keyList = new ArrayList<>();
                for (Prefix prefix : originals) {
                    if (!TextUtils.isEmpty(prefix.getPinYinIndex())) {
                        // Only the first character of the pinyin index is used, uppercased; for
                        // example "zhongguo" gives "Z".
                        String c = Character.toString(prefix.getPinYinIndex().charAt(0)).toUpperCase();
                        // A letter a–z or A–Z passes this test after uppercasing, while digits and
                        // punctuation fall through to "#".
                        if(c.matches(".*[A-Z]+.*")){
                            prefix.setFirst(c);
                        } else {
                            prefix.setFirst("#");
                        }
                    } else {
                        // A missing or empty pinyin index also groups under "#".
                        prefix.setFirst("#");
                    }

                    // keyList keeps first-seen order and is not sorted; prefixes whose letters
                    // come in the order A, B, A, # give the index ["A", "B", "#"].
                    if(!keyList.contains(prefix.getFirst())) {
                        keyList.add(prefix.getFirst());
                    }
                }

                Map<String, Object> map = new HashMap<>();
                map.put("index", keyList.toArray(new String[0]));
                map.put("data", originals);
                emitter.onNext(map);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Map<String, Object>>() {
                    @Override
                    public void onNext(Map<String, Object> datas) {
                        // The cache is created lazily, then cleared and refilled, so it mirrors
                        // only the latest load.
                        if(cache == null) cache = new HashMap<>();
                        cache.clear();
                        cache.putAll(datas);
                        view.showCountryMap(datas);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception from getPrefixes or from the grouping ends here, and the
                        // user sees the load-failure string resource as a toast.
                        e.printStackTrace();
                        ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.failed_to_load_country_code));
                    }
                }));
    }

    /** 对数据进行过滤查询 */
    public void filterCountries(String filter) {
        // A successful load stores two keys, so this returns early only when no load has completed
        // yet.
        if (cache == null || cache.size() == 0)
            return;
        // An empty query shows the full grouped map again, so clearing the search box restores the
        // indexed list.
        if (TextUtils.isEmpty(filter)) {
            view.showCountryMap(cache);
        } else {
            addDisposable(Observable.create(new ObservableOnSubscribe<List<Prefix>>() {
                @Override
                public void subscribe(ObservableEmitter<List<Prefix>> emitter) throws Exception {
                    // The unchecked cast relies on "data" holding the List<Prefix> that
                    // loadCountryCodes stored.
                    List<Prefix> originals = (List<Prefix>) cache.get("data");
                    List<Prefix> filteredResults = new ArrayList<>();
                    for (int i = 0; i < originals.size(); i++) {
                        // The match is a case-sensitive substring test on the country name; "ina"
                        // matches "China", but "chin" does not.
                        if (originals.get(i).getCountry().contains(filter)) filteredResults.add(originals.get(i));
                    }
                    emitter.onNext(filteredResults);
                }
            })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new DisposableObserver<List<Prefix>>() {
                        @Override
                        public void onNext(List<Prefix> datas) {
                            // Filtered results go to a separate view method and carry no index
                            // letters.
                            view.showFilteredCountries(datas);
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.failed_to_load_country_code));
                        }
                    }));
        }
    }

    /** 国家地区查询内容监听器 */
    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming makes whitespace-only input count as empty, which shows the full list
            // again.
            filterCountries(s.toString().trim());
        }
    };
}
