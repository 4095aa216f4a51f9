/*
 * Holds one type string. getType turns a missing value into "", so callers can compare it without
 * a null check.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class ForcedOfflineBody {

    private String               type;

    public String getType() {
        if (null == type) {
            return "";
        }
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
