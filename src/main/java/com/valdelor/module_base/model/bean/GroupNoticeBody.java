package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

/**
 * Group message body carrying notice text; getNotice never returns null.
 */
@Keep
public class GroupNoticeBody extends BaseGroupMsgBody{
    private String notice ;

    public String getNotice() {
        return notice == null ? "" : notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
