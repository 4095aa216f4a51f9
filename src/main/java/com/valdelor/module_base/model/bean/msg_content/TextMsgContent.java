/*
 * Holds a text message's body and @-mention info. Both getters return "" in place of null, while
 * the setters store arguments unchanged.
 */
package com.valdelor.module_base.model.bean.msg_content;

import androidx.annotation.Keep;

/**
 * <p>描述：文本消息</p>
 */
@Keep
public class TextMsgContent {
    private String mAtInfo;
    private String mContent;

    public String getAtInfo() {
        return mAtInfo==null?"":mAtInfo;
    }

    public String getContent() {
        return mContent==null?"":mContent;
    }

    public void setAtInfo(String atInfo) {
        mAtInfo = atInfo;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
