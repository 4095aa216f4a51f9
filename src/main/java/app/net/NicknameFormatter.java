/*
 * Reads and writes the signed-in user's friend rows in the local greenDAO store. Every row is
 * scoped by my_id, so each lookup, search and update filters on the owner's uid, and the save
 * methods stamp it before writing. loadFriends combines a fresh read with pinyin sorting to feed
 * the contact list and its index bar. The display-name helpers fall back from the remark to the
 * nickname.
 */
package app.net;

import android.text.TextUtils;

import com.greendao.FriendBeanDao;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.FriendData;
import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/**
 * The signed-in user's friends as stored on the device (one row a friend, my_id = the owner's uid),
 * and the name the app shows for a user: the remark the owner gave, else the nickname.
 */
public class NicknameFormatter {

    public interface FriendsCallback {
        void onFriendsLoaded(FriendData data);
    }

    /**
     * The longest name truncate leaves untouched, in characters.
     */
    private static final int MAX_NAME_LENGTH = 10;

    /**
     * Fetched from the application's DAO session on every call, so all methods share the session's
     * cache; clearCache empties that cache.
     */
    private static FriendBeanDao dao() {
        return (FriendBeanDao) BaseApplication.getInstance().getDaoSession().getDao(FriendBean.class);
    }

    /** The owner's friend friendUid, or null when they are not friends. */
    public static FriendBean getFriend(String friendUid, String ownerUid) {
        return dao().queryBuilder().where(FriendBeanDao.Properties.User_uid.eq(friendUid),
                FriendBeanDao.Properties.My_id.eq(ownerUid)).unique();
    }

    public static List<FriendBean> getFriendsByUid(String ownerUid) {
        return dao().queryBuilder().where(FriendBeanDao.Properties.My_id.eq(ownerUid)).list();
    }

    /** One page of the owner's friends whose nickname or remark holds keyword. */
    public static List<FriendBean> searchFriends(String ownerUid, String keyword, int page, int pageSize) {
        // The keyword is wrapped in % on both sides, so it matches anywhere inside the nickname or
        // the remark.
        String like = "%" + keyword + "%";
        return dao().queryBuilder().where(FriendBeanDao.Properties.My_id.eq(ownerUid),
                        dao().queryBuilder().or(FriendBeanDao.Properties.Nickname.like(like), FriendBeanDao.Properties.Remarks.like(like)))
                .offset(page * pageSize).limit(pageSize).list();
    }

    public static void saveFriend(FriendBean friend, String ownerUid) {
        // Stamping my_id first ties the row to the owner; insertOrReplace overwrites any row with
        // the same key.
        friend.setMy_id(ownerUid);
        dao().insertOrReplace(friend);
    }

    public static void saveFriends(List<FriendBean> friends, String ownerUid) {
        for (FriendBean friend : friends) {
            // Every bean is stamped before the single transactional write, so the whole batch is
            // stored under one owner.
            friend.setMy_id(ownerUid);
        }
        dao().insertOrReplaceInTx(friends);
    }

    public static void deleteFriend(String friendUid, String ownerUid) {
        FriendBean friend = getFriend(friendUid, ownerUid);
        if (friend != null) {
            dao().delete(friend);
        }
    }

    /** Drops the friends held in memory so that the next reads come from the store. */
    public static void clearCache() {
        dao().detachAll();
    }

    public static void updateRemark(String remark, String desc, String friendUid, String ownerUid) {
        FriendBean friend = getFriend(friendUid, ownerUid);
        if (friend != null) {
            friend.setRemarks(remark);
            friend.setDesc2(desc);
            dao().update(friend);
        }
    }

    public static void setMsgTop(String msgTop, String friendUid) {
        // Always acts on the signed-in user's friend; the call does nothing when that friend row
        // is absent.
        FriendBean friend = getFriend(friendUid, StringUtils3.getCurrentUserUid());
        if (friend != null) {
            friend.setMsg_top(msgTop);
            dao().update(friend);
        }
    }

    public static void setNoPrompt(String noPrompt, String friendUid) {
        FriendBean friend = getFriend(friendUid, StringUtils3.getCurrentUserUid());
        if (friend != null) {
            friend.setMsg_no_promt(noPrompt);
            dao().update(friend);
        }
    }

    /**
     * The signed-in user's friends ordered by the pinyin of their shown name, with the index letters
     * they start with ("#" for the rest), for the contact list and its side bar. The friends are
     * read afresh, as pickers tick the beans they are handed.
     */
    public static void loadFriends(FriendsCallback callback) {
        // Detaching the cached beans makes the query build new objects, so ticks left on beans
        // handed out earlier do not carry over.
        clearCache();
        List<FriendBean> friends = getFriendsByUid(StringUtils3.getCurrentUserUid());
        // Sorts by indexKey, the upper-cased pinyin of the remark, or of the nickname when there
        // is no remark; a friend with no pinyin gets "" and sorts first.
        Collections.sort(friends, (a, b) -> indexKey(a).compareTo(indexKey(b)));
        // The TreeSet drops duplicate letters and keeps them sorted; "#" sorts before "A". Keys
        // "ZHANG", "LI" and "" give {"#", "L", "Z"}.
        TreeSet<String> letters = new TreeSet<>();
        for (FriendBean friend : friends) {
            letters.add(indexLetter(friend));
        }
        FriendData data = new FriendData();
        data.setList(new ArrayList<>(friends));
        data.setB(letters.toArray(new String[0]));
        callback.onFriendsLoaded(data);
    }

    private static String indexKey(FriendBean friend) {
        // The pinyin is taken from the same field getDisplayName shows, so the order follows the
        // visible name.
        String pinyin = TextUtils.isEmpty(friend.getRemarks()) ? friend.getNickname_pinyin() : friend.getRemarks_pinyin();
        return pinyin == null ? "" : pinyin.toUpperCase();
    }

    private static String indexLetter(FriendBean friend) {
        String key = indexKey(friend);
        // Only a key that starts with A to Z gives its first letter. A key such as "9AB", or an
        // empty key, falls under "#".
        return !key.isEmpty() && key.charAt(0) >= 'A' && key.charAt(0) <= 'Z' ? key.substring(0, 1) : "#";
    }

    /** The remark the owner gave the friend, else the friend's nickname; "" for no friend. */
    public static String getDisplayName(FriendBean friend) {
        if (friend == null) {
            return "";
        }
        return TextUtils.isEmpty(friend.getRemarks()) ? friend.getNickname() : friend.getRemarks();
    }

    /** The signed-in user's remark for uid when they are friends, else nickname. */
    public static String getDisplayName(String uid, String nickname) {
        FriendBean friend = getFriend(uid, StringUtils3.getCurrentUserUid());
        // The nickname the caller passes is used both for a non-friend and for a friend without a
        // remark.
        return friend == null || TextUtils.isEmpty(friend.getRemarks()) ? nickname : friend.getRemarks();
    }

    /** A long name cut to its first characters and "...". */
    public static String truncate(String name) {
        // A name longer than ten characters keeps its first ten and gains "...": a 12-character
        // name becomes 10 characters plus "...". A name of exactly ten characters, and null, come
        // back unchanged.
        return name == null || name.length() <= MAX_NAME_LENGTH ? name : name.substring(0, MAX_NAME_LENGTH) + "...";
    }
}
