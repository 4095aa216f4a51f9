/*
 * Holds a list-item flag, an int resource id and a url; the url is kept non-null by both its
 * setter and its getter.
 */
package com.valdelor.lite.model.bean;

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
        return url == null ? "" : url;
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
        this.url = url == null ? "" : url;
    }
}
