/*
 * Describes a file by name, MD5 text, length and path. It is built either through the
 * four-argument constructor or by parsing JSON in fromJSON. There is no no-arg constructor, and
 * each getter returns its field unchanged, including null.
 */
package com.valdelor.module_base.model.bean;

import androidx.annotation.Keep;

import app.net.GsonHolder;

@Keep
public class FileMeta {

    private String fileName;
    private String fileMd5;
    private long   fileLength = 0;
    private String filePath;

    public FileMeta(String fileName, String fileMd5, long fileLength, String filePath) {
        this.fileName = fileName;
        this.fileMd5 = fileMd5;
        this.fileLength = fileLength;
        this.filePath = filePath;
    }

    /**
     * Parses the text with the shared Gson instance from GsonHolder, which fills the fields
     * directly rather than through the setters. A JSON object without a fileLength key leaves the
     * length at 0.
     */
    public static FileMeta fromJSON(String json) {
        return GsonHolder.getGson().fromJson(json, FileMeta.class);
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

}
