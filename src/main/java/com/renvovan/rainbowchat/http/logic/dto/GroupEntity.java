/*
 * Holds one group's details as string fields, including notice metadata, owner, member counts, the
 * caller's membership flag and the caller's in-group nickname. Beyond the accessors it adds two
 * checks. isWorldChat compares the id against DEFAULT_GROUP_ID_FOR_BBS, and myselfIsInGroup tests
 * imIsInGroup for "1". update merges another instance into this one but copies only some of the
 * fields.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import java.io.Serializable;

/**
 * 群的基础信息DTO.
 *
 */
public class GroupEntity implements Serializable
{
	/**
	 * The fixed id "-1" that marks the world channel; both the instance and the static isWorldChat
	 * go through it.
	 */
	public final static String DEFAULT_GROUP_ID_FOR_BBS = "-1";
	
	private String create_time;
	private String g_id;
	/**
	 * Counts are strings, so comparing g_member_count with max_member_count needs parsing first.
	 */
	private String g_member_count;
	private String g_name;
	private String g_notice;
	private String g_notice_updatenick;
	private String g_notice_updatetime;
	private String g_notice_updateuid;
	private String g_owner_name;
	private String g_owner_user_uid;
	private String g_status;
	//本人是否为此群成员，1表示是
	private String imIsInGroup;
	private String max_member_count;
	//用户在当前群内的昵称
	private String nickname_ingroup;
	

	public String getCreate_time()
	{
		return create_time;
	}

	public String getG_id()
	{
		return g_id;
	}

	public String getG_member_count()
	{
		return g_member_count;
	}

	public String getG_name()
	{
		return g_name;
	}

	public String getG_notice()
	{
		return g_notice;
	}

	public String getG_notice_updatenick()
	{
		return g_notice_updatenick;
	}

	public String getG_notice_updatetime()
	{
		return g_notice_updatetime;
	}

	public String getG_notice_updateuid()
	{
		return g_notice_updateuid;
	}

	public String getG_owner_name()
	{
		return g_owner_name;
	}

	public String getG_owner_user_uid()
	{
		return g_owner_user_uid;
	}

	public String getG_status()
	{
		return g_status;
	}

	public String getImIsInGroup()
	{
		return imIsInGroup;
	}

	public String getMax_member_count()
	{
		return max_member_count;
	}

	public String getNickname_ingroup()
	{
		return nickname_ingroup;
	}
	
	/**
	 * 是否为世界频道。
	 * @return true表示是，否则不是
	 */
	public boolean isWorldChat() {
		// Checks this instance's current g_id, which update may have replaced.
		return isWorldChat(this.g_id);
	}
	
	/**
	 * 当前用户是否已加入当前群。
	 * @return true表示已加入，否则未加入
	 */
	public boolean myselfIsInGroup() {
		// Comparing from the literal side makes a null flag give false instead of throwing. Any
		// value other than exactly "1", such as "0" or "true", also gives false.
		return "1".equals(this.imIsInGroup);
	}

	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}

	public void setG_id(String g_id)
	{
		this.g_id = g_id;
	}

	public void setG_member_count(String g_member_count)
	{
		this.g_member_count = g_member_count;
	}

	public void setG_name(String g_name)
	{
		this.g_name = g_name;
	}

	public void setG_notice(String g_notice)
	{
		this.g_notice = g_notice;
	}

	public void setG_notice_updatenick(String g_notice_updatenick)
	{
		this.g_notice_updatenick = g_notice_updatenick;
	}

	public void setG_notice_updatetime(String g_notice_updatetime)
	{
		this.g_notice_updatetime = g_notice_updatetime;
	}

	public void setG_notice_updateuid(String g_notice_updateuid)
	{
		this.g_notice_updateuid = g_notice_updateuid;
	}

	public void setG_owner_name(String g_owner_name)
	{
		this.g_owner_name = g_owner_name;
	}

	public void setG_owner_user_uid(String g_owner_user_uid)
	{
		this.g_owner_user_uid = g_owner_user_uid;
	}

	public void setG_status(String g_status)
	{
		this.g_status = g_status;
	}

	public void setImIsInGroup(String imIsInGroup)
	{
		this.imIsInGroup = imIsInGroup;
	}

	public void setMax_member_count(String max_member_count)
	{
		this.max_member_count = max_member_count;
	}

	public void setNickname_ingroup(String nickname_ingroup)
	{
		this.nickname_ingroup = nickname_ingroup;
	}
	
	/**
	 * Copies nine fields from g. create_time, imIsInGroup and the three g_notice_update fields
	 * keep this object's own values, so a refresh does not change the membership flag.
	 */
	public void update(GroupEntity g) {
		// A null argument is ignored. Otherwise each copied field is overwritten, even when g
		// holds null for it.
		if(g != null) {
			this.g_id = g.getG_id();
			this.g_status = g.getG_status();
			this.g_name = g.getG_name();
			this.g_owner_user_uid = g.getG_owner_user_uid();
			this.g_notice = g.getG_notice();
			this.max_member_count = g.getMax_member_count();
			this.g_member_count = g.getG_member_count();
			this.g_owner_name = g.getG_owner_name();
			this.nickname_ingroup = g.getNickname_ingroup();
		}
	}
	
	/**
	 * 检查给定的群id是否为世界频道的群，是则返回true，否则返回false。
	 * 
	 * @param gid 群id
	 * @return true表示是世界频道的群，否则不是
	 */
	public static boolean isWorldChat(String gid) {
		// Calling equals on the constant makes a null gid return false.
		return DEFAULT_GROUP_ID_FOR_BBS.equals(gid);
	}
}
