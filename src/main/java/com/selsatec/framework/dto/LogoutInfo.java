/*
 * Logout request naming the user id, device info and OS type; unlike LoginInfo2, it does not
 * implement ESerializable.
 */
package com.selsatec.framework.dto;

/**  
 * 描述 :登出信息
 */
public class LogoutInfo {
    /** 用户id */
    private String uid = null;

    /** 设备信息：1)android：imei；2）ios;3)web:device_id */
    private String deviceInfo = null;

    /** 设备类型：1)android；2）ios;3)web */
    private String osType = null;


    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getOsType() {
        return osType;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Reuses LoginInfo2's codes so both requests agree on "0", "1" and "2"; a null osType matches
     * none of them.
     */
    public boolean isAndroid() {
        return LoginInfo2.OS_TYPE_ANDRIOD.equals(osType);
    }

    public boolean isIOS() {
        return LoginInfo2.OS_TYPE_IOS.equals(osType);
    }
    
    public boolean isWeb() {
        return LoginInfo2.OS_TYPE_WEB.equals(osType);
    }
    

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
 
}
