/*
 * Holds an image message's string fields, stripping "px" from l and w on both write and read.
 */
package com.valdelor.module_base.model.bean.msg_content;

import androidx.annotation.Keep;

/**
 * <p>描述：图片消息</p>
 */
@Deprecated
@Keep
public class ImageMsgContent {
    /**
     * Marked transient, so Java serialization skips it; it is not part of the serialized message.
     */
    private transient String filePath;
    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    private String l;

    /**
     * Null reads as "0". replace removes every "px", so "120px" yields "120".
     */
    public String getL() {
        return l == null ? "0" : l.replace("px", "");
    }

    /**
     * Calls replace on the argument, so l must not be null or a NullPointerException is thrown.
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


    private String s;

    public String getS() {
        return s == null ? "0" : s;
    }

    public void setS(String s) {
        this.s = s;
    }


    private String w;

    public String getW() {
        return w == null ? "0" : w.replace("px", "");
    }

    public void setW(String w) {
        this.w = w.replace("px", "");
    }
}
