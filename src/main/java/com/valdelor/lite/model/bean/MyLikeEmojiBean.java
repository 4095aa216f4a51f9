/*
 * A favourite-emoji cell whose displayType marks it as the add entry (TYPE_ADD) or an emoji
 * (TYPE_EMOJI), with a delete-selection flag and a local path.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

@Keep
public class MyLikeEmojiBean extends BigEmojiBean { // 继承本地我的表情

    public static final int TYPE_ADD = 0;//添加去列表
    public static final int TYPE_EMOJI = 1;//表情

    public MyLikeEmojiBean(int displayType) {
        this.displayType = displayType;
    }

    public int displayType;
    public boolean isSelect;//删除选择
    public String localPath;

}
