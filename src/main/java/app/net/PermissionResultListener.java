/*
 * The single yes-or-no answer to a permission request, as PermissionUtils2 reports it.
 */
package app.net;

/**
 * 权限申请的结果
 */
public interface PermissionResultListener {
    void onResult(boolean granted);
}
