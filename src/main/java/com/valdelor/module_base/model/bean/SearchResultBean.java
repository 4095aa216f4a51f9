/*
 * Row model for the chat-record search list: each instance is one item in a multi-type adapter,
 * and getItemType returns currentType so the adapter can pick a layout for each row. A row carries
 * a title, a name and description as SpannableString, ids, a head image, message text and time,
 * and flags for more messages and person messages. The Spannable getters return a new empty
 * SpannableString for null, and the String getters return "" for null, except getFp.
 */
package com.valdelor.module_base.model.bean;

import android.text.SpannableString;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描述：搜索聊天记录数据bean
 * */
@Keep
public class SearchResultBean implements MultiItemEntity{


    /*更多类型*/
    public static final int TYPE_MORE = 4;
    /**
     * The item-type values here run from 1 to 4, and CONTACT, GROUP and MSG run from 10 to 12, so
     * the two sets never collide.
     */
    public static final int TYPE_NICK_NAME_DESC = 3;
    public static final int TYPE_NICK_NAME_MATCH = 2;
    /*显示标题*/
    public static final int TYPE_TITLE = 1;
    /*联系人*/
    public static final int CONTACT = 10;
    /*群*/
    public static final int GROUP = 11;
    /*消息*/
    public static final int MSG = 12;
    private String title;

    private String gid;
    /*名称*/
    private SpannableString name;
    /*内容*/
    private SpannableString desc;
    /*聊天用户的uid*/
    private String uid;
    private String fp;

    private String moreHint;

    private String msg;

    private String headImage;

    private long msgTime;

    private boolean isMoreMsg;

    private boolean isPersonMsg;
    private int moreType;

    //默认显示模式
    public int currentType = TYPE_TITLE;
    /**
     * This is the only constructor, so the argument passed here always overwrites the TYPE_TITLE
     * initializer on currentType.
     */
    public SearchResultBean(int currentType, int moreType) {
        this.currentType = currentType;
        this.moreType = moreType;
    }

    public SpannableString getDesc() {
        // Builds a new empty SpannableString on each call while desc is null and does not store
        // it, so spans set on the result are not kept.
        return desc == null ? new SpannableString("") : desc;
    }

    public String getFp() {
        // Unlike the other String getters, this returns null when fp is unset.
        return fp;
    }

    public String getGid() {
        return gid == null ? "" : gid;
    }

    public String getHeadImage() {
        return headImage == null ? "" : headImage;
    }

    @Override
    public int getItemType() {
        return currentType;
    }

    public String getMoreHint() {
        return moreHint == null ? "" : moreHint;
    }

    public int getMoreType() {
        return moreType;
    }


    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public long getMsgTime() {
        // Both branches give the stored value, so an unset time reads as 0.
        return msgTime == 0 ? 0 : msgTime;
    }

    public SpannableString getName() {
        return name == null ? new SpannableString("") : name;
    }


    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getUid() {
        return uid == null ? "" : uid;
    }

    public boolean isMoreMsg() {
        return isMoreMsg;
    }

    public boolean isPersonMsg() {
        return isPersonMsg;
    }

    public void setDesc(SpannableString desc) {
        this.desc = desc;
    }

    public void setFp(String fp) {
        this.fp = fp;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setMoreHint(String moreHint) {
        this.moreHint = moreHint;
    }

    public void setMoreMsg(boolean moreMsg) {
        isMoreMsg = moreMsg;
    }

    public void setMoreType(int moreType) {
        this.moreType = moreType;
    }


    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public void setName(SpannableString name) {
        this.name = name;
    }

    public void setPersonMsg(boolean personMsg) {
        isPersonMsg = personMsg;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
