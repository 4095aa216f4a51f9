/*
 * Describes one log entry as seven string fields with getters and setters, plus the string
 * constants "1" to "5" for opr_type. The three-argument constructor fills only type, user and
 * content. It leaves log_id, opr_time, opr_bz and opr_desc null until their setters are called.
 */
package com.renvovan.rainbowchat.common.dto.cnst;

/**
 * 操作日志对象定义。
 *
 */
public class OperateLog
{
	private String log_id;
	private String opr_bz;
	private String opr_desc;
	/** 该日志的操作类型 */
	private String opr_type;
	/**
	 * 操作时间。
	 */
	private String opr_time;

	private String user_uid;
	/**
	 * 日志记录内容。
	 */
	private String opr_content;
	
	// 需要更新的日志类型值
	public static final String OPERATE_LOG_TYPE_NEED_UPDATE = "1";
	// 登陆失败日志类型值
	public static final String OPERATE_LOG_TYPE_LOGIN_FALIURE = "2";
	// 登陆成功日志类型值
	public static final String OPERATE_LOG_TYPE_LOGIN_SUCCESS = "3";
	// 从IM服务器端logout的日志类型值
	public static final String OPERATE_LOG_TYPE_LOGOUT_IM_SERVER = "4";
	// HTTP业务上logout的日志类型值
	public static final String OPERATE_LOG_TYPE_LOGOUT_HTTP_LOGIN = "5";

	/**
	 * Leaves every field null, so all values must come through the setters.
	 */
	public OperateLog()
	{
	}

	public String getLog_id()
	{
		return log_id;
	}

	public String getOpr_bz()
	{
		return opr_bz;
	}

	public String getOpr_content()
	{
		return opr_content;
	}

	public String getOpr_desc()
	{
		return opr_desc;
	}

	public String getOpr_time()
	{
		return opr_time;
	}

	public String getOpr_type()
	{
		return opr_type;
	}

	public String getUser_uid()
	{
		return user_uid;
	}

	public void setLog_id(String log_id)
	{
		this.log_id = log_id;
	}

	public void setOpr_bz(String opr_bz)
	{
		this.opr_bz = opr_bz;
	}

	public void setOpr_content(String opr_content)
	{
		this.opr_content = opr_content;
	}

	public void setOpr_desc(String opr_desc)
	{
		this.opr_desc = opr_desc;
	}

	public void setOpr_time(String opr_time)
	{
		this.opr_time = opr_time;
	}

	public void setOpr_type(String opr_type)
	{
		this.opr_type = opr_type;
	}

	public void setUser_uid(String user_uid)
	{
		this.user_uid = user_uid;
	}

	/**
	 * Parameters run type, uid, content, unlike the field order. The type is not checked against
	 * the class constants, so any string is accepted.
	 */
	public OperateLog(String opr_type, String user_uid, String opr_content)
	{
		this.user_uid = user_uid;
		this.opr_type = opr_type;
		this.opr_content = opr_content;
	}
}
