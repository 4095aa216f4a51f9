/*
 * Wraps a single user_uid string that create fills in one call, and GroupMemberEntity extends this
 * class to add per-group details.
 */
package com.renvovan.rainbowchat.cache.dto;

import app.net.StringUtils3;

/**
 * 用于缓存的群成员信息（成员uid）。
 *
 */
public class GroupMember4Cache
{
	private String user_uid;

	public GroupMember4Cache()
	{
	}

	/**
	 * Stores the uid without checks, so null stays null.
	 */
	public static GroupMember4Cache create(String user_uid)
	{
		GroupMember4Cache gm = new GroupMember4Cache();
		gm.setUser_uid(user_uid);
		return gm;
	}

	public String getUser_uid()
	{
		return user_uid;
	}

	public void setUser_uid(String user_uid)
	{
		this.user_uid = user_uid;
	}

	@Override
	public String toString()
	{
		return StringUtils3.concat(new StringBuilder("[user_uid="), this.user_uid, "]");
	}
}
