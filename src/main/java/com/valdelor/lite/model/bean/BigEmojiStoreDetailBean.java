package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

/**
 * Adds no fields of its own. A detail response is read with the same shape as BigEmojiBean.
 */
@Keep   //表情包 详情
public class BigEmojiStoreDetailBean extends BigEmojiBean {//继承 本地我的表情

}
