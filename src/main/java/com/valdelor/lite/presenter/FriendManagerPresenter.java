/*
 * Presenter for the friend manager view; it adds no behaviour, and onDestroy does nothing.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.FriendManagerView;

public class FriendManagerPresenter extends BasePresenter<FriendManagerView> {

    @Override
    public void onDestroy() {

    }
}
