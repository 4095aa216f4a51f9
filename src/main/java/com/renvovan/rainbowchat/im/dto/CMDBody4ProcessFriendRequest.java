/*
 * Carries a reply to a friend request: the requester's uid and the local user's uid and nickname,
 * as public strings with plain accessors. All three start null.
 */
package com.renvovan.rainbowchat.im.dto;

public class CMDBody4ProcessFriendRequest {

	/** 请求方uid */
	public String srcUserUid = null;
	/** 本地用户的uid */
	public String localUserUid = null;
	/** 本地用户的nickName */
	public String localUserNickName = null;
	
	
	public String getLocalUserNickName() {
		return localUserNickName;
	}
	public String getLocalUserUid() {
		return localUserUid;
	}
	public String getSrcUserUid() {
		return srcUserUid;
	}
	
	
	public void setLocalUserNickName(String localUserNickName) {
		this.localUserNickName = localUserNickName;
	}
	
	
	
	public void setLocalUserUid(String localUserUid) {
		this.localUserUid = localUserUid;
	}

	
	

	public void setSrcUserUid(String srcUserUid) {
		this.srcUserUid = srcUserUid;
	}
	
	@Override
	public String toString()
	{
		// Gives only the two uids; the nickname is left out, and unset values print as null.
		return "srcUserUid="+srcUserUid+",localUserUid="+localUserUid;
	}
}
