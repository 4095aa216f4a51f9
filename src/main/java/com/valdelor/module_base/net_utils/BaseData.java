/*
 * Response wrapper holding a success flag, a raw returnValue string and a typed data slot, whose
 * getters also have side effects. isSuccess posts UserForbidEvent when the call failed and
 * returnValue contains the forbid marker. getReturnValue also posts a token-out event on an
 * expired token. When returnValue is a JSON object with update_info, it shows an update dialog and
 * a toast. In every case it returns returnValue unchanged.
 */
package com.valdelor.module_base.net_utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.valdelor.module_base.R;
import com.valdelor.module_base.app.BaseApplication;

import org.json.JSONObject;

import app.net.AppLogger2;
import org.greenrobot.eventbus.EventBus;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.UserForbidEvent;

@Keep
public class BaseData<T> {

    public boolean success;
    public String returnValue;
    public T data;

    public T getData() {
        return data;
    }

    public String getReturnValue() {
        try {
            // isSuccess can post UserForbidEvent itself, so a failed and forbidden value posts
            // that event here and again in the check below.
            if (!isSuccess()) {
                // A null returnValue on a failed call throws here; the catch below logs it and the
                // null is still returned.
                if (returnValue.contains("Token is Expire")) {
                    CallBack.pushTokenOut("");
                    return returnValue;
                }
            }
            //检测账号封锁
            if (!TextUtils.isEmpty(returnValue) && returnValue.contains("user-status-forbid")) {
                EventBus.getDefault().post(new UserForbidEvent());
                return returnValue;
            }
            // A returnValue that is not a JSON object throws here and is only logged, so
            // plain-text messages pass through untouched.
            JSONObject json = new JSONObject(returnValue);
            if (json.has("update_info")) {
                JSONObject jsonObject = json.getJSONObject("update_info");
                CallBack.pushSoftNewVersion(jsonObject.getString("version"), jsonObject.getString("updateDesc"), jsonObject.getString("url"));
                ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.discover_new_software_version));
            }
        } catch (Exception e) {
            AppLogger2.logError("检测update_info出错了");
        }
        return returnValue;
    }


    public boolean isSuccess() {
        //检测账号封锁
        if (!success) {
            if (!TextUtils.isEmpty(returnValue) && returnValue.contains("user-status-forbid")) {
                EventBus.getDefault().post(new UserForbidEvent());
            }
        }
        return success;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setReturnValue(String returnValue) {
        this.returnValue = returnValue;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }


}
