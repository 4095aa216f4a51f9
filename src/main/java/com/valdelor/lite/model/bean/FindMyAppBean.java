/*
 * Pairs a logo int with a type that picks the screen an entry opens, one of SCAN, SIGN_RED or MASS
 * (0 to 2). Both fields start at 0, which equals SCAN.
 */
package com.valdelor.lite.model.bean;

public class FindMyAppBean {

    public static final int SCAN = 0;//扫一扫
    public static final int SIGN_RED = 1;//签到抢红包
    public static final int MASS = 2;//群发助手


    private int logoRes;//标志性图片
    private int type;//分别为：0： 跳转扫一扫界面，1： 跳转签到抢红包界面，2： 跳转群发助手界面

    public int getLogoRes() {
        return logoRes;
    }

    public int getType() {
        return type;
    }

    public void setLogoRes(int logoRes) {
        this.logoRes = logoRes;
    }

    public void setType(int type) {
        this.type = type;
    }

}
