package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

/**
 * Presenter for the success screen; it keeps no state and does nothing on create.
 */
public class SuccessPresenter extends BasePresenter {
    @Override
    public void onCreate() {

    }
}
