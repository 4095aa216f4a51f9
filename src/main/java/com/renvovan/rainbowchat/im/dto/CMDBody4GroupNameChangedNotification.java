/*
 * Carries a group-rename notice: which group, the new name, who changed it, and a notification
 * text. All four are private strings with plain accessors. The notification text starts null and
 * stays so until set, and no setter checks its input.
 */
package com.renvovan.rainbowchat.im.dto;

/**
 * 群名称被修改时的通知结构.
 */
public class CMDBody4GroupNameChangedNotification 
{
	/** 即 group_id，群id（注意：不是群名称，是群id） */
	private String gid;
	/** 新的群名 */
	private String nnewGroupName;
	/** 修改者uid */
	private String changedByUid;
	
	/** 通知内容 */
	private String notificationContent = null;
	
	public String getChangedByUid() {
		return changedByUid;
	}

	public String getGid() {
		return gid;
	}

	public String getNnewGroupName() {
		return nnewGroupName;
	}
	
	public String getNotificationContent() {
		return notificationContent;
	}

	public void setChangedByUid(String changedByUid) {
		this.changedByUid = changedByUid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	public void setNnewGroupName(String nnewGroupName) {
		this.nnewGroupName = nnewGroupName;
	}
	
	public void setNotificationContent(String notificationContent)
	{
		this.notificationContent = notificationContent;
	}
	
}
