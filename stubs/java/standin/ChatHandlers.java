package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat part's routes (api/...): the sticker store (packs and their stickers, the files in the
 * file store) and each user's packs in their order.
 */
public class ChatHandlers {
    /** sticker packs by id: id, name, type, coverFile, describe, stickersList */
    public final Map<Integer, Map<String, Object>> stickerSets = new ConcurrentHashMap<>();
    /** each user's favourite stickers, in the user's order: id, fileName, type, width, height, size */
    public final Map<String, List<Map<String, Object>>> likeEmojis = new ConcurrentHashMap<>();
    /** each user's packs (ids), in the user's order */
    public final Map<String, List<Integer>> userSets = new ConcurrentHashMap<>();
    private final java.util.concurrent.atomic.AtomicInteger nextLikeId = new java.util.concurrent.atomic.AtomicInteger();
    private final Store store;

    ChatHandlers(Store store) {
        this.store = store;
    }

    static ChatHandlers register(StandInServer server) {
        ChatHandlers c = new ChatHandlers(server.store);
        server.route("api/postStickersSet", r -> c.stickerSets(c.uid(r)));
        server.route("api/getStickersSetDetail", r -> c.set(r).get("stickersList"));
        server.route("api/getEmojisBySetId", r -> c.set(r).get("stickersList"));
        server.route("api/postUserStickerId", r -> {
            List<Integer> mine = c.mine(c.uid(r));
            Integer id = (Integer) c.set(r).get("id");
            if (!mine.contains(id)) {
                mine.add(id);
            }
            return "ok";
        });
        server.route("api/getMyEmojiPackages", r -> {
            List<Map<String, Object>> packages = new ArrayList<>();
            for (Integer id : c.mine(c.uid(r))) {
                Map<String, Object> set = c.stickerSets.get(id);
                packages.add(json("id", id, "name", set.get("name"), "coverFile", set.get("coverFile"), "type", 1));
            }
            return packages;
        });
        // removes the pack from the user's packs
        server.route("api/addEmojiPackage", r -> {
            c.mine(c.uid(r)).remove(c.set(r).get("id"));
            return "ok";
        });
        server.route("api/postStickerIds", r -> {
            List<Integer> order = new ArrayList<>();
            for (Object id : (List<?>) r.body.get("sticersSetIdList")) {
                order.add((int) Double.parseDouble(String.valueOf(id)));
            }
            List<Integer> mine = c.mine(c.uid(r));
            if (order.size() != mine.size() || !order.containsAll(mine)) {
                throw new StandInServer.ApiException(40030, "表情包不一致");
            }
            mine.clear();
            mine.addAll(order);
            return "ok";
        });
        // favourite stickers: added (a file already in the file store), listed, deleted, moved to the front
        server.route("api/uploadFile", r -> {
            String uid = c.uid(r);
            List<Map<String, Object>> likes = c.likes(uid);
            if (likes.stream().anyMatch(like -> r.string("fileName").equals(like.get("fileName")))) {
                return "ok"; // a sticker is a favourite once
            }
            likes.add(0, json("id", c.nextLikeId.incrementAndGet(), "fileName", r.string("fileName"), "type", 1,
                    "width", (int) Double.parseDouble(r.string("width")), "height", (int) Double.parseDouble(r.string("height")),
                    "size", (long) Double.parseDouble(r.string("size")), "userUID", uid));
            return "ok";
        });
        server.route("api/getLikeEmojis", r -> c.likes(c.uid(r)));
        server.route("api/postIdList", r -> {
            List<?> ids = (List<?>) r.body.get("idList");
            c.likes(c.uid(r)).removeIf(like -> ids.contains(String.valueOf(like.get("id"))));
            return "ok";
        });
        server.route("api/postIdListS0", r -> {
            List<?> ids = (List<?>) r.body.get("idList");
            List<Map<String, Object>> likes = c.likes(c.uid(r));
            List<Map<String, Object>> front = new ArrayList<>();
            for (Map<String, Object> like : likes) {
                if (ids.contains(String.valueOf(like.get("id")))) {
                    front.add(like);
                }
            }
            likes.removeAll(front);
            likes.addAll(0, front);
            return "ok";
        });
        return c;
    }

    private List<Map<String, Object>> likes(String uid) {
        return likeEmojis.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** Adds a pack to the store; its stickers are the given files (already in the file store). */
    public synchronized int addStickerSet(String name, String describe, String... fileNames) {
        int id = stickerSets.size() + 1;
        List<Map<String, Object>> stickers = new ArrayList<>();
        for (int i = 0; i < fileNames.length; i++) {
            stickers.add(json("id", id * 1000 + i, "name", fileNames[i], "fileName", fileNames[i],
                    "width", 240, "height", 240, "size", store.files.containsKey(fileNames[i]) ? store.files.get(fileNames[i]).length : 0,
                    "stickersSetId", id, "sort", "" + i, "type", 1));
        }
        Map<String, Object> set = new LinkedHashMap<>(json("id", id, "name", name, "type", 0,
                "coverFile", fileNames.length > 0 ? fileNames[0] : "", "describe", describe));
        set.put("stickersList", stickers);
        stickerSets.put(id, set);
        return id;
    }

    private List<Map<String, Object>> stickerSets(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> set : stickerSets.values()) {
            Map<String, Object> item = new LinkedHashMap<>(set);
            item.put("status", mine(uid).contains(set.get("id")) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    private Map<String, Object> set(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> set = null;
        try {
            set = stickerSets.get((int) Double.parseDouble(r.string("stickersSetId")));
        } catch (NumberFormatException ignored) {
        }
        if (set == null) {
            throw new StandInServer.ApiException(40031, "表情包不存在");
        }
        return set;
    }

    private List<Integer> mine(String uid) {
        return userSets.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    /** The caller: the body's user uid (userUid or userUID, which some calls fill with the token), else the token's user. */
    private String uid(StandInServer.Request r) throws StandInServer.ApiException {
        for (String key : new String[]{"userUid", "userUID"}) {
            String value = r.string(key);
            if (store.users.containsKey(value)) {
                return value;
            }
            if (store.uidOf(value) != null) {
                return store.uidOf(value);
            }
        }
        String uid = store.uidOf(r.token);
        if (uid == null) {
            throw new StandInServer.ApiException(CoreHandlers.CODE_TOKEN_INVALID, "请重新登录");
        }
        return uid;
    }

    private static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
