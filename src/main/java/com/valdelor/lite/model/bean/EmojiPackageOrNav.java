/*
 * An abstract parent that gives packs and nav tabs shared public fields for selection, display
 * type and id, along with three type constants.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

@Keep   //本地表情，包和导航 父类
public abstract class EmojiPackageOrNav {
    public static final int TYPE_EMOJI = 1;//表情
    public static final int TYPE_LIKE = 2;//收藏
    public static final int TYPE_EMOTICONS = 3;//表情包

    public boolean isSelect;
    public int displayType;
    public int id;
}
