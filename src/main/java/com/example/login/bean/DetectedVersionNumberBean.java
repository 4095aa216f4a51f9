/*
 * Holds one version check result: an int status, a version number string, a store URL, an update
 * description and an int platform, each with a plain getter and setter. Nothing is validated or
 * defaulted, so int fields read 0 and string fields null until set.
 */
package com.example.login.bean;

public class DetectedVersionNumberBean {

    private int status;
    private String versionNumber;
    private String storeUrl;
    private String updateDescription;
    private int platform;

    public int getPlatform() {
        return platform;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }
}
