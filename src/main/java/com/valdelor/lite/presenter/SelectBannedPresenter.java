/*
 * A presenter bound to BaseView that adds nothing to BasePresenter; its onDestroy is empty.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.BaseView;

public class SelectBannedPresenter extends BasePresenter<BaseView> {
    @Override
    public void onDestroy() {

    }
}
