/*
 * Pairs a WebPageInfoBean with two Drawables, one for the checked state and one for the unchecked
 * state. Each getter returns its field as stored and may return null.
 */
package com.valdelor.module_base.model.bean;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

/**
 * @desc : web快捷应用 bean类
 */
@Keep
public class WebPageInfoWithImageDrawable {
    private Drawable     checkImage;
    private Drawable     unCheckImage;
    /**
     * This holder is not Parcelable, so only the wrapped WebPageInfoBean can be put into a Parcel.
     */
    private WebPageInfoBean mWebPageInfoBean;


    public Drawable getCheckImage() {
        return checkImage;
    }

    public Drawable getUnCheckImage() {
        return unCheckImage;
    }

    public WebPageInfoBean getWebPageInfoBean() {
        return mWebPageInfoBean;
    }

    public void setCheckImage(Drawable checkImage) {
        this.checkImage = checkImage;
    }

    public void setUnCheckImage(Drawable unCheckImage) {
        this.unCheckImage = unCheckImage;
    }

    public void setWebPageInfoBean(WebPageInfoBean webPageInfoBean) {
        mWebPageInfoBean = webPageInfoBean;
    }
}
