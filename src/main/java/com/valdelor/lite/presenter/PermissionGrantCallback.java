/*
 * Receives the outcome of the permission request made in
 * AddFriendPresenter.checkPermissionAndSave. It carries the presenter, the activity and the dir,
 * name and path captured there. Once the permission is granted, an ActionDialog is built from
 * these values and handed a CopyDialogListener that reads them back. When the permission is
 * denied, the app settings screen is opened and no dialog is shown.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;

import java.util.List;

import app.net.ActionDialog;
import app.net.PermissionUtils;

public class PermissionGrantCallback implements PermissionUtils.PermissionCallback {
    public final AddFriendPresenter presenter;
    public final Activity activity;
    public final String dir;
    public final String name;
    public final String path;

    public PermissionGrantCallback(AddFriendPresenter addFriendPresenter, Activity activity, String dir, String name, String path) {
        this.presenter = addFriendPresenter;
        this.activity = activity;
        this.dir = dir;
        this.name = name;
        this.path = path;
    }

    @Override
    public void onGranted(List<String> permissions) {
        ActionDialog errorActionDialog = new ActionDialog(activity, dir, name, path);
        // The listener gets both this callback, for the saved values, and the dialog, so each
        // button can dismiss it.
        errorActionDialog.setActionListener(new CopyDialogListener(this, errorActionDialog));
        errorActionDialog.show();
    }

    @Override
    public void onDenied(List<String> permissions) {
        PermissionUtils.openAppSettings(activity);
    }
}
