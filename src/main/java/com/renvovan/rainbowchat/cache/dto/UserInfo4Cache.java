/*
 * Carries three strings for one user (uid, nickname and an iOS device token), set together through
 * create or one at a time through setters. toString lists all three, passing the token last to
 * StringUtils3.concat.
 */
package com.renvovan.rainbowchat.cache.dto;

import app.net.StringUtils3;

/**
 * 用于缓存的用户信息（uid、昵称和iOS设备token）。
 * <br>
 */
public class UserInfo4Cache
{
	/**
	 * 用户的昵称。
	 */
	private String nickName;
	private String uid;

	private String iosDeviceToken;
	
	/**
	 * Arguments come in the order uid, nickname, token, which differs from the field order, and
	 * each is stored without checks.
	 */
	public static UserInfo4Cache create(String uid, String nickName, String iosDeviceToken)
	{
		UserInfo4Cache ui = new UserInfo4Cache();
		ui.setUid(uid);
		ui.setNickName(nickName);
		ui.setIosDeviceToken(iosDeviceToken);
		
		return ui;
	}

	public String getIosDeviceToken()
	{
		return iosDeviceToken;
	}

	public String getNickName()
	{
		return nickName;
	}

	public String getUid()
	{
		return uid;
	}

	public void setIosDeviceToken(String iosDeviceToken)
	{
		this.iosDeviceToken = iosDeviceToken;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	@Override
	public String toString()
	{
		return StringUtils3.concat(new StringBuilder("[uid=").append(this.uid)
				.append(",nickName=").append(this.nickName)
				.append(", iosDeviceToken="), iosDeviceToken, "]");
	}
}
