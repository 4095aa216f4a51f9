package com.renvovan.rainbowchat.im.dto;

/**
 * 群聊消息的数据载体结构。本类中不仅包括了消息的文本内容，还包括好友信息等其它信息。
 *
 * See {@link MsgBodyRoot} for more imformation.
 */
public class MsgBody4Group extends MsgBody4Guest
{
	public MsgBody4Group()
	{
		// Overrides the guest chat type that the MsgBody4Guest constructor has just set, so group
		// messages always carry cy = 2.
		cy = CHAT_TYPE_GROUP$CHAT;
	}
	
	/**
	 * 构造一条群聊消息。
	 * @param newMsgType 消息类型
	 * @param fromUid from 用户uid
	 * @param username from 用户nickname
	 * @param friend_uid 发到此目标
	 * @param content 消息内容
	 * @return
	 */
	public static MsgBody4Group constructGroupChatMsgBody(int newMsgType, String fromUid, String username, String friend_uid, String content)
	{
		MsgBody4Group gcmb = new MsgBody4Group();
		// The group is the target: friend_uid goes to t and is the group id, not a user.
		gcmb.setF(fromUid);
		gcmb.setNickName(username);
		gcmb.setT(friend_uid);
		gcmb.setM(content);
		gcmb.setTy(newMsgType);
		
		return gcmb;
	}
	
	/**
	 * 构造一条由系统发往指定群的系统通知消息。
	 * @param content 消息内容
	 * @return
	 */
	public static MsgBody4Group constructGroupSystenMsgBody(String friend_uid, String content)
	{
		// System notices use sender uid "0" and an empty nickname, with message type 90.
		MsgBody4Group mcsb = constructGroupChatMsgBody(
				// 消息类型
				MsgBody4Group.TYPE_SYSTEAM$INFO, 
				// fromUid(固定为0，即代表系统)
				"0", 
				// nickname
				"", 
				// toUid
				friend_uid, 
				// content
				content);
		
		return mcsb;
	}
}
