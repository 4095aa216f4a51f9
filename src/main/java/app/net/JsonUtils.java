/*
 * Static wrappers over fastjson's JSON; fromJson returns Object, so callers cast it to the type
 * they pass in.
 */
package app.net;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

/** JSON text to and from objects, through fastjson. */
public class JsonUtils {

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static Object fromJson(String json, Type type) {
        return JSON.parseObject(json, type);
    }
}
