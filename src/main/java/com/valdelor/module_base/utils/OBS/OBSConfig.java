/*
 * Holds a flat set of object-storage settings as plain bean properties, each with a getter and a
 * setter. Every String setter stores an empty string in place of null, and every String getter
 * maps null back to empty, so callers reading text fields never receive null. The int fields
 * status, type and updateUser get no such mapping and read as 0 until set. Nothing links the
 * fields to each other, and no validation or call order is enforced.
 */
package com.valdelor.module_base.utils.OBS;

import androidx.annotation.Keep;

@Keep
public class OBSConfig {
    /**
     * Both sides normalise null: the setter guards writes, while the getter covers a field that
     * was never set, or was filled without going through the setter, since such a field starts as
     * null.
     */
    private String acccessKey;
    private String acccessKeySecret;
    private String appId;
    private String enpoint;
    private int status;
    private int type;
    private String typeName;
    private int updateUser;
    private String bucketName;
    private String localtion;
    private String createTime;
    private String createUser;
    private String id;
    private String updateTime;

    public String getAcccessKey() {
        return acccessKey == null ? "" : acccessKey;
    }

    public void setAcccessKey(String acccessKey) {
        this.acccessKey = acccessKey == null ? "" : acccessKey;
    }

    public String getAcccessKeySecret() {
        return acccessKeySecret == null ? "" : acccessKeySecret;
    }

    public void setAcccessKeySecret(String acccessKeySecret) {
        this.acccessKeySecret = acccessKeySecret == null ? "" : acccessKeySecret;
    }

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    public String getEnpoint() {
        return enpoint == null ? "" : enpoint;
    }

    public void setEnpoint(String enpoint) {
        this.enpoint = enpoint == null ? "" : enpoint;
    }

    /**
     * Numeric fields are primitives, so a missing value simply reads as 0, and that cannot be told
     * apart from a zero that was set on purpose.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName == null ? "" : typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName == null ? "" : typeName;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    public String getBucketName() {
        return bucketName == null ? "" : bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName == null ? "" : bucketName;
    }

    public String getLocaltion() {
        return localtion == null ? "" : localtion;
    }

    public void setLocaltion(String localtion) {
        this.localtion = localtion == null ? "" : localtion;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime == null ? "" : createTime;
    }

    public String getCreateUser() {
        return createUser == null ? "" : createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser == null ? "" : createUser;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id == null ? "" : id;
    }

    public String getUpdateTime() {
        return updateTime == null ? "" : updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime == null ? "" : updateTime;
    }
}
