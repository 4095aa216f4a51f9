/*
 * Describes a local file for listing and selection: name, path, type, size text, time text,
 * timestamp, byte size, a group header name and a selected flag. It implements Parcelable, so
 * instances can travel in Android bundles and intents. writeToParcel and the Parcel constructor
 * must handle the same fields in the same order. String getters and setters map null to "".
 */
package com.valdelor.lite.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep   //文件
public class FileBean implements Parcelable {

    private long timeStamp;//创建时间的时间戳
    private long fileSize;
    private String name;//名称
    private String path;//文件路径
    private String type;//类型
    private String size;//大小
    private String time;//创建时间
    private String headName;//分组的时候使用
    private boolean isSelector;

    public FileBean() {
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getHeadName() {
        return headName == null ? "" : headName;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setHeadName(String headName) {
        this.headName = headName == null ? "" : headName;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    public void setSize(String size) {
        this.size = size == null ? "" : size;
    }

    public void setTime(String time) {
        this.time = time == null ? "" : time;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(String type) {
        this.type = type == null ? "" : type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: name, path, type, size, time,
     * timeStamp, headName, the selection byte, then fileSize. A new field must go at the same spot
     * in both methods, or later values are read into the wrong fields.
     */
    public FileBean(Parcel in) {
        name = in.readString();
        path = in.readString();
        type = in.readString();
        size = in.readString();
        time = in.readString();
        timeStamp = in.readLong();
        headName = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        isSelector = in.readByte() != 0;
        fileSize = in.readLong();
    }

    /**
     * The Parcelable framework uses this static CREATOR to rebuild a FileBean and arrays of them.
     */
    public static final Creator<FileBean> CREATOR = new Creator<FileBean>() {
        @Override
        public FileBean createFromParcel(Parcel in) {
            return new FileBean(in);
        }

        @Override
        public FileBean[] newArray(int size) {
            return new FileBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(type);
        dest.writeString(size);
        dest.writeString(time);
        dest.writeLong(timeStamp);
        dest.writeString(headName);
        dest.writeByte((byte) (isSelector ? 1 : 0));
        dest.writeLong(fileSize);
    }
}
