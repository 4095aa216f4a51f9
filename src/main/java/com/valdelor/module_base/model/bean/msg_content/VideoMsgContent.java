/*
 * Holds a video message's string fields. Every getter maps null to "", and l and w are stripped of
 * "px" on write and read.
 */
package com.valdelor.module_base.model.bean.msg_content;

import androidx.annotation.Keep;

/**
 * <p>描述：视频消息 长度时间，宽度高度，封面</p>
 */
@Deprecated
@Keep
public class VideoMsgContent {

    private String c;

    public String getC() {
        return c == null ? "" : c;
    }

    public void setC(String c) {
        this.c = c;
    }


    private String l;

    public String getL() {
        return l == null ? "" : l.replace("px", "");
    }

    /**
     * Requires a non-null argument, since replace is called on it. Unlike ImageMsgContent, an
     * unset l reads back as "" rather than "0".
     */
    public void setL(String l) {
        this.l = l.replace("px", "");
    }


    private String n;

    public String getN() {
        return n == null ? "" : n;
    }

    public void setN(String n) {
        this.n = n;
    }


    private String t;

    public String getT() {
        return t == null ? "" : t;
    }

    public void setT(String t) {
        this.t = t;
    }


    private String w;

    public String getW() {
        return w == null ? "" : w.replace("px", "");
    }

    public void setW(String w) {
        this.w = w.replace("px", "");
    }
}
