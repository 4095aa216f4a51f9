package com.fenretix.sdk.wepay.utlis;

import com.fenretix.sdk.wepay.constant.ConfigConstants;

import app.net.StringUtils3;

/**
 * debug模式下才打印log的工具类
 * 
 */
public class DebugLogUtils {

	/**
	 * 获取类名
	 */
	public static String getTag() {
		String fullClassName = "";
		String className = "";
		// Index 0 is getTag itself and index 1 is the logging method. The search therefore starts
		// at 2 to reach the caller.
		StackTraceElement[] stacks = new Throwable().fillInStackTrace().getStackTrace();
		for (int i = 2; i < stacks.length; i++) {
			// getClass() here is StackTraceElement, never DebugLogUtils, so this check never skips
			// anything. The first element at index 2 is always used.
			if(stacks[i].getClass().equals(DebugLogUtils.class)){
				continue ;
			}
			fullClassName= stacks[i].getClassName();
			// Keeps only the simple class name. For example, "a.b.Foo" becomes "Foo", and the tag
			// becomes "weboxDebug_Foo".
			className = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
			break;
		}

		//  返回具体的信息
		return StringUtils3.concat("weboxDebug_",className);
	}


   /**
     * @param msg
     * @category Debug模式下才打印消息
     */
	public static void v(String msg) {
		if (ConfigConstants.isDebug) {
			android.util.Log.v(getTag(), msg);
		}
	}

	/**
	 * @param tag
	 * @param msg
	 * @category Debug模式下才打印消息
	 */
	public static void v(String tag, String msg) {
		if (ConfigConstants.isDebug) {
			android.util.Log.v(getTag(), msg);
		}
	}

	/**
	 * @param msg
	 * @category Debug模式下才打印消息
	 */
	public static void i(String msg) {
		if (ConfigConstants.isDebug) {
			android.util.Log.i(getTag(), msg);
		}
	}

	/**
	 * @param tag
	 * @param msg
	 * @category Debug模式下才打印消息
	 */
	public static void i(String tag, String msg) {
		if (ConfigConstants.isDebug) {
			android.util.Log.i(getTag(), msg);
		}
	}

	/**
	 * @param msg
	 * @category Debug模式下才打印消息
	 */
	public static void d(String msg) {
		if (ConfigConstants.isDebug) {
			android.util.Log.d(getTag(), msg);
		}
	}

	/**
	 * @param tag
	 * @param msg
	 * @category Debug模式下才打印消息
	 */
	public static void d(String tag, String msg) {
		if (ConfigConstants.isDebug) {
			android.util.Log.d(getTag(), msg);
		}
	}

	/**
	 * @param msg
	 * @category Debug模式下才打印消息
	 */
	public static void w(String msg) {
		if (ConfigConstants.isDebug) {
			android.util.Log.w(getTag(), msg);
		}
	}

	/**
	 * @param tag
	 * @param msg
	 * @category Debug模式下才打印消息
	 */
	public static void w(String tag, String msg) {
		if (ConfigConstants.isDebug) {
			android.util.Log.w(getTag(), msg);
		}
	}

	/**
	 * @param msg
	 * @category Debug模式下才打印消息
	 */
	public static void e(String msg) {
		if (ConfigConstants.isDebug) {
			android.util.Log.e(getTag(), msg);
		}
	}

	/**
	 * @param tag
	 * @param msg
	 * @category Debug模式下才打印消息
	 */
	public static void e(String tag, String msg) {
		if (ConfigConstants.isDebug) {
			android.util.Log.e(getTag(), msg);
		}
	}

}
