/*
 * Remembers, for the life of the process, which received messages have already had a read receipt
 * sent. Entries are keyed by fingerprint, with the chat id as the value. markPending sends at most
 * one receipt per fingerprint. isSent lets the delivery-ACK handler tell a receipt's ACK apart
 * from the ACK of a message this device sent.
 */
package app.net;

import com.protoc.message.Message;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Read receipts of one-to-one chats: a received message seen in its open chat is told to its
 * sender once (a HaveReadMessage with its fingerprint), and remembered so it is not told twice.
 */
public class MessageStatusStore {
    private static final MessageStatusStore INSTANCE = new MessageStatusStore();
    /**
     * Entries are never removed, so the record grows for as long as the process lives.
     */
    private final Map<String, String> sent = new ConcurrentHashMap<>();

    public static MessageStatusStore getInstance() {
        return INSTANCE;
    }

    public boolean isSent(String fp) {
        return sent.containsKey(fp);
    }

    /** Sends the read receipt of message fp to the chat's other side, chatId. */
    public void markPending(String fp, String chatId) {
        // put returning null is an atomic test-and-set, so of two racing calls only the first
        // sends.
        if (sent.put(fp, chatId) == null) {
            // When the own user id is not known, an empty from is sent, because a protobuf setter
            // rejects null.
            ImClientCore.getInstance().send(Message.IMChatMessage.newBuilder()
                    .setMsgId(fp)
                    .setCType(Message.ChatType.SingleChat)
                    .setMType(Message.IMChatMessage.MessageType.HaveReadMessage)
                    .setFrom(ImClientCore.getInstance().getUserId() == null ? "" : ImClientCore.getInstance().getUserId())
                    .setTo(chatId)
                    .setSendTime(TimeHelper.getCurrentTimeMillis())
                    .build());
        }
    }
}
