package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.GuideView;

/**
 * Presenter for the guide screen; start does nothing.
 */
public class GuidePresenter extends BasePresenter<GuideView> {
    @Override
    public void start() {
    }
}
