/*
 * Carries picked chat messages from a chat to the forward pickers and sends them out.
 * setForwardMessages stores the picks in static state, and buildMessages turns them into IM
 * messages without addressing. forward addresses a copy of each, plus an optional text line, to
 * every target in turn, sends it and records it locally. The static list is shared by all callers,
 * so each selection replaces the last and buildMessages must follow the setForwardMessages of the
 * same forward.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.protobuf.ByteString;
import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.model.bean.RecentContactBean;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.ObservableEmitter;

/**
 * Forwarding chat messages: a chat puts the picked messages here, the contact, group or
 * new-group picker then sends them to each picked chat over the IM connection, each as a new
 * message of this account, followed by the line the user added.
 */
public class ForwardHelper {
    /**
     * The picks of the forward in progress, shared process-wide.
     */
    private static final List<MsgBean> messages = new ArrayList<>();
    /**
     * The source chat's type, applied to every picked message in buildMessages.
     */
    private static boolean fromGroup;

    public static void setForwardMessages(boolean isGroup, MsgBean... beans) {
        // Clearing first means a call with no beans leaves nothing to forward.
        messages.clear();
        for (MsgBean bean : beans) {
            messages.add(bean);
        }
        fromGroup = isGroup;
    }

    /** The picked messages as IM messages (sender, receiver and ids are set when they are sent). */
    public static Message.IMChatMessage[] buildMessages() {
        Message.IMChatMessage[] result = new Message.IMChatMessage[messages.size()];
        for (int i = 0; i < result.length; i++) {
            // The sender argument is empty here; forward later sets the id, chat type, sender,
            // receiver, nickname and time on each copy.
            result[i] = ChatMessageEvent.toImMessage("", messages.get(i), fromGroup ? Message.ChatType.GroupChat : Message.ChatType.SingleChat);
        }
        return result;
    }

    /**
     * Sends the messages, then the added text if any, to every target (RecentContactBean,
     * GroupBean or FriendBean); each sent message is kept in its chat like one typed there.
     * True when every message went out.
     */
    public static boolean forward(ObservableEmitter<Boolean> emitter, String text, Message.IMChatMessage[] imChatMessages, List<?> targets) {
        // Stays true only if every send returns 0. A failure turns it false but does not stop the
        // remaining sends or targets.
        boolean allSent = true;
        UserInfoBean me = BaseApplication.getInstance().getUserInfoBean();
        for (Object target : targets) {
            String to;
            boolean isGroup;
            if (target instanceof RecentContactBean) {
                to = ((RecentContactBean) target).id;
                isGroup = ((RecentContactBean) target).isGroup;
            } else if (target instanceof GroupBean) {
                to = ((GroupBean) target).getG_id();
                isGroup = true;
            } else {
                to = ((FriendBean) target).getUser_uid();
                isGroup = false;
            }
            // A fresh list per target, so the added line joins only this target's copy and the
            // caller's array stays as it was.
            List<Message.IMChatMessage> outgoing = new ArrayList<>();
            for (Message.IMChatMessage message : imChatMessages) {
                outgoing.add(message);
            }
            if (!TextUtils.isEmpty(text)) {
                TextMsgContent line = new TextMsgContent(); // the added line goes as a typed text
                // The added line carries an empty JSON object as its at info, so it mentions
                // nobody.
                line.setAtInfo("{}");
                line.setContent(text);
                // The text content is serialized with the shared Gson and sent as UTF-8 bytes.
                outgoing.add(Message.IMChatMessage.newBuilder()
                        .setMType(Message.IMChatMessage.MessageType.TextMessage)
                        .setContent(ByteString.copyFromUtf8(GsonHolder.getGson().toJson(line))).build());
            }
            for (Message.IMChatMessage message : outgoing) {
                // Each copy gets a new random message id, so one message forwarded to two chats
                // becomes two distinct messages. The nickname falls back to an empty string
                // because protobuf setters reject null.
                Message.IMChatMessage sent = message.toBuilder()
                        .setMsgId(UUID.randomUUID().toString())
                        .setCType(isGroup ? Message.ChatType.GroupChat : Message.ChatType.SingleChat)
                        .setFrom(me.getUser_uid())
                        .setTo(to)
                        .setNick(me.getNickname() == null ? "" : me.getNickname())
                        .setSendTime(TimeHelper.getCurrentTimeMillis())
                        .build();
                // A nonzero result from send counts as a failure.
                if (ImClientCore.getInstance().send(sent) != 0) {
                    allSent = false;
                }
                // The message is recorded in the local chat whether or not the send succeeded.
                ChatMessageEvent.handleMsg(sent, true, true);
            }
        }
        return allSent;
    }

    /** Whether a message to resend already has its file uploaded (it then goes out at once). */
    public static boolean getExtra(MsgBean msgBean) {
        // Any status other than 1 counts as not yet uploaded.
        return msgBean.getUploadFileStatus() == 1;
    }

    /** The line a forwarded message shows in the confirmation. */
    static String describe(Message.IMChatMessage message) {
        switch (message.getMType()) {
            case TextMessage:
            case AtMessage:
                // Text and at messages show their formatted content; the other known types show a
                // bracketed type label, and anything else a generic one.
                return TextFormatter.format(message.getContent().toStringUtf8()).toString();
            case ImageMessage:
            case StickersMessage:
                return "[图片]";
            case VideoMessage:
                return "[视频]";
            case VoiceMessage:
                return "[语音]";
            case FileMessage:
                return "[文件]";
            default:
                return "[消息]";
        }
    }

    /** The toast when more chats are picked than a forward may go to. */
    public static void showSelectLimit(Context context, boolean isGroup) {
        // Chooses the group or the friend limit text by isGroup.
        ToastUtils.showToast(context.getString(isGroup ? R.string.forward_group_limit : R.string.forward_friend_limit));
    }
}
