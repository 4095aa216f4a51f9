/*
 * Supports a friend search screen. The text watcher reports every change to the view, and
 * buildHighlightTitle renders the query as a localized "search: " label followed by the query in
 * blue. searchFriends strips that same label before sending the query to the server. The view
 * receives either the result list or an empty state.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;

import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.SearchFriendBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;
import java.util.List;

import app.net.ApiClient;
import io.reactivex.disposables.Disposable;
import app.net.SearchFriendView;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;

public class SearchFriendPresenter extends BasePresenter<SearchFriendView> {

    /**
     * Forwards the full current text on every change; the before and after callbacks do nothing.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            view.onSearchKeywordChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    @Override
    public void onDestroy() {

    }

    /**
     * The span starts after the label and runs to the end, so only the query is colored. For
     * example, a label "Search: " of 8 characters with content "bob" gives "Search: bob" with
     * characters 8 to 11 in #248cff.
     */
    public SpannableString buildHighlightTitle(Activity activity, String content) {
        String key = StringResourceEncryptor.getString(activity, R.string.search) + ": ";
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#248cff"));
        String source = StringUtils3.concat(key, content);
        SpannableString spannableString = new SpannableString(source);
        spannableString.setSpan(colorSpan, key.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void searchFriends(String content, Activity activity) {
        // Expects content to begin with the label from buildHighlightTitle and removes it by
        // length, so "Search: bob" becomes "bob". Text shorter than the label makes substring
        // throw.
        content = content.substring((StringResourceEncryptor.getString(activity, R.string.search) + ": ").length(), content.length());
        HashMap<String, Object> params = StringUtils3.mapOf("context", content);
        Disposable disposable = ApiClient.getInstance().searchFriend(params)
                .subscribeWith(new BaseNetCallback<List<SearchFriendBean>>() {

                    @Override
                    public void onError(int errCode, String errMsg) {
                        super.onError(errCode, errMsg);
                        view.showEmpty();
                    }

                    @Override
                    public void onSuccess(NewBaseData<List<SearchFriendBean>> rd) {
                        if (rd.getData() == null) {
                            view.showEmpty();
                        } else {
                            view.showResults(rd.getData());
                        }
                    }

                });
        addDisposable(disposable);
    }

}
