package com.valdelor.lite.presenter;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.MyQrCodeView;

/** The my-QR-code screen: its content starts below the status bar. */
public class MyQrCodePresenter extends BasePresenter<MyQrCodeView> {

    public void applyStatusBar(Activity activity, View container) {
        ImmersionBar.with(activity).titleBar(container).init();
    }
}
