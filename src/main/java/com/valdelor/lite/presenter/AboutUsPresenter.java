/*
 * Backs the about-us screen by opening this app's page in an app market when "rate us" is tapped.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.AboutUsView;

/** The about-us screen: "rate us" opens the app's page in the device's app market. */
public class AboutUsPresenter extends BasePresenter<AboutUsView> {

    public void onItemClick(Activity activity) {
        try {
            // The URI is built from the running package name, and the catch below drops the
            // failure silently with no message to the user.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No app market is installed on this device.
        }
    }
}
