/*
 * List result whose rows are group-member search hits; it extends BaseListBean and adds only the
 * rows list. Gson @SerializedName maps the JSON keys groupId, groupName, nickNameIngroup and
 * groupMemberCount onto the shorter field names gId, gName, nicknameIngroup and gMemberCount.
 * Those fields can be renamed safely, but changing the annotation strings breaks parsing.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SearchGroupFriendBean extends BaseListBean {

    private List<SearchGroupMemberBean> rows;

    public List<SearchGroupMemberBean> getRows() {
        // Returns a fresh empty ArrayList when rows is null without storing it, so items added to
        // that returned list are lost.
        return rows == null ? new ArrayList<>() : rows;
    }

    public void setRows(List<SearchGroupMemberBean> rows) {
        this.rows = rows;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing SearchGroupFriendBean.
     */
    public class SearchGroupMemberBean {

        @SerializedName("groupId")
        private String gId;
        @SerializedName("groupName")
        private String gName;
        private String userUid;
        private String nickname;
        @SerializedName("nickNameIngroup")
        private String nicknameIngroup;
        private String remarks;
        /**
         * The member count arrives as a String, not a number.
         */
        @SerializedName("groupMemberCount")
        private String gMemberCount;

        public String getNickname() {
            return nickname;
        }

        public String getNicknameIngroup() {
            return nicknameIngroup;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUserUid() {
            return userUid;
        }

        public String getgId() {
            return gId;
        }

        public String getgMemberCount() {
            return gMemberCount;
        }

        public String getgName() {
            return gName;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setNicknameIngroup(String nicknameIngroup) {
            this.nicknameIngroup = nicknameIngroup;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setUserUid(String userUid) {
            this.userUid = userUid;
        }

        public void setgId(String gId) {
            this.gId = gId;
        }

        public void setgMemberCount(String gMemberCount) {
            this.gMemberCount = gMemberCount;
        }

        public void setgName(String gName) {
            this.gName = gName;
        }
    }
}
