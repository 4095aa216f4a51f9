/*
 * Adds a status string to the inherited group fields.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

@Keep public class ApplyJoinGroupResponseBody extends BaseGroupMsgBody{
    private String status;

    public String getStatus() {
        // Returns "" when status was never set or was set to null.
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
