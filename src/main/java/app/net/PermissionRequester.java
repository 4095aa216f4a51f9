/*
 * A static one-call wrapper over ActivityCompat.requestPermissions. It returns at once, so the
 * requestCode has to tell this request apart from others when the answer arrives.
 */
package app.net;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Asks for runtime permissions; the answer comes back to the activity's
 * onRequestPermissionsResult with requestCode.
 */
public class PermissionRequester {

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
