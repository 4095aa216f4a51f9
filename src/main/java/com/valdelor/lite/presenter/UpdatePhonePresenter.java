package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.UpdatePhoneView;

/**
 * Presenter for the phone update screen; it adds nothing to the base presenter.
 */
public class UpdatePhonePresenter extends BasePresenter<UpdatePhoneView> {
    @Override
    public void onDestroy() {

    }

}
