/*
 * Logs each change of the backup line together with the main connection's state from
 * BaseApplication.isOnLine().
 */
package app.net;

import com.valdelor.module_base.app.BaseApplication;

/**
 * Logs the backup line's state changes.
 */
public class SpareOnlineListener {

    public void onOnlineChanged(boolean online) {
        AppLogger2.logInfo("备用连接" + (online ? "已连接" : "已断开") + "，主连接：" + BaseApplication.getInstance().isOnLine());
    }
}
