/*
 * Extends the cached member record, which supplies user_uid, with the member's nickname, group id,
 * in-group nickname and avatar file name, plus a UI selection flag. All values arrive through
 * setters. The no-argument constructor leaves them null and selected false.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import com.renvovan.rainbowchat.cache.dto.GroupMember4Cache;

/**
 * 群成员DTO。
 *
 */

public class GroupMemberEntity extends GroupMember4Cache
{

	private String nickname;
	private String g_id;
	/**
	 * 用户在这个群里设置过的内部昵称
	 */
	private String nickname_ingroup;

	private String userAvatarFileName;

	/** 指示UI界面上是否选中了此条 */
	private transient boolean selected = false;
	
	public GroupMemberEntity()
	{
	}

	public String getG_id()
	{
		return g_id;
	}

	public String getNickname()
	{
		return nickname;
	}

	public String getNickname_ingroup()
	{
		return nickname_ingroup;
	}

	public String getUserAvatarFileName()
	{
		return userAvatarFileName;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setG_id(String g_id)
	{
		this.g_id = g_id;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public void setNickname_ingroup(String nickname_ingroup)
	{
		this.nickname_ingroup = nickname_ingroup;
	}
	
	/**
	 * The flag is declared transient, so serializers that honour that keyword omit it.
	 */
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setUserAvatarFileName(String userAvatarFileName)
	{
		this.userAvatarFileName = userAvatarFileName;
	}
}
