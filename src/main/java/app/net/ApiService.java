/*
 * Declares each server endpoint as a Retrofit method. Its path is resolved against the base URL of
 * the Retrofit instance that creates the interface, so declaring it sends nothing by itself. Most
 * calls post an OkHttp RequestBody and return Observable<Response<ResponseBody>>, leaving status
 * checks and parsing to the caller; a few return BaseData wrappers parsed by the converter. Some
 * calls carry the session in a token or Authorization header. The login and registration calls sit
 * under auth/ instead of api/.
 */
package app.net;

import com.valdelor.module_base.model.bean.Config;
import com.valdelor.module_base.model.bean.OffLineMsgBean;
import com.valdelor.module_base.net_utils.BaseData;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's HTTP API (Retrofit): one endpoint per call ApiClient makes. Paths are relative to the
 * API host; the login paths are the ones BaseNetCallback and NewBaseData check.
 */
public interface ApiService {
    /**
     * There is no fixed path: the address comes in as url, and an absolute URL replaces the base
     * host entirely. A non-2xx reply still arrives as a Response value, not as an error.
     */
    @GET
    Observable<Response<ResponseBody>> get(@Url String url);
    /**
     * Returns an unstarted Call. Nothing goes out until execute or enqueue, and a Call runs only
     * once; clone it to send the request again.
     */
    @GET
    retrofit2.Call<ResponseBody> call(@Url String url);
    /**
     * Posts a prepared body to any address. The body's own MediaType sets the Content-Type header.
     */
    @POST
    Observable<Response<ResponseBody>> post(@Url String url, @Body RequestBody body);
    /**
     * Retrofit observables are cold, so each subscription sends a fresh request. The ResponseBody
     * must be read or closed to release the connection.
     */
    @POST("api/fetchUserInfo")
    Observable<Response<ResponseBody>> fetchUserInfo(@Body RequestBody body);
    /**
     * A Map body needs a converter that can serialize maps, such as Gson. Without one, Retrofit
     * throws IllegalArgumentException the first time the method is used.
     */
    @POST("api/getNoticeDetail")
    Observable<Response<ResponseBody>> getNoticeDetail(@Body Map<String, Object> map);
    @POST("api/setNoticeTop")
    Observable<Response<ResponseBody>> setNoticeTop(@Body Map<String, Object> map);
    @POST("api/markNoticeRead")
    Observable<Response<ResponseBody>> markNoticeRead(@Body Map<String, Object> map);
    @POST("api/deleteNotice")
    Observable<Response<ResponseBody>> deleteNotice(@Body Map<String, Object> map);
    @POST("api/getNoticeList")
    Observable<Response<ResponseBody>> getNoticeList(@Body Map<String, Object> map);
    /**
     * Like the notice calls above, the group calls from here to setModifyByNickname take a Map
     * body rather than a prepared RequestBody.
     */
    @POST("api/setGroupMute")
    Observable<Response<ResponseBody>> setGroupMute(@Body Map<String, Object> map);
    @POST("api/setAdminType")
    Observable<Response<ResponseBody>> setAdminType(@Body Map<String, Object> map);
    @POST("api/setGroupUserStatus")
    Observable<Response<ResponseBody>> setGroupUserStatus(@Body Map<String, Object> map);
    @POST("api/setGroupStatus")
    Observable<Response<ResponseBody>> setGroupStatus(@Body Map<String, Object> map);
    @POST("api/setModifyByNickname")
    Observable<Response<ResponseBody>> setModifyByNickname(@Body Map<String, Object> map);
    /**
     * The token travels in a header named token. A null value makes Retrofit leave the header out
     * rather than send it empty.
     */
    @POST("api/getProjectId")
    Observable<Response<ResponseBody>> getProjectId(@Body RequestBody body, @Header("token") String token);
    /**
     * The converter parses the reply straight into BaseData<Config>. An HTTP error status
     * therefore reaches onError as an HttpException instead of arriving as a Response value.
     */
    @POST("api/getConfig")
    Observable<BaseData<Config>> getConfig(@Body RequestBody body);
    @POST("api/postClientInfo")
    Observable<Response<ResponseBody>> postClientInfo(@Body RequestBody body);
    @POST("api/postClientInfoB")
    Observable<Response<ResponseBody>> postClientInfoB(@Body RequestBody body);
    @POST("api/postObjectBody")
    Observable<Response<ResponseBody>> postObjectBody(@Body RequestBody body);
    @POST("api/submitHashMap")
    Observable<Response<ResponseBody>> submitHashMap(@Body RequestBody body);
    @POST("api/postObjectBodyB")
    Observable<Response<ResponseBody>> postObjectBodyB(@Body RequestBody body);
    @POST("api/postUserUidOsType")
    Observable<Response<ResponseBody>> postUserUidOsType(@Body RequestBody body);
    /**
     * Posts a prepared body and hands back the raw reply; the caller reads the user fields from
     * the body.
     */
    @POST("api/getUserByUid")
    Observable<Response<ResponseBody>> getUserByUid(@Body RequestBody body);
    @POST("api/postObjectNative")
    Observable<Response<ResponseBody>> postObjectNative(@Body RequestBody body);
    /**
     * Sends both a body and the token header; the caller supplies the token on every call.
     */
    @POST("api/postJsonWithToken")
    Observable<Response<ResponseBody>> postJsonWithToken(@Body RequestBody body, @Header("token") String token);
    /**
     * A plain body post with no token header; any session the server needs must travel in the body
     * or in headers the client adds.
     */
    @POST("api/confirmQrCode")
    Observable<Response<ResponseBody>> confirmQrCode(@Body RequestBody body);
    /**
     * param is URL-encoded and appended as ?param=. A null param drops the query altogether.
     */
    @GET("api/getByParam")
    Observable<Response<ResponseBody>> getByParam(@Query("param") String param);
    @POST("api/postObjectNativeB")
    Observable<Response<ResponseBody>> postObjectNativeB(@Body RequestBody body);
    /**
     * Body plus token header, the same shape as postJsonWithToken.
     */
    @POST("api/postGotoFormToken")
    Observable<Response<ResponseBody>> postGotoFormToken(@Body RequestBody body, @Header("token") String token);
    @POST("api/postFormMap")
    Observable<Response<ResponseBody>> postFormMap(@Body RequestBody body);
    /**
     * Takes no parameters, so the request carries only the path and whatever headers the client
     * adds.
     */
    @GET("api/getWithoutParams")
    Observable<Response<ResponseBody>> getWithoutParams();
    @POST("api/sendJsonMap")
    Observable<Response<ResponseBody>> sendJsonMap(@Body RequestBody body);
    @POST("api/postFormWithDevice")
    Observable<Response<ResponseBody>> postFormWithDevice(@Body RequestBody body);
    @POST("api/submitJsonMap")
    Observable<Response<ResponseBody>> submitJsonMap(@Body RequestBody body);
    @POST("api/sendWithClientInfo")
    Observable<Response<ResponseBody>> sendWithClientInfo(@Body RequestBody body);
    /**
     * Sends its body without a token header, so the call is usable before any login.
     */
    @POST("api/sendVerifyCode")
    Observable<Response<ResponseBody>> sendVerifyCode(@Body RequestBody body);
    @POST("api/postForm")
    Observable<Response<ResponseBody>> postForm(@Body RequestBody body);
    @POST("api/postGroupId")
    Observable<Response<ResponseBody>> postGroupId(@Body RequestBody body);
    @POST("api/submitWithClientInfo")
    Observable<Response<ResponseBody>> submitWithClientInfo(@Body RequestBody body);
    @POST("api/requestJsonMap")
    Observable<Response<ResponseBody>> requestJsonMap(@Body RequestBody body);
    @POST("api/requestWithClientInfo")
    Observable<Response<ResponseBody>> requestWithClientInfo(@Body RequestBody body);
    @POST("api/fetchWithClientInfo")
    Observable<Response<ResponseBody>> fetchWithClientInfo(@Body RequestBody body);
    /**
     * A raw body goes with the token header. The body's MediaType, not this declaration, decides
     * whether it is sent as JSON or as a form.
     */
    @POST("api/postRawJson")
    Observable<Response<ResponseBody>> postRawJson(@Body RequestBody body, @Header("token") String token);
    @POST("api/postFormE1")
    Observable<Response<ResponseBody>> postFormE1(@Body RequestBody body, @Header("token") String token);
    @POST("api/postFormN1")
    Observable<Response<ResponseBody>> postFormN1(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectDefault")
    Observable<Response<ResponseBody>> postObjectDefault(@Body RequestBody body);
    @POST("api/postObjectStatic")
    Observable<Response<ResponseBody>> postObjectStatic(@Body RequestBody body);
    /**
     * Credentials go in the standard Authorization header here, not in token, so the caller passes
     * the complete header value.
     */
    @POST("api/postJsonWithAuth")
    Observable<Response<ResponseBody>> postJsonWithAuth(@Body RequestBody body, @Header("Authorization") String authorization);
    @POST("api/postObjectVolatile")
    Observable<Response<ResponseBody>> postObjectVolatile(@Body RequestBody body);
    /**
     * An id list goes with the token header; its body is built by the caller.
     */
    @POST("api/postIdListS0")
    Observable<Response<ResponseBody>> postIdListS0(@Body RequestBody body, @Header("token") String token);
    @POST("api/postFormReturn")
    Observable<Response<ResponseBody>> postFormReturn(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectJ0")
    Observable<Response<ResponseBody>> postObjectJ0(@Body RequestBody body);
    @POST("api/postObjectQ1")
    Observable<Response<ResponseBody>> postObjectQ1(@Body RequestBody body);
    @POST("api/postUserUidObject")
    Observable<Response<ResponseBody>> postUserUidObject(@Body RequestBody body);
    @POST("api/postObjectX0")
    Observable<Response<ResponseBody>> postObjectX0(@Body RequestBody body);
    @POST("api/postObjectZ0")
    Observable<Response<ResponseBody>> postObjectZ0(@Body RequestBody body);
    @POST("api/postObjectU")
    Observable<Response<ResponseBody>> postObjectU(@Body RequestBody body);
    @POST("api/postObjectH2")
    Observable<Response<ResponseBody>> postObjectH2(@Body RequestBody body);
    @POST("api/postFormJ0")
    Observable<Response<ResponseBody>> postFormJ0(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectTransient")
    Observable<Response<ResponseBody>> postObjectTransient(@Body RequestBody body);
    @POST("api/postFormInstanceof")
    Observable<Response<ResponseBody>> postFormInstanceof(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectL")
    Observable<Response<ResponseBody>> postObjectL(@Body RequestBody body);
    @POST("api/postFormU")
    Observable<Response<ResponseBody>> postFormU(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectWhenTrue")
    Observable<Response<ResponseBody>> postObjectWhenTrue(@Body RequestBody body);
    @POST("api/postObjectWhenFalse")
    Observable<Response<ResponseBody>> postObjectWhenFalse(@Body RequestBody body);
    @POST("api/postGotoS")
    Observable<Response<ResponseBody>> postGotoS(@Body RequestBody body);
    @POST("api/postObjectN0")
    Observable<Response<ResponseBody>> postObjectN0(@Body RequestBody body);
    @POST("api/postGotoLongD1")
    Observable<Response<ResponseBody>> postGotoLongD1(@Body RequestBody body);
    @POST("api/postObjectO1")
    Observable<Response<ResponseBody>> postObjectO1(@Body RequestBody body);
    /**
     * Sticker ids go with the token header, like the other sticker calls postStickersSet and
     * postUserStickerId.
     */
    @POST("api/postStickerIds")
    Observable<Response<ResponseBody>> postStickerIds(@Body RequestBody body, @Header("token") String token);
    /**
     * A GET carrying a single query value named param.
     */
    @GET("api/getUserUidY")
    Observable<Response<ResponseBody>> getUserUidY(@Query("param") String param);
    @GET("api/getByKey")
    Observable<Response<ResponseBody>> getByKey(@Query("param") String param);
    @POST("api/postFormWithToken")
    Observable<Response<ResponseBody>> postFormWithToken(@Body RequestBody body, @Header("token") String token);
    @POST("api/sendJsonMapDirect")
    Observable<Response<ResponseBody>> sendJsonMapDirect(@Body RequestBody body);
    @POST("api/postGsonMap")
    Observable<Response<ResponseBody>> postGsonMap(@Body RequestBody body);
    /**
     * Observable<Object> gives the converter no concrete type. With Gson, the body parses into
     * generic maps, lists and primitives.
     */
    @GET("api/test")
    Observable<Object> test();
    @POST("api/submitJsonMapDirect")
    Observable<Response<ResponseBody>> submitJsonMapDirect(@Body RequestBody body);
    @POST("api/pushJsonMap")
    Observable<Response<ResponseBody>> pushJsonMap(@Body RequestBody body);
    @POST("api/postEmptyForm")
    Observable<Response<ResponseBody>> postEmptyForm(@Body RequestBody body);
    @POST("api/deliverJsonMap")
    Observable<Response<ResponseBody>> deliverJsonMap(@Body RequestBody body);
    @GET("api/fetchByUserUid")
    Observable<Response<ResponseBody>> fetchByUserUid(@Query("param") String param);
    /**
     * Despite the word post in its name, this is a GET with a query parameter; the same holds for
     * postStringFor, postStringQ0, postStringInterface and postUserUidA1.
     */
    @GET("api/postStringE0")
    Observable<Response<ResponseBody>> postStringE0(@Query("param") String param);
    @POST("api/postDeviceG0")
    Observable<Response<ResponseBody>> postDeviceG0(@Body RequestBody body);
    @POST("api/postEmptyLiteChar")
    Observable<Response<ResponseBody>> postEmptyLiteChar(@Body RequestBody body);
    @POST("api/postObjectU0")
    Observable<Response<ResponseBody>> postObjectU0(@Body RequestBody body);
    @POST("api/postDeviceB1")
    Observable<Response<ResponseBody>> postDeviceB1(@Body RequestBody body);
    /**
     * Body plus token header; the reply stays unparsed.
     */
    @POST("api/postFormCatch")
    Observable<Response<ResponseBody>> postFormCatch(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectP")
    Observable<Response<ResponseBody>> postObjectP(@Body RequestBody body);
    @POST("api/postObjectP1")
    Observable<Response<ResponseBody>> postObjectP1(@Body RequestBody body);
    @POST("api/postLongX")
    Observable<Response<ResponseBody>> postLongX(@Body RequestBody body);
    @POST("api/postGotoLongX0")
    Observable<Response<ResponseBody>> postGotoLongX0(@Body RequestBody body);
    @POST("api/postObjectR1")
    Observable<Response<ResponseBody>> postObjectR1(@Body RequestBody body);
    @POST("api/postDeviceD")
    Observable<Response<ResponseBody>> postDeviceD(@Body RequestBody body);
    /**
     * A GET that carries both the param query and the token header.
     */
    @GET("api/postStringS1")
    Observable<Response<ResponseBody>> postStringS1(@Query("param") String param, @Header("token") String token);
    @POST("api/postObjectH0")
    Observable<Response<ResponseBody>> postObjectH0(@Body RequestBody body);
    @POST("api/postLongByte")
    Observable<Response<ResponseBody>> postLongByte(@Body RequestBody body);
    @POST("api/postObjectX1")
    Observable<Response<ResponseBody>> postObjectX1(@Body RequestBody body);
    @POST("api/postObjectY0")
    Observable<Response<ResponseBody>> postObjectY0(@Body RequestBody body);
    @POST("api/pushWithClientInfo")
    Observable<Response<ResponseBody>> pushWithClientInfo(@Body RequestBody body);
    @POST("api/postGotoLongV0")
    Observable<Response<ResponseBody>> postGotoLongV0(@Body RequestBody body);
    @POST("api/postIdList")
    Observable<Response<ResponseBody>> postIdList(@Body RequestBody body, @Header("token") String token);
    @POST("api/postFormO0")
    Observable<Response<ResponseBody>> postFormO0(@Body RequestBody body);
    @POST("api/postObjectClassA")
    Observable<Response<ResponseBody>> postObjectClassA(@Body RequestBody body);
    /**
     * Offline messages come back already parsed as BaseData<OffLineMsgBean>, so an HTTP error
     * status surfaces through onError.
     */
    @POST("api/getOffLineMsg")
    Observable<BaseData<OffLineMsgBean>> getOffLineMsg(@Body RequestBody body);
    @POST("api/postObjectA1")
    Observable<Response<ResponseBody>> postObjectA1(@Body RequestBody body);
    @POST("api/postFormF1")
    Observable<Response<ResponseBody>> postFormF1(@Body RequestBody body);
    /**
     * A sticker set goes with the token header.
     */
    @POST("api/postStickersSet")
    Observable<Response<ResponseBody>> postStickersSet(@Body RequestBody body, @Header("token") String token);
    @POST("api/postLongGotoShort")
    Observable<Response<ResponseBody>> postLongGotoShort(@Body RequestBody body);
    @POST("api/postObjectV")
    Observable<Response<ResponseBody>> postObjectV(@Body RequestBody body);
    @POST("api/postObjectL0")
    Observable<Response<ResponseBody>> postObjectL0(@Body RequestBody body);
    @POST("api/getSynchronizedFinally")
    Observable<Response<ResponseBody>> getSynchronizedFinally(@Body RequestBody body);
    @POST("api/postObjectN1")
    Observable<Response<ResponseBody>> postObjectN1(@Body RequestBody body);
    @POST("api/postObjectB2")
    Observable<Response<ResponseBody>> postObjectB2(@Body RequestBody body);
    @POST("api/postObjectConst")
    Observable<Response<ResponseBody>> postObjectConst(@Body RequestBody body);
    /**
     * Body plus token header, the same shape as the other postForm calls that take a token.
     */
    @POST("api/postFormLiteDo")
    Observable<Response<ResponseBody>> postFormLiteDo(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectG")
    Observable<Response<ResponseBody>> postObjectG(@Body RequestBody body);
    /**
     * Profile changes post a prepared body with no token header.
     */
    @POST("api/updateProfile")
    Observable<Response<ResponseBody>> updateProfile(@Body RequestBody body);
    @POST("api/postObjectB")
    Observable<Response<ResponseBody>> postObjectB(@Body RequestBody body);
    @GET("api/postStringFor")
    Observable<Response<ResponseBody>> postStringFor(@Query("param") String param);
    /**
     * Like postJsonWithAuth, this one puts its credential in the Authorization header rather than
     * in token.
     */
    @POST("api/postObjectH1")
    Observable<Response<ResponseBody>> postObjectH1(@Body RequestBody body, @Header("Authorization") String authorization);
    /**
     * The group avatar update takes one prepared body; whether it holds an image or a reference is
     * decided where the body is built.
     */
    @POST("api/updateGroupAvatar")
    Observable<Response<ResponseBody>> updateGroupAvatar(@Body RequestBody body);
    @POST("api/postObjectT0")
    Observable<Response<ResponseBody>> postObjectT0(@Body RequestBody body);
    @POST("api/postFormG1")
    Observable<Response<ResponseBody>> postFormG1(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectM1")
    Observable<Response<ResponseBody>> postObjectM1(@Body RequestBody body);
    /**
     * The user's avatar update, also a single body with no token header.
     */
    @POST("api/updateAvatar")
    Observable<Response<ResponseBody>> updateAvatar(@Body RequestBody body);
    @POST("api/postObjectP1h")
    Observable<Response<ResponseBody>> postObjectP1h(@Body RequestBody body);
    @POST("api/postFormR1")
    Observable<Response<ResponseBody>> postFormR1(@Body RequestBody body, @Header("token") String token);
    @POST("api/fetchJsonMap")
    Observable<Response<ResponseBody>> fetchJsonMap(@Body RequestBody body);
    @POST("api/postObjectLong")
    Observable<Response<ResponseBody>> postObjectLong(@Body RequestBody body);
    @POST("api/postObjectU1")
    Observable<Response<ResponseBody>> postObjectU1(@Body RequestBody body);
    @POST("api/postFormCase")
    Observable<Response<ResponseBody>> postFormCase(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectY")
    Observable<Response<ResponseBody>> postObjectY(@Body RequestBody body);
    @POST("api/postObjectC")
    Observable<Response<ResponseBody>> postObjectC(@Body RequestBody body);
    @POST("api/postEmptyR")
    Observable<Response<ResponseBody>> postEmptyR(@Body RequestBody body);
    @POST("api/postObjectQ0")
    Observable<Response<ResponseBody>> postObjectQ0(@Body RequestBody body);
    @POST("api/postObjectC1")
    Observable<Response<ResponseBody>> postObjectC1(@Body RequestBody body);
    @POST("api/postObjectD1")
    Observable<Response<ResponseBody>> postObjectD1(@Body RequestBody body);
    @POST("api/postObjectK1")
    Observable<Response<ResponseBody>> postObjectK1(@Body RequestBody body);
    @POST("api/postObjectM0b")
    Observable<Response<ResponseBody>> postObjectM0b(@Body RequestBody body);
    @POST("api/postObjectE0")
    Observable<Response<ResponseBody>> postObjectE0(@Body RequestBody body);
    @POST("api/postFormW1")
    Observable<Response<ResponseBody>> postFormW1(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectW0")
    Observable<Response<ResponseBody>> postObjectW0(@Body RequestBody body);
    @POST("api/postObjectD0")
    Observable<Response<ResponseBody>> postObjectD0(@Body RequestBody body);
    @POST("api/postObjectM")
    Observable<Response<ResponseBody>> postObjectM(@Body RequestBody body);
    @POST("api/postObjectZ1")
    Observable<Response<ResponseBody>> postObjectZ1(@Body RequestBody body);
    @POST("api/postObjectZ")
    Observable<Response<ResponseBody>> postObjectZ(@Body RequestBody body);
    @POST("api/postObjectThis")
    Observable<Response<ResponseBody>> postObjectThis(@Body RequestBody body);
    @POST("api/postObjectContinue")
    Observable<Response<ResponseBody>> postObjectContinue(@Body RequestBody body);
    @POST("api/postObjectK")
    Observable<Response<ResponseBody>> postObjectK(@Body RequestBody body);
    @POST("api/postObjectJ1")
    Observable<Response<ResponseBody>> postObjectJ1(@Body RequestBody body);
    @POST("api/postObjectQ1b")
    Observable<Response<ResponseBody>> postObjectQ1b(@Body RequestBody body);
    @POST("api/postObjectSwitch")
    Observable<Response<ResponseBody>> postObjectSwitch(@Body RequestBody body);
    @POST("api/submitBaseParams")
    Observable<Response<ResponseBody>> submitBaseParams(@Body RequestBody body);
    @GET("api/getFileQ")
    Observable<Response<ResponseBody>> getFileQ(@Query("param") String param);
    @POST("api/queryWithClientInfo")
    Observable<Response<ResponseBody>> queryWithClientInfo(@Body RequestBody body);
    @POST("api/queryJsonMap")
    Observable<Response<ResponseBody>> queryJsonMap(@Body RequestBody body);
    @POST("api/deliverWithClientInfo")
    Observable<Response<ResponseBody>> deliverWithClientInfo(@Body RequestBody body);
    /**
     * A GET carrying both the param query and the token header.
     */
    @GET("api/getByParamWithToken")
    Observable<Response<ResponseBody>> getByParamWithToken(@Query("param") String param, @Header("token") String token);
    @POST("api/callWithClientInfo")
    Observable<Response<ResponseBody>> callWithClientInfo(@Body RequestBody body);
    @POST("api/callJsonMap")
    Observable<Response<ResponseBody>> callJsonMap(@Body RequestBody body);
    @POST("api/invokeWithClientInfo")
    Observable<Response<ResponseBody>> invokeWithClientInfo(@Body RequestBody body);
    /**
     * JSON is the caller's choice of MediaType. The token goes as a header beside it.
     */
    @POST("api/sendJsonWithToken")
    Observable<Response<ResponseBody>> sendJsonWithToken(@Body RequestBody body, @Header("token") String token);
    @POST("api/sendWithClientInfoDirect")
    Observable<Response<ResponseBody>> sendWithClientInfoDirect(@Body RequestBody body);
    /**
     * Phone, code and password all travel in one body, with no token header.
     */
    @POST("api/submitPhoneCodePassword")
    Observable<Response<ResponseBody>> submitPhoneCodePassword(@Body RequestBody body);
    /**
     * Body plus token header; the reply body is left for the caller to parse.
     */
    @POST("api/postJsonBody")
    Observable<Response<ResponseBody>> postJsonBody(@Body RequestBody body, @Header("token") String token);
    @GET("api/getByValue")
    Observable<Response<ResponseBody>> getByValue(@Query("param") String param);
    @POST("api/invokeJsonMap")
    Observable<Response<ResponseBody>> invokeJsonMap(@Body RequestBody body);
    @POST("api/requestJsonMapDirect")
    Observable<Response<ResponseBody>> requestJsonMapDirect(@Body RequestBody body);
    @POST("api/postFormWithClientVersion")
    Observable<Response<ResponseBody>> postFormWithClientVersion(@Body RequestBody body);
    @POST("api/dispatchJsonMap")
    Observable<Response<ResponseBody>> dispatchJsonMap(@Body RequestBody body);
    @POST("api/postJsonWithClientInfo")
    Observable<Response<ResponseBody>> postJsonWithClientInfo(@Body RequestBody body);
    @POST("api/postFormX")
    Observable<Response<ResponseBody>> postFormX(@Body RequestBody body);
    @POST("api/postRawBodyToken")
    Observable<Response<ResponseBody>> postRawBodyToken(@Body RequestBody body);
    @POST("api/postObjectO0")
    Observable<Response<ResponseBody>> postObjectO0(@Body RequestBody body);
    @POST("api/postObjectBranch")
    Observable<Response<ResponseBody>> postObjectBranch(@Body RequestBody body);
    /**
     * A plain body post with the raw reply returned.
     */
    @POST("api/scanStep")
    Observable<Response<ResponseBody>> scanStep(@Body RequestBody body);
    @POST("api/postFormS1")
    Observable<Response<ResponseBody>> postFormS1(@Body RequestBody body);
    @POST("api/postObjectO1b")
    Observable<Response<ResponseBody>> postObjectO1b(@Body RequestBody body);
    @POST("api/postStringH0")
    Observable<Response<ResponseBody>> postStringH0(@Body RequestBody body);
    @POST("api/postObjectF0")
    Observable<Response<ResponseBody>> postObjectF0(@Body RequestBody body);
    /**
     * The reply is parsed into BaseData wrapping an org.json JSONObject; submitNewDataL and
     * clearOfflineMessages share this shape.
     */
    @POST("api/submitNewData")
    Observable<BaseData<JSONObject>> submitNewData(@Body RequestBody body);
    @POST("api/postObjectT1")
    Observable<Response<ResponseBody>> postObjectT1(@Body RequestBody body);
    @POST("api/submitImport")
    Observable<Response<ResponseBody>> submitImport(@Body RequestBody body);
    @POST("api/postEwmToken")
    Observable<Response<ResponseBody>> postEwmToken(@Body RequestBody body);
    /**
     * The upload goes as a single RequestBody. A multipart body built by the caller carries its
     * own boundary in its Content-Type.
     */
    @POST("api/uploadFile")
    Observable<Response<ResponseBody>> uploadFile(@Body RequestBody body);
    @POST("api/postFormF0")
    Observable<Response<ResponseBody>> postFormF0(@Body RequestBody body);
    @POST("api/postObjectC1b")
    Observable<Response<ResponseBody>> postObjectC1b(@Body RequestBody body);
    @POST("api/submitNewDataL")
    Observable<BaseData<JSONObject>> submitNewDataL(@Body RequestBody body);
    @POST("api/postObjectL1")
    Observable<Response<ResponseBody>> postObjectL1(@Body RequestBody body);
    /**
     * A sticker id goes with the token header.
     */
    @POST("api/postUserStickerId")
    Observable<Response<ResponseBody>> postUserStickerId(@Body RequestBody body, @Header("token") String token);
    @POST("api/postObjectF")
    Observable<Response<ResponseBody>> postObjectF(@Body RequestBody body);
    /**
     * Raw bytes go with the token header. The body's MediaType tells the server how to read them.
     */
    @POST("api/postBytes")
    Observable<Response<ResponseBody>> postBytes(@Body RequestBody body, @Header("token") String token);
    @POST("api/postLongY1")
    Observable<Response<ResponseBody>> postLongY1(@Body RequestBody body);
    @POST("api/postFormF2")
    Observable<Response<ResponseBody>> postFormF2(@Body RequestBody body);
    /**
     * Answers go in one body with no token header; verifyQuestionAnswers and saveQuestionAnswers
     * are separate endpoints.
     */
    @POST("api/submitAnswers")
    Observable<Response<ResponseBody>> submitAnswers(@Body RequestBody body);
    @POST("api/postObjectAbstract")
    Observable<Response<ResponseBody>> postObjectAbstract(@Body RequestBody body);
    @POST("api/postDeviceC1")
    Observable<Response<ResponseBody>> postDeviceC1(@Body RequestBody body);
    @POST("api/postObjectJ")
    Observable<Response<ResponseBody>> postObjectJ(@Body RequestBody body);
    @POST("api/postObjectZ1b")
    Observable<Response<ResponseBody>> postObjectZ1b(@Body RequestBody body);
    @POST("api/postGotoLongJ1")
    Observable<Response<ResponseBody>> postGotoLongJ1(@Body RequestBody body);
    @POST("api/postObjectE2b")
    Observable<Response<ResponseBody>> postObjectE2b(@Body RequestBody body);
    @POST("api/postFormCode")
    Observable<Response<ResponseBody>> postFormCode(@Body RequestBody body);
    @POST("api/postEmptyL0")
    Observable<Response<ResponseBody>> postEmptyL0(@Body RequestBody body);
    @POST("api/postFormK1")
    Observable<Response<ResponseBody>> postFormK1(@Body RequestBody body);
    /**
     * A GET whose only input is the param query.
     */
    @GET("api/getNative")
    Observable<Response<ResponseBody>> getNative(@Query("param") String param);
    @POST("api/postObjectI")
    Observable<Response<ResponseBody>> postObjectI(@Body RequestBody body);
    @POST("api/postObjectSuper")
    Observable<Response<ResponseBody>> postObjectSuper(@Body RequestBody body);
    @POST("api/postObjectG1")
    Observable<Response<ResponseBody>> postObjectG1(@Body RequestBody body);
    @POST("api/postObjectBoolean")
    Observable<Response<ResponseBody>> postObjectBoolean(@Body RequestBody body);
    /**
     * Login details are posted with no token header.
     */
    @POST("api/postLoginInfo")
    Observable<Response<ResponseBody>> postLoginInfo(@Body RequestBody body);
    @GET("api/postUserUidA1")
    Observable<Response<ResponseBody>> postUserUidA1(@Query("param") String param);
    @POST("api/dispatchWithClientInfo")
    Observable<Response<ResponseBody>> dispatchWithClientInfo(@Body RequestBody body);
    /**
     * Content goes in a prepared body; reportContent is a separate endpoint.
     */
    @POST("api/sendContent")
    Observable<Response<ResponseBody>> sendContent(@Body RequestBody body);
    @POST("api/postLongGotoA2")
    Observable<Response<ResponseBody>> postLongGotoA2(@Body RequestBody body);
    @GET("api/postStringQ0")
    Observable<Response<ResponseBody>> postStringQ0(@Query("param") String param);
    @POST("api/postObjectAlpha")
    Observable<Response<ResponseBody>> postObjectAlpha(@Body RequestBody body);
    @POST("api/postFormImport")
    Observable<Response<ResponseBody>> postFormImport(@Body RequestBody body);
    @GET("api/postStringInterface")
    Observable<Response<ResponseBody>> postStringInterface(@Query("param") String param);
    @POST("api/postCardType")
    Observable<Response<ResponseBody>> postCardType(@Body RequestBody body);
    @POST("api/postObjectY0b")
    Observable<Response<ResponseBody>> postObjectY0b(@Body RequestBody body);
    @POST("api/postObjectM1d")
    Observable<Response<ResponseBody>> postObjectM1d(@Body RequestBody body);
    /**
     * A phone-number send goes in a prepared body with no token header.
     */
    @POST("api/postPhoneSend")
    Observable<Response<ResponseBody>> postPhoneSend(@Body RequestBody body);
    @POST("api/postObjectX0b")
    Observable<Response<ResponseBody>> postObjectX0b(@Body RequestBody body);
    @POST("api/postObjectW1")
    Observable<Response<ResponseBody>> postObjectW1(@Body RequestBody body);
    @POST("api/postObjectO2")
    Observable<Response<ResponseBody>> postObjectO2(@Body RequestBody body);
    /**
     * The emoji packages are read through a POST, with the query terms carried in the body.
     */
    @POST("api/getMyEmojiPackages")
    Observable<Response<ResponseBody>> getMyEmojiPackages(@Body RequestBody body);
    /**
     * QR login posts its body with no token header; confirmQrCode is a separate endpoint.
     */
    @POST("api/loginByQr")
    Observable<Response<ResponseBody>> loginByQr(@Body RequestBody body);
    /**
     * Accepting and rejecting a transfer are separate endpoints; rejectTransfer comes further
     * down.
     */
    @POST("api/acceptTransfer")
    Observable<Response<ResponseBody>> acceptTransfer(@Body RequestBody body);
    @POST("api/addAccount")
    Observable<Response<ResponseBody>> addAccount(@Body RequestBody body);
    @POST("api/addFriend")
    Observable<Response<ResponseBody>> addFriend(@Body RequestBody body);
    @POST("api/addTeam")
    Observable<Response<ResponseBody>> addTeam(@Body RequestBody body);
    @POST("api/agreeFriend")
    Observable<Response<ResponseBody>> agreeFriend(@Body RequestBody body);
    @POST("api/bindAccount")
    Observable<Response<ResponseBody>> bindAccount(@Body RequestBody body);
    @POST("api/bindPhone")
    Observable<Response<ResponseBody>> bindPhone(@Body RequestBody body);
    @POST("api/changeNickname")
    Observable<Response<ResponseBody>> changeNickname(@Body RequestBody body);
    @POST("api/changePassword")
    Observable<Response<ResponseBody>> changePassword(@Body RequestBody body);
    @POST("api/checkGroup")
    Observable<Response<ResponseBody>> checkGroup(@Body RequestBody body);
    @POST("api/checkGroupForbid")
    Observable<Response<ResponseBody>> checkGroupForbid(@Body RequestBody body);
    @POST("api/checkVersion")
    Observable<Response<ResponseBody>> checkVersion(@Body RequestBody body);
    /**
     * Clearing offline messages replies with BaseData wrapping a JSONObject, parsed by the
     * converter.
     */
    @POST("api/clearOfflineMessages")
    Observable<BaseData<JSONObject>> clearOfflineMessages(@Body RequestBody body);
    @POST("api/createGroupChat")
    Observable<Response<ResponseBody>> createGroupChat(@Body RequestBody body);
    @POST("api/deleteFriend")
    Observable<Response<ResponseBody>> deleteFriend(@Body RequestBody body);
    @POST("api/deleteFriendRequest")
    Observable<Response<ResponseBody>> deleteFriendRequest(@Body RequestBody body);
    @POST("api/deleteWithdraw")
    Observable<Response<ResponseBody>> deleteWithdraw(@Body RequestBody body);
    @POST("api/fetchBills")
    Observable<Response<ResponseBody>> fetchBills(@Body RequestBody body);
    @POST("api/forbidUser")
    Observable<Response<ResponseBody>> forbidUser(@Body RequestBody body);
    /**
     * getAccountsByChannel, next, is the channel-filtered counterpart.
     */
    @POST("api/getAccounts")
    Observable<Response<ResponseBody>> getAccounts(@Body RequestBody body);
    @POST("api/getAccountsByChannel")
    Observable<Response<ResponseBody>> getAccountsByChannel(@Body RequestBody body);
    @POST("api/getBalanceDetail")
    Observable<Response<ResponseBody>> getBalanceDetail(@Body RequestBody body);
    @POST("api/getBalanceList")
    Observable<Response<ResponseBody>> getBalanceList(@Body RequestBody body);
    @POST("api/getEmojisBySetId")
    Observable<Response<ResponseBody>> getEmojisBySetId(@Body RequestBody body);
    @POST("api/getExpireTime")
    Observable<Response<ResponseBody>> getExpireTime(@Body RequestBody body);
    @POST("api/getForbidStatus")
    Observable<Response<ResponseBody>> getForbidStatus(@Body RequestBody body);
    @POST("api/getFriendInfo")
    Observable<Response<ResponseBody>> getFriendInfo(@Body RequestBody body);
    @POST("api/getFriends")
    Observable<Response<ResponseBody>> getFriends(@Body RequestBody body);
    @POST("api/getGroupForbidStatus")
    Observable<Response<ResponseBody>> getGroupForbidStatus(@Body RequestBody body);
    @POST("api/getGroupRedPackDetail")
    Observable<Response<ResponseBody>> getGroupRedPackDetail(@Body RequestBody body);
    @POST("api/getGroupRedPacketDetail")
    Observable<Response<ResponseBody>> getGroupRedPacketDetail(@Body RequestBody body);
    @POST("api/getGroups")
    Observable<Response<ResponseBody>> getGroups(@Body RequestBody body);
    @POST("api/getInviteDetail")
    Observable<Response<ResponseBody>> getInviteDetail(@Body RequestBody body);
    @POST("api/getMuteInfo")
    Observable<Response<ResponseBody>> getMuteInfo(@Body RequestBody body);
    @POST("api/getOrdinaryRedPackDetail")
    Observable<Response<ResponseBody>> getOrdinaryRedPackDetail(@Body RequestBody body);
    @POST("api/getReceiveStatistics")
    Observable<Response<ResponseBody>> getReceiveStatistics(@Body RequestBody body);
    @POST("api/getRedPackDetail")
    Observable<Response<ResponseBody>> getRedPackDetail(@Body RequestBody body);
    @POST("api/getRedPackReceiveList")
    Observable<Response<ResponseBody>> getRedPackReceiveList(@Body RequestBody body);
    @POST("api/getRedPacketDetail")
    Observable<Response<ResponseBody>> getRedPacketDetail(@Body RequestBody body);
    @POST("api/getRedPacketOpen")
    Observable<Response<ResponseBody>> getRedPacketOpen(@Body RequestBody body);
    @POST("api/getRedPacketReceive")
    Observable<Response<ResponseBody>> getRedPacketReceive(@Body RequestBody body);
    @POST("api/getSendStatistics")
    Observable<Response<ResponseBody>> getSendStatistics(@Body RequestBody body);
    @POST("api/getStickersSetDetail")
    Observable<Response<ResponseBody>> getStickersSetDetail(@Body RequestBody body);
    @POST("api/getSupportBanks")
    Observable<Response<ResponseBody>> getSupportBanks(@Body RequestBody body);
    @POST("api/getTeamDetail")
    Observable<Response<ResponseBody>> getTeamDetail(@Body RequestBody body);
    @POST("api/getTeamIndex")
    Observable<Response<ResponseBody>> getTeamIndex(@Body RequestBody body);
    @POST("api/getTransferDetail")
    Observable<Response<ResponseBody>> getTransferDetail(@Body RequestBody body);
    @POST("api/getUserInfo")
    Observable<Response<ResponseBody>> getUserInfo(@Body RequestBody body);
    @POST("api/getWalletAddress")
    Observable<Response<ResponseBody>> getWalletAddress(@Body RequestBody body);
    @POST("api/handleInvite")
    Observable<Response<ResponseBody>> handleInvite(@Body RequestBody body);
    @POST("api/inviteIntoGroup")
    Observable<Response<ResponseBody>> inviteIntoGroup(@Body RequestBody body);
    @POST("api/inviteMembers")
    Observable<Response<ResponseBody>> inviteMembers(@Body RequestBody body);
    /**
     * None of the four auth/ login calls sends a token header.
     */
    @POST("auth/oauth/login")
    Observable<Response<ResponseBody>> loginByOpenId(@Body RequestBody body);
    /**
     * Password login goes to auth/user/login.
     */
    @POST("auth/user/login")
    Observable<Response<ResponseBody>> loginByPassword(@Body RequestBody body);
    /**
     * Phone login goes to auth/login/phone.
     */
    @POST("auth/login/phone")
    Observable<Response<ResponseBody>> loginByPhone(@Body RequestBody body);
    /**
     * User-name login goes to auth/login/userName.
     */
    @POST("auth/login/userName")
    Observable<Response<ResponseBody>> loginByUserName(@Body RequestBody body);
    /**
     * Logout sends the current token in a header beside the body.
     */
    @POST("api/logout")
    Observable<Response<ResponseBody>> logout(@Body RequestBody body, @Header("token") String token);
    @POST("api/postMembers")
    Observable<Response<ResponseBody>> postMembers(@Body RequestBody body);
    @POST("api/queryGroupMember")
    Observable<Response<ResponseBody>> queryGroupMember(@Body RequestBody body);
    @POST("api/queryOwner")
    Observable<Response<ResponseBody>> queryOwner(@Body RequestBody body);
    @POST("api/queryRedPackets")
    Observable<Response<ResponseBody>> queryRedPackets(@Body RequestBody body);
    @POST("api/queryOpenAccountInfo")
    Observable<Response<ResponseBody>> queryOpenAccountInfo(@Body RequestBody body);

    @POST("api/queryTradeRecords")
    Observable<Response<ResponseBody>> queryTradeRecords(@Body RequestBody body);
    @POST("api/queryWalletInfo")
    Observable<Response<ResponseBody>> queryWalletInfo(@Body RequestBody body);
    @POST("api/quitTeams")
    Observable<Response<ResponseBody>> quitTeams(@Body RequestBody body);
    @POST("api/rejectTransfer")
    Observable<Response<ResponseBody>> rejectTransfer(@Body RequestBody body);
    @POST("api/removeMembers")
    Observable<Response<ResponseBody>> removeMembers(@Body RequestBody body);
    @POST("api/removeTeamMembers")
    Observable<Response<ResponseBody>> removeTeamMembers(@Body RequestBody body);
    @POST("api/renameGroup")
    Observable<Response<ResponseBody>> renameGroup(@Body RequestBody body);
    @POST("api/reportContent")
    Observable<Response<ResponseBody>> reportContent(@Body RequestBody body);
    /**
     * This is the endpoint named like the call AmountFormatter.submitRecharge makes through
     * ApiClient. That call sends userUid, money in cents and payType, and reads an order number
     * from the reply.
     */
    @POST("api/requestRecharge")
    Observable<Response<ResponseBody>> requestRecharge(@Body RequestBody body);
    @POST("api/requestRecords")
    Observable<Response<ResponseBody>> requestRecords(@Body RequestBody body);
    @POST("api/requestToken")
    Observable<Response<ResponseBody>> requestToken(@Body RequestBody body);
    @POST("api/requestTwoWayDelete")
    Observable<Response<ResponseBody>> requestTwoWayDelete(@Body RequestBody body);
    @POST("api/resetPassword")
    Observable<Response<ResponseBody>> resetPassword(@Body RequestBody body);
    @POST("api/saveQuestionAnswers")
    Observable<Response<ResponseBody>> saveQuestionAnswers(@Body RequestBody body);
    @POST("api/searchFriend")
    Observable<Response<ResponseBody>> searchFriend(@Body RequestBody body);
    @POST("api/searchUserByWallet")
    Observable<Response<ResponseBody>> searchUserByWallet(@Body RequestBody body);
    /**
     * A red packet goes through two calls: createRedPacketOrder first, then payRedPacketOrder.
     */
    @POST("api/createRedPacketOrder")
    Observable<Response<ResponseBody>> createRedPacketOrder(@Body RequestBody body);
    @POST("api/payRedPacketOrder")
    Observable<Response<ResponseBody>> payRedPacketOrder(@Body RequestBody body);
    @POST("api/receiveRedPacket")
    Observable<Response<ResponseBody>> receiveRedPacket(@Body RequestBody body);
    @POST("api/sendRedPacket")
    Observable<Response<ResponseBody>> sendRedPacket(@Body RequestBody body);
    @POST("api/setForbidStatus")
    Observable<Response<ResponseBody>> setForbidStatus(@Body RequestBody body);
    @POST("api/setFriendRemark")
    Observable<Response<ResponseBody>> setFriendRemark(@Body RequestBody body);
    @POST("api/setShockStatus")
    Observable<Response<ResponseBody>> setShockStatus(@Body RequestBody body);
    @POST("api/tradeStatis")
    Observable<Response<ResponseBody>> tradeStatis(@Body RequestBody body);
    /**
     * Transfer posts one body with no token header; transferOwner, next, is a separate endpoint.
     */
    @POST("api/transfer")
    Observable<Response<ResponseBody>> transfer(@Body RequestBody body);
    @POST("api/transferOwner")
    Observable<Response<ResponseBody>> transferOwner(@Body RequestBody body);
    @POST("api/twoWayDelete")
    Observable<Response<ResponseBody>> twoWayDelete(@Body RequestBody body);
    @POST("api/unbindAccount")
    Observable<Response<ResponseBody>> unbindAccount(@Body RequestBody body);
    @POST("api/updateExpireTime")
    Observable<Response<ResponseBody>> updateExpireTime(@Body RequestBody body);
    @POST("api/updateForbidStatus")
    Observable<Response<ResponseBody>> updateForbidStatus(@Body RequestBody body);
    @POST("api/updateGroupMemberStatus")
    Observable<Response<ResponseBody>> updateGroupMemberStatus(@Body RequestBody body);
    @POST("api/updateMsgTop")
    Observable<Response<ResponseBody>> updateMsgTop(@Body RequestBody body);
    @POST("api/updateNoPrompt")
    Observable<Response<ResponseBody>> updateNoPrompt(@Body RequestBody body);
    @POST("api/updateNotice")
    Observable<Response<ResponseBody>> updateNotice(@Body RequestBody body);
    @POST("api/updatePassword")
    Observable<Response<ResponseBody>> updatePassword(@Body RequestBody body);
    @POST("api/updateSignInTips")
    Observable<Response<ResponseBody>> updateSignInTips(@Body RequestBody body);
    @POST("api/updateSignature")
    Observable<Response<ResponseBody>> updateSignature(@Body RequestBody body);
    @POST("api/updateTeamLabel")
    Observable<Response<ResponseBody>> updateTeamLabel(@Body RequestBody body);
    @POST("api/updateUserInfo")
    Observable<Response<ResponseBody>> updateUserInfo(@Body RequestBody body);
    @POST("api/updateUserName")
    Observable<Response<ResponseBody>> updateUserName(@Body RequestBody body);
    /**
     * Checks a password through a body post; checkPayPassword near the end is a separate endpoint.
     */
    @POST("api/verifyPassword")
    Observable<Response<ResponseBody>> verifyPassword(@Body RequestBody body);
    @POST("api/verifyQuestionAnswers")
    Observable<Response<ResponseBody>> verifyQuestionAnswers(@Body RequestBody body);
    @POST("api/withdraw")
    Observable<Response<ResponseBody>> withdraw(@Body RequestBody body);
    @POST("api/withdrawMsg")
    Observable<Response<ResponseBody>> withdrawMsg(@Body RequestBody body);
    /**
     * Setting the pay password is the step AmountFormatter.checkWalletAccess sends users to a
     * screen for, when their pay-password flag is not 1.
     */
    @POST("api/setPayPassword")
    Observable<Response<ResponseBody>> setPayPassword(@Body RequestBody body);

    @POST("api/postParams")
    Observable<Response<ResponseBody>> postParams(@Body RequestBody body);
    @POST("api/createGroupRedPacket")
    Observable<Response<ResponseBody>> createGroupRedPacket(@Body RequestBody body);
    @POST("api/getFriendApplies")
    Observable<Response<ResponseBody>> getFriendApplies(@Body RequestBody body);
    @POST("api/getFriendRequests")
    Observable<Response<ResponseBody>> getFriendRequests(@Body RequestBody body);
    @POST("api/getGroupDetail")
    Observable<Response<ResponseBody>> getGroupDetail(@Body RequestBody body);
    @POST("api/getGroupInfo")
    Observable<Response<ResponseBody>> getGroupInfo(@Body RequestBody body);
    @POST("api/getGroupInvitation")
    Observable<Response<ResponseBody>> getGroupInvitation(@Body RequestBody body);
    @POST("api/getSystemMessages")
    Observable<Response<ResponseBody>> getSystemMessages(@Body RequestBody body);
    @POST("api/queryTabbar")
    Observable<Response<ResponseBody>> queryTabbar(@Body RequestBody body);
    @POST("api/sendGroupRedPacket")
    Observable<Response<ResponseBody>> sendGroupRedPacket(@Body RequestBody body);
    @POST("api/updateTopChat")
    Observable<Response<ResponseBody>> updateTopChat(@Body RequestBody body);
    @POST("api/request")
    Observable<Response<ResponseBody>> request(@Body RequestBody body);
    @POST("api/checkUserExists")
    Observable<Response<ResponseBody>> checkUserExists(@Body RequestBody body);
    @POST("api/getDefaultQuestions")
    Observable<Response<ResponseBody>> getDefaultQuestions(@Body RequestBody body);
    @POST("api/getUserQuestions")
    Observable<Response<ResponseBody>> getUserQuestions(@Body RequestBody body);
    @POST("api/getForbidList")
    Observable<Response<ResponseBody>> getForbidList(@Body RequestBody body);
    @POST("api/getInviteNews")
    Observable<Response<ResponseBody>> getInviteNews(@Body RequestBody body);
    @POST("api/getLikeEmojis")
    Observable<Response<ResponseBody>> getLikeEmojis(@Body RequestBody body);
    @POST("api/getPayInfo")
    Observable<Response<ResponseBody>> getPayInfo(@Body RequestBody body);
    @POST("api/signIn")
    Observable<Response<ResponseBody>> signIn(@Body RequestBody body);
    @POST("api/getSignRedDetail")
    Observable<Response<ResponseBody>> getSignRedDetail(@Body RequestBody body);
    @POST("api/addEmojiPackage")
    Observable<Response<ResponseBody>> addEmojiPackage(@Body RequestBody body);
    @POST("api/fetchTime")
    Observable<Response<ResponseBody>> fetchTime(@Body RequestBody body);
    /**
     * Bind info needs the token header, unlike most account reads here.
     */
    @POST("api/getBindInfo")
    Observable<Response<ResponseBody>> getBindInfo(@Body RequestBody body, @Header("token") String token);
    @POST("api/getFind")
    Observable<Response<ResponseBody>> getFind(@Body RequestBody body);
    @POST("api/getQuestionList")
    Observable<Response<ResponseBody>> getQuestionList(@Body RequestBody body);
    /**
     * Registration lives under auth/ like login and takes no token header.
     */
    @POST("auth/register")
    Observable<Response<ResponseBody>> registerAccount(@Body RequestBody body);
    /**
     * This is the endpoint named like the call AmountFormatter.loadBalance makes. That call sends
     * only userUid and reads the balance in cents from the reply.
     */
    @POST("api/getBalance")
    Observable<Response<ResponseBody>> getBalance(@Body RequestBody body);
    /**
     * This is the endpoint named like the call AmountFormatter.loadPayConfig makes. That call
     * sends userUid and stores the resulting PayConfig in LiteApplication.
     */
    @POST("api/getPayConfig")
    Observable<Response<ResponseBody>> getPayConfig(@Body RequestBody body);
    /**
     * Result wraps both HTTP replies and I/O failures as values, so this observable does not error
     * on a network failure. Subscribers check isError before reading the response.
     */
    @POST("api/searchGroup")
    Observable<retrofit2.adapter.rxjava2.Result<ResponseBody>> searchGroup(@Body RequestBody body);
    @POST("api/getHistoryMsg")
    Observable<Response<ResponseBody>> getHistoryMsg(@Body RequestBody body);
    @POST("api/checkPayPassword")
    Observable<Response<ResponseBody>> checkPayPassword(@Body RequestBody body);
    /**
     * Binding a bank card takes two calls: sendBankCardCode sends the SMS code, then addBankCard
     * binds the card.
     */
    @POST("api/sendBankCardCode")
    Observable<Response<ResponseBody>> sendBankCardCode(@Body RequestBody body);
    @POST("api/addBankCard")
    Observable<Response<ResponseBody>> addBankCard(@Body RequestBody body);
    /**
     * Unbinding a card is its own endpoint, separate from unbindAccount.
     */
    @POST("api/unbindBankCard")
    Observable<Response<ResponseBody>> unbindBankCard(@Body RequestBody body);
    @POST("api/openWallet")
    Observable<Response<ResponseBody>> openWallet(@Body RequestBody body);
    /**
     * This is the endpoint named like the call AccountApi.createOrder makes. That call sends
     * userUid, money in cents and bindCardAgrNo; the reply carries the trade's order number.
     */
    @POST("api/createRechargeTrade")
    Observable<Response<ResponseBody>> createRechargeTrade(@Body RequestBody body);
    /**
     * This is the endpoint named like the call AccountApi.verifyPayment makes. That call sends
     * userUid, tradeId and the SMS verifyCode to confirm the card top-up.
     */
    @POST("api/confirmRechargeTrade")
    Observable<Response<ResponseBody>> confirmRechargeTrade(@Body RequestBody body);
}
