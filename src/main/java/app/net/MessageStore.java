/*
 * Deletes a chat's stored messages through the chat database.
 */
package app.net;

import com.valdelor.lite.model.bean.TwoWayDeleteBean;

/**
 * The chat messages kept on this device, as chat-wide changes touch them.
 */
public class MessageStore {

    /** A two-way deletion: the chat's messages up to the deletion's time go. */
    public static void applyTwoWayDelete(String chatId, TwoWayDeleteBean bean) {
        // The deletion time is bound as a string argument, and rows at exactly that time are
        // deleted too.
        ChatDatabaseHelper.getInstance().getWritableDatabase().delete("msg", "chat_id = ? AND time <= ?",
                new String[]{chatId, bean.getDelMsgTime()});
    }
}
