package app.net;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;

/**
 * The local chat message store ("chat.db"): one row per message with its chat, local and server
 * ids and send status.
 */
public class ChatDatabaseHelper extends SQLiteOpenHelper {
    private static ChatDatabaseHelper instance;

    public static synchronized ChatDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new ChatDatabaseHelper();
        }
        return instance;
    }

    private ChatDatabaseHelper() {
        super(Utils.getApp(), "chat.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE msg (_id INTEGER PRIMARY KEY AUTOINCREMENT, chat_id TEXT, msg_id TEXT, s_msg_id TEXT, status INTEGER, body TEXT)");
        db.execSQL("CREATE UNIQUE INDEX idx_msg ON msg (chat_id, msg_id)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Records the server's answer for a sent message: its server id and the new send status. */
    public void updateAckStatus(String chatId, String msgId, String sMsgId, int status) {
        ContentValues values = new ContentValues();
        values.put("s_msg_id", sMsgId);
        values.put("status", status);
        getWritableDatabase().update("msg", values, "chat_id = ? AND msg_id = ?", new String[]{chatId, msgId});
    }
}
