/*
 * Holds the data for one large emoji (file name, width, height, size, sort value, type and owner
 * uid), with no logic beyond getters and setters. @Keep stops code shrinking from removing or
 * renaming the class or its members. String setters store an empty string for null, and String
 * getters return one for a never-set field, so no String getter returns null.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

@Keep
public class BigEmojiBean {

    private String fileName;
    private int height;
    private int id;
    private String name;
    private long size;
    /**
     * sort is held as a String, so if callers order by it the comparison is textual and "10" comes
     * before "9".
     */
    private String sort;
    private int type;
    private String userUID;
    private int width;

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public long getSize() {
        return size;
    }

    public String getSort() {
        return sort == null ? "" : sort;
    }

    public int getType() {
        return type;
    }

    public String getUserUID() {
        return userUID == null ? "" : userUID;
    }

    public int getWidth() {
        return width;
    }

    public void setFileName(String fileName) {
        this.fileName = (fileName == null ? "" : fileName);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = (name == null ? "" : name);
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSort(String sort) {
        this.sort = sort == null ? "" : sort;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserUID(String userUID) {
        this.userUID = userUID == null ? "" : userUID;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
