package com.renvovan.rainbowchat.im.dto;

import app.net.StringUtils3;

/**
 * 陌生人聊天消息的数据载体结构，里面包括了消息的文本内容，还包括好友信息等其它信息。
 * See {@link MsgBodyRoot} for more imformation.
 */
public class MsgBody4Guest extends MsgBodyRoot
{
	/** 本次聊天的对方的用户nickname */
	public String nickName = null;
	/** 本次聊天的对方的用户头像的文件名（transient，不参与序列化） */
	public transient String userAvatarFileName = null;
	
	
	public MsgBody4Guest()
	{
		// The subclass constructor runs after this one, so MsgBody4Group replaces this value.
		setCy(CHAT_TYPE_GUEST$CHAT);
	}
	
	public String getNickName()
	{
		return nickName;
	}
	public String getUserAvatarFileName()
	{
		return userAvatarFileName;
	}
	
	
	
	/**
	 * 构造一条陌生人聊天消息。
	 * @param msgType 消息类型
	 * @param fromUid from 用户uid
	 * @param username from 用户nickname
	 * @param friend_uid 发到此目标好友
	 * @param content 消息内容
	 * @return
	 */
	public static MsgBody4Guest constructGuestChatMsgBody(int msgType,String fromUid, String username, String friend_uid, String content)
	{
		MsgBody4Guest mb = new MsgBody4Guest();
		mb.setF(fromUid);
		mb.setNickName(username);
		mb.setT(friend_uid);
		mb.setTy(msgType);
		mb.setM(content);
		
		return mb;
	}
	
	
	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}
	
	public void setUserAvatarFileName(String userAvatarFileName)
	{
		this.userAvatarFileName = userAvatarFileName;
	}
	
	
	
	@Override
	public String toString()
	{
		// m goes through StringUtils3.concat rather than being appended directly;
		// userAvatarFileName is left out.
		return StringUtils3.concat(new StringBuilder("[user_uid=").append(f).append(",nickName=").append(nickName).append(",friend_user_uid=").append(t).append(",msg_type=").append(ty).append(",msg_content="),m,"]");
	}
}
