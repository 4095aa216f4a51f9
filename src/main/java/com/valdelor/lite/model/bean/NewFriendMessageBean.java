/*
 * A friend-request entry: message text, user id and name, avatar, source id and text, and whether
 * the request was accepted. Every string getter and setter maps null to "", so reads never return
 * null. heaImage is declared at the end of the class; Java lets methods use a field declared below
 * them.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

@Keep   //新朋友申请
public class NewFriendMessageBean {

    /**
     * The field name starts with a capital letter, so any code that maps by field name must use
     * the exact spelling Content. setContent still writes to it.
     */
    private String Content;//消息文本内容
    private String userId;//用户ID
    private String fromId;//来源Id,二维码 ， 扫码
    private String fromName;//来源文本
    private String userName;//用户名称
    /**
     * Starts false until setAgree(true) is called.
     */
    private boolean isAgree;//该好友是否通过

    public String getContent() {
        return Content == null ? "" : Content;
    }

    public String getFromId() {
        return fromId == null ? "" : fromId;
    }

    public String getFromName() {
        return fromName == null ? "" : fromName;
    }

    public String getHeaImage() {
        return heaImage == null ? "" : heaImage;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public void setContent(String content) {
        Content = content == null ? "" : content;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId == null ? "" : fromId;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName == null ? "" : fromName;
    }

    public void setHeaImage(String heaImage) {
        this.heaImage = heaImage == null ? "" : heaImage;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    /**
     * Content : 消息文本内容
     * userId : 用户ID
     * heaImage : 用户头像
     * fromId : 来源Id
     * fromName : 来源文本
     * userName : 用户名称
     */



    private String heaImage;//用户头像
}
