/*
 * Presenter parameterised on BrowserView through BasePresenter; calling start() does no work.
 */
package com.valdelor.module_base.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.BrowserView;

public class H5BrowserPresenter extends BasePresenter<BrowserView> {
    @Override
    public void start() {

    }
}
