/*
 * Defines the JSON form of a chat message: sender f, target t, content m with two extra slots m2
 * and m3, chat kind cy and content type ty. Field names double as JSON keys. parseFromSender turns
 * received JSON into this base type.
 */
package com.renvovan.rainbowchat.im.dto;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * IM核心消息的数据载体结构，里面包括了消息的文本内容，还包括好友信息等其它信息。
 * <p>
 * 说明：本类是一个可json化的数据结构类（字段名即为json中的键名）。
 */
public class MsgBodyRoot
{
	/*
	 * 本对象的JSON数据格式举例：
	 * <pre>
	 * {
			"f":"10000", 
			"t":"10001",
			"m":"测试聊天消息！"
		}
	 * </pre>
	 */

	/** 本消息的来自用户的uid */
	public String f = null;
	/** 本消息要发送到的目标用户uid */
	public String t = null;
	/** 本次聊天的消息内容 */
	public String m = null;
	/** 消息的补充内容 */
	public String m2 = null;
	/** 消息的再补充内容 */
	public String m3 = null;
	
	
	
	/** 聊天类型：好友聊天标识 */
	public final static int CHAT_TYPE_FREIDN$CHAT = 0;
	/** 聊天类型：陌生人聊天标识 */
	public final static int CHAT_TYPE_GUEST$CHAT = 1;
	/** 聊天类型：群聊聊天标识 */
	public final static int CHAT_TYPE_GROUP$CHAT = 2;
	/**
	 * 聊天的类型，取值：
	 * 0 好友聊天
	 * 1 陌生人聊天
	 * 2 群聊。
	 * 
	 * @see #CHAT_TYPE_FREIDN$CHAT
	 * @see #CHAT_TYPE_GUEST$CHAT
	 * @see #CHAT_TYPE_GROUP$CHAT
	 */
	public int cy = CHAT_TYPE_FREIDN$CHAT;
	
	/** 消息类型：文本消息 */
	public static final int TYPE_TEXT = 0;
	/** 消息类型：图片消息 */
	public static final int TYPE_IMAGE = 1;
	/** 消息类型：语音消息 */
	public static final int TYPE_VOICE = 2;
	/** 消息类型：送礼物消息 */
	public static final int TYPE_GIFT$SEND = 3;
	/** 消息类型：取礼物消息 */
	public static final int TYPE_GIFT$GET = 4;
	/** 消息类型：文件消息 */
	public static final int TYPE_FILE = 5;
	/** 消息类型：短视频消息 */
	public static final int TYPE_SHORTVIDEO = 6;
	/** 消息类型：系统消息 */
	public static final int TYPE_SYSTEAM$INFO = 90;
	
	
	
	/** 本字段用于标记聊天消息内容的类型，详见TYPE_*常量定义 */
	public int ty = TYPE_TEXT;
	
	
	/**
	 * 将json还原为MsgBodyRoot对象。
	 * @param json
	 * @return json格式不正确时返回null
	 */
	public static MsgBodyRoot parseFromSender(String json)
	{
		MsgBodyRoot fromJsonObject = null;
		
		try
		{
			// Keys missing from the JSON keep their defaults, so
			// {"f":"10000","t":"10001","m":"hi"} yields cy 0 (friend chat) and ty 0 (text). Gson
			// skips keys with no matching field here, so subclass fields such as nickName are
			// dropped. A null json gives null.
			fromJsonObject = new Gson().fromJson(json, MsgBodyRoot.class);
		}
		catch (JsonSyntaxException jse)
		{
			// Only malformed JSON is turned into null here; other runtime exceptions from Gson
			// propagate to the caller.
			fromJsonObject = null;
		}
		
		return fromJsonObject;
	}
	
	public int getCy()
	{
		return cy;
	}

	
	public String getF()
	{
		return f;
	}
	
	public String getM()
	{
		return m;
	}
	
	public String getM2()
	{
		return m2;
	}
	
	public String getM3()
	{
		return m3;
	}

	public String getT()
	{
		return t;
	}
	

	public int getTy()
	{
		return ty;
	}

	
	
	/**
	 * Not range-checked; values outside 0 to 2 are stored as they are.
	 */
	public void setCy(int cy)
	{
		this.cy = cy;
	}
	
	
	public void setF(String f)
	{
		this.f = f;
	}
	
	public void setM(String m)
	{
		this.m = m;
	}
	
	public void setM2(String m2)
	{
		this.m2 = m2;
	}
	
	public void setM3(String m3)
	{
		this.m3 = m3;
	}
	
	public void setT(String t)
	{
		this.t = t;
	}

	/**
	 * Not range-checked either; the TYPE_* codes are not contiguous, with system messages using
	 * 90.
	 */
	public void setTy(int ty)
	{
		this.ty = ty;
	}
}
