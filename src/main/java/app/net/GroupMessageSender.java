/*
 * Every public method funnels into sendGenericGroup, which wraps the MsgBean as a group-chat IM
 * message addressed to groupId and hands it to the shared ImClientCore. The per-kind methods
 * differ only in name, because the message kind travels inside msgBean, so each returns exactly
 * what sendGenericGroup does.
 */
package app.net;

import android.content.Context;

import com.protoc.message.Message;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

/**
 * Sends group chat messages over the app's IM connection: addressed to the group id, which the
 * server relays to the members. Returns as ChatMessageSender does.
 */
public class GroupMessageSender {

    /**
     * The result is ImClientCore.send's: 0 once the frame is written to the socket, which is not
     * yet delivery (the server's ACK reports that), or CODE_NOT_CONNECTED (-1) when not logged in
     * or when the write failed.
     */
    public static int sendGenericGroup(Context context, String groupId, MsgBean msgBean) {
        return ImClientCore.getInstance().send(ChatMessageEvent.toImMessage(groupId, msgBean, Message.ChatType.GroupChat));
    }

    public static int sendText(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    public static int sendImage(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    public static int sendVoice(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    public static int sendFile(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    public static int sendTextGroup(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    public static int sendTextAtGroup(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    public static int sendImageGroup(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    public static int sendVoiceGroup(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    public static int sendVideoGroup(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    public static int sendFileGroup(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    public static int sendStickerGroup(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }

    /**
     * A withdrawal travels like any other message; whatever marks it as a withdrawal must already
     * be set in msgBean.
     */
    public static int withdrawMsgGroup(Context context, String groupId, MsgBean msgBean) {
        return sendGenericGroup(context, groupId, msgBean);
    }
}
