/*
 * Adapts FileSaver's result to the presenter's messageListener, so dialog saves end in the same
 * onSuccess or onError path that resets saveRequested. A failure is reported with a fixed string
 * resource as the message and a null Throwable. The view's onSaveFailed must therefore handle a
 * missing exception.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;

import app.net.FileSaver;
import app.net.StringResourceEncryptor;

public class SaveResultListener implements FileSaver.FileSaveCallback {
    public final CopyDialogListener copyDialogListener;

    public SaveResultListener(CopyDialogListener copyDialogListener) {
        this.copyDialogListener = copyDialogListener;
    }

    @Override
    public void onSuccess(String saveName) {
        // The saved file's name becomes the message that the view receives through onSaveSuccess.
        copyDialogListener.permissionGrantCallback.presenter.messageListener.onSuccess(saveName);
    }

    @Override
    public void onError() {
        copyDialogListener.permissionGrantCallback.presenter.messageListener.onError(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.file_path_is_empty_save_failed), null);
    }
}
