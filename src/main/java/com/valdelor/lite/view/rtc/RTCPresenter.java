/*
 * Presenter typed on RtcCallback for the call screens; start does nothing.
 */
package com.valdelor.lite.view.rtc;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.RtcCallback;

public class RTCPresenter extends BasePresenter<RtcCallback> {

    @Override
    public void start() {

    }
}
