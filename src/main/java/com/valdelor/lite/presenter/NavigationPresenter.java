/*
 * Presenter for NavigationView; it does nothing on creation and keeps no state of its own.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.NavigationView;

public class NavigationPresenter extends BasePresenter<NavigationView> {

    @Override
    public void onCreate() {
    }
}
