/*
 * Single path for outgoing chat messages. Every variant builds the protobuf through
 * ChatMessageEvent.toImMessage and passes it to ImClientCore.send, returning that result
 * unchanged. The chat type comes from the bean's message mode, so callers set message mode,
 * messageType and content before calling.
 */
package app.net;

import android.content.Context;

import com.protoc.message.Message;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

/**
 * Sends one-to-one chat messages over the app's IM connection; sendMessage sends a group's message
 * (message mode 2) to the group. Each call returns 0 once the message is on its way (the server's
 * ACK then reports it delivered) or an ImClientCore error code.
 */
public class ChatMessageSender {

    public static int sendMessage(Context context, String toUid, MsgBean msgBean) {
        // Any mode other than 2 is sent as a single chat.
        Message.ChatType type = msgBean.getMessage_mode() == 2 ? Message.ChatType.GroupChat : Message.ChatType.SingleChat;
        return ImClientCore.getInstance().send(ChatMessageEvent.toImMessage(toUid, msgBean, type));
    }

    public static int sendText(Context context, String toUid, MsgBean msgBean) {
        return sendMessage(context, toUid, msgBean);
    }

    public static int sendImage(Context context, String toUid, MsgBean msgBean) {
        return sendMessage(context, toUid, msgBean);
    }

    public static int sendVoice(Context context, String toUid, MsgBean msgBean) {
        return sendMessage(context, toUid, msgBean);
    }

    public static int sendVideo(Context context, String toUid, MsgBean msgBean) {
        return sendMessage(context, toUid, msgBean);
    }

    public static int sendFile(Context context, String toUid, MsgBean msgBean) {
        return sendMessage(context, toUid, msgBean);
    }

    public static int sendGeneric(Context context, String toUid, MsgBean msgBean) {
        return sendMessage(context, toUid, msgBean);
    }

    /**
     * A withdrawal is sent like any other message and is marked only by the bean's messageType. A
     * receiver's handleMsg then deletes the message it names.
     */
    public static int withdrawMsg(Context context, String toUid, MsgBean msgBean) {
        return sendMessage(context, toUid, msgBean);
    }
}
