/*
 * Describes one menu action as a display name, an icon resource int and a type code taken from the
 * constants below.
 */
package com.valdelor.module_base.model.bean;

public class ChatLongClicheBean {

    /**
     * Codes run from 0 to 5, each distinct. EMOJI is declared before WITHDRAW although its value
     * is higher.
     */
    public static final int COPY         = 0;
    public static final int FORWARD      = 1;
    public static final int MULTI_SELECT = 2;
    public static final int DELETE       = 3;
    public static final int EMOJI       = 5;
    public static final int WITHDRAW     = 4;

    /**
     * These fields are public, so callers can assign null directly. getName still returns "" in
     * that case, and setName stores "" for null.
     */
    public String name;//名称
    public int    resID;//图标
    public int    type;//长按弹框

    public String getName() {
        if (null == name) {
            return "";
        }
        return name;
    }

    public int getResID() {
        return resID;
    }

    public int getType() {
        return type;
    }

    public void setName(String name) {
        if (null == name) {
            this.name = "";
            return;
        }
        this.name = name;
    }

    public void setResID(int resID) {
        this.resID = resID;
    }

    public void setType(int type) {
        this.type = type;
    }
}
