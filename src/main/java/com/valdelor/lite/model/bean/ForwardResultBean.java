/*
 * The result of a forward request: failId lists the ids that failed, and sMsgId holds nested lists
 * of message id strings. Both getters may return null.
 */
package com.valdelor.lite.model.bean;

import java.util.List;

public class ForwardResultBean {

    private List<String> failId;
    private List<List<String>> sMsgId;


    public List<String> getFailId() {
        return failId;
    }

    public List<List<String>> getSMsgId() {
        return sMsgId;
    }

    public void setFailId(List<String> failId) {
        this.failId = failId;
    }

    public void setSMsgId(List<List<String>> sMsgId) {
        this.sMsgId = sMsgId;
    }
}
