package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.UpdatePhoneView;

/** The phone-number screen's presenter: the screen itself shows the number and leads on. */
public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {
}
