/*
 * Handles the server's delivery ACK for a fingerprint. Unless the fingerprint is a read receipt
 * this device sent, the server id and status 2 are stored first, and then an event is posted for
 * the chat screen.
 */
package app.net;

import com.valdelor.lite.model.bus_event.SendMsgResultChatViewEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Delivery of sent messages: the server's ACK marks the message delivered (send status 2), with
 * the id the server gave it, in the message store and on the chat screen.
 */
public class MessageQosEvent {
    private final ImAppCallbacks app;

    public MessageQosEvent(ImAppCallbacks app) {
        this.app = app;
    }

    public void messagesBeReceived(String fp, String sMsgId, String to) {
        if (MessageStatusStore.getInstance().isSent(fp)) {
            return; // a read receipt's ACK: its fingerprint is the received message's, which keeps its time and id
        }
        ChatDatabaseHelper.getInstance().updateAckStatus(to, fp, sMsgId, 2);
        EventBus.getDefault().post(new SendMsgResultChatViewEvent(fp, sMsgId, 2, to));
    }
}
