/*
 * Base group-management bus event: an int messageType matched against the constants below, plus
 * optional adminName and value strings. ExtendGroupManageEvent extends it to add payloads and
 * dialog handling.
 */
package com.valdelor.lite.model.bus_event;

public class GroupMangerEvent {
    //全员禁言
    public static final int TOTALSILENCE = 1;
    //组间私聊
    public static final int BANTHEPRIVATECHAT = 2;
    //邀请群员
    public static final int INVITEDTOVERIFY = 3;
    //消息置顶
    public static final int MESSAGETOP = 4;
    //消息免打扰
    public static final int MESSAGEFREE = 5;
    //群主转让
    public static final int GROUPMANAGERTRANSFER = 6;
    //修改群聊名称
    public static final int GROUPNAME = 7;
    //修改我在群聊得名称
    public static final int MYGROUPNAME = 8;
    //群聊解散
    public static final int GROUP_DISMISSED_EVENT = 9;
    //群踢出
    public static final int GROUP_KICOUT_EVENT = 10;
    //群改名事件通知自己刷新页面
    public static final int GROUP_NAME_CHANGE = 11;


    //群内人员有变动通知groupInfo 群人员列表发生变动
    public static final int GROUP_MEMBER_CHANG = 12;


    //群加锁通知
    public static final int GROUP_LOCK = 13;

    //自己被踢出群
    public static final int GROUP_ME_KICOUT_EVENT = 14;


    //群隐藏通知
    public static final int GROUP_PRIVATE_PUBLIC = 15;

    //修改群成员数量显示
    public static final int GROUP_SHOW_GROUP_MEMBER = 16;


    /**
     * Both setters store "" for null, so the getters' null branches apply only when a field was
     * never set.
     */
    private String adminName;
    private String value;
    /**
     * Public as well as reachable through its accessors; the no-argument constructor leaves it 0,
     * which matches none of the constants (they run from 1 to 16).
     */
    public int messageType;

    public GroupMangerEvent() {

    }

    public GroupMangerEvent(int messageType) {
        this.messageType = messageType;
    }

    public String getAdminName() {
        return adminName == null ? "" : adminName;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName == null ? "" : adminName;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Returns "0" when value was never set, but "" after setValue(null), because the setter maps
     * null to "".
     */
    public String getValue() {
        return value == null ? "0" : value;
    }

    public void setValue(String value) {
        this.value = value == null ? "" : value;
    }
}
