/*
 * Web variant of the client request that adds the reply format, json or jsonp, and the name of the
 * JSONP callback function.
 */
package com.selsatec.framework.dto;

public class DataFromClient4Web extends DataFromClient {
    private static final long serialVersionUID = 1L;

    public static final String RET_FORMAT_JSON = "json";
    public static final String RET_FORMAT_JSONP = "jsonp";

    // ---------------------------------------------------------
    // 以下为发往服务器端的特殊约定
    // ---------------------------------------------------------


    // 此json请求下层希望返回的格式，eq：json,jsonp，必须以小写来比较
    public String format = RET_FORMAT_JSON;

    // jsonp请求时的回调
    // 约定jsoncallback变量为js外部调用传入为参，其变量值为外部提供的回调函数名
    public String jsoncallback = null;


    // ---------------------------------------------------------
    // getter/setter
    // ---------------------------------------------------------
    public String getFormat() {
        return format;
    }

    public String getJsoncallback() {
        return jsoncallback;
    }

    /**
     * Stores the value as given; the lowercase comparison noted on the field is left to whoever
     * reads it.
     */
    public DataFromClient4Web setFormat(String format) {
        this.format = format;
        return this;
    }

    public DataFromClient4Web setJsoncallback(String jsoncallback) {
        this.jsoncallback = jsoncallback;
        return this;
    }

    public static DataFromClient4Web createWeb() {
        return new DataFromClient4Web();
    }

    /**
     * Hides DataFromClient.n(): DataFromClient4Web.n() returns a web instance typed as the base
     * class, so calling setFormat needs a cast or createWeb.
     */
    public static DataFromClient n() {
        return createWeb();
    }

}
