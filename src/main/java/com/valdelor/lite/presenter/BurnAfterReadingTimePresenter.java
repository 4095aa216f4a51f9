/*
 * Empty presenter for a plain BaseView; init sets nothing up.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.BaseView;

public class BurnAfterReadingTimePresenter extends BasePresenter<BaseView> {
    @Override
    public void init() {

    }
}
