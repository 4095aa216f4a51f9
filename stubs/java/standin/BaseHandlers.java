package standin;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What every API answer may carry before the route runs: a forbidden account (code 40015 with the
 * operator's reason) and a required update (code 47000 with the new version, its description and
 * where to get it); the server time and the proxy node list.
 */
public class BaseHandlers {
    public static final int CODE_FORBIDDEN = 40015;
    public static final int CODE_UPDATE_REQUIRED = 47000;

    /** Forbidden accounts: the reason by user uid. */
    public final Map<String, String> forbidden = new ConcurrentHashMap<>();
    /** The accelerator proxy nodes the float button offers: name, protocol, host, port, user, pass. */
    public final List<Map<String, Object>> proxyNodes = new CopyOnWriteArrayList<>();
    /** The update every client must install (versionNumber, updateDescription, storeUrl), or null. */
    public volatile Map<String, Object> requiredUpdate;

    static BaseHandlers register(StandInServer server) {
        BaseHandlers base = new BaseHandlers();
        server.route("fhim-Proxy.txt", request -> StandInServer.GSON.toJson(base.proxyNodes).getBytes(StandardCharsets.UTF_8));
        server.route("api/fetchTime", request -> {
            Map<String, Object> time = new LinkedHashMap<>();
            time.put("systemTime", System.currentTimeMillis());
            return time;
        });
        return base;
    }

    public void addProxyNode(String name, String protocol, String host, String port) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("name", name);
        node.put("protocol", protocol);
        node.put("host", host);
        node.put("port", port);
        node.put("user", "");
        node.put("pass", "");
        proxyNodes.add(node);
    }

    /** Publishes a required update. */
    public void requireUpdate(String versionNumber, String description, String storeUrl) {
        requiredUpdate = version(versionNumber, description, storeUrl);
    }

    /** A version as the app server describes it (versionNumber, updateDescription, storeUrl). */
    static Map<String, Object> version(String versionNumber, String description, String storeUrl) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("versionNumber", versionNumber);
        version.put("updateDescription", description);
        version.put("storeUrl", storeUrl);
        return version;
    }

    /** The answer that replaces the route's, or null when the request goes on to its route. */
    StandInServer.Reply guard(Store store, StandInServer.Request request) {
        if (!request.path.startsWith("api/")) {
            return null;
        }
        String uid = store.uidOf(request.token.isEmpty() ? request.string("token") : request.token);
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (uid != null && forbidden.containsKey(uid)) {
            envelope.put("code", CODE_FORBIDDEN);
            envelope.put("message", forbidden.get(uid));
        } else if (requiredUpdate != null) {
            envelope.put("code", CODE_UPDATE_REQUIRED);
            envelope.put("message", "请更新版本");
            envelope.put("data", requiredUpdate);
        } else {
            return null;
        }
        return new StandInServer.Reply(200, StandInServer.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }
}
