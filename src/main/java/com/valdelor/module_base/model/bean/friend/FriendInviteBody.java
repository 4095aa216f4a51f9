/*
 * Gives invite payloads their own type while inheriting FriendResponseBody's whole structure
 * unchanged.
 */
package com.valdelor.module_base.model.bean.friend;

public class FriendInviteBody extends FriendResponseBody {
}
