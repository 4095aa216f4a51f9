/*
 * Holds a list of entries, each carrying string group, message and user ids, with plain getters
 * and setters and no logic of its own.
 */
package com.valdelor.lite.utils.off_line;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class UploadSmsgData {

    /**
     * Stays null until setMemberLastMsgParams is called.
     */
    private List<MemberLastMsgParamsBean> memberLastMsgParams;

    @Keep
    public static class MemberLastMsgParamsBean {
        private String groupId;
        private String msgId;
        private String userId;

        public String getGroupId() {
            return groupId;
        }

        public String getMsgId() {
            return msgId;
        }

        public String getUserId() {
            return userId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public List<MemberLastMsgParamsBean> getMemberLastMsgParams() {
        return memberLastMsgParams;
    }

    public void setMemberLastMsgParams(List<MemberLastMsgParamsBean> memberLastMsgParams) {
        this.memberLastMsgParams = memberLastMsgParams;
    }
}
