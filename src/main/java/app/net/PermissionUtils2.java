/*
 * Checks and requests the permission to draw over other apps through utilcode, and turns its two
 * outcomes into a single true or false for a PermissionResultListener.
 */
package app.net;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.PermissionUtils;

/**
 * 悬浮窗权限：查询与申请（申请交给 utilcode 的系统设置页流程）
 */
public class PermissionUtils2 {

    public static boolean hasOverlayPermission(Context context) {
        return PermissionUtils.isGrantedDrawOverlays();
    }

    public static void requestOverlayPermission(Activity activity, PermissionResultListener listener) {
        PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                listener.onResult(true);
            }

            @Override
            public void onDenied() {
                listener.onResult(false);
            }
        });
    }
}
