/*
 * SQLite store for chat messages behind a lazily created singleton. Each message is saved whole as
 * Gson JSON in body, with the fields used for filtering and sorting copied into their own columns.
 * Reads rebuild the MsgBean from body, then overwrite its send status and server id from the
 * columns. Paged readers sort on the time column and use SQL LIMIT. Most writes key a row by chat
 * id plus fp.
 */
package app.net;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The local chat message store ("chat.db"): one row per message with its chat, local and server
 * ids, send status, time, types and the whole MsgBean as JSON (body).
 */
public class ChatDatabaseHelper extends SQLiteOpenHelper {
    private static ChatDatabaseHelper instance;

    /**
     * Synchronized, so two threads calling at once cannot each build a helper.
     */
    public static synchronized ChatDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new ChatDatabaseHelper();
        }
        return instance;
    }

    private ChatDatabaseHelper() {
        // Database version 2; raising this number runs onUpgrade.
        super(Utils.getApp(), "chat.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, chat_id TEXT, msg_id TEXT, s_msg_id TEXT, status INTEGER, body TEXT,"
                + " time INTEGER, msg_type INTEGER, message_type INTEGER, content TEXT)");
        // This unique index is what makes CONFLICT_REPLACE replace an earlier copy with the same
        // chat and fp instead of adding a duplicate. The same fp in two chats stays as two rows.
        db.execSQL("CREATE UNIQUE INDEX idx_msg ON msg (chat_id, msg_id)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every version change drops the table and recreates it, so all stored messages are lost
        // on upgrade.
        db.execSQL("DROP TABLE IF EXISTS msg");
        onCreate(db);
    }

    /** Records the server's answer for a sent message: its server id and the new send status. */
    public void updateAckStatus(String chatId, String msgId, String sMsgId, int status) {
        ContentValues values = new ContentValues();
        values.put("s_msg_id", sMsgId);
        values.put("status", status);
        // Only the two columns change, not body. query reads status and s_msg_id from the columns,
        // so callers still see the new values. If no row matches, nothing changes.
        getWritableDatabase().update("msg", values, "chat_id = ? AND msg_id = ?", new String[]{chatId, msgId});
    }

    /**
     * Rows per page for queryMessages, page and queryPersonMessages. searchMessages uses 10.
     */
    private static final int PAGE_SIZE = 20;

    private static ContentValues toValues(MsgBean bean, String chatId) {
        ContentValues values = new ContentValues();
        values.put("chat_id", chatId);
        // fp becomes msg_id, the key that the lookup, update and delete methods match on.
        values.put("msg_id", bean.getFp());
        values.put("s_msg_id", bean.getsMsgId());
        values.put("status", bean.getSendStatus());
        values.put("time", bean.getLocalSendTime());
        values.put("msg_type", bean.getMsgType());
        values.put("message_type", bean.getMessageType());
        values.put("content", bean.getContent());
        values.put("body", GsonHolder.getGson().toJson(bean));
        return values;
    }

    private List<MsgBean> query(String where, String[] args, String order, String limit) {
        List<MsgBean> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query("msg", new String[]{"body", "status", "s_msg_id"}, where, args, null, null, order, limit)) {
            while (c.moveToNext()) {
                MsgBean bean = GsonHolder.getGson().fromJson(c.getString(0), MsgBean.class);
                // Columns 1 and 2 override the copies inside body, which updateAckStatus leaves
                // stale.
                bean.setSendStatus(c.getInt(1));
                bean.setsMsgId(c.getString(2));
                list.add(bean);
            }
        }
        return list;
    }

    /** Stores the message of a chat; one that is already stored (same fp) is replaced. */
    public boolean saveMessage(MsgBean bean, String chatId) {
        // A replaced row is deleted and inserted anew, so its _id changes. The method returns
        // false only when the insert reports -1.
        return getWritableDatabase().insertWithOnConflict("msg", null, toValues(bean, chatId), SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /** Stores the messages of several chats (chat id to its messages) in one transaction. */
    public void saveMessagesBatch(Map<String, List<MsgBean>> messages) {
        SQLiteDatabase db = getWritableDatabase();
        // If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every chat's rows together.
        db.beginTransaction();
        try {
            for (Map.Entry<String, List<MsgBean>> entry : messages.entrySet()) {
                for (MsgBean bean : entry.getValue()) {
                    db.insertWithOnConflict("msg", null, toValues(bean, entry.getKey()), SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void updateMessage(MsgBean bean, String chatId) {
        // Rewrites every column, body included, from the bean. A fp with no row in the chat
        // changes nothing.
        getWritableDatabase().update("msg", toValues(bean, chatId), "chat_id = ? AND msg_id = ?", new String[]{chatId, bean.getFp()});
    }

    /** True when the chat holds the message. */
    public boolean updateSendStatus(String chatId, String fp, int status) {
        // A read-modify-write through body: the bean is loaded, changed and rewritten whole, so
        // the columns and body agree afterwards.
        MsgBean bean = getMessageByFp(chatId, fp);
        if (bean != null) {
            bean.setSendStatus(status);
            updateMessage(bean, chatId);
        }
        return bean != null;
    }

    public void updateReadStatus(String chatId, String fp, int isRead) {
        MsgBean bean = getMessageByFp(chatId, fp);
        if (bean != null) {
            bean.setIsRead(isRead);
            updateMessage(bean, chatId);
        }
    }

    /** New content and message status (-1: withdrawn) of a stored message. */
    public void updateMsgContent(String chatId, String fp, String content, int msgStatus) {
        MsgBean bean = getMessageByFp(chatId, fp);
        if (bean != null) {
            bean.setContent(content);
            bean.setMsgStatus(msgStatus);
            updateMessage(bean, chatId);
        }
    }

    public MsgBean getMessageByFp(String chatId, String fp) {
        // The unique index allows at most one row per chat and fp.
        List<MsgBean> list = query("chat_id = ? AND msg_id = ?", new String[]{chatId, fp}, null, "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean containsMessage(String chatId, String fp) {
        return getMessageByFp(chatId, fp) != null;
    }

    /** The chat's newest message, or null. */
    public MsgBean getLatestMsg(String chatId) {
        List<MsgBean> list = query("chat_id = ?", new String[]{chatId}, "time DESC", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * One page of the chat, oldest first: the newest messages when isInitial, else those sent
     * before time. One's own recalled messages (message status -1, kept by updateMsgContent) are no
     * rows of the chat, as on screen when recalled.
     */
    public List<MsgBean> queryMessages(boolean isInitial, long time, String chatId) {
        // The newest 20 are fetched in descending time order, so the limit keeps the latest, then
        // the list is reversed to oldest first. For example, with 25 rows and isInitial, the
        // newest 20 come back oldest first.
        List<MsgBean> list = isInitial ? query("chat_id = ?", new String[]{chatId}, "time DESC", "" + PAGE_SIZE)
                : query("chat_id = ? AND time < ?", new String[]{chatId, "" + time}, "time DESC", "" + PAGE_SIZE);
        Collections.reverse(list);
        // Filtering runs after the limit, so a page can be shorter than 20: 20 fetched with 3 at
        // status -1 gives 17. Every row at status -1 is dropped, whoever sent it.
        list.removeIf(bean -> bean.getMsgStatus() == -1);
        return list;
    }

    /** The chat's messages from time on, oldest first, one's own recalled ones left out as in queryMessages. */
    public List<MsgBean> queryMsgs(String chatId, String fp, long time) {
        // No limit is applied, and rows at exactly time are included.
        List<MsgBean> list = query("chat_id = ? AND time >= ?", new String[]{chatId, "" + time}, "time ASC", null);
        list.removeIf(bean -> bean.getMsgStatus() == -1);
        return list;
    }

    public int countMessagesAfter(String chatId, long time) {
        // Counts rows strictly after time, unlike queryMsgs, which includes rows at time.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM msg WHERE chat_id = ? AND time > ?", new String[]{chatId, "" + time})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    public void deleteMessage(String chatId, String fp) {
        getWritableDatabase().delete("msg", "chat_id = ? AND msg_id = ?", new String[]{chatId, fp});
    }

    public boolean deleteMessages(String chatId, List<MsgBean> messages) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            for (MsgBean bean : messages) {
                // A fp that is not stored deletes nothing. A throw rolls back all the deletes.
                db.delete("msg", "chat_id = ? AND msg_id = ?", new String[]{chatId, bean.getFp()});
            }
            db.setTransactionSuccessful();
            // The result is true whenever no exception occurred, whatever number of rows was
            // removed.
            return true;
        } finally {
            db.endTransaction();
        }
    }

    public boolean clearMessages(String chatId) {
        // The result is always true, even when the chat had no rows.
        getWritableDatabase().delete("msg", "chat_id = ?", new String[]{chatId});
        return true;
    }

    /** One page (from 0, ten a page) of the chat's text messages (message type 0) whose content holds keyword, newest first. */
    public List<MsgBean> searchMessages(String keyword, String chatId, int page) {
        // LIMIT takes offset,count, so page 2 gives "20,10". The keyword is bound inside %…%, so a
        // % or _ in it still acts as a LIKE wildcard.
        return query("chat_id = ? AND message_type = 0 AND content LIKE ?", new String[]{chatId, "%" + keyword + "%"}, "time DESC", page * 10 + ",10");
    }

    private List<MsgBean> page(String chatId, int page) {
        // Page 3 gives LIMIT "60,20", which is rows 61 to 80 counted from the newest.
        return query("chat_id = ?", new String[]{chatId}, "time DESC", page * PAGE_SIZE + "," + PAGE_SIZE);
    }

    /** One page of the system notices (chat "0"), newest first. */
    public List<MsgBean> querySystemMessages(int page) {
        return page("0", page);
    }

    /** One page of the payment assistant's messages (chat "_1"), newest first. */
    public List<MsgBean> queryPaymentMessages(int page) {
        return page("_1", page);
    }

    /** One page of the text messages of the chat with a friend that hold keyword, newest first. */
    public List<MsgBean> queryPersonMessages(String chatId, String keyword, int page) {
        // Same filter as searchMessages but 20 to a page.
        return query("chat_id = ? AND message_type = 0 AND content LIKE ?", new String[]{chatId, "%" + keyword + "%"}, "time DESC", page * PAGE_SIZE + "," + PAGE_SIZE);
    }

    /** The file messages (layout types 11 and 110) of the chat, newest first. */
    public List<MsgBean> getFileMessages(String chatId) {
        // msg_type is the layout type column, distinct from the message_type column used by the
        // text searches.
        return query("chat_id = ? AND msg_type IN (11, 110)", new String[]{chatId}, "time DESC", null);
    }

    /** One page of the chat's images and videos (layout types 2, 20, 3, 30) sent before time, newest first. */
    public List<MsgBean> getMessagesBefore(String chatId, long time) {
        // Returns at most 20 rows strictly before time. Passing the oldest time of one page
        // returns the next older page.
        return query("chat_id = ? AND msg_type IN (2, 20, 3, 30) AND time < ?", new String[]{chatId, "" + time}, "time DESC", "" + PAGE_SIZE);
    }

    /** The chat's images and videos, oldest first (count and position bound nothing more). */
    public List<MsgBean> queryMediaMessages(String chatId, long count, long position) {
        return query("chat_id = ? AND msg_type IN (2, 20, 3, 30)", new String[]{chatId}, "time ASC", null);
    }

    public int getMessageCount(String chatId) {
        // COUNT(*) always yields one row; the 0 fallback covers an empty cursor.
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM msg WHERE chat_id = ?", new String[]{chatId})) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }
}
