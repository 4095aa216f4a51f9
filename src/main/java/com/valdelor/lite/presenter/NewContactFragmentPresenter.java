/*
 * Presenter for ContactFragmentView whose onCreate does nothing; it keeps no state and makes no
 * requests.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.ContactFragmentView;

/**
 * description ：新通讯录
 */
public class NewContactFragmentPresenter extends BasePresenter<ContactFragmentView> {

    @Override
    public void onCreate() {

    }


}
