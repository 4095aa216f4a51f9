/*
 * Collects the permissions the app's manifest requests but does not hold yet, and asks for them
 * through utilcode's PermissionUtils, handing the outcome to a PermissionCallback. When nothing is
 * missing, the callback hears onGranted at once with an empty list and no request is made. A
 * denial merges the refused-once and refused-forever lists into one list. For permissions refused
 * for good, showPermissionDialog and openAppSettings lead the user to the app's page in the system
 * settings, where they can be granted by hand.
 */
package app.net;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.valdelor.module_base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's runtime permissions: asks for those the manifest declares and the user has not
 * granted yet, and leads to the system settings when they were refused.
 */
public class PermissionUtils {

    /**
     * Receives what requestPermissions ends with; the lists name permissions as the manifest
     * spells them.
     */
    public interface PermissionCallback {
        void onGranted(List<String> grantedPermissions);

        void onDenied(List<String> deniedPermissions);
    }

    /** Asks for every declared permission not yet granted and reports the outcome to callback. */
    public static void requestPermissions(Activity activity, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        try {
            // GET_PERMISSIONS fills requestedPermissions with the manifest's uses-permission
            // entries; it is null when the manifest declares none, hence the check below.
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Should this be thrown, missing stays empty, so the callback hears onGranted with
            // nothing requested.
            e.printStackTrace();
        }
        if (missing.isEmpty()) {
            // With nothing to ask for, no system dialog appears, and granted is the empty list
            // rather than the full list of declared permissions.
            callback.onGranted(missing);
            return;
        }
        com.blankj.utilcode.util.PermissionUtils.permission(missing.toArray(new String[0]))
                .callback(new com.blankj.utilcode.util.PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        callback.onGranted(granted);
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // Ordinary refusals come first and permanent ones after, in one list, so
                        // callers can't tell them apart; for example, denied [CAMERA] with
                        // deniedForever [RECORD_AUDIO] arrives as [CAMERA, RECORD_AUDIO].
                        List<String> all = new ArrayList<>(denied);
                        all.addAll(deniedForever);
                        callback.onDenied(all);
                    }
                })
                .request();
    }

    public static void openAppSettings(Context context) {
        // Opens this app's details page in the system settings, the only place where a permission
        // refused forever can still be granted.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK lets a context that is not an activity, such as the application, start the
        // settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Tells the user the app needs the refused permissions, with a way to the settings. */
    public static void showPermissionDialog(Activity activity) {
        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(StringResourceEncryptor.getString(activity, R.string.permission_needed))
                .setPositiveButton(StringResourceEncryptor.getString(activity, R.string.permission_settings), (dialog, which) -> openAppSettings(activity))
                .setNegativeButton(StringResourceEncryptor.getString(activity, R.string.permission_cancel), null)
                .show();
    }
}
