/*
 * Extends the group data with the inviter's uid and nickname for an invitation message. copyFrom
 * builds one from a plain group object, and the chained setters then add the inviter fields.
 */
package com.renvovan.rainbowchat.im.dto;

import com.google.gson.Gson;
import com.renvovan.rainbowchat.http.logic.dto.GroupEntity;

/**
 * 本对象包装着群信息，在被邀请进群时使用。
 */
public class CMDBody4MyselfBeInvitedGroupResponse extends GroupEntity {
	/** 邀请人的uid */
	private String inviteBeUid = null;
	/** 邀请人的昵称 */
	private String initveBeNickName = null;
	
	
	/** 通过JSON复制出一个本类对象，g为null时返回null */
	public static CMDBody4MyselfBeInvitedGroupResponse copyFrom(GroupEntity g)
	{
		CMDBody4MyselfBeInvitedGroupResponse c = null;
		if(g != null)
		{
			// The copy is a JSON round trip through Gson: only what Gson writes for g reaches the
			// new object. The inviter fields are absent from g's JSON, so they stay null in the
			// result.
			String json = new Gson().toJson(g);
			c = new Gson().fromJson(json, CMDBody4MyselfBeInvitedGroupResponse.class);
		}
		return c;
	}


	public String getInitveBeNickName()
	{
		return initveBeNickName;
	}

	public String getInviteBeUid()
	{
		return inviteBeUid;
	}

	public CMDBody4MyselfBeInvitedGroupResponse setInitveBeNickName(String initveBeNickName)
	{
		this.initveBeNickName = initveBeNickName;
		return this;
	}

	public CMDBody4MyselfBeInvitedGroupResponse setInviteBeUid(String inviteBeUid)
	{
		this.inviteBeUid = inviteBeUid;
		return this;
	}
}
