/*
 * A process-wide singleton of three lists guarded by its own lock: unsent protobuf chat messages,
 * and two lists of ack records. Every getter returns a copy, so callers iterate without racing the
 * lists.
 */
package app.net;

import com.protoc.message.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages in flight on the IM connection: those not sent yet, and the acks awaited for those
 * sent (first try and retries). The main screen settles them when it logs in again.
 */
public class ChatMessageCache {
    private static final ChatMessageCache INSTANCE = new ChatMessageCache();

    private final List<Message.IMChatMessage> unsentMessages = new ArrayList<>();
    private final List<AckRecords.AckEntry> pendingAcks = new ArrayList<>();
    private final List<AckRecords.AckEntry> retryAcks = new ArrayList<>();

    public static ChatMessageCache getInstance() {
        return INSTANCE;
    }

    /** A copy, so the caller may resend them while new ones are added. */
    public synchronized List<Message.IMChatMessage> getUnsentMessages() {
        List<Message.IMChatMessage> list = new ArrayList<>(unsentMessages);
        // Unlike the ack getters, this one also empties the list. Each unsent message is handed
        // out once, and a second call returns an empty list until more are added.
        unsentMessages.clear();
        return list;
    }

    public synchronized List<AckRecords.AckEntry> getPendingAcks() {
        return new ArrayList<>(pendingAcks);
    }

    public synchronized List<AckRecords.AckEntry> getRetryAcks() {
        return new ArrayList<>(retryAcks);
    }

    public synchronized void removeAck(AckRecords.AckEntry entry) {
        // The entry is removed from both lists, whichever holds it; the entry's equals decides the
        // match.
        pendingAcks.remove(entry);
        retryAcks.remove(entry);
    }
}
