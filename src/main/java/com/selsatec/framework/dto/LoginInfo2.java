/*
 * Login request that keeps credentials apart from device data: login name, password as supplied,
 * client version, device id strings and an OS type code.
 */
package com.selsatec.framework.dto;

import com.selsatec.epc.common.util.ESerializable;

/**  
 * 描述 :登录信息，设备信息分离
 */
public class LoginInfo2 implements ESerializable {
    /** 设备类型：android */
    public static final String OS_TYPE_ANDRIOD = "0";

    /** 设备类型：ios */
    public static final String OS_TYPE_IOS = "1";

    /** 设备类型：pc web */
    public static final String OS_TYPE_WEB = "2";
    /** 用户登陆名 */
    private String loginName;

    /** 用户密码：加密后的密码 */
    private String loginPsw;

    /** 客户端版本号 */
    private String clientVersion = "";

    /** 设备信息：1)android：imei；2）ios;3)web:device_id */
    private String deviceInfo = null;

    /** 设备类型：1)android；2）ios;3)web */
    private String osType = null;

    /** 用户设备信息 */
    private String deviceID = null;


    /**
     * Client version starts as an empty string, while the other fields start null.
     */
    public String getClientVersion() {
        return clientVersion;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getLoginPsw() {
        return loginPsw;
    }

    public String getOsType() {
        return osType;
    }

    /**
     * Calling equals on the constant makes a null osType give false rather than throw. The codes
     * compared are the strings "0", "1" and "2", not the 1-3 numbering in the field comments.
     */
    public boolean isAndroid() {
        return OS_TYPE_ANDRIOD.equals(osType);
    }

    public boolean isIOS() {
        return OS_TYPE_IOS.equals(osType);
    }

    public boolean isWeb() {
        return OS_TYPE_WEB.equals(osType);
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * Stores the value as passed; no hashing happens in this class.
     */
    public void setLoginPsw(String loginPsw) {
        this.loginPsw = loginPsw;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }
  
}
