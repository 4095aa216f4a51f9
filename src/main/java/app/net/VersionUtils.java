/*
 * Both methods return AppUtils' app version name, so the two values always agree.
 */
package app.net;

import com.blankj.utilcode.util.AppUtils;

public class VersionUtils {

    public static String getClientVersion() {
        return AppUtils.getAppVersionName();
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }
}
