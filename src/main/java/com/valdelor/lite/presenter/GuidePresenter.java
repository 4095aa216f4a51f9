package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.GuideView;

/** The guide screen's presenter: the screen itself does all it shows. */
public class GuidePresenter extends BasePresenter<GuideView> {
}
