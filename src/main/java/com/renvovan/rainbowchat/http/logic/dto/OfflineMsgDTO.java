/*
 * Carries one offline message in public fields that also have getters and setters. It also bundles
 * static helpers that turn millisecond timestamps into display strings in the default time zone.
 * convertTimstampToDefaultTimeZone parses the string with getDateTime and formats it through
 * getTimeString. The two getTimeStringAutoShort variants compare a date with the current time and
 * choose among "刚刚", clock time, "昨天", "前天", weekday names and dated formats.
 */
package com.renvovan.rainbowchat.http.logic.dto;

import com.selsatec.epc.common.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import app.net.StringUtils3;

/**
 * 离线消息DTO。
 *
 */

public class OfflineMsgDTO
{
	public String chat_type;
	
	/**
	 * 消息类型。
	 */
	public int msg_type;
	
	public String user_uid;
	public String nickName = null;

	public String friend_user_uid;
	public String msg_content;
	public String history_time2;
	public String group_id;
	public String group_name;
	public String msg_content2;
	
/**
 * 将给定的时间戳按手机本地默认时区格式化成时间字符串。
 *
 * @param timestamp 时间戳，为null时返回空字符串
 * @param toPattern 格式化的格式（使用java.text.SimpleDateFormat）
 * @return 按本地时区和指定格式得到的时间字符串
 * @see java.text.SimpleDateFormat
 */
public static String convertTimstampToDefaultTimeZone(String timestamp, String toPattern)
{
	// A null timestamp gives "" without parsing. Any other string goes through
	// CommonUtils.getLongValue, so what a non-numeric string yields depends on that helper.
	return timestamp == null?"":getTimeString(getDateTime(timestamp), toPattern);
}
	/**
	 * Treats the value as milliseconds since the epoch, as java.util.Date does.
	 */
	public static Date getDateTime(long timestamp)
	{
		return new Date(timestamp);
	}
	
	public static Date getDateTime(String timestamp)
	{
		return getDateTime(CommonUtils.getLongValue(timestamp));
	}
	
	/**
	 * 对给定的时间对象进行格式化字符串转换。
	 *
	 * @param d 将要转换的时间对象
	 * @param pattern 格式化的格式,请参见java.text.SimpleDateFormat
	 * @return 返回格式化后的字符串时间，出错时返回空字符串
	 */
	public static String getTimeString(Date d, String pattern)
	{
		// Any failure, such as a null date or pattern or an invalid pattern letter, is caught and
		// turned into "", so callers never see an exception.
		try
		{
			// A new formatter on each call avoids sharing SimpleDateFormat, which is not
			// thread-safe, between callers.
			SimpleDateFormat sdf = new SimpleDateFormat(pattern);
			//使用手机本地的默认时区
			sdf.setTimeZone(TimeZone.getDefault());
			return sdf.format(d);
		} catch (Exception e)
		{
			return "";
		}
	}
	
	/**
	 * 对给定的时间对象进行友好可识别性优化的字符串转换。
	 *
	 * @param d 将要转换的时间对象
	 * @return 返回格式化后的字符串时间
	 */
	public static String getTimeStringAutoShort(Date d)
	{
		String returnStr = "";
		
		try
		{
			// Only year, month and day are compared below. Calendar.MONTH is zero-based on both
			// sides, so the month test still matches.
			GregorianCalendar now1 = new GregorianCalendar();
			now1.setTime(new Date());
			int isYear01 = now1.get(Calendar.YEAR);
			int isMonth01 = now1.get(Calendar.MONTH);
			int isDay01 = now1.get(Calendar.DATE);

			GregorianCalendar now02 = new GregorianCalendar();
			now02.setTime(d);
			int isYear02 = now02.get(Calendar.YEAR);
			int isMonth02 = now02.get(Calendar.MONTH);
			int isDay02 = now02.get(Calendar.DATE);
			
			if (isYear01 == isYear02)
			{
				// Elapsed milliseconds from d to now. A d later today gives a negative value,
				// which passes the under-one-minute test below.
				long distance = now1.getTimeInMillis() - now02.getTimeInMillis();
				if (isMonth01 == isMonth02 && isDay01 == isDay02)
				{
					// On the same calendar day, under 60,000 ms shows "刚刚"; otherwise the clock
					// time as HH:mm.
					if (distance < 1 * 60 * 1000)
						returnStr = "刚刚";
					else
						returnStr = getTimeString(d, "HH:mm");
				} else if (distance / (1000 * 60 * 60) > 24 && distance / (1000 * 60 * 60) < 24 * 2)
				{
					// Reached for a different day whose whole-hour distance is strictly between 24
					// and 48. For example, 30 hours gives "昨天", while 20 hours on the previous
					// date falls through to "M/d".
					returnStr = "昨天";
				} else if (distance / (1000 * 60 * 60) > 24 * 2 && distance / (1000 * 60 * 60) < 24 * 3)
				{
					// Same rule one day further: whole hours strictly between 48 and 72, so
					// exactly 48 hours also ends in "M/d".
					returnStr = "前天";
				} else
				{
					returnStr = getTimeString(d, "M/d");
				}
			} else
			{
				// Any other year, past or future, shows a two-digit year with month, day and time.
				returnStr = getTimeString(d, "yy/M/d HH:mm");
			}
		} catch (Exception e)
		{
			// Logs to standard error and returns "" rather than propagating the exception.
			System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
			returnStr = "";
		}

		return returnStr;
	}

	/**
	 * 对给定的时间对象进行友好可识别性优化的字符串转换。
	 *
	 * @param d 将要转换的时间对象
	 * @param isShowTime 是否在日期后附加显示时间（HH:mm）
	 * @return 返回格式化后的字符串时间
	 */
	public static String getTimeStringAutoShort2(Date d, boolean isShowTime)
	{
		String returnStr = "";

		try
		{
			GregorianCalendar now1 = new GregorianCalendar();
			now1.setTime(new Date());
			// 现在年、月、日
			int nowYear = now1.get(Calendar.YEAR);
			// 注意：calendar.get(Calendar.MONTH)返回的月值是0base的（即1月是0，2月是1，……12月是11），所以这里加1
			int nowMonth = now1.get(Calendar.MONTH) + 1;
			int nowDay = now1.get(Calendar.DATE);

			GregorianCalendar now2 = new GregorianCalendar();
			now2.setTime(d);
			// 时间节点年、月、日
			int isYear02 = now2.get(Calendar.YEAR);
			int isMonth02 = now2.get(Calendar.MONTH) + 1;
			int isDay02 = now2.get(Calendar.DATE);

			// Built once and appended only to the yesterday, day-before, weekday and dated
			// results, never to today's outputs.
			String suffixTime = isShowTime?" "+ getTimeString(d, "HH:mm"):"";

			// Both dates must share a year. On the first of January, a message from the previous
			// evening therefore skips the yesterday check and shows the yyyy/M/d form.
			if (nowYear == isYear02)
			{
				// 相距的时间长度
				long distance = now1.getTimeInMillis() - now2.getTimeInMillis();
				// 今天？
				if (nowMonth == isMonth02 && nowDay == isDay02)
				{
					if (distance < 1 * 60 * 1000)
						returnStr = "刚刚";
					else
						returnStr = getTimeString(d, "HH:mm");
				}
				else
				{
					// Real calendar days one and two back from now, so these checks follow date
					// boundaries rather than elapsed hours, unlike getTimeStringAutoShort.
					GregorianCalendar yesterday = new GregorianCalendar();
					yesterday.add(Calendar.DAY_OF_MONTH, -1);
					GregorianCalendar dayBeforeYesterday = new GregorianCalendar();
					dayBeforeYesterday.add(Calendar.DAY_OF_MONTH, -2);

					// 昨天？
					if (isMonth02 == yesterday.get(Calendar.MONTH) + 1
							&& isDay02 == yesterday.get(Calendar.DATE))
					{
						returnStr = "昨天" + suffixTime;
					}
					// 前天？
					else if (isMonth02 == dayBeforeYesterday.get(Calendar.MONTH) + 1
							&& isDay02 == dayBeforeYesterday.get(Calendar.DATE))
					{
						returnStr = "前天" + suffixTime;
					}
					// 7天以内
					else if (distance / (1000 * 60 * 60) < 24 * 7)
					{
						// DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes the
						// array starting at 星期日. This branch applies under 168 whole hours.
						returnStr = new String[] { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" }[now2.get(Calendar.DAY_OF_WEEK) - 1]
								+ suffixTime;
					}
					// 7天以外今年以内的
					else
					{
						returnStr = getTimeString(d, "yyyy/M/d") + suffixTime;
					}
				}
			} else
			{
				returnStr = getTimeString(d, "yyyy/M/d") + suffixTime;
			}
		} catch (Exception e)
		{
			// returnStr keeps its initial "", since each assignment happens only after its
			// formatting succeeds.
			System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
		}

		return returnStr;
	}

	public String getChat_type()
	{
		return chat_type;
	}

	public String getFriend_user_uid()
	{
		return friend_user_uid;
	}
	
	public String getGroup_id()
	{
		return group_id;
	}
	
	public String getGroup_name()
	{
		return group_name;
	}

	public String getHistoryTime2ForDefaultTimeZone() {
		// Returns "" when history_time2 is null, and the month-day pattern omits the year.
		return convertTimstampToDefaultTimeZone(this.history_time2, "MM-dd HH:mm");
	}

	public String getHistory_time2()
	{
		return history_time2;
	}
	
	public String getMsg_content()
	{
		return msg_content;
	}

	public String getMsg_content2()
	{
		return msg_content2;
	}
	
	public int getMsg_type()
	{
		return msg_type;
	}
	
	public String getNickName()
	{
		return nickName;
	}
	
	public String getUser_uid()
	{
		return user_uid;
	}
	
	public void setChat_type(String chat_type)
	{
		this.chat_type = chat_type;
	}

	public void setFriend_user_uid(String friend_user_uid)
	{
		this.friend_user_uid = friend_user_uid;
	}
	
	public void setGroup_id(String group_id)
	{
		this.group_id = group_id;
	}

	public void setGroup_name(String group_name)
	{
		this.group_name = group_name;
	}

	public void setHistory_time2(String history_time2)
	{
		this.history_time2 = history_time2;
	}

	public void setMsg_content(String msg_content)
	{
		this.msg_content = msg_content;
	}

	public void setMsg_content2(String msg_content2)
	{
		this.msg_content2 = msg_content2;
	}

	public void setMsg_type(int msg_type)
	{
		this.msg_type = msg_type;
	}

	public void setNickName(String nickName)
	{
		this.nickName = nickName;
	}
	
	public void setUser_uid(String user_uid)
	{
		this.user_uid = user_uid;
	}
	
	@Override
	public String toString()
	{
		return StringUtils3.concat(new StringBuilder("OfflineMsgDTO[chat_type=").append(this.chat_type)
				.append(", msg_type").append(this.msg_type)
				.append(", user_uid=").append(this.user_uid)
				.append(", nickName=").append(this.nickName)
				.append(", friend_user_uid=").append(this.friend_user_uid)
				.append(", msg_content=").append(this.msg_content)
				.append(", history_time2=").append(this.history_time2)
				.append(", group_id=").append(this.group_id)
				.append(", group_name=").append(this.group_name)
				.append(", msg_content2="), this.msg_content2, "]");
	}
}
