/*
 * Saves one fetched server message unless it is already stored, then advances the chat's newest
 * server id.
 */
package app.net;

import com.protoc.message.Message;

/**
 * Stores a message fetched from the server (unless its chat already holds it) and keeps its
 * server id as the chat's newest one when it is newer.
 */
public class OfflineMsgSaver {

    public static void saveOfflineMsg(Message.IMChatMessage message) {
        boolean isGroup = message.getCType() == Message.ChatType.GroupChat;
        // Group messages file under their recipient, the group. Direct messages file under the
        // other person: the recipient when the current user sent the message, the sender
        // otherwise.
        String chatId = isGroup || message.getFrom().equals(StringUtils3.getCurrentUserUid()) ? message.getTo() : message.getFrom();
        // Duplicates are detected by msgId within the chat, so a message fetched twice is handled
        // once.
        if (!ChatDatabaseHelper.getInstance().containsMessage(chatId, message.getMsgId())) {
            ChatMessageEvent.handleMsg(message, true, false);
        }
        String current = FriendRepository.getInstance().getMaxSmsgId(chatId);
        // The ids are compared as numbers, not as text: "105" counts as newer than "99".
        if (Long.parseLong(message.getSMsgId()) > Long.parseLong(current)) {
            FriendRepository.getInstance().updateSession(isGroup, chatId, message.getSMsgId());
        }
    }
}
