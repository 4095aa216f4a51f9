/*
 * Keeps one shared instance that starts SdkManager against the server address and ports taken from
 * a MsgServerConfigEntity. init copies those values into a new ServerConfig and stops the manager
 * first if it is running. It then applies the callback's config data and options to SdkSettings
 * before starting the manager. release stops the manager and then tells the callback.
 */
package app.net;

import android.app.Application;

import androidx.annotation.NonNull;

import com.valdelor.module_base.model.bean.MsgServerConfigEntity;

public class SdkInitializer {

    private static      SdkInitializer instance;
    private             Application    application;

    private SdkInitializer() {}

    public static SdkInitializer getInstance() {
        // Creation and return both happen under the class lock, so concurrent first calls get the
        // same instance.
        synchronized (SdkInitializer.class) {
            if (instance == null) instance=new SdkInitializer();
            return instance;
        }
    }

    private void initSdk(@NonNull Application application, InitCallback callback, ServerConfig config) {
        SdkSettings.getInstance();
        // Settings are applied before start, so the manager starts with the callback's
        // configuration.
        SdkSettings.getInstance().getConfig().update(callback.getConfigData());
        SdkSettings.getInstance().configure(callback.getPrimaryOption(), callback.getSecondaryOption());
        SdkManager.getInstance().start(application, config);
    }

    /**
     * 初始化SDK
     */
    public void init(@NonNull Application application, @NonNull MsgServerConfigEntity msgServerConfigEntity, InitCallback callback) {
        this.application = application;
        ServerConfig config = new ServerConfig();
        config.serverIp = msgServerConfigEntity.server_ip;
        config.serverPort = msgServerConfigEntity.serverPort;
        config.localPort = msgServerConfigEntity.localPort;
        if (!SdkManager.getInstance().isRunning()) initSdk(application, callback, config);
        else {
            // A running manager is stopped before being started again, so a repeated init applies
            // the new address and ports.
            SdkManager.getInstance().stop();
            initSdk(application, callback, config);
        }
    }

    /**
     * 释放SDK
     */
    public void release(InitCallback callback) {
        SdkManager.getInstance().stop();
        // Here the callback is optional; only a non-null one is told of the release.
        if (callback != null) callback.onReleased();
    }

    /**
     * 注册监听
     */
    public void registerListener(SdkManager.Listener listener) {
        SdkManager.getInstance().addListener(listener);
    }
}
