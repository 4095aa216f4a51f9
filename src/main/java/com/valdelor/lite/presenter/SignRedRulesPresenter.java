/*
 * Presenter for the sign rules screen; it keeps no state and loads nothing.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.SignRedRulesView;

public class SignRedRulesPresenter extends BasePresenter<SignRedRulesView> {

    @Override
    public void onCreate() {

    }
}
