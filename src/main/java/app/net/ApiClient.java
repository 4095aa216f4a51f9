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
import okhttp3.ResponseBody;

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
     * The service is taken once at construction. A changed provider only takes effect after
     * clearInstance.
     */
    private ApiClient() {
        api = ApiServiceProvider.getApiService();
    }


    public static ApiObservable<ApiResponse<ResponseBody>> getProjectId(ApiService api, boolean isSync) {
        // The isSync flag selects the threading: true returns the bare observable, so it runs on
        // the caller's thread; false adds the shared schedulers. The token goes as a separate
        // argument, not in the body.
        final HashMap paramsMap = StringUtils3.mapOf("projectId", "");
        return isSync ? api.getProjectId(toFormBody(paramsMap), getToken2()) : api.getProjectId(toFormBody(paramsMap), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    private static ApiClient instance;

    /**
     * Synchronized lazy creation, so concurrent first calls share a single client and its
     * ApiService.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }

        return instance;
    }

    /**
     * After this, the next getInstance builds a new client and fetches the ApiService again.
     */
    public void clearInstance() {
        instance = null;
    }

    /**
     * Any serialization exception is swallowed. An empty body with a JSON content type is sent
     * instead, so callers never see the failure.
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
     * Despite the name, this builds a JSON body from string pairs, not a form-encoded one.
     * org.json drops any key whose value is null. A JSONException yields an empty JSON body
     * instead of an error, so the request is still sent.
     */
    public static RequestBody toFormBody(Map<String, String> params) {
        try {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, String> kv : params.entrySet()) {
                jsonObject.put(kv.getKey(), kv.getValue());
            }
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        }
    }

    /**
     * Returns an empty string, never null, when a JSONException occurs.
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
     * Gson serializes nested maps, lists and beans directly. Values keep their JSON types, so a
     * number stays a number rather than becoming a string.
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
        params.put("clientVersion", VersionUtils.getClientVersion());
    }


    /**
     * The nested map is serialized to a JSON string and stored as one string value, so it ends up
     * encoded twice. For example, {"a":"1"} arrives as "newData":"{\"a\":\"1\"}".
     */
    public static void putGsonNewData(Map<String, String> params, Map<String, Object> newData) {
        params.put("newData", GsonHolder.getGson().toJson(newData).toString());
    }

    public static void putDevice(Map<String, String> params) {
        // Device is sent as the string "0" in these helpers. sendVerifyCode puts the integer 0
        // instead.
        params.put("device", "0");
    }

    public static void putDeviceObj(Map<String, Object> params) {
        params.put("device", "0");
    }

    public static void putProcessorId(Map<String, String> params, String processorId) {
        params.put("processorId", processorId);
    }


    /**
     * With no user info, no token key is added at all. With user info but a blank token, the key
     * is added with an empty value. The server therefore sees two different shapes.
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
        params.put("version", BaseApplication.getInstance().getAppVersionCode());
    }


    public static void putDoInput(Map<String, String> params, boolean doInput) {
        params.put("doInput", doInput ? "true" : "false");
    }


    public static void putClientVersionObj(Map<String, Object> params) {
        params.put("clientVersion", VersionUtils.getClientVersion());
    }


    /**
     * Each helper writes a fixed key, so calling this on a map that already holds those keys
     * overwrites them. Only this variant adds the token.
     */
    public static void putCommonParams(Map<String, String> params, String processorId, String jobDispatchId, String actionId, boolean doInput) {
        putProcessorId(params, processorId);
        putJobDispatchId(params, jobDispatchId);
        putActionId(params, actionId);
        putDoInput(params, doInput);
        putToken(params);
    }

    /**
     * Same as putCommonParams but without a token key.
     */
    public static void putBaseParams(Map<String, String> params, String processorId, String jobDispatchId, String actionId, boolean doInput) {
        putProcessorId(params, processorId);
        putJobDispatchId(params, jobDispatchId);
        putActionId(params, actionId);
        putDoInput(params, doInput);
    }

    /**
     * Returns a fresh mutable map holding device and version. Callers add their own keys
     * afterwards.
     */
    public static Map<String, String> newBaseParams() {
        Map<String, String> params = new HashMap<>();
        putDevice(params);
        putVersion(params);
        return params;
    }

    /**
     * This does the same double encoding as putGsonNewData but only takes string values. If
     * serialization fails, the value is an empty string.
     */
    public static void putNewData(Map<String, String> params, Map<String, String> newData) {
        params.put("newData", toJsonString(newData));
    }

    /**
     * Here doInput is a JSON boolean true, while putDoInput writes the string "true". Keep
     * whichever type the target endpoint expects.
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
     * Never returns null. Both a missing user and a blank token give an empty string, which suits
     * header arguments.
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


    public static ApiObservable<ApiResponse<ResponseBody>> uploadForm(FileApi fileApi, Map<String, String> paramsMap, boolean isSync) {
        return isSync ? fileApi.upload(toFormBody(paramsMap)).compose(RxSchedulers.applySchedulers()) : fileApi.upload(toFormBody(paramsMap));
    }

    /**
     * Pairs the text parts of a multipart request with one file part. Both fields can be replaced
     * after construction.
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
     * Carries the token even when empty, since getToken2 never returns null.
     */
    public static Map<String, String> buildTokenParams() {
        Map<String, String> params = new HashMap<>();
        params.put("token", getToken2());
        params.put("version", BaseApplication.getInstance().getAppVersionCode());
        return params;
    }

    /**
     * The body carries device, version and the fixed processor, dispatch and action ids. No token
     * is added.
     */
    public ApiObservable<BaseData<Config>> getConfig(ApiService api) {
        Map<String, String> params = newBaseParams();
        putProcessorId(params, "1008");
        putJobDispatchId(params, "1");
        putActionId(params, "33");
        putDoInput(params, true);
        return api.getConfig(toFormBody(params))
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Adds client version and device to the caller's map, so the map is changed as a side effect.
     * No schedulers are applied; the caller picks the threads.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postClientInfo(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postClientInfo(toFormBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postClientInfoB(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postClientInfoB(toFormBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectBody(Map<String, Object> map) {
        return api.postObjectBody(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> submitHashMap(@NotNull HashMap<String, String> map, boolean isSync) {
        return isSync ? api.submitHashMap(toFormBody(map)) : api.submitHashMap(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectBodyB(Map<String, Object> map) {
        return api.postObjectBodyB(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Requires a logged-in user, because getUserInfoBean is dereferenced without a null check.
     * osType is the string "2".
     */
    public ApiObservable<ApiResponse<ResponseBody>> postUserUidOsType() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("osType", "2");
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postUserUidOsType(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * ArrayMap is a Map, so it goes through the same JSON builder as a HashMap.
     */
    public ApiObservable<ApiResponse<ResponseBody>> getUserByUid(String userId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userUID", userId);
        return api.getUserByUid(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectNative(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectNative(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postJsonWithToken(Map<String, Object> map) {
        return api.postJsonWithToken(toJsonBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The raw HashMap lets string and object values share one map before Gson serializes it.
     */
    public ApiObservable<ApiResponse<ResponseBody>> confirmQrCode(String qrCode, String step) {
        HashMap map = StringUtils3.mapOf("qrCode", qrCode, "type", "1");
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("step", step);
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.confirmQrCode(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> getByParam(String param) {
        return api.getByParam(param).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectNativeB(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectNativeB(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postGotoFormToken(Map<String, String> map) {
        return api.postGotoFormToken(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }
    public ApiObservable<ApiResponse<ResponseBody>> postFormMap(Map<String, String> map) {
        return api.postFormMap(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> getWithoutParams() {
        return api.getWithoutParams().compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> sendJsonMap(Map<String, Object> map) {
        return api.sendJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormWithDevice(Map<String, String> map) {
        putDevice(map);
        putClientVersion(map);
        return api.postFormWithDevice(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> submitJsonMap(Map<String, Object> map) {
        return api.submitJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> sendWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.sendWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The geetest key is left out entirely when no object is given. sendType is sent as its
     * decimal string, for example 3 becomes "3".
     */
    public ApiObservable<ApiResponse<ResponseBody>> sendVerifyCode(String areaCode, String phone, int sendType, Object geetest) {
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

    public ApiObservable<ApiResponse<ResponseBody>> postForm(Map<String, String> map) {
        return api.postForm(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Requires a logged-in user, since the user uid is read without a null check.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postGroupId(String groupId) {
        HashMap map = StringUtils3.mapOf("groupId", groupId);
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postGroupId(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> submitWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.submitWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> requestJsonMap(Map<String, Object> map) {
        return api.requestJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> requestWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.requestWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> fetchWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.fetchWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The JSON string is sent as is, without validation. No schedulers are applied.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postRawJson(String json) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return api.postRawJson(requestBody, getToken2());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormE1(Map<String, String> map) {
        return api.postFormE1(toFormBody(map), getToken2());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postFormN1(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormN1(toFormBody(map), getToken2()) : api.postFormN1(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectDefault(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectDefault(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectStatic(Map<String, Object> map) {
        return api.postObjectStatic(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postJsonWithAuth(Map<String, Object> map) {
        return api.postJsonWithAuth(toJsonBody(map), AuthUtils.getAuthHeader()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectVolatile(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectVolatile(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The token argument is sent as userUID. The header token comes separately from getToken2.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postIdListS0(String token, List<String> ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUID", token);
        params.put("idList", ids);
        return api.postIdListS0(toJsonBody(params), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormReturn(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormReturn(toFormBody(map), getToken2()) : api.postFormReturn(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectJ0(Map<String, Object> map) {
        return api.postObjectJ0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectQ1(Map<String, Object> map) {
        return api.postObjectQ1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postUserUidObject(Map<String, Object> map) {
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        return api.postUserUidObject(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectX0(Map<String, Object> map, boolean isSync) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return isSync ? api.postObjectX0(toGsonBody(map)) : api.postObjectX0(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectZ0(Map<String, Object> map, boolean isSync) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return isSync ? api.postObjectZ0(toGsonBody(map)) : api.postObjectZ0(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectU(Map<String, Object> map) {
        return api.postObjectU(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectH2(Map<String, Object> map) {
        return api.postObjectH2(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormJ0(Map<String, String> map) {
        return api.postFormJ0(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectTransient(Map<String, Object> map) {
        return api.postObjectTransient(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormInstanceof(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormInstanceof(toFormBody(map), getToken2()) : api.postFormInstanceof(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectL(Map<String, Object> map) {
        return api.postObjectL(toJsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormU(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormU(toFormBody(map), getToken2()) : api.postFormU(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectE2(Map<String, Object> map, boolean isSync) {
        return isSync ? api.postObjectWhenTrue(toJsonBody(map)).compose(RxSchedulers.applySchedulers()) : api.postObjectWhenFalse(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postGotoS(Map<String, String> map) {
        putClientVersion(map);
        return api.postGotoS(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectN0(Map<String, Object> map) {
        return api.postObjectN0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postGotoLongD1(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postGotoLongD1(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectO1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectO1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends the id list under the key sticersSetIdList, spelled exactly as written, and the token
     * argument as userUID.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postStickerIds(String token, List<String> ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUID", token);
        params.put("sticersSetIdList", ids);
        return api.postStickerIds(toJsonBody(params), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Requires a logged-in user, since the user uid is passed as the request argument.
     */
    public ApiObservable<ApiResponse<ResponseBody>> getUserUidY() {
        return api.getUserUidY(BaseApplication.getInstance().getUserInfoBean().getUser_uid())
                .compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> getByKey(String key) {
        return api.getByKey(key).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormWithToken(Map<String, String> map) {
        return api.postFormWithToken(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> sendJsonMapDirect(Map<String, Object> map) {
        return api.sendJsonMapDirect(toJsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postGsonMap(Map<String, Object> map) {
        return api.postGsonMap(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<Object> runTest() {
        return api.test().compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> submitJsonMapDirect(Map<String, Object> map) {
        return api.submitJsonMapDirect(toJsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> pushJsonMap(Map<String, Object> map) {
        return api.pushJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiCall<ResponseBody> runTestCall(TestApi testApi) {
        return testApi.test();
    }

    /**
     * An empty map gives the body "{}".
     */
    public ApiObservable<ApiResponse<ResponseBody>> postEmptyForm(ApiService api) {
        return api.postEmptyForm(toFormBody(new HashMap<>())).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> deliverJsonMap(Map<String, Object> map) {
        return api.deliverJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Requires a logged-in user. The isSync flag behaves as in getProjectId.
     */
    public ApiObservable<ApiResponse<ResponseBody>> fetchByUserUid(boolean isSync) {
        return isSync ? api.fetchByUserUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid()) : api.fetchByUserUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid()).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postStringE0(String map) {
        return api.postStringE0(map).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Adds only device, as the string "0", and no client version. No schedulers are applied.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postDeviceG0(Map<String, Object> map) {
        map.put("device", "0");
        return api.postDeviceG0(toJsonBody(map));
    }


    /**
     * An empty map gives the body "{}".
     */
    public ApiObservable<ApiResponse<ResponseBody>> postEmptyLiteChar() {
        return api.postEmptyLiteChar(toJsonBody(new ArrayMap<>())).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectU0(Map<String, Object> map) {
        return api.postObjectU0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postDeviceB1(Map<String, Object> map) {
        map.put("device", "0");
        return api.postDeviceB1(toJsonBody(map));
    }


    public ApiObservable<ApiResponse<ResponseBody>> postFormCatch(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormCatch(toFormBody(map), getToken2()) : api.postFormCatch(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Uses the ApiService passed in, not the instance field, and applies no schedulers.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postObjectP(Map<String, Object> map, ApiService api) {
        return api.postObjectP(toJsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectP1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectP1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postLongX(Map<String, String> map) {
        putDevice(map);
        return api.postLongX(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postGotoLongX0(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postGotoLongX0(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectR1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectR1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postDeviceD(Map<String, Object> map) {
        map.put("device", "0");
        return api.postDeviceD(toJsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postStringS1(String map) {
        return api.postStringS1(map, getToken2()).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectH0(Map<String, Object> map) {
        return api.postObjectH0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Uses the ApiService passed in, not the instance field.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postLongByte(Map<String, String> map, ApiService api) {
        putDevice(map);
        return api.postLongByte(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectX1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectX1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectY0(Map<String, Object> map) {
        return api.postObjectY0(toJsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> pushWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.pushWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postGotoLongV0(Map<String, String> map) {
        putDevice(map);
        putClientVersion(map);
        return api.postGotoLongV0(toFormBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postIdList(String token, List<String> ids) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUID", token);
        params.put("idList", ids);
        return api.postIdList(toJsonBody(params), getToken2()).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postFormO0(Map<String, String> map) {
        return api.postFormO0(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectClassA(Map<String, String> map) {
        return api.postObjectClassA(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The outer body carries base and common params plus the token. The target params are nested
     * as a JSON string under newData. The isSync flag behaves as in getProjectId.
     */
    public ApiObservable<BaseData<OffLineMsgBean>> getOffLineMsg(Map<String, String> targetParams, boolean isSync) {
        Map<String, String> params = newBaseParams();
        putCommonParams(params, "1008", "4", "8", true);
        putNewData(params, targetParams);
        return isSync ? api.getOffLineMsg(toFormBody(params)) : api.getOffLineMsg(toFormBody(params)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectA1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectA1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormF1(Map<String, String> map) {
        return api.postFormF1(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Requires a logged-in user. The token argument is sent as stickersSetId.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postStickersSet(String token) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUID", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("stickersSetId", token);
        return api.postStickersSet(toJsonBody(params), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postLongGotoShort(Map<String, String> map) {
        putDevice(map);
        putClientVersion(map);
        return api.postLongGotoShort(toFormBody(map));
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectV(Map<String, Object> params) {
        return api.postObjectV(toJsonBody(params)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectL0(Map<String, Object> map) {
        return api.postObjectL0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * newBaseParams already sets device to "0". Calling putDevice again just writes the same
     * value.
     */
    public ApiObservable<ApiResponse<ResponseBody>> getSynchronizedFinally() {
        Map<String, String> params = newBaseParams();
        putDevice(params);
        putClientVersion(params);
        return api.getSynchronizedFinally(toFormBody(params));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectN1(Map<String, Object> map) {
        return api.postObjectN1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectB2(Map<String, Object> map) {
        return api.postObjectB2(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectConst(Map<String, Object> map) {
        return api.postObjectConst(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postFormLiteDo(FileApi fileApi, Map<String, String> paramsMap, boolean isSync) {
        return isSync ? api.postFormLiteDo(toFormBody(paramsMap), getToken2()) : api.postFormLiteDo(toFormBody(paramsMap), getToken2()).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectG(Map<String, Object> map) {
        return api.postObjectG(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Requires a logged-in user, since nickname, uid and sex are read from the current user info.
     * No schedulers are applied.
     */
    public ApiObservable<ApiResponse<ResponseBody>> updateProfile(String filePath) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("nickname", BaseApplication.getInstance().getUserInfoBean().getNickname());
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("sex", BaseApplication.getInstance().getUserInfoBean().getUser_sex());
        map.put("backgroundFile", filePath);
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.updateProfile(toGsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectB(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectB(toGsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postStringFor(String token) {
        return api.postStringFor(token).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectH1(Map<String, Object> params) {
        return api.postObjectH1(toJsonBody(params), AuthUtils.getAuthHeader()).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The group id and file name are sent as plain strings under groupId and avatar.
     */
    public ApiObservable<ApiResponse<ResponseBody>> updateGroupAvatar(String id, String fileName) {
        HashMap map = StringUtils3.mapOf("groupId", id, "avatar", fileName);
        return api.updateGroupAvatar(toJsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectT0(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectT0(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormG1(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormG1(toFormBody(map), getToken2()) : api.postFormG1(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectM1(Map<String, Object> map) {
        return api.postObjectM1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Requires a logged-in user.
     */
    public ApiObservable<ApiResponse<ResponseBody>> updateAvatar(String id) {
        HashMap map = StringUtils3.mapOf("avatar", id);
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        return api.updateAvatar(toJsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectP1h(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectP1h(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormR1(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormR1(toFormBody(map), getToken2()) : api.postFormR1(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> fetchJsonMap(Map<String, Object> map) {
        return api.fetchJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectLong(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectLong(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectU1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectU1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormCase(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormCase(toFormBody(map), getToken2()) : api.postFormCase(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectY(Map<String, Object> map) {
        return api.postObjectY(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectC(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectC(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postEmptyR() {
        return api.postEmptyR(toJsonBody(new android.util.ArrayMap<>())).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectQ0(Map<String, Object> map) {
        return api.postObjectQ0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectC1(Map<String, Object> map) {
        return api.postObjectC1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectJ0Native(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.updateProfile(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectD1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectD1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormCatch2(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormCatch(toFormBody(map), getToken2()) : api.postFormCatch(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectK1(Map<String, Object> map) {
        return api.postObjectK1(toJsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectM0b(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectM0b(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectE0(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectE0(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormW1(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormW1(toFormBody(map), getToken2()) : api.postFormW1(toFormBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectW0(Map<String, Object> map) {
        return api.postObjectW0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectD0(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectD0(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectM(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectM(toGsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectZ1(Map<String, Object> map) {
        return api.postObjectZ1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectZ(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectZ(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectThis(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectThis(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectContinue(Map<String, Object> map, boolean isSync) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return isSync ? api.postObjectContinue(toGsonBody(map)) : api.postObjectContinue(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectK(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectK(toGsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectJ1(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectJ1(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectQ1b(Map<String, Object> map) {
        return api.postObjectQ1b(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectSwitch(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectSwitch(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> submitBaseParams(Map<String, String> targetMap) {
        return api.submitBaseParams(toFormBody(targetMap)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> getFileQ(String params, boolean isSync) {
        return isSync ? api.getFileQ(params) : api.getFileQ(params).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> queryWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.queryWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> queryJsonMap(Map<String, Object> map) {
        return api.queryJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> deliverWithClientInfo(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.deliverWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> getByParamWithToken(String param) {
        return api.getByParamWithToken(param, getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> callWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.callWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> callJsonMap(Map<String, Object> map) {
        return api.callJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> invokeWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.invokeWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> sendJsonWithToken(Map<String, Object> map) {
        return api.sendJsonWithToken(toJsonBody(map), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> sendWithClientInfoDirect(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.sendWithClientInfoDirect(toGsonBody(map));
    }

    /**
     * The password goes through PasswordUtils.encode before sending and never travels in plain
     * form in this body.
     */
    public ApiObservable<ApiResponse<ResponseBody>> submitPhoneCodePassword(String areaCode, String phone, String code, String password) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("areaCode", areaCode);
        map.put("userPhone", phone);
        map.put("code", code);
        // Device is added last, as the string "0".
        map.put("userPw", PasswordUtils.encode(password));
        putDevice(map);
        return api.submitPhoneCodePassword(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postJsonString(String json) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return api.postJsonBody(requestBody, getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> getByValue(String value) {
        return api.getByValue(value).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> invokeJsonMap(Map<String, Object> map) {
        return api.invokeJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends the object's current string form. Later changes to the object do not affect this
     * request.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postJsonObject(JSONObject object) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        return api.postJsonBody(requestBody, getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> requestJsonMapDirect(Map<String, Object> map) {
        return api.requestJsonMapDirect(toJsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormWithClientVersion(Map<String, String> map) {
        putClientVersion(map);
        return api.postFormWithClientVersion(toFormBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> dispatchJsonMap(Map<String, Object> map) {
        return api.dispatchJsonMap(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postJsonWithClientInfo(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postJsonWithClientInfo(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postFormX(Map<String, String> map) {
        return api.postFormX(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Only the client version is added; no device key is put here.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postRawBodyToken(Map<String, Object> map) {
        putClientVersionObj(map);
        putClientVersionObj(map);
        return api.postRawBodyToken(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectO0(Map<String, Object> map) {
        return api.postObjectO0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectBranch(Map<String, Object> map) {
        return api.postObjectBranch(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> scanStep(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.scanStep(toGsonBody(map));
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormS1(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postFormS1(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectO1b(Map<String, Object> map) {
        return api.postObjectO1b(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postStringH0(Map<String, String> map) {
        putClientVersion(map);
        return api.postStringH0(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectF0(Map<String, Object> map) {
        return api.postObjectF0(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * The outer body carries common params and the token, with the target params nested as a JSON
     * string. No schedulers are applied.
     */
    public ApiObservable<BaseData<JSONObject>> submitNewData(Map<String, String> targetParams) {
        Map<String, String> params = newBaseParams();
        putCommonParams(params, "1008", "5", "9", true);
        putNewData(params, targetParams);

        return api.submitNewData(toFormBody(params));
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectT1(Map<String, Object> map) {
        return api.postObjectT1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Object-valued target params are nested through Gson as one JSON string under newData.
     */
    public ApiObservable<ApiResponse<ResponseBody>> submitImport(Map<String, Object> targetParams) {
        Map<String, String> params = newBaseParams();
        putCommonParams(params, "1008", "5", "8", true);
        putGsonNewData(params, targetParams);
        return api.submitImport(toFormBody(params)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectK2(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectK(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postEwmToken(String token) {
        HashMap map = StringUtils3.mapOf("ewmToken", token);
        return api.postEwmToken(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * The token argument is sent as userUID and key as fileName. Width and height stay JSON
     * numbers, and size is a long number.
     */
    public ApiObservable<ApiResponse<ResponseBody>> uploadFile(String token, String key, String value, int num, int num2, long num3, boolean isSync) {
        HashMap map = StringUtils3.mapOf("userUID", token, "fileName", key);
        map.put("type", value);
        map.put("width", num);
        map.put("height", num2);
        map.put("size", num3);
        return isSync ? api.uploadFile(toJsonBody(map)) : api.uploadFile(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Uses the ApiService passed in, not the instance field.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postFormF0(ApiService api, Map<String, String> targetMap) {
        return api.postFormF0(toFormBody(targetMap)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectC1b(Map<String, Object> map) {
        return api.postObjectC1b(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Uses the same envelope as submitNewData with different fixed ids, and applies no schedulers.
     */
    public ApiObservable<BaseData<JSONObject>> submitNewDataL(Map<String, String> targetParams) {
        Map<String, String> params = newBaseParams();
        putCommonParams(params, "1008", "4", "22", true);
        putNewData(params, targetParams);
        return api.submitNewDataL(toFormBody(params));
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectL1(Map<String, Object> map) {
        return api.postObjectL1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * stickersSetId is sent as a JSON number, while postStickersSet sends it as a string.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postUserStickerId(String token, int id) {
        HashMap params = StringUtils3.mapOf("userUID", token);
        params.put("stickersSetId", id);
        return api.postUserStickerId(toJsonBody(params), getToken2()).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectF(Map<String, Object> map) {
        return api.postObjectF(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The raw bytes are sent unchanged, labelled as form-urlencoded rather than JSON. The caller
     * must already have encoded them in that format.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postBytes(byte[] bytes, boolean isSync) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"),
                bytes);
        return isSync ? api.postBytes(requestBody, getToken2()) : api.postBytes(requestBody, getToken2()).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postLongY1(Map<String, String> map) {
        putDevice(map);
        return api.postLongY1(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postFormF2(Map<String, String> map, boolean isSync) {
        return isSync ? api.postFormF2(toFormBody(map)) : api.postFormF2(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * The token argument is sent as userName. The key is encoded through PasswordUtils before
     * sending. Gson-free JSON building handles the bean list through JsonUtils.
     */
    public ApiObservable<ApiResponse<ResponseBody>> submitAnswers(String token, String key, List<EncryptedBean> beans) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userName", token);
        map.put("userPw", PasswordUtils.encode(key));
        map.put("answers", beans);
        return api.submitAnswers(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectAbstract(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectAbstract(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postDeviceC1(Map<String, Object> map) {
        map.put("device", "0");
        return api.postDeviceC1(toJsonBody(map));
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectJ(Map<String, Object> map) {
        return api.postObjectJ(toJsonBody(map));
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectZ1b(Map<String, Object> map) {
        return api.postObjectZ1b(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postGotoLongJ1(Map<String, String> map) {
        putClientVersion(map);
        putDevice(map);
        return api.postGotoLongJ1(toFormBody(map));
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectE2b(Map<String, Object> map) {
        return api.postObjectE2b(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Arguments map by position, not by name: the first goes to userPhone, the second to sendType,
     * the third to areaCode and the fourth to code.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postFormCode(String token, String filePath, String phone, String key) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userPhone", token);
        map.put("sendType", filePath);
        map.put("areaCode", phone);
        map.put("code", key);
        putDevice(map);
        return api.postFormCode(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postEmptyL0() {
        ArrayMap<String, String> map = new ArrayMap<>();
        return api.postEmptyL0(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postFormK1(Map<String, String> map) {
        return api.postFormK1(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * The literal string "native" is passed as the request argument.
     */
    public ApiObservable<ApiResponse<ResponseBody>> getNative() {
        return api.getNative("native").compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectI(Map<String, Object> map) {
        return api.postObjectI(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectSuper(Map<String, Object> map) {
        return api.postObjectSuper(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Requires a logged-in user.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postObjectG1() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        return api.postObjectG1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectBoolean(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectBoolean(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Device id and device info are always sent. openId and code are added only when non-empty, so
     * null and "" both leave the key out.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postLoginInfo(int token, String filePath, String phone) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("source", token);
        map.put("deviceID", DeviceUtils.getDeviceId(BaseApplication.getInstance()));
        map.put("deviceInfo", DeviceInfoUtils.getDeviceInfo());
        if (!TextUtils.isEmpty(filePath)) {
            map.put("openId", filePath);
        }
        if (!TextUtils.isEmpty(phone)) {
            map.put("code", phone);
        }
        return api.postLoginInfo(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    /**
     * Requires a logged-in user.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postUserUidA1() {
        return api.postUserUidA1(BaseApplication.getInstance().getUserInfoBean().getUser_uid())
                .compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> dispatchWithClientInfo(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.dispatchWithClientInfo(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Arguments map by position, not by name: the first goes to content, the second to userPhone,
     * the third to areaCode and the fourth to sendType. The ApiService passed in is used instead
     * of the field.
     */
    public ApiObservable<ApiResponse<ResponseBody>> sendContent(String token, String filePath, String phone, String key, ApiService api) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("areaCode", phone);
        putDeviceObj(params);
        params.put("userPhone", filePath);
        params.put("sendType", key);
        params.put("content", token);
        return api.sendContent(toGsonBody(params)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postLongGotoA2(Map<String, String> map) {
        putDevice(map);
        putClientVersion(map);
        return api.postLongGotoA2(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postStringQ0(String map) {
        return api.postStringQ0(map).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectAlpha(java.util.Map<String, Object> map) {
        return api.postObjectAlpha(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postFormImport(Map<String, String> map) {
        return api.postFormImport(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postStringInterface(String map) {
        return api.postStringInterface(map).compose(RxSchedulers.applySchedulers());
    }


    /**
     * cardType is the JSON number 5. A logged-in user is required. No schedulers are applied.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postCardType() {
        // A HashMap with Object values lets the number and the string share one map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardType", 5);
        map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        return api.postCardType(toJsonBody(map));
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectY0b(Map<String, Object> map, boolean isSync) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return isSync ? api.postObjectY0b(toGsonBody(map)) : api.postObjectY0b(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectM1d(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectM1d(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Arguments map by position, not by name: the first goes to userPhone, the second to areaCode
     * and the third to sendType. The ApiService passed in is used.
     */
    public ApiObservable<ApiResponse<ResponseBody>> postPhoneSend(String token, String phone, String key, ApiService api) {
        HashMap<String, String> map = new HashMap<>();
        map.put("areaCode", phone);
        putDevice(map);
        map.put("userPhone", token);
        map.put("sendType", key);
        return api.postPhoneSend(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public ApiObservable<ApiResponse<ResponseBody>> postObjectX0b(Map<String, Object> map) {
        putDeviceObj(map);
        putClientVersionObj(map);
        return api.postObjectX0b(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectW1(Map<String, Object> map) {
        return api.postObjectW1(toJsonBody(map)).compose(RxSchedulers.applySchedulers());
    }


    public ApiObservable<ApiResponse<ResponseBody>> postObjectO2(Map<String, Object> map) {
        putClientVersionObj(map);
        putDeviceObj(map);
        return api.postObjectO2(toGsonBody(map)).compose(RxSchedulers.applySchedulers());
    }



    /**
     * Wallet calls of the app server (form bodies): a token for a wallet business, opening a
     * wallet, the holder's account info, recharge and withdraw orders, trade records and totals.
     */
    public io.reactivex.Observable<retrofit2.Response<ResponseBody>> requestToken(Map<String, String> map) {
        return api.walletToken(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public io.reactivex.Observable<retrofit2.Response<ResponseBody>> request(Map<String, String> map, boolean isSync) {
        return isSync ? api.walletOpen(toFormBody(map)) : api.walletOpen(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public io.reactivex.Observable<retrofit2.Response<ResponseBody>> queryOpenAccountInfo(Map<String, String> map, boolean isSync) {
        return isSync ? api.walletAccountInfo(toFormBody(map)) : api.walletAccountInfo(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public io.reactivex.Observable<retrofit2.Response<ResponseBody>> requestRecharge(Map<String, String> map) {
        return api.walletRecharge(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public io.reactivex.Observable<retrofit2.Response<ResponseBody>> withdraw(Map<String, String> map) {
        return api.walletWithdraw(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public io.reactivex.Observable<retrofit2.Response<ResponseBody>> queryTradeRecords(Map<String, String> map) {
        return api.walletTradeRecords(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

    public io.reactivex.Observable<retrofit2.Response<ResponseBody>> tradeStatis(Map<String, String> map) {
        return api.walletTradeStatis(toFormBody(map)).compose(RxSchedulers.applySchedulers());
    }

}
