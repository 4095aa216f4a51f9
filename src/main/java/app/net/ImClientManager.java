/*
 * Holds the listeners of one IM session, which ImSessionManager gives to ImClientCore. The chat
 * event reaches the message listener only through setChatMessageEvent, so set the message listener
 * first.
 */
package app.net;

/**
 * The listeners one IM session reports to: connection and incoming data, chat messages, and the
 * delivery (QoS) of sent messages.
 */
public class ImClientManager {
    private ImMessageListener messageListener;
    private ChatMessageEvent chatMessageEvent;
    private MessageQosEvent qosEvent;

    public void setMessageListener(ImMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public ImMessageListener getMessageListener() {
        return messageListener;
    }

    /**
     * The message listener hands the chat messages it receives to this event.
     */
    public void setChatMessageEvent(ChatMessageEvent chatMessageEvent) {
        this.chatMessageEvent = chatMessageEvent;
        // With no listener yet, the event is only kept here; a listener set later does not get it
        // unless the event is set again.
        if (messageListener != null) {
            messageListener.setChatMessageEvent(chatMessageEvent);
        }
    }

    public void setQosEvent(MessageQosEvent qosEvent) {
        this.qosEvent = qosEvent;
    }

    public MessageQosEvent getQosEvent() {
        return qosEvent;
    }
}
