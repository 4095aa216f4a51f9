package com.renvovan.rainbowchat.im.dto;

import app.net.StringUtils3;

/**
 * 用户申请加对方为好友的请求数据结构。
 */
public class CMDBody4AddFriendRequest 
{
	/** 请求方uid */
	public String localUserUid = null;
	/** 好友（被请求方uid） */
	public String friendUserUid = null;
	/** 好友请求时的附录文本 */
	public String desc = null;
	
	public String getDesc() {
		return desc;
	}
	public String getFriendUserUid() {
		return friendUserUid;
	}
	
	public String getLocalUserUid() {
		return localUserUid;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	
	public void setFriendUserUid(String friendUserUid) {
		this.friendUserUid = friendUserUid;
	}
	
	
	public void setLocalUserUid(String localUserUid) {
		this.localUserUid = localUserUid;
	}

	@Override
	public String toString()
	{
		// desc is passed on its own to StringUtils3.concat rather than appended directly, so
		// that helper decides how desc is rendered; the other fields are appended as they stand,
		// null included.
		return StringUtils3.concat(new StringBuilder("[localUserUid=").append(localUserUid).append(",friendUserUid=").append(friendUserUid).append(",desc="), desc, "]");
	}
}
