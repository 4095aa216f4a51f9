/*
 * Typed result of the JSON envelope {code, message, data}, with CODE_SUCCESS marking a successful
 * call. handlerResponse turns a Retrofit response into an instance synchronously. It handles the
 * update (47000) and lock (40015) codes, logs non-200 and missing responses, and otherwise
 * delegates to parse. The parse methods read code and message, then convert data with Gson into
 * the target type. Failures become an instance with code -1 and a fixed message instead of an
 * exception, except Gson errors in the Type-based variant.
 */
package com.valdelor.module_base.net_utils;

import androidx.annotation.Keep;

import com.valdelor.module_base.R;
import com.valdelor.module_base.app.BaseApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.AppLogger;
import app.net.AppLogger2;
import app.net.GsonHolder;
import retrofit2.Response;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

@Keep
public class NewBaseData<T> {
    public static final int CODE_SUCCESS = 10000;
    private int code;
    private String message;
    private T data;

    public NewBaseData() {
    }

    public NewBaseData(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * typeToken only fixes T for the caller; its value is not read, and data stays null.
     */
    private static <T> NewBaseData<T> generateErrorResult(int code, String message, TypeToken<T> typeToken) {
        NewBaseData<T> baseData = new NewBaseData<>();
        baseData.setCode(code);
        baseData.setMessage(message);
        return baseData;
    }

    private static <T> NewBaseData<T> generateErrorResult(TypeToken<T> typeToken) {
        return generateErrorResult(-1, "请求失败", typeToken);
    }

    public static <T> NewBaseData<T> handlerResponse(Response<ResponseBody> response, TypeToken<T> typeToken) {
        try {
            if (response != null) {
                int code = response.code();
                // The body is read before the status check so its text can be logged for non-200
                // responses too; it cannot be read again afterwards.
                String jsonStr = response.body().string();
                if (code == 200) {
                    JSONObject json = new JSONObject(jsonStr);
                    if (json.optInt("code") == 47000) {
                        if (json.has("data")) {
                            JSONObject jsonObject = json.optJSONObject("data");
                            BaseNetCallback.pushSoftNewVersion(jsonObject.optString("versionNumber"), jsonObject.optString("updateDescription"), jsonObject.optString("storeUrl"));
                            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.discover_new_software_version));
                        }
                        // Every branch here other than parse returns code -1, so callers comparing
                        // against CODE_SUCCESS treat update notices and locks as failures.
                        return generateErrorResult(-1, "发现新的版本", typeToken);
                    } else if (json.optInt("code") == 40015) {
                        //检测账号封锁
                        String path = response.raw().request().url().encodedPath();
                        // On the login paths no lock event is posted; every path still returns an
                        // error result carrying the server message.
                        if (!"/auth/login/userName".equals(path) && !"/auth/login/phone".equals(path) && !"/auth/oauth/login".equals(path) && !"/auth/user/login".equals(path)) {
                            BaseNetCallback.lock(json.optString("message"));
                        }
                        return generateErrorResult(-1, json.optString("message"), typeToken);
                    } else {
                        return parse(response, jsonStr, typeToken);
                    }
                } else {
                    AppLogger.logHttp(1, "http  code 不为200", response, jsonStr);
                    return generateErrorResult(typeToken);
                }
            } else {
                AppLogger.logHttp(1, "http 无结果返回", response, "");
                return generateErrorResult(typeToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logHttp(1, "http 请求报错", response, e.getMessage());
            return generateErrorResult(typeToken);
        }
    }

    public static <T> NewBaseData<T> handlerResponse(Response<ResponseBody> response, Class<T> clazz) {
        return handlerResponse(response, TypeToken.get(clazz));
    }

    /**
     * Both message and code must be present, or the JSONException yields (-1, fixed message); data
     * is optional and stays null when absent. Only JSONException is caught, so a Gson failure on
     * data reaches the caller. Example: {"code":10000,"message":"ok","data":{"id":1}} gives code
     * 10000 with data converted to mType.
     */
    public static <T> NewBaseData<T> parse(String jsonStr, Type mType) {
        try {
            NewBaseData<T> data = new NewBaseData<>();
            JSONObject json = new JSONObject(jsonStr);
            data.setMessage(json.getString("message"));
            data.setCode(json.getInt("code"));
            if (json.has("data")) {
                Gson gson = GsonHolder.getGson();
                data.setData((T) gson.fromJson(json.get("data").toString(), mType));
            }
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
            return new NewBaseData<>(-1, "请求失败");
        }
    }

    public static <T> NewBaseData<T> parse(Response<ResponseBody> response, String jsonStr, TypeToken<T> typeToken) {
        try {
            NewBaseData<T> data = new NewBaseData<>();
            JSONObject json = new JSONObject(jsonStr);
            data.setMessage(json.getString("message"));
            data.setCode(json.getInt("code"));
            AppLogger2.withTag("接口数据转换类型").e(typeToken.getRawType().getSimpleName());
            // When T is String, data is stored as its raw JSON text instead of being parsed, so
            // "data":{"id":1} becomes the string {"id":1}.
            if (typeToken.getRawType().getSimpleName().equals("String")) {
                if (json.has("data")) {
                    data.setData((T) json.get("data").toString());
                }
                return data;
            }
            if (json.has("data")) {
                Gson gson = GsonHolder.getGson();
                data.setData(gson.<T>fromJson(json.get("data").toString(), typeToken.getType()));
            }
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logHttp(1, "结果解析", response, e.getMessage());
            return new NewBaseData<>(-1, "请求失败");
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Never returns null, so callers can show or compare the message directly.
     */
    public String getMessage() {
        return message == null ? "" : message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "NewBaseData{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
