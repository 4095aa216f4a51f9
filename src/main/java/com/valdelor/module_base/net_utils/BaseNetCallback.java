/*
 * RxJava observer for raw Retrofit responses. It reads the body as JSON, reacts to server codes
 * and hands a parsed NewBaseData to the subclass. The target type comes from the subclass's
 * generic argument (no-arg constructor) or from a TypeToken or Class passed in. Code 47000 shows
 * an update dialog. Code 40015 either reports an error or broadcasts a lock event. Other bodies
 * are parsed and go to onSuccess when their code equals NewBaseData.CODE_SUCCESS, and to onError
 * otherwise. Transport errors, non-200 statuses and exceptions end in onError(int, String).
 */
package com.valdelor.module_base.net_utils;

import android.app.Activity;

import androidx.annotation.Keep;

import com.valdelor.module_base.R;
import com.valdelor.module_base.app.BaseApplication;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.AppLogger;
import io.reactivex.observers.DisposableObserver;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.UpdateDialog;
import app.net.UserForbidEvent;

@Keep
public abstract class BaseNetCallback<T> extends DisposableObserver<Response<ResponseBody>> {

    public Type mType;
    private TypeToken<T> typeToken;


    /**
     * Works only from a subclass that fixes T: for example, new BaseNetCallback<User>() {...}
     * gives mType = User, while a raw subclass throws from getSuperclassTypeParameter.
     */
    public BaseNetCallback() {
        this.mType = getSuperclassTypeParameter(getClass());
    }

    public BaseNetCallback(TypeToken<T> typeToken) {
        this.typeToken = typeToken;
    }

    public BaseNetCallback(Class<T> clazz) {
        typeToken = TypeToken.get(clazz);
    }

    /**
     * Reads the first type argument of the direct superclass only, so the class passed in must
     * itself extend a parameterized type; canonicalize normalizes the result for Gson.
     */
    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    public static void lock(String message) {
        UserForbidEvent userForbidEvent  = new UserForbidEvent();
        userForbidEvent.setMessage(message);
        EventBus.getDefault().post(userForbidEvent);
    }

    @Override
    public void onComplete() {

    }


    /**
     * Default sink for every failure path in this class; subclasses can override it to act on the
     * code and message instead of only showing a toast.
     */
    public void onError(int code, String message) {
        ToastUtils.showToast(message);
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        AppLogger.logHttp(1, "http  code 不为200", null, e.getMessage());
        onError(-1, StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_program_network_is_getting_worse));
    }

    public abstract void onSuccess(NewBaseData<T> data);


    @Override
    public void onNext(Response<ResponseBody> value) {
        if (value.code() == 200) {
            try {
                NewBaseData<T> data = null;
                // An OkHttp body can be consumed only once, so the text is kept in jsonStr and
                // reused for every parse below.
                String jsonStr = value.body().string();
                JSONObject json = new JSONObject(jsonStr);

                if (json.optInt("code") == 47000) {
                    // On 47000 neither onSuccess nor onError is called; only the dialog and toast
                    // appear, and only when data is present.
                    if (json.has("data")) {
                        JSONObject jsonObject = json.optJSONObject("data");
                        pushSoftNewVersion(jsonObject.optString("versionNumber"), jsonObject.optString("updateDescription"), jsonObject.optString("storeUrl"));
                        ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.discover_new_software_version));
                    }
                } else if (json.optInt("code") == 40015) {
                    //检测账号封锁
                    String path = value.raw().request().url().encodedPath();
                    // On these login paths the server message goes to onError; on any other path
                    // lock broadcasts it and onError is not called.
                    if ("/auth/login/userName".equals(path) || "/auth/login/phone".equals(path) || "/auth/oauth/login".equals(path) || "/auth/user/login".equals(path)) {
                        onError(json.optInt("code"), json.optString("message"));
                    } else {
                        lock(json.optString("message"));
                    }
                } else {
                    if (typeToken != null) {
                        data = NewBaseData.parse(value, jsonStr, typeToken);
                    }
                    // mType is applied after typeToken, so if both are set the mType result wins.
                    if (mType != null) {
                        data = NewBaseData.parse(jsonStr, mType);
                    }
                    if (data != null && data.getCode() == NewBaseData.CODE_SUCCESS) {
                        onSuccess(data);
                    } else {
                        onError(data.getCode(), data.getMessage());
                    }
                }

            } catch (Exception e) {
                // Any exception in the 200 branch, including one thrown by onSuccess, ends in
                // onError(-1, ...) with a fixed message.
                e.printStackTrace();
                onError(-1, "请求失败");
            }
        } else {
            try {
                AppLogger.logHttp(1, "http  code 不为200", value, value.body().string());
            } catch (Exception e) {
                e.printStackTrace();
            }
            onError(-1, StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_program_network_is_getting_worse));
        }
    }

    /**
     * Shows the update dialog on the UI thread of the current top activity; when there is no
     * activity, nothing is shown.
     */
    public static void pushSoftNewVersion(String version, String updateDesc, String url) {
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new UpdateDialog(activity, version, updateDesc, url).show();
                }
            });
        }
    }
}
