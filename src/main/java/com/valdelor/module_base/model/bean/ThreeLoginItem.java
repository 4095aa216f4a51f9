/*
 * Holds one third-party login entry as plain fields: an app id and secret as strings, and source
 * and status as ints, with unguarded getters that return null or 0 when unset. Unlike most beans
 * here, it has no @Keep.
 */
package com.valdelor.module_base.model.bean;

/**
 * @desc   : 第三方登录item bean类
 */
public class ThreeLoginItem {

    private String appId;
    private String secret;
    private int source;
    private int status;

    public String getAppId() {
        return appId;
    }

    public String getSecret() {
        return secret;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
