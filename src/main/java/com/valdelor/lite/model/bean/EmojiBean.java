/*
 * One cell of an emoji grid, either an emoji resource or a title row. getItemType returns
 * itemType, so the multi-type adapter picks the layout from TYPE_RES or TYPE_TITLE.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

@Keep
public class EmojiBean implements MultiItemEntity {

    public static final int TYPE_RES = 1;//表情资源
    public static final int TYPE_TITLE = 2;//表情标题

    public int itemType;

    public int resId;//表情资源的id
    public String title;

    public int index;//顺序

    /**
     * Leaves index at 0 and title null.
     */
    public EmojiBean(int resId, int itemType) {
        this.resId = resId;
        this.itemType = itemType;
    }

    public EmojiBean(int resId, int itemType, int index) {
        this.resId = resId;
        this.itemType = itemType;
        this.index = index;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
