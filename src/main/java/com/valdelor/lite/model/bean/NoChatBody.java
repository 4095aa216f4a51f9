/*
 * Holds a status string on top of the fields inherited from BaseGroupMsgBody; the setter stores
 * null as given, and the getter turns it into "".
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

import com.valdelor.module_base.model.bean.BaseGroupMsgBody;

@Keep
public class NoChatBody extends BaseGroupMsgBody {

    private String status;

    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
