/*
 * Adds one status string to BaseGroupMsgBody; getStatus returns "" for null, and the setter stores
 * null unchanged.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep
public class GroupLockBody extends BaseGroupMsgBody{
    private String status ;

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
