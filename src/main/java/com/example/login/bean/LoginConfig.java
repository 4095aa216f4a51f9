/*
 * Holds login switches and two app identifiers, each behind a getter and setter. The
 * isOpenAllLogin field is read and written through isOpeAllLogin and setOpeAllLogin, names that
 * differ from the field's own. getLoginType folds two of the switches into one int. getQqID and
 * getWxAppid, together with their setters, replace null with an empty string.
 */
package com.example.login.bean;

import androidx.annotation.Keep;

@Keep
public class LoginConfig{

    private boolean isOpenCode;

    private boolean isOpenUser;
    private boolean isOpenEcrypted;
    private boolean isOpenPhone;

    private boolean isOpenAllLogin;

    /**
     * The only field with a non-default start value: isOpenGee stays true until setOpenGee(false)
     * is called, while every other boolean here starts false.
     */
    private boolean isOpenGee=true;

    private boolean isOpenQQ;
    private String qqID;

    private boolean isOpenWX;
    private String wxAppid;






    private boolean isShowLogo;


    public boolean isOpenCode() {
        return isOpenCode;
    }

    public boolean isOpenUser() {
        return isOpenUser;
    }

    public boolean isOpenEcrypted() {
        return isOpenEcrypted;
    }

    public boolean isOpenPhone() {
        return isOpenPhone;
    }

    public boolean isOpeAllLogin() {
        return isOpenAllLogin;
    }

    public boolean isOpenQQ() {
        return isOpenQQ;
    }

    public String getQqID() {
        if (qqID==null){
            return "";
        }
        return qqID;
    }

    public boolean isOpenWX() {
        return isOpenWX;
    }

    public String getWxAppid() {
        if (wxAppid==null){
            return "";
        }
        return wxAppid;
    }

    public boolean isOpenGee(){
        return isOpenGee;
    }


    /**
     * isOpenAllLogin takes precedence over isOpenUser: with both true the result is 2, with only
     * isOpenUser true it is 0, and with neither it is 1. isOpenPhone, isOpenCode and
     * isOpenEcrypted are not consulted.
     */
    public int getLoginType(){

        if (isOpenAllLogin){
            return 2;
        }else if (isOpenUser){
            return 0;
        }else {
            return 1;
        }

    }

    public boolean isShowLogo() {
        return isShowLogo;
    }


    public void setOpenCode(boolean openCode) {
        isOpenCode = openCode;
    }

    public void setOpenUser(boolean openUser) {
        isOpenUser = openUser;
    }

    public void setOpenEcrypted(boolean openEcrypted) {
        isOpenEcrypted = openEcrypted;
    }

    public void setOpenPhone(boolean openPhone) {
        isOpenPhone = openPhone;
    }

    public void setOpeAllLogin(boolean openAllLogin) {
        isOpenAllLogin = openAllLogin;
    }

    public void setOpenGee(boolean openGee) {
        isOpenGee = openGee;
    }

    public void setOpenQQ(boolean openQQ) {
        isOpenQQ = openQQ;
    }

    public void setQqID(String qqID) {
        if (qqID==null){
            qqID="";
        }
        this.qqID = qqID;
    }

    public void setOpenWX(boolean openWX) {
        isOpenWX = openWX;
    }

    public void setWxAppid(String wxAppid) {
        if (wxAppid==null){
            wxAppid="";
        }
        this.wxAppid = wxAppid;
    }

    public void setShowLogo(boolean showLogo) {
        isShowLogo = showLogo;
    }


}
