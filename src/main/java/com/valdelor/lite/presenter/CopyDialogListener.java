/*
 * Handles the copy and save buttons of the ActionDialog opened after the storage permission is
 * granted. Both actions dismiss the dialog first. Copy puts the presenter's content on the
 * clipboard and shows a toast. Save starts a FileSaver save of the stored path unless one is
 * already running, and reports through SaveResultListener.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.R;

import app.net.ActionDialog;
import app.net.ClipboardUtils;
import app.net.FileSaver;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

public class CopyDialogListener implements ActionDialog.DialogActionListener {
    public final PermissionGrantCallback permissionGrantCallback;
    public final ActionDialog dialog;

    public CopyDialogListener(PermissionGrantCallback permissionGrantCallback, ActionDialog dialog) {
        this.permissionGrantCallback = permissionGrantCallback;
        this.dialog = dialog;
    }

    @Override
    public void onCopy() {
        dialog.dismiss();
        // content is set only on the shareInvite path, so before that a copy does nothing and
        // shows no toast.
        if (AddFriendPresenter.getContent(permissionGrantCallback.presenter) == null) return;
        ClipboardUtils.copyToClipboard(permissionGrantCallback.activity, AddFriendPresenter.getContent(permissionGrantCallback.presenter));
        ToastUtils.showToast(StringResourceEncryptor.getString(permissionGrantCallback.activity, R.string.copy_success));
    }

    @Override
    public void onSave() {
        dialog.dismiss();
        // saveRequested stops repeated taps from starting parallel saves. It is cleared only by
        // the presenter's messageListener when the save reports back.
        if (AddFriendPresenter.isSaveRequested(permissionGrantCallback.presenter)) return;
        AddFriendPresenter.setSaveRequested(permissionGrantCallback.presenter, true);
        // Uses the dir, name and path captured when the permission was requested. The path is the
        // QR file path that shareInvite emitted.
        FileSaver.getInstance(permissionGrantCallback.activity)
                .save(permissionGrantCallback.dir, permissionGrantCallback.name, permissionGrantCallback.path, 1, new SaveResultListener(this));
    }
}
