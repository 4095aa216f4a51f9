/*
 * Presenter for the progress screen; it keeps no state, so release has nothing to free.
 */
package com.valdelor.lite.view.setting;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.WithdrawalProgressView;

public class WithdrawalProgressPresenter extends BasePresenter<WithdrawalProgressView> {
    @Override
    public void release() {

    }
}
