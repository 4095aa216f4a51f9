/*
 * Reports the outcome of one gift operation as an int code from the four RESULT_CODE_ constants,
 * plus an optional string value.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import java.io.Serializable;

/**
 * 礼物处理结果数据实体。
 *
 */
public class GiftProcessResult implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * 结果码定义。
	 */
	public static final int RESULT_CODE_OK = 0;
	public static final int RESULT_CODE_NO$PRICE = 1;
	public static final int RESULT_CODE_SCORE$NOT$ENOUGTH = 2;
	public static final int RESULT_CODE_OTHERERROR = 3;
	
	/**
	 * Defaults to RESULT_CODE_OTHERERROR (3), so a result whose code is never set reads as a
	 * failure rather than OK (0).
	 */
	private int resultCode = RESULT_CODE_OTHERERROR;
	private String resultValue = null;
	public int getResultCode()
	{
		return resultCode;
	}
	public String getResultValue()
	{
		return resultValue;
	}
	public void setResultCode(int resultCode)
	{
		this.resultCode = resultCode;
	}
	public void setResultValue(String resultValue)
	{
		this.resultValue = resultValue;
	}
}
