/*
 * Presenter for the payment success screen, with an empty init and no logic of its own.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.PaymentSuccessView;

public class PaymentSuccessPresenter extends BasePresenter<PaymentSuccessView> {

    @Override
    public void init() {

    }
}
