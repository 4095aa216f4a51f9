/*
 * Pairs a user's uid with that user's avatar file name, plus a long _id that only the
 * three-argument constructor or set_id fills; the two-argument constructor leaves it at 0. Getters
 * turn a null uid or file name into "", while the setters store null as given.
 */
package com.valdelor.module_base.model.bean.database_table;

import androidx.annotation.Keep;

@Keep
public class HeadImageBean {
    private long _id;
    private String uid;//用户uid
    private String headImageFileName;//头像文件名称

    public HeadImageBean() {
    }

    public HeadImageBean(long _id, String uid, String headImageFileName) {
        this._id = _id;
        this.uid = uid;
        this.headImageFileName = headImageFileName;
    }

    public HeadImageBean(String uid, String headImageFileName) {
        this.uid = uid;
        this.headImageFileName = headImageFileName;
    }

    public String getHeadImageFileName() {
        return headImageFileName == null ? "" : headImageFileName;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public long get_id() {
        return _id;
    }


    public void setHeadImageFileName(String headImageFileName) {
        this.headImageFileName = headImageFileName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void set_id(long _id) {
        this._id = _id;
    }
}
