/*
 * Describes an emoji package (cover file, name, status and load type) on top of EmojiPackageOrNav,
 * which supplies the id field that getId and setId use, since no id is declared here. @Keep
 * protects the class from code shrinking.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

@Keep
public class BigEmojiPackageBean extends EmojiPackageOrNav {

    /**
     * TYPE_EMOJI_LOAD and TYPE_IMAGE_LOAD are the values 1 and 0 for type, so a type that was
     * never set equals TYPE_IMAGE_LOAD.
     */
    public static final int TYPE_EMOJI_LOAD = 1;
    public static final int TYPE_IMAGE_LOAD = 0;
    private String coverFile;
    private String name;
    public String status;
    private int type;

    public String getCoverFile() {
        return coverFile == null ? "" : coverFile;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getStatus() {
        // Reduces the stored string to 0 or 1: 0 only while the field is null, and 1 for any other
        // value, including the empty string setStatus stores when given null; because the field is
        // public, direct writes to it also change this result.
        return (status == null ? 0 : 1);
    }

    public int getType() {
        return type;
    }

    public void setCoverFile(String coverFile) {
        this.coverFile = (coverFile == null ? "" : coverFile);
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = (name == null ? "" : name);
    }

    public void setStatus(String status) {
        this.status = (status == null ? "" : status);
    }

    public void setType(int type) {
        this.type = type;
    }
}
