/*
 * Holds one user's profile, login and version-prompt data as string fields, plus an int online
 * status and a token, and can stand for a friend entry or any user. Every status change goes
 * through setLiveStatus. That includes calls from online(), offline() and clone(). setLiveStatus
 * pushes nickname, new status and uid to one static Observer shared by all instances. Register
 * that observer with setLiveStatusChangeObs before status changes, or they pass unreported. Being
 * static, the observer is never part of an instance's serialized form.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import java.io.Serializable;
import java.util.Observer;

/**
 * 代表好友信息的实体对象.
 * <p>
 * 说明：既可以代表好友数据结构，也可以代表普通用户数据结构。
 */
public class RosterElementEntity implements Serializable{
	
	/** 必更版本信息:必更版本号 */
	public String mustVersion4A;
	/** 必更版本信息:必更版本提示文本 */
	public String mustVersionDesc4A;
	
	/** 可能为null */
	public String ex1;
	/** 可能为null */
	public String ex10;
	/** 可能为null */
	public String ex11;
	/** 可能为null */
	public String ex12;
	/** 可能为null */
	public String ex13;
	/** 可能为null */
	public String ex14;
	/** 可能为null */
	public String ex15;
	/** 最近登录IP */
	public String latest_login_ip;
	/** 最近登录时间 */
	public String latest_login_time;
	/** 对应的用户头像图片文件名 */
	public String userAvatarFileName;
	/** 用户的```心情/想说的话``` */
	public String whatsUp;
	/** 最大可拥有的好友数 */
	public String maxFriend;
	/** 用户类型 */
	public String userType;
	/** 注册时间 */
	public String register_time;
	/** 用户uid */
	public String user_uid;
	/** 注册时使用的邮箱 */
	public String user_mail;
	/** 显示用的帐户昵称 */
	public String nickname;
	/** 性别（0=女，1=男）, @see {@link #SEX_MAN} and {@link #SEX_WOMAN} */
	public String user_sex;
	/** 用户描述 */
	public String userDesc;
    
	/** 默认的UID初始值，仅表示本字段数据是无效的 */
	public final static String DEFAULT_INVALID_UID_VALUE = "-1";
    
	/** 用户性别- 男。@see {@link #getUser_sex()} */
    public final static String SEX_MAN = "1";
    /** 用户性别- 女。@see {@link #getUser_sex()} */
    public final static String SEX_WOMAN = "0";
    
    
    /** 在线状态:离线。@see {@link #setLiveStatus(int)}  */
    public final static int LIVE_STATUS_OFFLINE = 0;
    /** 在线状态:在线。@see {@link #setLiveStatus(int)}  */
    public final static int LIVE_STATUS_ONLINE = 1;
    
    
    /** 在线状态（0 ：不在线；1：在线） */
    public int liveStatus = 0;
    
    /** token */
    public String token = null;
	
    
    /** 不参与序列化的静态观察者，在线状态变化时会被通知 */
    public static transient Observer liveStatusChangeObs = null;
	
    
	@Override
	public Object clone()
	{
		// Builds the copy through the setters rather than Object.clone, so the copy shares each
		// String reference with the source.
		RosterElementEntity cloneValue = new RosterElementEntity();
		
		cloneValue.setEx1(ex1);
		cloneValue.setEx10(ex10);
		cloneValue.setEx11(ex11);
		cloneValue.setEx12(ex12);
		cloneValue.setEx13(ex13);
		cloneValue.setEx14(ex14);
		cloneValue.setEx15(ex15);
		
		cloneValue.setMustVersion4A(mustVersion4A);
		cloneValue.setMustVersionDesc4A(mustVersionDesc4A);
		
		cloneValue.setUserAvatarFileName(userAvatarFileName);
		cloneValue.setWhatsUp(whatsUp);
		cloneValue.setMaxFriend(maxFriend);
		cloneValue.setUserDesc(userDesc);
		cloneValue.setUserType(userType);
		
		cloneValue.setUser_uid(user_uid);
		cloneValue.setUser_mail(user_mail);
		
		cloneValue.setNickname(nickname);
		cloneValue.setUser_sex(user_sex);
		cloneValue.setRegister_time(register_time);
		cloneValue.setLatest_login_time(latest_login_time);
		
		// Runs after nickname and user_uid are copied, because setLiveStatus sends the clone's
		// nickname and uid to the observer; placed earlier, both would be null. Cloning therefore
		// fires one notification whenever an observer is registered.
		cloneValue.setLiveStatus(liveStatus);
		cloneValue.setToken(token);
		
		return cloneValue;
	}
    
	public String getEx1() {
		return ex1;
	}
	public String getEx10() {
		return ex10;
	}
	public Object getEx11() {
		return ex11;
	}
	public String getEx12() {
		return ex12;
	}
	public String getEx13() {
		return ex13;
	}
	public String getEx14() {
		return ex14;
	}
	public String getEx15() {
		return ex15;
	}
	public String getLatest_login_ip() {
		return latest_login_ip;
	}
	public String getLatest_login_time() {
		return latest_login_time;
	}
	public int getLiveStatus() {
		return liveStatus;
	}
	public String getMaxFriend() {
		return maxFriend;
	}
	public String getMustVersion4A() {
		return mustVersion4A;
	}
	public String getMustVersionDesc4A() {
		return mustVersionDesc4A;
	}
	public String getNickname() {
		return nickname;
	}
	public String getRegister_time() {
		return register_time;
	}
	public String getToken() {
		return token;
	}
	public String getUserAvatarFileName() {
		return userAvatarFileName;
	}
	public String getUserDesc() {
		return userDesc;
	}
	public String getUserType() {
		return userType;
	}
	public String getUser_mail() {
		return user_mail;
	}
	public String getUser_sex() {
		return user_sex;
	}
	public String getUser_uid() {
		return user_uid;
	}
	public String getWhatsUp() {
		return whatsUp;
	}
	
	/** 是否为男性 */
	public boolean isMan() {
		// Calling equals on the constant keeps this null-safe: a null user_sex gives false, as
		// does "0".
		return SEX_MAN.equals(this.user_sex);
	}
	/** 是否为在线状态 */
	public boolean isOnline() {
		// Only the value 1 counts as online; 0 and any other stored number read as not online.
		return this.liveStatus == LIVE_STATUS_ONLINE;
	}
	/** 设为离线，已设置的liveStatusChangeObs会收到通知 */
	public void offline() {
		this.setLiveStatus(LIVE_STATUS_OFFLINE);
	}
	/** 设为在线，已设置的liveStatusChangeObs会收到通知 */
	public void online() {
		this.setLiveStatus(LIVE_STATUS_ONLINE);
	}
	
	public void setEx1(String ex1) {
		this.ex1 = ex1;
	}
	public void setEx10(String ex10) {
		this.ex10 = ex10;
	}
	public void setEx11(String ex11) {
		this.ex11 = ex11;
	}
	public void setEx12(String ex12) {
		this.ex12 = ex12;
	}
	public void setEx13(String ex13) {
		this.ex13 = ex13;
	}
	public void setEx14(String ex14) {
		this.ex14 = ex14;
	}
	public void setEx15(String ex15) {
		this.ex15 = ex15;
	}
	public void setLatest_login_ip(String latest_login_ip) {
		this.latest_login_ip = latest_login_ip;
	}
	public void setLatest_login_time(String latest_login_time)
	{
		this.latest_login_time = latest_login_time;
	}
	
	public RosterElementEntity setLiveStatus(int liveStatus)
	{
		// The field is written before the observer is called, so an observer reading this entity
		// sees the new value. The old value is not compared, so setting the same status again
		// still notifies.
		this.liveStatus = liveStatus;
		// 尝试通知在界面的observer对象更新界面（观察者未设置时不通知）
		if(getLiveStatusChangeObs() != null)
		{	
			// The observer gets a null Observable and a three-element array of nickname, status as
			// decimal text, and uid; for example, going online with nickname "abc" and uid "10001"
			// sends {"abc","1","10001"}. The call runs on the caller's thread.
			getLiveStatusChangeObs().update(null, new String[]{this.nickname, liveStatus+"", this.user_uid});
		}
		
		// Returning this allows chaining, e.g. new
		// RosterElementEntity().setUser_uid(u).setLiveStatus(1).
		return this;
	}
	
	public void setMaxFriend(String maxFriend) {
		this.maxFriend = maxFriend;
	}
	public void setMustVersion4A(String mustVersion4A) {
		this.mustVersion4A = mustVersion4A;
	}
	public void setMustVersionDesc4A(String mustVersionDesc4A) {
		this.mustVersionDesc4A = mustVersionDesc4A;
	}
	public RosterElementEntity setNickname(String nickname)
	{
		this.nickname = nickname;
		return this;
	}
	public void setRegister_time(String register_time) {
		this.register_time = register_time;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUserAvatarFileName(String userAvatarFileName) {
		this.userAvatarFileName = userAvatarFileName;
	}
	public void setUserDesc(String userDesc) {
		this.userDesc = userDesc;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public RosterElementEntity setUser_mail(String user_mail) 
	{
		this.user_mail = user_mail;
		return this;
	}
	public RosterElementEntity setUser_sex(String user_sex) {
		this.user_sex = user_sex;
		return this;
	}
	
	public RosterElementEntity setUser_uid(String user_uid)
	{
		this.user_uid = user_uid;
		return this;
	}
	public void setWhatsUp(String whatsUp) {
		this.whatsUp = whatsUp;
	}
	
	public static Observer getLiveStatusChangeObs() {
		return liveStatusChangeObs;
	}
	/**
	 * 注册一个在线状态变化观察者，以便在在线状态变化时能够收到通知。
	 *
	 * @param liveStatusChangeObs 监听回调者
	 */
	public static void setLiveStatusChangeObs(Observer liveStatusChangeObs) {
		// One registration serves every instance, and a later call replaces the earlier observer;
		// passing null stops notifications.
		RosterElementEntity.liveStatusChangeObs = liveStatusChangeObs;
	}
	
	@Override
	public String toString()
    {
        // Returns the nickname alone, which is null while unset.
        return nickname;
    }
}
