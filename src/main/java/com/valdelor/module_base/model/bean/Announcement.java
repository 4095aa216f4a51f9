/*
 * Announcement record that is both filled from JSON and passed between Android components as a
 * Parcelable. @SerializedName maps camelCase JSON keys such as "groupId" and "noticeCreateUid" to
 * snake_case fields; status, userHeader, topStatus and readStatus have no annotation and use their
 * own names as keys. Parceling writes and reads eleven strings and three ints in a fixed order, so
 * writeToParcel and the Parcel constructor must always change together, at the same position. Null
 * handling is mixed. notice_id, notice_update_nickname, notice_uuid and userHeader read back as ""
 * when null, while the other string getters can return null. Three setters also turn null into "".
 * Gson assigns fields directly, so fields parsed from JSON can hold null whatever the setters do.
 */
package com.valdelor.module_base.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep public class Announcement implements Parcelable {
    @SerializedName("content")
    private String content;
    /**
     * The JSON key "createTime" differs from the field name; renaming the field is harmless, but
     * the key is not.
     */
    @SerializedName("createTime")
    private String create_time;
    @SerializedName("groupId")
    private String g_id;
    @SerializedName("modifyTime")
    private String modify_time;
    @SerializedName("noticeCreateNickname")
    private String notice_create_nickname;
    @SerializedName("noticeCreateUid")
    private String notice_create_uid;
    @SerializedName("noticeId")
    private String notice_id;
    @SerializedName("noticeUpdateUid")
    private String notice_update_uid;
    /**
     * The key "noticeUpdateName" feeds a field named nickname.
     */
    @SerializedName("noticeUpdateName")
    private String notice_update_nickname;
    /**
     * No annotation, so the JSON key is "status".
     */
    private int status;
    @SerializedName("noticeUuid")
    private String notice_uuid;
    private String userHeader;
    private int topStatus;
    private int readStatus;

    /**
     * Gives Gson a no-arg constructor and lets callers build an empty instance.
     */
    public Announcement(){}

    /**
     * Reads values in exactly the order writeToParcel wrote them. Moving one read shifts every
     * later value into the wrong field, or reads an int where a string was written.
     */
    public Announcement(Parcel in) {
        content = in.readString();
        create_time = in.readString();
        g_id = in.readString();
        modify_time = in.readString();
        notice_create_nickname = in.readString();
        notice_create_uid = in.readString();
        notice_id = in.readString();
        notice_update_uid = in.readString();
        notice_update_nickname = in.readString();
        // The int sits between strings, matching dest.writeInt(status) at the same position.
        status = in.readInt();
        notice_uuid = in.readString();
        userHeader = in.readString();
        topStatus = in.readInt();
        readStatus = in.readInt();
    }

    /**
     * Each write must line up with the matching read in the Parcel constructor: nine strings, then
     * status, then two strings, then two ints.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(create_time);
        dest.writeString(g_id);
        dest.writeString(modify_time);
        dest.writeString(notice_create_nickname);
        dest.writeString(notice_create_uid);
        dest.writeString(notice_id);
        dest.writeString(notice_update_uid);
        dest.writeString(notice_update_nickname);
        dest.writeInt(status);
        dest.writeString(notice_uuid);
        dest.writeString(userHeader);
        dest.writeInt(topStatus);
        dest.writeInt(readStatus);
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
        @Override public Announcement createFromParcel(Parcel in) {
            return new Announcement(in);
        }

        // Returns an array of the given size with every element null.
        @Override public Announcement[] newArray(int size) {
            return new Announcement[size];
        }
    };

    public String getContent() {
        // Can return null when the JSON had no "content" key.
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getG_id() {
        return g_id;
    }

    public String getModify_time() {
        return modify_time;
    }

    public String getNotice_create_nickname() {
        return notice_create_nickname;
    }

    public String getNotice_create_uid() {
        return notice_create_uid;
    }

    public String getNotice_id() {
        // One of four getters that turn null into "".
        return notice_id == null ? "" : notice_id;
    }

    public String getNotice_update_nickname() {
        return notice_update_nickname == null ? "" : notice_update_nickname;
    }

    public String getNotice_update_uid() {
        return notice_update_uid;
    }

    public String getNotice_uuid() {
        return notice_uuid == null ? "" : notice_uuid;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public String getUserHeader() {
        return userHeader == null ? "" : userHeader;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setG_id(String g_id) {
        this.g_id = g_id;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public void setNotice_create_nickname(String notice_create_nickname) {
        this.notice_create_nickname = notice_create_nickname;
    }

    public void setNotice_create_uid(String notice_create_uid) {
        this.notice_create_uid = notice_create_uid;
    }

    public void setNotice_id(String notice_id) {
        // Normalizes null to "", so after this setter the field is never null.
        this.notice_id = notice_id == null ? "" : notice_id;
    }

    public void setNotice_update_nickname(String notice_update_nickname) {
        this.notice_update_nickname = notice_update_nickname == null ? "" : notice_update_nickname;
    }

    public void setNotice_update_uid(String notice_update_uid) {
        this.notice_update_uid = notice_update_uid;
    }

    public void setNotice_uuid(String notice_uuid) {
        // Unlike setNotice_id, this stores null as given, and only the getter hides it.
        this.notice_uuid = notice_uuid;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public void setUserHeader(String userHeader) {
        // Normalizes null to "" on the way in, as setNotice_id does.
        this.userHeader = userHeader == null ? "" : userHeader;
    }
}
