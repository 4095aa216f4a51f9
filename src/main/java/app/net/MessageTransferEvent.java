/*
 * An immutable carrier of a server message id and a status code, both set once in the constructor.
 */
package app.net;

/**
 * A transfer message whose status changed (received, returned): the open chat finds the message by
 * its server message id and shows the new status on its row.
 */
public class MessageTransferEvent {
    private final String msgId;
    private final int status;

    public MessageTransferEvent(String msgId, int status) {
        this.msgId = msgId;
        this.status = status;
    }

    public String getMsgId() {
        return msgId;
    }

    public int getStatus() {
        return status;
    }
}
