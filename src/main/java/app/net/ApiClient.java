/*
 * Turns caller data into HTTP request bodies and hands them to the ApiService held by a lazily
 * created singleton; the ApiService methods return RxJava Observables of Retrofit responses.
 * Static put helpers stamp shared keys into maps before encoding: device "0", the app version
 * code, the client version and the login token. Four encoders sit between the maps and the wire:
 * JsonUtils for Object maps, org.json for String maps, Gson for Object or raw maps, and verbatim
 * strings or bytes. Many wrappers mutate the map the caller passes in and read the logged-in user
 * from BaseApplication at call time. Each wrapper either composes RxSchedulers.applySchedulers()
 * or returns the bare Observable, and an isSync flag picks between the two.
 */
package app.net;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.Config;
import com.valdelor.module_base.model.bean.OffLineMsgBean;
import com.valdelor.module_base.model.bean.database_table.EncryptedBean;
import com.valdelor.module_base.net_utils.BaseData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description：使用请求调用
 */
public class ApiClient {
    /**
     * 当前请求类
     */
    public ApiService api;

    /**
     * Private, so the only way to get an instance is getInstance. The ApiService is fetched from
     * ApiServiceProvider once, here, and kept in the api field. If the provider would now hand out
     * a different service, this client keeps the old one until clearInstance runs and getInstance
     * builds a new ApiClient.
     */
    private ApiClient() {
        api = ApiServiceProvider.getApiService();
    }


    /**
     * Static and given its ApiService as an argument, so it does not touch the singleton's field.
     * The body has the single key projectId, mapped to an empty string, and the current token goes
     * as a second argument. Only one branch of the ternary runs, so only one body is built. With
     * isSync true the Observable comes back without the RxSchedulers transformer.
     */
    public static Observable<Response<ResponseBody>> getProjectId(ApiService api, boolean isSync) {
        final HashMap paramsMap = StringUtils3.mapOf("projectId", "");
        return isSync ? api.getProjectId(toJsonBodyOfStrings(paramsMap), getToken2()) : api.getProjectId(toJsonBodyOfStrings(paramsMap), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Null until the first getInstance call, and null again after clearInstance. Every caller of
     * getInstance and getApi shares the object stored here.
     */
    private static ApiClient instance;

    /**
     * The lock on the class keeps two threads that arrive together on the first call from building
     * two clients. After the first call this only returns the stored reference.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    /**
     * An instance method that resets the static field, so it is reached as
     * getInstance().clearInstance(). Code that already holds the old ApiClient or its api keeps
     * using it. Only the next getInstance builds a fresh client and fetches a fresh ApiService.
     */
    public void clearInstance() {
        instance = null;
    }

    /**
     * Encodes Object-valued maps with JsonUtils, which lets lists and beans go into the body
     * (postIdList, submitAnswers). Any Exception, not only JSONException, is printed and replaced
     * by a zero-length body that still carries the JSON media type. The request is still sent, so
     * a serialization failure only shows up in the server's reply.
     */
    public static RequestBody toJsonBody(Map<String, Object> params) {
        try {
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJsonString(params));
        } catch (Exception e) {
            e.printStackTrace();
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        }
    }

    /**
     * org.json drops any key whose value is null. A JSONException yields an empty JSON body
     * instead of an error, so the request is still sent.
     */
    public static RequestBody toJsonBodyOfStrings(Map<String, String> params) {
        // Each entry is copied with JSONObject.put. In Android's org.json a null key with a
        // non-null value throws JSONException, and a HashMap allows null keys. So one such entry
        // drops the whole body, not just that entry. Example: {"a":"1", null:"2"} goes out as a
        // zero-length body.
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> kv : params.entrySet()) {
                jsonObject.put(kv.getKey(), kv.getValue());
            }
            // The JSONObject keeps keys in the order the map gave them. A HashMap's order is
            // unspecified and an ArrayMap's follows key hashes, so the field order in the body is
            // not the order the caller inserted them.
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        }
    }

    /**
     * The same entry loop as toJsonBodyOfStrings, but it returns the JSON text. That lets
     * putNewData nest one map as a string value inside another. An empty map gives "{}", and a
     * JSONException gives a zero-length string.
     */
    public static String toJsonString(Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> kv : params.entrySet()) {
                jsonObject.put(kv.getKey(), kv.getValue());
            }
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Gson writes values by their runtime type: an Integer stays a JSON number, a Boolean becomes
     * true or false, and a List becomes an array. By contrast, toJsonBodyOfStrings turns every
     * value into a quoted string. Raw Map callers pass through here unchanged. calling toString on
     * the resulting String returns the same text.
     */
    public static RequestBody toGsonBody(Map<String, Object> params) {
        try {
            String jsonString = GsonHolder.getGson().toJson(params);
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        }
    }


    public static void putActionId(Map<String, String> params, String actionId) {
        params.put("actionId", actionId);
    }

    public static void putClientVersion(Map<String, String> params) {
        // Reads VersionUtils on every call and overwrites any clientVersion the caller already put
        // in the map.
        params.put("clientVersion", VersionUtils.getClientVersion());
    }


    public static void putGsonNewData(Map<String, String> params, Map<String, Object> newData) {
        params.put("newData", GsonHolder.getGson().toJson(newData).toString());
    }

    public static void putDevice(Map<String, String> params) {
        // The device value is the string "0", not the number 0. sendVerifyCode puts the Integer 0
        // instead, and JSON encoding keeps that difference.
        params.put("device", "0");
    }

    public static void putDeviceObj(Map<String, Object> params) {
        // The same string "0" as putDevice, but for Object-valued maps. Through Gson it still
        // comes out quoted, as "device":"0".
        params.put("device", "0");
    }

    public static void putProcessorId(Map<String, String> params, String processorId) {
        params.put("processorId", processorId);
    }


    /**
     * There are three outcomes. With no user bean, no token key is written at all. With a bean
     * whose token is null or empty, token is "". Otherwise the real token is written. This differs
     * from getToken2 and buildTokenParams, which always produce a string value.
     */
    public static void putToken(Map<String, String> params) {
        if (BaseApplication.getInstance().getUserInfoBean() != null) {
            if (!TextUtils.isEmpty(BaseApplication.getInstance().getUserInfoBean().getToken())) {
                params.put("token", BaseApplication.getInstance().getUserInfoBean().getToken());
            } else {
                params.put("token", "");
            }
        }
    }

    public static void putJobDispatchId(Map<String, String> params, String id) {
        params.put("jobDispatchId", id);
    }


    public static void putVersion(Map<String, String> params) {
        // The app version code from BaseApplication, stored under "version". It is separate from
        // the "clientVersion" key that putClientVersion fills from VersionUtils, and a body can
        // carry both.
        params.put("version", BaseApplication.getInstance().getAppVersionCode());
    }


    public static void putDoInput(Map<String, String> params, boolean doInput) {
        // Written as the strings "true" or "false", because the map holds Strings and
        // toJsonBodyOfStrings writes them quoted. putJsonParams, by contrast, writes a JSON
        // boolean for the same key.
        params.put("doInput", doInput ? "true" : "false");
    }


    public static void putClientVersionObj(Map<String, Object> params) {
        params.put("clientVersion", VersionUtils.getClientVersion());
    }


    /**
     * Equals putBaseParams plus putToken. The five keys are distinct, so their order does not
     * change the result. A key the caller already set under one of these names is overwritten.
     */
    public static void putCommonParams(Map<String, String> params, String processorId, String jobDispatchId, String actionId, boolean doInput) {
        putProcessorId(params, processorId);
        putJobDispatchId(params, jobDispatchId);
        putActionId(params, actionId);
        putDoInput(params, doInput);
        putToken(params);
    }

    public static void putBaseParams(Map<String, String> params, String processorId, String jobDispatchId, String actionId, boolean doInput) {
        putProcessorId(params, processorId);
        putJobDispatchId(params, jobDispatchId);
        putActionId(params, actionId);
        putDoInput(params, doInput);
    }

    /**
     * Starting map for the routed calls (getConfig, getOffLineMsg, submitNewData, submitImport):
     * device "0" plus version. Each call then adds processorId, jobDispatchId, actionId and
     * doInput. A new HashMap is made on every call, so callers never share one.
     */
    public static Map<String, String> newBaseParams() {
        Map<String, String> params = new HashMap<>();
        putDevice(params);
        putVersion(params);
        return params;
    }

    public static void putNewData(Map<String, String> params, Map<String, String> newData) {
        // Nests the target map as a JSON string, so it is encoded twice. Example: targetParams
        // {"a":"1"} gives params "newData" = "{\"a\":\"1\"}", and the outer body then carries that
        // escaped text as a string value. A failure in toJsonString leaves newData as a
        // zero-length string.
        params.put("newData", toJsonString(newData));
    }

    /**
     * Writes into the caller's JSONObject in place, with doInput as a boolean and the token always
     * present (possibly ""). If a put throws, the keys before it stay written and the later ones
     * are missing; only a stack trace is printed. postJsonObject sends such an object.
     */
    public static void putJsonParams(JSONObject object) {
        try {
            object.put("device", "0");
            object.put("doInput", true);
            object.put("token", getToken2());
            object.put("version", BaseApplication.getInstance().getAppVersionCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void putNewDataString(Map<String, String> params, String newData) {
        params.put("newData", newData);
    }

    /**
     * Returns the token or "", never null. Callers that pass it as a separate ApiService argument
     * therefore pass a non-null value even when nobody is logged in.
     */
    public static String getToken2() {
        if (BaseApplication.getInstance().getUserInfoBean() != null) {
            if (!TextUtils.isEmpty(BaseApplication.getInstance().getUserInfoBean().getToken())) {
                return BaseApplication.getInstance().getUserInfoBean().getToken();
            }
        }
        return "";
    }

    public static String getVersionCode() {
        return BaseApplication.getInstance().getAppVersionCode();
    }


    /**
     * Goes through the FileApi passed in, not the singleton's ApiService, and sends no token.
     * isSync true skips the RxSchedulers transformer.
     */
    public static Observable<Response<ResponseBody>> uploadForm(FileApi fileApi, Map<String, String> paramsMap, boolean isSync) {
        return isSync ? fileApi.upload(toJsonBodyOfStrings(paramsMap)) : fileApi.upload(toJsonBodyOfStrings(paramsMap)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * A mutable holder pairing named RequestBody parts with one MultipartBody.Part. The getters
     * return the stored references, so changes made to the returned map show in the holder.
     */
    public static class MultipartParams {
        private Map<String, RequestBody> requestBodies;
        private MultipartBody.Part part;

        public MultipartParams(Map<String, RequestBody> requestBodies, MultipartBody.Part part) {
            this.requestBodies = requestBodies;
            this.part = part;
        }

        public Map<String, RequestBody> getRequestBodies() {
            return requestBodies;
        }

        public void setRequestBodies(Map<String, RequestBody> requestBodies) {
            this.requestBodies = requestBodies;
        }

        public MultipartBody.Part getPart() {
            return part;
        }

        public void setPart(MultipartBody.Part part) {
            this.part = part;
        }
    }


    /**
     * A new map with token and version, where token is "" rather than absent when no user is
     * logged in.
     */
    public static Map<String, String> buildTokenParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken2());
        params.put("version", BaseApplication.getInstance().getAppVersionCode());
        return params;
    }

    /**
     * Uses the api argument, not the field. Worked body:
     * {"device":"0","version":<code>,"processorId":"1008","jobDispatchId":"1","actionId":"33","doInput":"true"}.
     * Every value is a string, because toJsonBodyOfStrings writes Strings. No token is added,
     * unlike the routed calls that use putCommonParams.
     */
    public Observable<BaseData<Config>> getConfig(ApiService api) {
        Map<String, String> params = newBaseParams();
        putProcessorId(params, "1008");
        putJobDispatchId(params, "1");
        putActionId(params, "33");
        putDoInput(params, true);
        return api.getConfig(toJsonBodyOfStrings(params))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Adds clientVersion and device "0" to the caller's own map, so the caller sees both keys
     * afterwards. The Observable is returned without the RxSchedulers transformer.
     */
    public Observable<Response<ResponseBody>> postClientInfo(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postClientInfo(toJsonBodyOfStrings(map));
    }

    public Observable<Response<ResponseBody>> postClientInfoB(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postClientInfoB(toJsonBodyOfStrings(map));
    }

    public Observable<Response<ResponseBody>> postObjectBody(Map<String, Object> map) {
        return api.postObjectBody(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The map goes through toJsonBodyOfStrings unchanged. Only the isSync flag decides whether the
     * transformer is applied.
     */
    public Observable<Response<ResponseBody>> submitHashMap(@NotNull HashMap<String, String> map, boolean isSync) {
        return isSync ? api.submitHashMap(toJsonBodyOfStrings(map)) : api.submitHashMap(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectBodyB(Map<String, Object> map) {
        return api.postObjectBodyB(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Needs a logged-in user bean: getUserInfoBean() is dereferenced without a check, so with no
     * bean a NullPointerException is thrown before any request is built. osType is the string "2".
     * Because Gson encodes the body, every value keeps its own type.
     */
    public Observable<Response<ResponseBody>> postUserUidOsType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("osType", "2");
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postUserUidOsType(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getUserByUid(String userId) {
        // The key here is "userUID" with capital letters, while other calls use "userUid". The
        // server sees exactly these names.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userUID", userId);
        return api.getUserByUid(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectNative(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectNative(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postJsonWithToken(Map<String, Object> map) {
        return api.postJsonWithToken(toJsonBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> confirmQrCode(String qrCode, String step) {
        // Starts from StringUtils3.mapOf with qrCode and type "1", then adds userUid, step, device
        // and clientVersion. The same non-null user bean is needed as in postUserUidOsType.
        HashMap map = StringUtils3.mapOf("qrCode", qrCode, "type", "1");
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("step", step);
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.confirmQrCode(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getByParam(String param) {
        return api.getByParam(param).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectNativeB(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectNativeB(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postGotoFormToken(Map<String, String> map) {
        return api.postGotoFormToken(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }
    public Observable<Response<ResponseBody>> postFormMap(Map<String, String> map) {
        return api.postFormMap(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getWithoutParams() {
        return api.getWithoutParams().compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> sendJsonMap(Map<String, Object> map) {
        return api.sendJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormWithDevice(Map<String, String> map) {
        putDevice(map);
        putClientVersion(map);
        return api.postFormWithDevice(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> submitJsonMap(Map<String, Object> map) {
        return api.submitJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> sendWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.sendWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> sendVerifyCode(String areaCode, String phone, int sendType, Object geetest) {
        // Body example for sendType 2 and no geetest: {"areaCode":..., "userPhone":...,
        // "device":0, "sendType":"2"}. Here device is the Integer 0 and sendType is turned into a
        // string by concatenation. geetest is added only when non-null, so a null leaves the key
        // out entirely.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("areaCode", areaCode);
        map.put("userPhone", phone);
        map.put("device", 0);
        map.put("sendType", "" + sendType);
        if (geetest != null) {
            map.put("geetest", geetest);
        }
        return api.sendVerifyCode(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postForm(Map<String, String> map) {
        return api.postForm(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postGroupId(String groupId) {
        HashMap map = StringUtils3.mapOf("groupId", groupId);
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postGroupId(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> submitWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.submitWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> requestJsonMap(Map<String, Object> map) {
        return api.requestJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> requestWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.requestWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> fetchWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.fetchWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The caller's JSON string becomes the body as it is; nothing here parses or checks it. The
     * token goes as a second argument, and no transformer is applied.
     */
    public Observable<Response<ResponseBody>> postRawJson(String json) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return api.postRawJson(requestBody, getToken2());
    }

    /**
     * No transformer is applied here, so scheduling is left to whoever subscribes.
     */
    public Observable<Response<ResponseBody>> postFormE1(Map<String, String> map) {
        return api.postFormE1(toJsonBodyOfStrings(map), getToken2());
    }


    public Observable<Response<ResponseBody>> postFormN1(Map<String, String> map, boolean isSync) {
        // The same body and token go to postFormN1 on both paths. isSync only decides whether
        // RxSchedulers.applySchedulers() wraps the result.
        return isSync ? api.postFormN1(toJsonBodyOfStrings(map), getToken2()) : api.postFormN1(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectDefault(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectDefault(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectStatic(Map<String, Object> map) {
        return api.postObjectStatic(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postJsonWithAuth(Map<String, Object> map) {
        return api.postJsonWithAuth(toJsonBody(map), AuthUtils.getAuthHeader()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectVolatile(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectVolatile(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The token argument is sent under "userUID" and the list under "idList". JsonUtils encodes
     * the list, and the stored login token goes as a separate argument.
     */
    public Observable<Response<ResponseBody>> postIdListS0(String token, List<String> ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUID", token);
        params.put("idList", ids);
        return api.postIdListS0(toJsonBody(params), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormReturn(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormReturn(toJsonBodyOfStrings(map), getToken2()) : api.postFormReturn(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectJ0(Map<String, Object> map) {
        return api.postObjectJ0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectQ1(Map<String, Object> map) {
        return api.postObjectQ1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postUserUidObject(Map<String, Object> map) {
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        return api.postUserUidObject(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * The two keys are added before the branch, so both paths send the same body. The caller's map
     * carries the added keys even on the sync path.
     */
    public Observable<Response<ResponseBody>> postObjectX0(Map<String, Object> map, boolean isSync) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return isSync ? api.postObjectX0(toGsonBody(map)) : api.postObjectX0(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectZ0(Map<String, Object> map, boolean isSync) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return isSync ? api.postObjectZ0(toGsonBody(map)) : api.postObjectZ0(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectU(Map<String, Object> map) {
        return api.postObjectU(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectH2(Map<String, Object> map) {
        return api.postObjectH2(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormJ0(Map<String, String> map) {
        return api.postFormJ0(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectTransient(Map<String, Object> map) {
        return api.postObjectTransient(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormInstanceof(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormInstanceof(toJsonBodyOfStrings(map), getToken2()) : api.postFormInstanceof(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectL(Map<String, Object> map) {
        return api.postObjectL(toJsonBody(map));
    }

    public Observable<Response<ResponseBody>> postFormU(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormU(toJsonBodyOfStrings(map), getToken2()) : api.postFormU(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Here the flag picks the endpoint, not the scheduling: true calls postObjectWhenTrue and
     * false calls postObjectWhenFalse. Both results get the RxSchedulers transformer.
     */
    public Observable<Response<ResponseBody>> postObjectE2(Map<String, Object> map, boolean isSync) {
        return isSync ? api.postObjectWhenTrue(toJsonBody(map)).compose(RxSchedulers.applySchedulers()) : api.postObjectWhenFalse(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postGotoS(Map<String, String> map) {
        // Adds only clientVersion, not device, before the String-map encoding.
        putClientVersion(map);
        return api.postGotoS(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectN0(Map<String, Object> map) {
        return api.postObjectN0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postGotoLongD1(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postGotoLongD1(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectO1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectO1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postStickerIds(String token, List<String> ids) {
        // The token argument is sent as "userUID" and the ids as "sticersSetIdList". The key is
        // spelled exactly as written here, which is what the server receives.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUID", token);
        params.put("sticersSetIdList", ids);
        return api.postStickerIds(toJsonBody(params), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The user uid goes to the ApiService directly, not inside a JSON body, and needs the same
     * non-null user bean.
     */
    public Observable<Response<ResponseBody>> getUserUidY() {
        return api.getUserUidY(BaseApplication.getInstance().getUserInfoBean().getUser_uid())
                .compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getByKey(String key) {
        return api.getByKey(key).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormWithToken(Map<String, String> map) {
        return api.postFormWithToken(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> sendJsonMapDirect(Map<String, Object> map) {
        return api.sendJsonMapDirect(toJsonBody(map));
    }

    public Observable<Response<ResponseBody>> postGsonMap(Map<String, Object> map) {
        return api.postGsonMap(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Unlike the other wrappers this yields Observable<Object>, as declared by api.test().
     */
    public Observable<Object> runTest() {
        return api.test().compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> submitJsonMapDirect(Map<String, Object> map) {
        return api.submitJsonMapDirect(toJsonBody(map));
    }

    public Observable<Response<ResponseBody>> pushJsonMap(Map<String, Object> map) {
        return api.pushJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Uses the TestApi the caller passes in and applies no transformer.
     */
    public Observable<ResponseBody> runTestCall(TestApi testApi) {
        return testApi.test();
    }

    /**
     * The api parameter shadows the field, so the request goes through the caller's ApiService.
     * The empty map is encoded as "{}".
     */
    public Observable<Response<ResponseBody>> postEmptyForm(ApiService api) {
        return api.postEmptyForm(toJsonBodyOfStrings(new HashMap<>())).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> deliverJsonMap(Map<String, Object> map) {
        return api.deliverJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> fetchByUserUid(boolean isSync) {
        // The uid is read from the user bean on both paths, so a missing bean throws whatever the
        // flag is.
        return isSync ? api.fetchByUserUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid()) : api.fetchByUserUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid()).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postStringE0(String map) {
        return api.postStringE0(map).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Writes device "0" straight into the caller's map and returns without the transformer.
     */
    public Observable<Response<ResponseBody>> postDeviceG0(Map<String, Object> map) {
        map.put("device", "0");
        return api.postDeviceG0(toJsonBody(map));
    }


    /**
     * An empty ArrayMap goes through JsonUtils, so the body is whatever JsonUtils makes of an
     * empty map, or zero-length if it throws.
     */
    public Observable<Response<ResponseBody>> postEmptyLiteChar() {
        return api.postEmptyLiteChar(toJsonBody(new ArrayMap<>())).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectU0(Map<String, Object> map) {
        return api.postObjectU0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postDeviceB1(Map<String, Object> map) {
        map.put("device", "0");
        return api.postDeviceB1(toJsonBody(map));
    }


    public Observable<Response<ResponseBody>> postFormCatch(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormCatch(toJsonBodyOfStrings(map), getToken2()) : api.postFormCatch(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }


    /**
     * The api argument shadows the field. No keys are added and no transformer is applied.
     */
    public Observable<Response<ResponseBody>> postObjectP(Map<String, Object> map, ApiService api) {
        return api.postObjectP(toJsonBody(map));
    }

    public Observable<Response<ResponseBody>> postObjectP1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectP1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Adds only device, not clientVersion, before encoding.
     */
    public Observable<Response<ResponseBody>> postLongX(Map<String, String> map) {
        putDevice(map);
        return api.postLongX(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postGotoLongX0(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postGotoLongX0(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectR1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectR1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postDeviceD(Map<String, Object> map) {
        map.put("device", "0");
        return api.postDeviceD(toJsonBody(map));
    }

    public Observable<Response<ResponseBody>> postStringS1(String map) {
        return api.postStringS1(map, getToken2()).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectH0(Map<String, Object> map) {
        return api.postObjectH0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The api argument shadows the field. The caller's map gains device "0".
     */
    public Observable<Response<ResponseBody>> postLongByte(Map<String, String> map, ApiService api) {
        putDevice(map);
        return api.postLongByte(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectX1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectX1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectY0(Map<String, Object> map) {
        return api.postObjectY0(toJsonBody(map));
    }

    public Observable<Response<ResponseBody>> pushWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.pushWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Adds device and clientVersion but returns without the transformer.
     */
    public Observable<Response<ResponseBody>> postGotoLongV0(Map<String, String> map) {
        putDevice(map);
        putClientVersion(map);
        return api.postGotoLongV0(toJsonBodyOfStrings(map));
    }

    /**
     * The same body shape as postIdListS0 ("userUID" from the token argument plus "idList"), sent
     * to the postIdList endpoint.
     */
    public Observable<Response<ResponseBody>> postIdList(String token, List<String> ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUID", token);
        params.put("idList", ids);
        return api.postIdList(toJsonBody(params), getToken2()).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postFormO0(Map<String, String> map) {
        return api.postFormO0(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectClassA(Map<String, String> map) {
        return api.postObjectClassA(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<BaseData<OffLineMsgBean>> getOffLineMsg(Map<String, String> targetParams, boolean isSync) {
        // Worked body: device "0", version, processorId "1008", jobDispatchId "4", actionId "8",
        // doInput "true", token (only when a user bean exists), and newData holding targetParams
        // as a JSON string. The answer is typed as BaseData<OffLineMsgBean>, not a raw response.
        Map<String, String> params = newBaseParams();
        putCommonParams(params, "1008", "4", "8", true);
        putNewData(params, targetParams);
        return isSync ? api.getOffLineMsg(toJsonBodyOfStrings(params)) : api.getOffLineMsg(toJsonBodyOfStrings(params)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectA1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectA1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormF1(Map<String, String> map) {
        return api.postFormF1(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postStickersSet(String token) {
        // userUID comes from the logged-in bean and stickersSetId from the token argument. The
        // stored login token is sent again as a separate argument.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUID", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("stickersSetId", token);
        return api.postStickersSet(toJsonBody(params), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * No transformer is applied after device and clientVersion are added.
     */
    public Observable<Response<ResponseBody>> postLongGotoShort(Map<String, String> map) {
        putDevice(map);
        putClientVersion(map);
        return api.postLongGotoShort(toJsonBodyOfStrings(map));
    }


    public Observable<Response<ResponseBody>> postObjectV(Map<String, Object> params) {
        return api.postObjectV(toJsonBody(params)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectL0(Map<String, Object> map) {
        return api.postObjectL0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> getSynchronizedFinally() {
        // newBaseParams already set device, and putDevice writes the same "0" again. The body ends
        // up with device, version and clientVersion, and is returned without the transformer.
        Map<String, String> params = newBaseParams();
        putDevice(params);
        putClientVersion(params);
        return api.getSynchronizedFinally(toJsonBodyOfStrings(params));
    }

    public Observable<Response<ResponseBody>> postObjectN1(Map<String, Object> map) {
        return api.postObjectN1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectB2(Map<String, Object> map) {
        return api.postObjectB2(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectConst(Map<String, Object> map) {
        return api.postObjectConst(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postFormLiteDo(FileApi fileApi, Map<String, String> paramsMap, boolean isSync) {
        // The body and token go to postFormLiteDo on the api field on both paths. The flag only
        // controls the transformer.
        return isSync ? api.postFormLiteDo(toJsonBodyOfStrings(paramsMap), getToken2()) : api.postFormLiteDo(toJsonBodyOfStrings(paramsMap), getToken2()).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectG(Map<String, Object> map) {
        return api.postObjectG(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateProfile(String filePath) {
        // Built from the logged-in user's current nickname, uid and sex plus the new background
        // file path. No transformer is applied, and a null user bean throws before the request.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("nickname", BaseApplication.getInstance().getUserInfoBean().getNickname());
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("sex", BaseApplication.getInstance().getUserInfoBean().getUser_sex());
        map.put("backgroundFile", filePath);
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.updateProfile(toGsonBody(map));
    }

    /**
     * Adds device and clientVersion and returns the bare Observable.
     */
    public Observable<Response<ResponseBody>> postObjectB(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectB(toGsonBody(map));
    }

    public Observable<Response<ResponseBody>> postStringFor(String token) {
        return api.postStringFor(token).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectH1(Map<String, Object> params) {
        // Sends the JsonUtils body with AuthUtils.getAuthHeader() as a second argument instead of
        // the login token.
        return api.postObjectH1(toJsonBody(params), AuthUtils.getAuthHeader()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateGroupAvatar(String id, String fileName) {
        // Only groupId and avatar are sent; no device or user keys are added and no transformer is
        // applied.
        HashMap map = StringUtils3.mapOf("groupId", id, "avatar", fileName);
        return api.updateGroupAvatar(toJsonBody(map));
    }

    public Observable<Response<ResponseBody>> postObjectT0(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectT0(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormG1(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormG1(toJsonBodyOfStrings(map), getToken2()) : api.postFormG1(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectM1(Map<String, Object> map) {
        return api.postObjectM1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateAvatar(String id) {
        // userUid is added to the avatar map, and the result returns without the transformer.
        HashMap map = StringUtils3.mapOf("avatar", id);
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        return api.updateAvatar(toJsonBody(map));
    }

    public Observable<Response<ResponseBody>> postObjectP1h(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectP1h(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormR1(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormR1(toJsonBodyOfStrings(map), getToken2()) : api.postFormR1(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> fetchJsonMap(Map<String, Object> map) {
        return api.fetchJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectLong(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectLong(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectU1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectU1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormCase(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormCase(toJsonBodyOfStrings(map), getToken2()) : api.postFormCase(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectY(Map<String, Object> map) {
        return api.postObjectY(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectC(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectC(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postEmptyR() {
        return api.postEmptyR(toJsonBody(new android.util.ArrayMap<>())).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectQ0(Map<String, Object> map) {
        return api.postObjectQ0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectC1(Map<String, Object> map) {
        return api.postObjectC1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectJ0Native(Map<String, Object> map) {
        // Goes to the same updateProfile endpoint as updateProfile(String), but with the caller's
        // map and the RxSchedulers transformer.
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.updateProfile(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectD1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectD1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormCatch2(Map<String, String> map, boolean isSync) {
        // The same endpoint and body as postFormCatch; the flag handling is identical.
        return isSync ? api.postFormCatch(toJsonBodyOfStrings(map), getToken2()) : api.postFormCatch(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectK1(Map<String, Object> map) {
        return api.postObjectK1(toJsonBody(map));
    }

    public Observable<Response<ResponseBody>> postObjectM0b(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectM0b(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectE0(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectE0(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormW1(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormW1(toJsonBodyOfStrings(map), getToken2()) : api.postFormW1(toJsonBodyOfStrings(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectW0(Map<String, Object> map) {
        return api.postObjectW0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectD0(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectD0(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectM(Map<String, Object> map) {
        // Adds device and clientVersion and returns without the transformer.
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectM(toGsonBody(map));
    }

    public Observable<Response<ResponseBody>> postObjectZ1(Map<String, Object> map) {
        return api.postObjectZ1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectZ(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectZ(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectThis(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectThis(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Keys are added before the branch, so the caller's map changes on both paths.
     */
    public Observable<Response<ResponseBody>> postObjectContinue(Map<String, Object> map, boolean isSync) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return isSync ? api.postObjectContinue(toGsonBody(map)) : api.postObjectContinue(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectK(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectK(toGsonBody(map));
    }

    public Observable<Response<ResponseBody>> postObjectJ1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectJ1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectQ1b(Map<String, Object> map) {
        return api.postObjectQ1b(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectSwitch(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectSwitch(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> submitBaseParams(Map<String, String> targetMap) {
        return api.submitBaseParams(toJsonBodyOfStrings(targetMap)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getFileQ(String params, boolean isSync) {
        return isSync ? api.getFileQ(params) : api.getFileQ(params).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> queryWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.queryWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> queryJsonMap(Map<String, Object> map) {
        return api.queryJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> deliverWithClientInfo(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.deliverWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getByParamWithToken(String param) {
        return api.getByParamWithToken(param, getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> callWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.callWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> callJsonMap(Map<String, Object> map) {
        return api.callJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> invokeWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.invokeWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> sendJsonWithToken(Map<String, Object> map) {
        return api.sendJsonWithToken(toJsonBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> sendWithClientInfoDirect(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.sendWithClientInfoDirect(toGsonBody(map));
    }

    /**
     * The password goes through PasswordEncryptor.encode before sending and never travels in plain
     * form in this body.
     */
    public Observable<Response<ResponseBody>> submitPhoneCodePassword(String areaCode, String phone, String code, String password) {
        // An ArrayMap, so the field order in the body follows key hashes. The password passes
        // through PasswordEncryptor.encrypt before it is put in the map. Device "0" is added last.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("areaCode", areaCode);
        map.put("userPhone", phone);
        map.put("code", code);
        map.put("userPw", PasswordEncryptor.encrypt(password));
        putDevice(map);
        return api.submitPhoneCodePassword(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Builds the body the same way as postRawJson, but sends it to postJsonBody and applies the
     * transformer.
     */
    public Observable<Response<ResponseBody>> postJsonString(String json) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return api.postJsonBody(requestBody, getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getByValue(String value) {
        return api.getByValue(value).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> invokeJsonMap(Map<String, Object> map) {
        return api.invokeJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The object is turned into text once, here, so changes to it after this call are not sent.
     * putJsonParams can fill it beforehand.
     */
    public Observable<Response<ResponseBody>> postJsonObject(JSONObject object) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return api.postJsonBody(requestBody, getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> requestJsonMapDirect(Map<String, Object> map) {
        return api.requestJsonMapDirect(toJsonBody(map));
    }

    /**
     * Adds clientVersion only and returns without the transformer.
     */
    public Observable<Response<ResponseBody>> postFormWithClientVersion(Map<String, String> map) {
        putClientVersion(map);
        return api.postFormWithClientVersion(toJsonBodyOfStrings(map));
    }

    public Observable<Response<ResponseBody>> dispatchJsonMap(Map<String, Object> map) {
        return api.dispatchJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postJsonWithClientInfo(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postJsonWithClientInfo(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postFormX(Map<String, String> map) {
        return api.postFormX(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postRawBodyToken(Map<String, Object> map) {
        // Only the clientVersion key is added, and the body is encoded with Gson.
        putClientVersionObj(map);
        putClientVersionObj(map);
        return api.postRawBodyToken(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectO0(Map<String, Object> map) {
        return api.postObjectO0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectBranch(Map<String, Object> map) {
        return api.postObjectBranch(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> scanStep(Map<String, Object> map) {
        // Adds device and clientVersion and returns without the transformer.
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.scanStep(toGsonBody(map));
    }

    public Observable<Response<ResponseBody>> postFormS1(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postFormS1(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectO1b(Map<String, Object> map) {
        return api.postObjectO1b(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postStringH0(Map<String, String> map) {
        putClientVersion(map);
        return api.postStringH0(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectF0(Map<String, Object> map) {
        return api.postObjectF0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<BaseData<JSONObject>> submitNewData(Map<String, String> targetParams) {
        // The same shape as getOffLineMsg, with jobDispatchId "5" and actionId "9". It returns
        // BaseData<JSONObject> and applies no transformer.
        Map<String, String> params = newBaseParams();
        putCommonParams(params, "1008", "5", "9", true);
        putNewData(params, targetParams);

        return api.submitNewData(toJsonBodyOfStrings(params));
    }


    public Observable<Response<ResponseBody>> postObjectT1(Map<String, Object> map) {
        return api.postObjectT1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> submitImport(Map<String, Object> targetParams) {
        // Like submitNewData, but targetParams may hold non-string values. putGsonNewData encodes
        // them with Gson, so numbers and lists keep their JSON types inside the nested newData
        // string.
        Map<String, String> params = newBaseParams();
        putCommonParams(params, "1008", "5", "8", true);
        putGsonNewData(params, targetParams);
        return api.submitImport(toJsonBodyOfStrings(params)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectK2(Map<String, Object> map) {
        // Sends to the postObjectK endpoint, like postObjectK, but with the transformer applied.
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectK(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postEwmToken(String token) {
        // A single key, ewmToken, encoded through JsonUtils.
        HashMap map = StringUtils3.mapOf("ewmToken", token);
        return api.postEwmToken(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> uploadFile(String token, String key, String value, int num, int num2, long num3, boolean isSync) {
        // Example: token "u1", key "a.jpg", value "image", 640, 480, 2048L gives userUID "u1",
        // fileName "a.jpg", type "image", width 640, height 480, size 2048. The numbers are boxed
        // and stay numbers through JsonUtils.
        HashMap map = StringUtils3.mapOf("userUID", token, "fileName", key);
        map.put("type", value);
        map.put("width", num);
        map.put("height", num2);
        map.put("size", num3);
        return isSync ? api.uploadFile(toJsonBody(map)) : api.uploadFile(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * The api argument shadows the field; the String map is sent unchanged.
     */
    public Observable<Response<ResponseBody>> postFormF0(ApiService api, Map<String, String> targetMap) {
        return api.postFormF0(toJsonBodyOfStrings(targetMap)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectC1b(Map<String, Object> map) {
        return api.postObjectC1b(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<BaseData<JSONObject>> submitNewDataL(Map<String, String> targetParams) {
        // The same routed shape as submitNewData, with jobDispatchId "4" and actionId "22", and no
        // transformer.
        Map<String, String> params = newBaseParams();
        putCommonParams(params, "1008", "4", "22", true);
        putNewData(params, targetParams);
        return api.submitNewDataL(toJsonBodyOfStrings(params));
    }


    public Observable<Response<ResponseBody>> postObjectL1(Map<String, Object> map) {
        return api.postObjectL1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postUserStickerId(String token, int id) {
        // stickersSetId is put as an Integer, so it is encoded as a number, unlike the String id
        // in postStickersSet.
        HashMap params = StringUtils3.mapOf("userUID", token);
        params.put("stickersSetId", id);
        return api.postUserStickerId(toJsonBody(params), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectF(Map<String, Object> map) {
        return api.postObjectF(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postBytes(byte[] bytes, boolean isSync) {
        // The bytes go out exactly as given under a form-urlencoded media type. Nothing here
        // escapes or encodes them, so the caller must supply the already encoded form.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                bytes);
        return isSync ? api.postBytes(requestBody, getToken2()) : api.postBytes(requestBody, getToken2()).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postLongY1(Map<String, String> map) {
        putDevice(map);
        return api.postLongY1(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postFormF2(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormF2(toJsonBodyOfStrings(map)) : api.postFormF2(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The token argument is sent as userName. The key is encoded through PasswordEncryptor before
     * sending. Gson-free JSON building handles the bean list through JsonUtils.
     */
    public Observable<Response<ResponseBody>> submitAnswers(String token, String key, List<EncryptedBean> beans) {
        // An ArrayMap holding a List of EncryptedBean, which JsonUtils has to serialize. If it
        // cannot, the catch in toJsonBody sends a zero-length body.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userName", token);
        map.put("userPw", PasswordEncryptor.encrypt(key));
        map.put("answers", beans);
        return api.submitAnswers(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectAbstract(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectAbstract(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postDeviceC1(Map<String, Object> map) {
        map.put("device", "0");
        return api.postDeviceC1(toJsonBody(map));
    }


    public Observable<Response<ResponseBody>> postObjectJ(Map<String, Object> map) {
        return api.postObjectJ(toJsonBody(map));
    }


    public Observable<Response<ResponseBody>> postObjectZ1b(Map<String, Object> map) {
        return api.postObjectZ1b(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postGotoLongJ1(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postGotoLongJ1(toJsonBodyOfStrings(map));
    }


    public Observable<Response<ResponseBody>> postObjectE2b(Map<String, Object> map) {
        return api.postObjectE2b(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormCode(String token, String filePath, String phone, String key) {
        // The arguments map to keys by position: token becomes userPhone, filePath becomes
        // sendType, phone becomes areaCode and key becomes code. Device "0" is added after them.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userPhone", token);
        map.put("sendType", filePath);
        map.put("areaCode", phone);
        map.put("code", key);
        putDevice(map);
        return api.postFormCode(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postEmptyL0() {
        // An empty ArrayMap is encoded as "{}".
        ArrayMap<String, String> map = new ArrayMap<>();
        return api.postEmptyL0(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postFormK1(Map<String, String> map) {
        return api.postFormK1(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> getNative() {
        // The fixed string "native" goes to the ApiService as its only argument.
        return api.getNative("native").compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectI(Map<String, Object> map) {
        return api.postObjectI(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectSuper(Map<String, Object> map) {
        return api.postObjectSuper(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectG1() {
        // A single userUid key from the logged-in bean.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        return api.postObjectG1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectBoolean(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectBoolean(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postLoginInfo(int token, String filePath, String phone) {
        // source is an Integer. deviceID and deviceInfo are read on every call. openId and code
        // are added only when TextUtils.isEmpty is false, so both null and "" leave the key out.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("source", token);
        map.put("deviceID", DeviceUtils.getDeviceId(BaseApplication.getInstance()));
        map.put("deviceInfo", DeviceInfo.getDeviceInfo());
        if (!TextUtils.isEmpty(filePath)) {
            map.put("openId", filePath);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("code", phone);
        }
        return api.postLoginInfo(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postUserUidA1() {
        return api.postUserUidA1(BaseApplication.getInstance().getUserInfoBean().getUser_uid())
                .compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> dispatchWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.dispatchWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> sendContent(String token, String filePath, String phone, String key, ApiService api) {
        // The api argument shadows the field. The arguments map to keys by position: phone becomes
        // areaCode, filePath becomes userPhone, key becomes sendType and token becomes content.
        // Device is the string "0".
        HashMap<String, Object> params = new HashMap<>();
        params.put("areaCode", phone);
        putDeviceObj(params);
        params.put("userPhone", filePath);
        params.put("sendType", key);
        params.put("content", token);
        return api.sendContent(toGsonBody(params)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postLongGotoA2(Map<String, String> map) {
        putDevice(map);
        putClientVersion(map);
        return api.postLongGotoA2(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postStringQ0(String map) {
        return api.postStringQ0(map).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectAlpha(java.util.Map<String, Object> map) {
        return api.postObjectAlpha(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postFormImport(Map<String, String> map) {
        return api.postFormImport(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postStringInterface(String map) {
        return api.postStringInterface(map).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postCardType() {
        // cardType is the Integer 5. The result returns without the transformer.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardType", 5);
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        return api.postCardType(toJsonBody(map));
    }


    public Observable<Response<ResponseBody>> postObjectY0b(Map<String, Object> map, boolean isSync) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return isSync ? api.postObjectY0b(toGsonBody(map)) : api.postObjectY0b(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectM1d(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectM1d(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postPhoneSend(String token, String phone, String key, ApiService api) {
        // The api argument shadows the field. phone becomes areaCode, token becomes userPhone and
        // key becomes sendType, and all values are strings.
        HashMap<String, String> map = new HashMap<>();
        map.put("areaCode", phone);
        putDevice(map);
        map.put("userPhone", token);
        map.put("sendType", key);
        return api.postPhoneSend(toJsonBodyOfStrings(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postObjectX0b(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectX0b(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectW1(Map<String, Object> map) {
        return api.postObjectW1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public Observable<Response<ResponseBody>> postObjectO2(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectO2(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }



    /**
     * The wallet account of the user in "userUid", as opened through the wallet module.
     */
    public Observable<Response<ResponseBody>> queryOpenAccountInfo(Map map, boolean isSync) {
        // The raw Map goes to toGsonBody as an unchecked conversion, so values of any type are
        // accepted and written by their runtime type.
        return isSync ? api.queryOpenAccountInfo(toGsonBody(map)) : api.queryOpenAccountInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Creates the singleton on first use. It returns the api field as it is at that moment, so a
     * caller that keeps the result keeps that service even after clearInstance.
     */
    public static ApiService getApi() {
        return getInstance().api;
    }

    /**
     * GET of a full URL, e.g. a server's config URL.
     */
    public static Observable<Response<ResponseBody>> get(String url, boolean isSync) {
        // Static, so it goes through getApi() and the shared client rather than a particular
        // instance.
        return isSync ? getApi().get(url) : getApi().get(url).compose(RxSchedulers.applySchedulers());
    }

    /**
     * A call of the request's URL (GET), run by the caller with execute().
     */
    public retrofit2.Call<ResponseBody> newCall(okhttp3.Request request) {
        // Only the request's URL is forwarded. Its method, headers and body are not used by the
        // call that api.call builds.
        return api.call(request.url().toString());
    }

    /**
     * The config of the given server, at its "config" path.
     */
    public static Observable<Response<ResponseBody>> getConfig(ServerUrl serverUrl, boolean isSync) {
        // Plain string concatenation, so serverUrl.getUrl() must end with "/": "base/" becomes
        // "base/config", while "base" would become "baseconfig".
        return get(serverUrl.getUrl() + "config", isSync);
    }

    /**
     * Posts to the given server's api/post, or the API host's when no server is given.
     */
    public static Observable<Response<ResponseBody>> post(ServerUrl serverUrl, Map map, boolean isSync) {
        // A null server falls back to ServerConfigManager's base URL. Either way the URL is joined
        // directly to "api/post", with the same trailing-slash need as getConfig.
        String url = (serverUrl == null ? ServerConfigManager.getInstance().getBaseUrl() : serverUrl.getUrl()) + "api/post";
        Observable<Response<ResponseBody>> call = getApi().post(url, toGsonBody(map));
        return isSync ? call : call.compose(RxSchedulers.applySchedulers());
    }

    public static Observable<Response<ResponseBody>> post(Map map, boolean isSync) {
        return post(null, map, isSync);
    }

    /**
     * Fetches the logged-in user's profile from the selected server.
     */
    public Observable<Response<ResponseBody>> fetchUserInfo(Map map, ServerUrl serverUrl) {
        // Builds or fetches an ApiService for this server's URL instead of using the singleton's
        // field. A null serverUrl throws before any request.
        return ApiServiceProvider.getApiService(serverUrl.getUrl()).fetchUserInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getMyEmojiPackages(String userUid, boolean isSync) {
        // A one-key map; the userUid comes from the caller, not from the stored user bean.
        RequestBody body = toGsonBody(StringUtils3.mapOf("userUid", userUid));
        return isSync ? api.getMyEmojiPackages(body) : api.getMyEmojiPackages(body).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> loginByQr(String content, String type) {
        HashMap map = StringUtils3.mapOf("content", content, "type", type);
        return api.loginByQr(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> logout() {
        // Sends an empty map, encoded by Gson as "{}", together with the token argument.
        return logout(new HashMap<>());
    }

    /**
     * Like the run of one-line raw-Map wrappers around it, this adds no keys: Gson encodes the
     * caller's map as it is, and the transformer is always applied. Any device, version or user
     * fields must already be in the map.
     */
    public Observable<Response<ResponseBody>> acceptTransfer(Map map) {
        return api.acceptTransfer(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> addAccount(Map map) {
        return api.addAccount(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> addFriend(Map map) {
        return api.addFriend(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> addTeam(Map map) {
        return api.addTeam(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> agreeFriend(Map map) {
        return api.agreeFriend(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> bindAccount(Map map) {
        return api.bindAccount(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> bindPhone(Map map) {
        return api.bindPhone(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> changeNickname(Map map) {
        return api.changeNickname(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> changePassword(Map map) {
        return api.changePassword(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> checkGroup(Map map) {
        return api.checkGroup(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> checkGroupForbid(Map map) {
        return api.checkGroupForbid(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** Asks whether a newer version than this app's (its version code) is out. */
    public Observable<Response<ResponseBody>> checkVersion(Map map) {
        // Writes the app version code into the caller's map, replacing any "version" value the
        // caller set.
        map.put("version", BaseApplication.getInstance().getAppVersionCode());
        return api.checkVersion(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<BaseData<JSONObject>> clearOfflineMessages(Map map) {
        // Answers as BaseData<JSONObject> rather than a raw Response, as declared on the
        // ApiService method.
        return api.clearOfflineMessages(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> createGroupChat(Map map) {
        return api.createGroupChat(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> deleteFriend(Map map) {
        return api.deleteFriend(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> deleteFriendRequest(Map map) {
        return api.deleteFriendRequest(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> deleteWithdraw(Map map) {
        return api.deleteWithdraw(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> fetchBills(Map map) {
        return api.fetchBills(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> forbidUser(Map map) {
        return api.forbidUser(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getAccounts(Map map) {
        return api.getAccounts(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getAccountsByChannel(Map map) {
        return api.getAccountsByChannel(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getBalanceDetail(Map map) {
        return api.getBalanceDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getBalanceList(Map map) {
        return api.getBalanceList(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getEmojisBySetId(Map map) {
        return api.getEmojisBySetId(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getExpireTime(Map map) {
        return api.getExpireTime(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getForbidStatus(Map map) {
        return api.getForbidStatus(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getFriendInfo(Map map) {
        return api.getFriendInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getFriends(Map map) {
        return api.getFriends(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getGroupForbidStatus(Map map) {
        return api.getGroupForbidStatus(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getGroupRedPackDetail(Map map) {
        return api.getGroupRedPackDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getGroupRedPacketDetail(Map map) {
        return api.getGroupRedPacketDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getGroups(Map map) {
        return api.getGroups(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getInviteDetail(Map map) {
        return api.getInviteDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getMuteInfo(Map map) {
        return api.getMuteInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getOrdinaryRedPackDetail(Map map) {
        return api.getOrdinaryRedPackDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getReceiveStatistics(Map map) {
        return api.getReceiveStatistics(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getRedPackDetail(Map map) {
        return api.getRedPackDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getRedPackReceiveList(Map map) {
        return api.getRedPackReceiveList(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getRedPacketDetail(Map map) {
        return api.getRedPacketDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getRedPacketOpen(Map map) {
        return api.getRedPacketOpen(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getRedPacketReceive(Map map) {
        return api.getRedPacketReceive(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getSendStatistics(Map map) {
        return api.getSendStatistics(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getStickersSetDetail(Map map) {
        return api.getStickersSetDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getSupportBanks(Map map) {
        return api.getSupportBanks(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getTeamDetail(Map map) {
        return api.getTeamDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getTeamIndex(Map map) {
        return api.getTeamIndex(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getTransferDetail(Map map) {
        return api.getTransferDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getUserInfo(Map map) {
        return api.getUserInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getWalletAddress(Map map) {
        return api.getWalletAddress(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> handleInvite(Map map) {
        return api.handleInvite(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> inviteIntoGroup(Map map) {
        return api.inviteIntoGroup(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> inviteMembers(Map map) {
        return api.inviteMembers(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> loginByOpenId(Map map) {
        return api.loginByOpenId(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> loginByPassword(Map map) {
        return api.loginByPassword(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> loginByPhone(Map map) {
        return api.loginByPhone(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> loginByUserName(Map map) {
        return api.loginByUserName(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> logout(Map map) {
        // Unlike the neighbouring raw-Map wrappers, the current token goes as a second argument.
        return api.logout(toGsonBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postMembers(Map map) {
        return api.postMembers(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> queryGroupMember(Map map) {
        return api.queryGroupMember(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> queryOwner(Map map) {
        return api.queryOwner(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> queryRedPackets(Map map) {
        return api.queryRedPackets(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> queryTradeRecords(Map map) {
        return api.queryTradeRecords(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> queryWalletInfo(Map map) {
        return api.queryWalletInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> quitTeams(Map map) {
        return api.quitTeams(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> rejectTransfer(Map map) {
        return api.rejectTransfer(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> removeMembers(Map map) {
        return api.removeMembers(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> removeTeamMembers(Map map) {
        return api.removeTeamMembers(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> renameGroup(Map map) {
        return api.renameGroup(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> reportContent(Map map) {
        return api.reportContent(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> requestRecharge(Map map) {
        return api.requestRecharge(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> requestRecords(Map map) {
        return api.requestRecords(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> requestToken(Map map) {
        return api.requestToken(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> requestTwoWayDelete(Map map) {
        return api.requestTwoWayDelete(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> resetPassword(Map map) {
        return api.resetPassword(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> saveQuestionAnswers(Map map) {
        return api.saveQuestionAnswers(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> searchFriend(Map map) {
        return api.searchFriend(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> searchUserByWallet(Map map) {
        return api.searchUserByWallet(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> createRedPacketOrder(Map map) {
        return api.createRedPacketOrder(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> payRedPacketOrder(Map map) {
        return api.payRedPacketOrder(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> receiveRedPacket(Map map) {
        return api.receiveRedPacket(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> sendRedPacket(Map map) {
        return api.sendRedPacket(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> setForbidStatus(Map map) {
        return api.setForbidStatus(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> setFriendRemark(Map map) {
        return api.setFriendRemark(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> setShockStatus(Map map) {
        return api.setShockStatus(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> tradeStatis(Map map) {
        return api.tradeStatis(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> transfer(Map map) {
        return api.transfer(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> transferOwner(Map map) {
        return api.transferOwner(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> twoWayDelete(Map map) {
        return api.twoWayDelete(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> unbindAccount(Map map) {
        return api.unbindAccount(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateExpireTime(Map map) {
        return api.updateExpireTime(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateForbidStatus(Map map) {
        return api.updateForbidStatus(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateGroupMemberStatus(Map map) {
        return api.updateGroupMemberStatus(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateMsgTop(Map map) {
        return api.updateMsgTop(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateNoPrompt(Map map) {
        return api.updateNoPrompt(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateNotice(Map map) {
        return api.updateNotice(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updatePassword(Map map) {
        return api.updatePassword(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateSignInTips(Map map) {
        return api.updateSignInTips(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateSignature(Map map) {
        return api.updateSignature(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateTeamLabel(Map map) {
        return api.updateTeamLabel(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateUserInfo(Map map) {
        return api.updateUserInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateUserName(Map map) {
        return api.updateUserName(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> verifyPassword(Map map) {
        return api.verifyPassword(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> verifyQuestionAnswers(Map map) {
        return api.verifyQuestionAnswers(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> withdraw(Map map) {
        return api.withdraw(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> withdrawMsg(Map map) {
        return api.withdrawMsg(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> setPayPassword(Map map) {
        return api.setPayPassword(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> postParams(Map map) {
        // Defaults to the transformed path, the same as calling postParams(map, false).
        return postParams(map, false);
    }

    public Observable<Response<ResponseBody>> postParams(Map map, boolean isSync) {
        return isSync ? api.postParams(toGsonBody(map)) : api.postParams(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** isNeedInGroup: the lucky form (the money is the total); false: the fixed-amount form (the money is each share's). */
    public Observable<Response<ResponseBody>> createGroupRedPacket(Map map, boolean isNeedInGroup) {
        // Puts a Boolean into the caller's map, overwriting any previous value, and Gson writes it
        // as a JSON true or false literal.
        map.put("isNeedInGroup", isNeedInGroup);
        return api.createGroupRedPacket(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getFriendApplies(Map map, boolean isSync) {
        // This and the isSync raw-Map wrappers after it build the Gson body once per call, on
        // whichever branch runs. The flag only decides whether the transformer is applied.
        return isSync ? api.getFriendApplies(toGsonBody(map)) : api.getFriendApplies(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getFriendRequests(Map map, boolean isSync) {
        return isSync ? api.getFriendRequests(toGsonBody(map)) : api.getFriendRequests(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getGroupDetail(Map map, boolean isSync) {
        return isSync ? api.getGroupDetail(toGsonBody(map)) : api.getGroupDetail(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getGroupInfo(Map map, boolean isSync) {
        return isSync ? api.getGroupInfo(toGsonBody(map)) : api.getGroupInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getGroupInvitation(Map map, boolean isSync) {
        return isSync ? api.getGroupInvitation(toGsonBody(map)) : api.getGroupInvitation(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getSystemMessages(Map map, boolean isSync) {
        return isSync ? api.getSystemMessages(toGsonBody(map)) : api.getSystemMessages(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> queryTabbar(Map map, boolean isSync) {
        return isSync ? api.queryTabbar(toGsonBody(map)) : api.queryTabbar(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> sendGroupRedPacket(Map map, boolean isSync) {
        return isSync ? api.sendGroupRedPacket(toGsonBody(map)) : api.sendGroupRedPacket(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> updateTopChat(Map map, boolean isSync) {
        return isSync ? api.updateTopChat(toGsonBody(map)) : api.updateTopChat(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> request(Map map, boolean isSync) {
        return isSync ? api.request(toGsonBody(map)) : api.request(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> checkUserExists(String userName) {
        // The body is the single key userName. The next two calls build the same body for other
        // endpoints.
        return api.checkUserExists(toGsonBody(StringUtils3.mapOf("userName", userName))).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getDefaultQuestions(String userName) {
        return api.getDefaultQuestions(toGsonBody(StringUtils3.mapOf("userName", userName))).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getUserQuestions(String userName) {
        return api.getUserQuestions(toGsonBody(StringUtils3.mapOf("userName", userName))).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getForbidList(String groupId) {
        return api.getForbidList(toGsonBody(StringUtils3.mapOf("groupId", groupId))).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getInviteNews(String groupId) {
        return api.getInviteNews(toGsonBody(StringUtils3.mapOf("groupId", groupId))).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getLikeEmojis(String sort) {
        // The uid comes from StringUtils3.getCurrentUserUid(), not from the user bean that other
        // calls read.
        return api.getLikeEmojis(toGsonBody(StringUtils3.mapOf("sort", sort, "userUid", StringUtils3.getCurrentUserUid()))).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getPayInfo(String payToken) {
        return api.getPayInfo(toGsonBody(StringUtils3.mapOf("payToken", payToken))).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> signIn(Map map) {
        return api.signIn(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getSignRedDetail(String userUid) {
        return api.getSignRedDetail(toGsonBody(StringUtils3.mapOf("userUid", userUid))).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> addEmojiPackage(String stickersSetId) {
        HashMap<String, Object> params = StringUtils3.mapOf("stickersSetId", stickersSetId);
        // Adds the current user's uid to the map from mapOf before Gson encodes it.
        params.put("userUid", StringUtils3.getCurrentUserUid());
        return api.addEmojiPackage(toGsonBody(params)).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> fetchTime() {
        // An empty map, encoded by Gson as "{}". getFind and getQuestionList below send the same
        // empty body.
        return api.fetchTime(toGsonBody(new HashMap<>())).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getBindInfo() {
        // An empty body plus the current token as a second argument, which is what sets it apart
        // from the empty-map calls around it.
        return api.getBindInfo(toGsonBody(new HashMap<>()), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getFind() {
        return api.getFind(toGsonBody(new HashMap<>())).compose(RxSchedulers.applySchedulers());
    }

    public Observable<Response<ResponseBody>> getQuestionList() {
        return api.getQuestionList(toGsonBody(new HashMap<>())).compose(RxSchedulers.applySchedulers());
    }

    /** Creates the account with what the register screens gathered; answers with the user and a token. */
    public Observable<Response<ResponseBody>> registerAccount(Map map) {
        return api.registerAccount(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** The signed-in user's balance in cents (ResultSingleBean.balance). */
    public Observable<Response<ResponseBody>> getBalance(Map map) {
        return api.getBalance(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** The payment limits and withdrawal channels (PayConfig). */
    public Observable<Response<ResponseBody>> getPayConfig(Map map) {
        return api.getPayConfig(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** One page of a chat's server messages between two server message ids (base64 IMChatMessages, newest first). */
    public Observable<Response<ResponseBody>> getHistoryMsg(Map map, boolean isSync) {
        // The same isSync choice as the other flagged wrappers: true returns the Observable
        // without the transformer.
        return isSync ? api.getHistoryMsg(toGsonBody(map)) : api.getHistoryMsg(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** Checks the signed-in user's pay password (userUid, paymentPassword as sent for payments). */
    public Observable<Response<ResponseBody>> checkPayPassword(Map map) {
        return api.checkPayPassword(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** Sends the SMS code for binding a bank card to its phone; answers with the binding's orderNo. */
    public Observable<Response<ResponseBody>> sendBankCardCode(Map map) {
        return api.sendBankCardCode(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** Binds the bank card of an orderNo with its SMS code; answers with the new account (AccountBean). */
    public Observable<Response<ResponseBody>> addBankCard(Map map) {
        return api.addBankCard(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** Unbinds a bank card (bindCardAgrNo) after the pay password. */
    public Observable<Response<ResponseBody>> unbindBankCard(Map map) {
        return api.unbindBankCard(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** Opens the user's wallet with their real name, ID number and phone (MyWalletInfoBean). */
    public Observable<Response<ResponseBody>> openWallet(Map map) {
        return api.openWallet(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** A top-up from a bound bank card (bindCardAgrNo, money in cents): the SMS code goes to its phone; orderNo and tradeId come back. */
    public Observable<Response<ResponseBody>> createRechargeTrade(Map map) {
        return api.createRechargeTrade(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /** Confirms a card top-up's trade (tradeId) with its SMS code (verifyCode). */
    public Observable<Response<ResponseBody>> confirmRechargeTrade(Map map) {
        return api.confirmRechargeTrade(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }
}
