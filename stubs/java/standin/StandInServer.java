package standin;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the servers the app talks to, none of which can be had: its HTTP API (accounts,
 * tokens, config, user data, ...), the object storage for files and the IM server. One program,
 * in memory, listening on 127.0.0.1 only. The app finds it through its setting
 * (res/values/server_net.xml, or the "server" preferences), never through the addresses the code
 * names.
 *
 * HTTP: each endpoint is a route on a path relative to the server root (the paths of ApiService);
 * it takes the JSON body and answers in the API's envelope {"code":10000,"message":...,"data":...}.
 * Each part keeps its routes in a handler file of its own (CoreHandlers, ...), registered in
 * registerAll. IM: see ImServer.
 *
 * Run: java standin.StandInServer [httpPort imPort] (default 8866 8867, as in the setting);
 * tests call StandInServer.start(0, 0) for free ports.
 */
public class StandInServer {
    /** Success code of the API envelope. */
    public static final int CODE_SUCCESS = 10000;

    static final Gson GSON = new Gson();

    public final Store store = new Store();
    /** The wallets, their orders, records and SMS codes. */
    public WalletHandlers wallet;
    /** The discover tab's apps and the invitation teams. */
    public FindHandlers find;
    /** The groups, their members, requests and announcements. */
    public GroupHandlers groups;
    public MeHandlers me;
    /** Friends, friend requests, member mutes and reports. */
    public ContactHandlers contacts;
    /** The app server's balances, pay passwords and balance records. */
    public PayHandlers pay;
    /** Pay codes, payout accounts and bank cards, top-ups. */
    public PaymentHandlers payments;
    /** The sticker store and each user's sticker packs. */
    public ChatHandlers chat;
    /** Forbidden accounts, a required update, the server time. */
    public BaseHandlers base;

    public GroupChatHandlers groupChat;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private HttpServer http;
    private ImServer im;

    /** One endpoint: the request in, the envelope's data out. */
    public interface Route {
        Object handle(Request request) throws ApiException;
    }

    public static class Request {
        public final String path;
        public final Map<String, Object> body;
        public final Map<String, String> query;
        public final byte[] raw;
        /** The "token" header, or "" */
        public final String token;

        Request(String path, Map<String, Object> body, Map<String, String> query, byte[] raw, String token) {
            this.path = path;
            this.body = body;
            this.query = query;
            this.raw = raw;
            this.token = token;
        }

        public String string(String key) {
            Object value = body.get(key);
            return value == null ? "" : String.valueOf(value);
        }
    }

    /** An answer outside the envelope: its own HTTP status and JSON body. */
    public static class Reply {
        final int status;
        final byte[] body;

        public Reply(int status, byte[] body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An answer with a code other than CODE_SUCCESS. */
    public static class ApiException extends Exception {
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static StandInServer start(int httpPort, int imPort) throws IOException {
        StandInServer server = new StandInServer();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server.http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        server.http.createContext("/", server::serve);
        server.registerAll();
        server.http.start();
        server.im = new ImServer(server.store, imPort);
        return server;
    }

    private void registerAll() {
        CoreHandlers.register(this);
        LoginHandlers.register(this);
        wallet = WalletHandlers.register(this);
        find = FindHandlers.register(this);
        groups = GroupHandlers.register(this);
        me = MeHandlers.register(this);
        contacts = ContactHandlers.register(this);
        pay = PayHandlers.register(this);
        payments = PaymentHandlers.register(this);
        chat = ChatHandlers.register(this);
        base = BaseHandlers.register(this);
        groupChat = GroupChatHandlers.register(this);
    }

    /** Sends its user a server message over IM (see ImServer); a test delivers one again through it. */
    public void sendServerMessage(com.protoc.message.Message.IMServerMessage message) {
        im.sendServerMessage(message);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int imPort() {
        return im.port();
    }

    ImServer im() {
        return im;
    }

    /** "http://127.0.0.1:port/" */
    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    /** The IM endpoint goes down as a restarting server: the users' connections end, and it takes none until {@link #restartIm}. */
    public void stopIm() throws IOException, InterruptedException {
        im.down();
    }

    /** The IM endpoint listens again on its port, with the same users and undelivered messages. */
    public void restartIm() throws IOException {
        im.listen(im.port());
    }

    public void stop() {
        http.stop(0);
        im.stop();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        Map<String, Object> body = new HashMap<>();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (raw.length > 0 && contentType != null && contentType.contains("json")) {
            Map<String, Object> parsed = GSON.fromJson(new String(raw, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
            if (parsed != null) {
                body = parsed;
            }
        } else if (raw.length > 0 && contentType != null && contentType.contains("form-urlencoded")) {
            for (String pair : new String(raw, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                body.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        String token = exchange.getRequestHeaders().getFirst("token");
        Route route = routes.get(path);
        if (route == null && path.startsWith(CoreHandlers.FILE_PREFIX)) {
            route = routes.get(CoreHandlers.FILE_PREFIX);
        }
        if (route == null) {
            send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Request request = new Request(path, body, query, raw, token == null ? "" : token);
        Reply guarded = base.guard(store, request);
        if (guarded != null) {
            send(exchange, guarded.status, "application/json; charset=utf-8", guarded.body);
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Object data = route.handle(request);
            if (data instanceof Reply) {
                send(exchange, ((Reply) data).status, "application/json; charset=utf-8", ((Reply) data).body);
                return;
            }
            if (data instanceof byte[]) {
                send(exchange, 200, "application/octet-stream", (byte[]) data);
                return;
            }
            envelope.put("code", CODE_SUCCESS);
            envelope.put("message", "success");
            envelope.put("data", data);
        } catch (ApiException e) {
            envelope.put("code", e.code);
            envelope.put("message", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace(); // the stand-in's own fault: for the developer, not the app's user
            envelope.put("code", 500);
            envelope.put("message", "服务器错误");
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866, args.length > 1 ? Integer.parseInt(args[1]) : 8867);
        System.out.println("stand-in server: HTTP " + server.baseUrl() + ", IM 127.0.0.1:" + server.imPort());
    }
}
