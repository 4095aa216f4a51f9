/*
 * Holds a voice message's two string fields, n and t. The getters return "" for null, while the
 * setters store values unchanged.
 */
package com.valdelor.module_base.model.bean.msg_content;

import androidx.annotation.Keep;

/**
 * <p>描述：语音消息</p>
 */
@Deprecated
@Keep
public class VoiceMsgContent {
    private String t;

    private String n;

    public String getN() {
        return n == null ? "" : n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getT() {
        return t == null ? "" : t;
    }

    public void setT(String t) {
        this.t = t;
    }
}
