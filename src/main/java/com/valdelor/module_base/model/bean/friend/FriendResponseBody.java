package com.valdelor.module_base.model.bean.friend;

/**
 * 好友请求的应答体（FriendInviteBody 沿用它）
 */
public class FriendResponseBody {
}
