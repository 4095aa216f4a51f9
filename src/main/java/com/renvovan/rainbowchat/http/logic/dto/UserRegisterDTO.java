/*
 * Carries the values a registration supplies (uid, mail, nickname, sex and password) as private
 * strings behind plain getters and setters. No field is transient, so all five values, the
 * password included, go into its serialized form.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import java.io.Serializable;

/**
 * 用户注册的数据结构。
 */
public class UserRegisterDTO implements Serializable{
	/** 用户uid */
    private String user_uid;
    /** 用户注册邮箱 */
    private String user_mail;
    /** 用户注册昵称 */
    private String nickname;
    /** 用户性别（1=男，0=女） */
    private String user_sex;
    /** 用户设置密码 */
    private String user_psw;
    
    public String getNickname() {
		return nickname;
	}
	public String getUser_mail() {
		return user_mail;
	}
	
	public String getUser_psw() {
		return user_psw;
	}
	
	public String getUser_sex() {
		return user_sex;
	}
	
	public String getUser_uid() {
		return user_uid;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	
	public void setUser_mail(String user_mail) {
		this.user_mail = user_mail;
	}
	
	public void setUser_psw(String user_psw) {
		this.user_psw = user_psw;
	}
	
	/**
	 * Stored as given; nothing here checks the value against the 1/0 convention.
	 */
	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}
	
	public void setUser_uid(String user_uid) {
		this.user_uid = user_uid;
	}
}
