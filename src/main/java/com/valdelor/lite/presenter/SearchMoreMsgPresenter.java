/*
 * Presenter for a message search view; its text-change callback and destroy hook do nothing.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.SearchMoreMsgView;

public class SearchMoreMsgPresenter extends BasePresenter<SearchMoreMsgView> {
    public void onSearchTextChanged(CharSequence s) {
    }

    @Override
    public void onDestroy() {
    }
}
