/*
 * A navigation tab for the emoji panel that stores an icon resource id and a name on top of the
 * inherited displayType.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

@Keep
public class EmojiNavBean extends EmojiPackageOrNav {

    public int resId;
    public String name;

    public EmojiNavBean(int displayType, int resId, String name) {
        this.displayType = displayType;
        this.resId = resId;
        this.name = name;
    }
}
