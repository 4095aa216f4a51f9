/*
 * Carries a notice's fields under short names that a sender fills through the setters before
 * serialising, and that a receiver reads through the getters. No field has @SerializedName, so the
 * short names are the JSON keys as they stand, and renaming a field changes the message format. cy
 * and ty are ints and read 0 when a message omits them; the String fields stay null.
 */
package com.valdelor.module_base.model.bean;

/**
 * The body of a group notice message as it travels in JSON: who did it (f, nickName), to whom (t),
 * the chat type (cy), the notice type (ty), its texts (m, m2) and when (time).
 */
public class MsgDataContent {
    private String f;
    private String t;
    private int cy;
    private int ty;
    private String m;
    private String m2;
    private String nickName;
    private String time;

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getT() {
        return t;
    }

    public int getCy() {
        return cy;
    }

    public int getTy() {
        return ty;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public void setT(String t) {
        this.t = t;
    }

    public void setCy(int cy) {
        this.cy = cy;
    }

    public void setTy(int ty) {
        this.ty = ty;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setM2(String m2) {
        this.m2 = m2;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
