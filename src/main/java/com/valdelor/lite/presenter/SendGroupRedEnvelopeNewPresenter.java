/*
 * Presenter bound to RedEnvelopeNewView that adds no behavior, and its onDestroy does nothing.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.RedEnvelopeNewView;

public class SendGroupRedEnvelopeNewPresenter extends BasePresenter<RedEnvelopeNewView> {
    @Override
    public void onDestroy() {

    }
}
