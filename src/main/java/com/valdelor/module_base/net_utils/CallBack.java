/*
 * RxJava observer for BaseData responses whose returnValue string carries the payload. On success,
 * Gson parses the payload into the subclass's generic type and onResult delivers it. A failed
 * response shows a toast, raises a token-out event when the message mentions an expired token,
 * checks for an account lock and reports onResult(null, false). An update_info object in a
 * successful payload shows an update dialog instead of delivering data. Transport errors are
 * logged, shown as a toast and also end in onResult(null, false).
 */
package com.valdelor.module_base.net_utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.valdelor.module_base.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bus_event.TokenOutEvent;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.AppLogger2;
import io.reactivex.observers.DisposableObserver;
import org.greenrobot.eventbus.EventBus;
import app.net.GsonHolder;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.UpdateDialog;
import app.net.UserForbidEvent;

@Keep
public abstract class CallBack<K> extends DisposableObserver<BaseData<K>> {
    private static final String TAG = "CallBack";

    private static final int CODE_FAILURE = 0;
    private static final int CODE_SUCCESS = 1;
    private static final int CODE_TOKEN_OUT_TIME = 2;

    public Type mType;

    private AlertDialog mAlertDialog;

    /**
     * mType comes from the subclass's type argument, so only subclasses that fix K, such as new
     * CallBack<User>() {...}, can be created; otherwise this constructor throws.
     */
    public CallBack() {
        mType = getSuperclassTypeParameter(getClass());
    }

    public static Type getSuperclassTypeParameter(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
    }

    /**
     * Posts UserForbidEvent only when the message contains the forbid marker; null or empty
     * messages are ignored.
     */
    public static void lock(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("user-status-forbid")) {
                EventBus.getDefault().post(new UserForbidEvent());
            }
        }
    }

    @Override
    public void onComplete() {
        AppLogger2.logDebug("数据请求完成onComplete");
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onFailure(e);
        ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.the_program_network_is_getting_worse));
        onResult(null, false);
    }

    // 框架错误
    private void onFailure(Throwable e) {
        AppLogger2.logError(e.toString());
    }

    @Override
    public void onNext(BaseData<K> value) {
        String returnValue = value.returnValue;

        if (!value.success) {
            // Uses the server message as toast text, or a localized fallback when it is empty or
            // null.
            ToastUtils.showToast(TextUtils.isEmpty(returnValue) ? StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.request_failed) : returnValue);
            if (!TextUtils.isEmpty(returnValue) && returnValue.contains("Token is Expire")) {
                pushTokenOut("");
            }
            //检测账号封锁
            lock(returnValue);
            onResult(null, false);
            return;
        }
        handlerSuccess(value, returnValue);
    }

    /**
     * returnValue is parsed twice: once as a JSONObject to look for update_info, then by Gson into
     * mType. A value that is not a JSON object, such as an array, fails the first step; that
     * failure is logged and Gson parsing still runs.
     */
    public void handlerSuccess(BaseData<K> value, String returnValue) {
        try {
            JSONObject json = new JSONObject(returnValue);
            if (json.has("update_info")) {
                JSONObject jsonObject = json.getJSONObject("update_info");
                pushSoftNewVersion(jsonObject.getString("version"), jsonObject.getString("updateDesc"), jsonObject.getString("url"));
                ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.discover_new_software_version));
                // An update notice replaces the data: the subscriber gets onResult(null, false)
                // and Gson parsing is skipped.
                onResult(null, false);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger2.logError("检测update_info出错了");
        }
        Gson gson = GsonHolder.getGson();
        // The parsed object is stored back on value, so the same BaseData holds both the raw
        // string and the typed data passed to onResult.
        value.setData(gson.fromJson(returnValue, mType));
        AppLogger2.logInfo(GsonHolder.getGson().toJson(value.data));
        onResult(value.data, true);
    }

    public abstract void onResult(K data, boolean isSuccess);

    public static void pushTokenOut(String message) {
        TokenOutEvent tokenOutEvent = new TokenOutEvent();
        tokenOutEvent.setMessage(message);
        EventBus.getDefault().post(tokenOutEvent);
    }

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
