package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.SuccessCallback;

/** The success page shows what its starter hands it; nothing to load. */
public class SuccessPresenter extends BasePresenter<SuccessCallback> {

    @Override
    public void init() {

    }
}
