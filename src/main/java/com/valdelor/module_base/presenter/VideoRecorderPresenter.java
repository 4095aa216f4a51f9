/*
 * Presenter parameterised on RecorderView through BasePresenter; calling start() does no work.
 */
package com.valdelor.module_base.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.RecorderView;

public class VideoRecorderPresenter extends BasePresenter<RecorderView> {
    @Override
    public void start() {

    }
}
