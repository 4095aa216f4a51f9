/*
 * Public-field record for a recent contact, with a selection flag and a bit mask in matchType
 * built from the MATCH constants.
 */
package com.valdelor.lite.model.bean;

import androidx.annotation.Keep;

@Keep
public class RecentContactBean {

    public String key;

    public String id;

    public boolean isGroup;

    public String nickName;

    public String headImg;

    public boolean isAllowSendMsg;

    public String remark;

    public boolean isCheck;

    /**
     * The flags are single bits, so they can be combined: MATCH_NICK_NAME is 1, MATCH_REMARK is 2,
     * and MATCH_ALL is 1 | 2 = 3.
     */
    public static int MATCH_NICK_NAME = 0x1;
    public static int MATCH_REMARK = 0x2;
    public static int MATCH_ALL = MATCH_NICK_NAME | MATCH_REMARK;

    public int matchType;
}
