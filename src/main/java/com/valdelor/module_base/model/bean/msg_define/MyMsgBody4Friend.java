/*
 * Extends MsgBodyRoot with a table of integer message-type codes and no other members; it keeps no
 * state. The codes cover friend chat (0 and 12 to 17) and group or system events, which fill 1000
 * to 1019 without gaps. Code that branches on a message type can compare against these constants.
 */
package com.valdelor.module_base.model.bean.msg_define;

import androidx.annotation.Keep;

import com.renvovan.rainbowchat.im.dto.MsgBodyRoot;

/**
 * Each value is distinct. 1017 (transfer status) falls inside the 1000-series even though the
 * transfer code itself is 17, and 1018 and 1019 continue that series. A new code must therefore
 * pick a number not already listed here.
 */
@Keep
public class MyMsgBody4Friend extends MsgBodyRoot {
    // 自定义通知
    public static final int TYPE_CUSTOM_NOTICE = 0;

    // 撤回消息
    public static final int TYPE_BACK = 12;

    // 大表情
    public static final int TYPE_BIG_EMOJI = 13;

    // 自定义消息
    public static final int TYPE_CUSTOM = 14;

    // 红包消息
    public static final int TYPE_RED_ENVELOPE = 15;
    // 红包领取消息通知
    public static final int TYPE_RED_ENVELOPE_RECEIVE = 16;
    // 转账
    public static final int TYPE_TRANSFER = 17;
    // 转账状态消息
    public static final int TYPE_TRANSFER_STATUS = 1017;
    //群聊中用户进入消息
    public static final int TYPE_GROUP_COME_IN_PERSON = 1000;
    //进群成员相关提示
    public static final int TYPE_GROUP_INTERRELATED_HINT = 1001;
    //群公告
    public static final int TYPE_GROUP_NOTICE = 1002;
    //群王变更
    public static final int TYPE_GROUP_KING_CHANGE = 1003;
    //群验证方式更改
    public static final int TYPE_GROUP_OFF_ON_VERIFICATION = 1004;
    //群名称变更
    public static final int TYPE_GROUP_CHANGE_NAME = 1005;
    //群申请
    public static final int TYPE_APPLY_JOIN_GROUP = 1006;
    //群关注是否新消息
    public static final int TYPE_FOLLOWING_IS_NEW_MSG = 1007;
    //群禁止私聊
    public static final int TYPE_APPLY_BAN_GROUP_PRIVATE_CHAT = 1008;
    //群禁言
    public static final int TYPE_APPLY_BAN_GROUP_BANNED = 1009;
    //群同步置顶
    public static final int TYPE_APPLY_BAN_GROUP_SYNCHRONIZATION_TOP = 1010;
    //群同步免打扰
    public static final int TYPE_APPLY_BAN_GROUP_SYNCHRONIZATION_NODISTURBING = 1011;
    //群同步改名
    public static final int TYPE_APPLY_BAN_GROUP_SYNCHRONIZATION_GROUP_NAME = 1012;
    //群成员退出提示
    public static final int TYPE_GROUP_OUT_PERSON = 1013;
    //群管理员变更
    public static final int TYPE_GROUP_MANAGER_CHANGE = 1014;
    //群解散
    public static final int TYPE_GROUP_DELETE_NOTICE = 1015;
    //双向删除消息
    public static final int TYPE_TOW_DELETE_MSG = 1016;
    //抖一抖
    public static final int TYPE_GROUP_SHOCK_STATUS = 1018;
    //抖一抖进群
    public static final int TYPE_GROUP_SHOCK_STATUS_INTO = 1019;
}
