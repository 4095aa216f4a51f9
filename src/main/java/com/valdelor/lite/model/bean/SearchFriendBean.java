/*
 * Holds one friend-search result: five string fields plus an int searchType. Every string is
 * replaced with "" when it is set and again when it is read, so a field that was never set, or was
 * set to null, reads as "". searchType is stored and returned unchanged, and nothing here checks
 * its value.
 */
package com.valdelor.lite.model.bean;

public class SearchFriendBean {

    private int searchType;
    private String avatar;
    private String nickname;
    private String userName;
    private String userPhone;
    private String userUid;

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public int getSearchType() {
        return searchType;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public String getUserPhone() {
        return userPhone == null ? "" : userPhone;
    }

    public String getUserUid() {
        return userUid == null ? "" : userUid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar == null ? "" : avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone == null ? "" : userPhone;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid == null ? "" : userUid;
    }
}
