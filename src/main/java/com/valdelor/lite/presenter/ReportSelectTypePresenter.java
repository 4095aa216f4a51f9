/*
 * Binds a report type selection view to the base presenter; its init does nothing.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.ReportSelectTypeView;

public class ReportSelectTypePresenter extends BasePresenter<ReportSelectTypeView> {

    @Override
    public void init() {}
}
