/*
 * The dialog is built once in the constructor and shown by show. It cannot be dismissed by back or
 * an outside touch, only by its button.
 */
package app.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * Tells the user a new version is required; the button opens the store URL.
 */
public class UpdateDialog {
    private final AlertDialog dialog;

    public UpdateDialog(Activity activity, String version, String updateDesc, String url) {
        // The title is the version text and the message is the update notes. The button hands the
        // URL to an app that handles ACTION_VIEW, and the press closes the dialog.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(version)
                .setMessage(updateDesc)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .create();
    }

    public void show() {
        dialog.show();
    }
}
