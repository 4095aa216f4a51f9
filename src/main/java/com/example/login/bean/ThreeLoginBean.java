/*
 * Holds a code and an openId; code is turned from null into "" by both accessors, while openId is
 * stored and returned as given, null included.
 */
package com.example.login.bean;

import androidx.annotation.Keep;

@Keep
public class ThreeLoginBean {


    private String code;
    private String openId;

    public String getCode() {
        if (code==null){
            return "";
        }
        return code;
    }

    public String getOpenId() {
        return openId;
    }

    public void setCode(String code) {
        if (code==null){
            code="";
        }
        this.code = code;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
