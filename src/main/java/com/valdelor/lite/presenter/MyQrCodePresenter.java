/*
 * Sets up the status bar of the my-QR-code screen through ImmersionBar.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.MyQrCodeView;

/** The my-QR-code screen. */
public class MyQrCodePresenter extends BasePresenter<MyQrCodeView> {

    /**
     * The status bar over the screen's light background (set on rootView first) keeps dark icons,
     * in dark mode too. The container already starts below the status bar, under the base's title
     * bar, so it is not padded again.
     */
    public void applyStatusBar(Activity activity, View container) {
        // Dark icons are requested on every call, with no check of night mode, and init applies
        // the setting to the activity.
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
    }
}
