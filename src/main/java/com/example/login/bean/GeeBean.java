/*
 * Holds four values read as a group: an int success value and the strings gt, challenge and
 * user_uid. Only user_uid is guarded against null, in both getter and setter, so getUser_uid
 * returns "" when unset while getGt and getChallenge can return null.
 */
package com.example.login.bean;

import androidx.annotation.Keep;

@Keep
public class GeeBean {

    private int success;
    private String gt;
    private String challenge;

    private String user_uid;

    public String getChallenge() {
        return challenge;
    }

    public String getGt() {
        return gt;
    }

    public int getSuccess() {
        return success;
    }

    public String getUser_uid() {
        if (user_uid==null){
            return "";
        }
        return user_uid;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public void setUser_uid(String user_uid) {
        if (user_uid==null){
            user_uid="";
        }
        this.user_uid = user_uid;
    }
}
