/*
 * Holds a boolean add flag, an int resouceID and a url string; only url is null-guarded, with
 * setUrl storing "" for null and getUrl returning "" while the field is still unset.
 */
package com.example.login.bean;

import androidx.annotation.Keep;

@Keep
public class PicktureBean {

    private boolean add;
    private int resouceID;
    private String url;

    public int getResouceID() {
        return resouceID;
    }

    public String getUrl() {
        if (url==null){
            return "";
        }
        return url;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public void setResouceID(int resouceID) {
        this.resouceID = resouceID;
    }

    public void setUrl(String url) {
        if (url==null){
            url="";
        }
        this.url = url;
    }
}
