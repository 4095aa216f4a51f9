/*
 * Presenter parameterised on the generic BaseView; calling start() does no work.
 */
package com.valdelor.module_base.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.BaseView;

public class WebViewPresenter extends BasePresenter<BaseView> {
    @Override
    public void start() {

    }
}
