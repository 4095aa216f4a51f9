/*
 * Describes one web shortcut entry as seven strings: a name, link, id, two image references, a
 * password and an existence flag. It implements Parcelable so it can travel in an Intent or
 * Bundle. writeToParcel writes the seven strings, and the Parcel constructor reads them back in
 * the same order. Every getter turns null into an empty string.
 */
package com.valdelor.module_base.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * @desc   : web快捷应用 bean类
 */
@Keep
public class WebPageInfoBean implements Parcelable {

    private String password;
    private String unselectedImg;
    private String name;
    private String linkUrl;
    private String id;
    private String selectedImg;
    private String isExist;

    public String getPassword() {
        if (password == null) {
            return "";
        }
        return password;
    }

    public String getUnselectedImg() {
        if (unselectedImg == null) {
            return "";
        }
        return unselectedImg;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public String getLinkUrl() {
        if (linkUrl == null) {
            return "";
        }
        return linkUrl;
    }

    public String getId() {
        if (id == null) {
            return "";
        }
        return id;
    }

    public String getSelectedImg() {
        if (selectedImg == null) {
            return "";
        }
        return selectedImg;
    }

    public String getIsExist() {
        if (isExist == null) {
            return "";
        }
        return isExist;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUnselectedImg(String unselectedImg) {
        this.unselectedImg = unselectedImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelectedImg(String selectedImg) {
        this.selectedImg = selectedImg;
    }

    public void setIsExist(String isExist) {
        this.isExist = isExist;
    }


    /**
     * The read order must mirror writeToParcel exactly; swapping two reads, for example name and
     * linkUrl, would silently put the link into name because every field is a string.
     */
    public WebPageInfoBean(Parcel in) {
        password = in.readString();
        unselectedImg = in.readString();
        name = in.readString();
        linkUrl = in.readString();
        id = in.readString();
        selectedImg = in.readString();
        isExist = in.readString();
    }

    /**
     * CREATOR is the static field the Parcelable contract requires; without it the platform cannot
     * rebuild the object from a Parcel.
     */
    public static final Creator<WebPageInfoBean> CREATOR = new Creator<WebPageInfoBean>() {
        @Override
        public WebPageInfoBean createFromParcel(Parcel in) {
            return new WebPageInfoBean(in);
        }

        @Override
        public WebPageInfoBean[] newArray(int size) {
            return new WebPageInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, so an unset field round-trips as null and is masked only by
        // the getters.
        dest.writeString(password);
        dest.writeString(unselectedImg);
        dest.writeString(name);
        dest.writeString(linkUrl);
        dest.writeString(id);
        dest.writeString(selectedImg);
        dest.writeString(isExist);
    }


}
