/*
 * Converts incoming IM protobuf messages into MsgBeans, stores them through ChatDatabaseHelper and
 * ChatUtils, and broadcasts them on the default EventBus. toImMessage does the reverse for
 * ChatMessageSender. handle is the entry point for chat messages and sends each to read-receipt,
 * call-signal or ordinary handling. handleServerMessage takes server notices separately. Every
 * path uses the same conversation id (conversationId) and the row number (rowType) that
 * ChatViewHolderFactory turns back into a view holder, so the stored bean, the conversation row
 * and the posted events refer to the same chat and layout.
 */
package app.net;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.model.bus_event.SendMsgResultChatViewEvent;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import com.valdelor.module_base.model.bean.msg_define.MyMsgBody4Friend;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns the chat messages of an IM session into MsgBeans and hands them to the chat screens
 * (MsgBusEvent, keyed by conversation: the sender of a single chat, the group of a group chat,
 * the other side for a message this account sent).
 */
public class ChatMessageEvent {
    private final ImAppCallbacks app;

    public ChatMessageEvent(ImAppCallbacks app) {
        this.app = app;
    }

    /**
     * Read receipts are tested first, then call signals by the raw type number. Only the remaining
     * messages are stored and announced, with both saving and notifying switched on.
     */
    public void handle(Message.IMChatMessage message) {
        if (message.getMType() == Message.IMChatMessage.MessageType.HaveReadMessage) {
            handleMsgChange(message);
        } else if (CallSignal.isSignal(message.getMTypeValue())) {
            CallSignal.receive(toBean(message));
        } else {
            handleMsg(message, true, true);
        }
    }

    /**
     * The MsgBean of a chat message. Its content is the message's content as text (what
     * ChatMessageSender put in: the MsgBean content); the layout type follows the content type.
     */
    public static MsgBean buildChatMessage(boolean isMeSend, String msgId, Message.IMChatMessage message, String to, String from, boolean isGroup, boolean isRead) {
        // A message this account sent from elsewhere arrives with from equal to the IM user id, so
        // it is treated as sent here too. When no one is logged in, currentUid gives "" and only
        // an empty sender matches.
        boolean meSend = isMeSend || from.equals(currentUid());
        // Computed as if received, so the media check below sees one number per kind. An image is
        // 2 whether it was sent (20) or received.
        int layoutType = rowType(message.getMTypeValue(), false);
        MsgBean bean = new MsgBean(rowType(message.getMTypeValue(), meSend), meSend);
        bean.setFp(msgId);
        bean.setsMsgId(message.getSMsgId());
        bean.setMessageType(message.getMTypeValue());
        bean.setFromUid(from);
        bean.setFromNickName(message.getNick());
        bean.setHeadName(message.getIcon());
        // Must come before setMediaFile, which parses the media descriptor back out of this
        // content.
        bean.setContent(message.getContent().toStringUtf8());
        bean.setLocalSendTime(message.getSendTime());
        bean.setExpireTime(message.getExpireTime());
        bean.setIsRead(isRead ? 1 : 0);
        // A read receipt later raises this to 4 through handleMsgChange.
        bean.setSendStatus(2);
        // Message mode 2 marks a group chat and 1 a single chat. ChatMessageSender reads the same
        // field back to choose the chat type.
        bean.setMessage_mode(isGroup ? 2 : 1);
        if (isGroup) {
            bean.setGid(to);
            bean.setgName(message.getGName());
        }
        // Rows 2, 3, 4 and 11 are the image, video, voice and file rows. Their content is a
        // protobuf descriptor rather than text.
        if (layoutType == 2 || layoutType == 3 || layoutType == 4 || layoutType == 11) {
            setMediaFile(bean, message.getMType());
        }
        return bean;
    }

    /**
     * A picture's, video's, voice note's or file's file is on the file server: the row and the
     * preview fetch it by its name (a video's cover by the cover's).
     */
    private static void setMediaFile(MsgBean bean, Message.IMChatMessage.MessageType type) {
        // Set before parsing, so it is 1 even when the descriptor below fails to parse and the
        // file name stays unset.
        bean.setUploadFileStatus(1);
        try {
            byte[] content = bean.getContentByte();
            if (type == Message.IMChatMessage.MessageType.ImageMessage) {
                bean.setFileName(Message.ImageMessage.parseFrom(content).getName());
            } else if (type == Message.IMChatMessage.MessageType.VideoMessage) {
                bean.setFileName(Message.VideoMessage.parseFrom(content).getName());
                // A video carries two server names: the clip and its cover image.
                bean.setVideoPreviewFileName(Message.VideoMessage.parseFrom(content).getCImg());
            } else if (type == Message.IMChatMessage.MessageType.VoiceMessage) {
                bean.setFileName(Message.VoiceMessage.parseFrom(content).getName());
            } else {
                bean.setFileName(Message.FileMessage.parseFrom(content).getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The chat row (ChatViewHolderFactory's number) of a message of this type, received or sent by this account. */
    static int rowType(int messageType, boolean meSend) {
        // Example: message type 1 gives row 2. Sent by this account it becomes 20, which
        // ChatViewHolderFactory divides back to 2 with the mirrored layout.
        int row = receivedRowType(messageType);
        // Red packets and transfers cannot use 5*10 and 6*10, because 50 is the system row and 60
        // the safety tip, so they get 140 and 160. An unknown type stays 50 even when sent, so a
        // system line is never mirrored.
        return row == 50 || !meSend ? row : row == 7 ? 17 : row == 5 ? 140 : row == 6 ? 160 : row * 10;
    }

    /**
     * Types 0 and 3 share the text row 1. Type 4 shares the transfer row 6 with TYPE_TRANSFER.
     * Anything unlisted falls to the system row 50.
     */
    private static int receivedRowType(int messageType) {
        switch (messageType) {
            case 0:
            case 3:
                return 1;
            case 1:
                return 2;
            case 6:
                return 3;
            case 2:
                return 4;
            case MyMsgBody4Friend.TYPE_RED_ENVELOPE:
                return 5;
            case 4:
            case MyMsgBody4Friend.TYPE_TRANSFER:
                return 6;
            case MyMsgBody4Friend.TYPE_BIG_EMOJI:
                return 7;
            case MyMsgBody4Friend.TYPE_CUSTOM:
                return 8;
            case MyMsgBody4Friend.TYPE_GROUP_SHOCK_STATUS:
                return 9;
            case 5:
                return 11;
            default:
                return 50;
        }
    }

    /**
     * A read receipt: the friend read this account's message with that fingerprint; it becomes
     * read (send status 4) in the store and on the open chat, as a send result.
     */
    public static void handleMsgChange(Message.IMChatMessage message) {
        // A receipt sent by the friend has the friend as from, so chatId is the friend's uid.
        String chatId = conversationId(message);
        ChatDatabaseHelper.getInstance().updateSendStatus(chatId, message.getMsgId(), 4);
        // Posted as a send result, so an open chat updates the row with that fingerprint the same
        // way it handles a send acknowledgement.
        EventBus.getDefault().post(new SendMsgResultChatViewEvent(message.getMsgId(), 4, chatId));
    }

    /**
     * A received message: with saveNow it is stored in the chat's messages (a recall deleting the
     * message it names) and becomes the conversation's last message (one more unread unless its
     * chat is open); notify then hands the conversation row to the conversation list. The chat screens get it as a MsgBusEvent.
     */
    public static void handleMsg(Message.IMChatMessage message, boolean saveNow, boolean notify) {
        // The bean is built even when nothing is saved, because the chat screens receive it
        // regardless.
        MsgBean bean = toBean(message);
        String chatId = conversationId(message);
        // stored only within the app, for its signed-in user
        if (saveNow && BaseApplication.getInstance() != null) {
            boolean isGroup = message.getCType() == Message.ChatType.GroupChat;
            // Saved first. For a recall, the recall entry itself stays in the chat and
            // deleteRecalled then removes only the message it names.
            ChatDatabaseHelper.getInstance().saveMessage(bean, chatId);
            if (bean.getMessageType() == Message.IMChatMessage.MessageType.BackMessage_VALUE) {
                deleteRecalled(bean, chatId);
            }
            // Set after the message is saved, so that saveConversation can take the group's name
            // for the conversation row.
            bean.setFromGName(message.getGName());
            boolean isOpen = chatId.equals(BaseApplication.getInstance().getCurrentChatId());
            // Unread grows only for messages from others whose chat is not on screen. A friend's
            // message in a closed chat adds one; the same message with that chat open adds none.
            ChatUtils.getInstance().saveConversation(chatId, bean, isGroup, false, false, !bean.isMeSend() && !isOpen);
            if (notify) {
                EventBus.getDefault().post(ChatUtils.getInstance().getConversation(chatId));
            }
        }
        // Posted whether or not the message was saved, after any conversation update.
        EventBus.getDefault().post(new MsgBusEvent(bean, chatId));
        // Shake reminders fire only for other members' shakes, not for this account's own.
        if (bean.getMessageType() == MyMsgBody4Friend.TYPE_GROUP_SHOCK_STATUS && !bean.isMeSend()) {
            GroupShockReminder.remind(bean, chatId);
        }
    }

    /** A recall deletes the message it names (BackDelMessage's sMsgId, its fingerprint) from the chat, as one's own recall does. */
    private static void deleteRecalled(MsgBean recall, String chatId) {
        try {
            // A recall whose content is not a BackDelMessage is logged and leaves the chat as
            // saved.
            ChatDatabaseHelper.getInstance().deleteMessage(chatId, Message.BackDelMessage.parseFrom(recall.getContentByte()).getSMsgId());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * A server message: a notice is stored in the system chat ("0", its content the notice's JSON),
     * a payment assistant message in chat "_1" (its content the protobuf bytes); each becomes its
     * chat's last message, and notify hands the conversation row to the conversation list.
     */
    public static void handleServerMessage(Message.IMServerMessage message, boolean notify) {
        boolean isPayment = message.getSMsgType() == Message.IMServerMessage.ServerMsgType.PaymentAssistantMessage;
        String chatId = isPayment ? "_1" : "0";
        // Row 50 is the system line, and the bean is never marked as sent by this account.
        MsgBean bean = new MsgBean(50, false);
        // The server id doubles as the fingerprint, so a re-delivered message is recognised by
        // containsMessage below.
        bean.setFp(message.getSMsgId());
        bean.setsMsgId(message.getSMsgId());
        bean.setFromUid(message.getFrom());
        bean.setFromNickName(message.getNick());
        bean.setHeadName(message.getIcon());
        bean.setLocalSendTime(message.getSendTime());
        bean.setSendStatus(2);
        bean.setMessageType(message.getSMsgTypeValue());
        if (isPayment) {
            // Payment content stays as raw protobuf bytes; notices keep theirs as UTF-8 text.
            bean.setContent(message.getContent().toByteArray());
        } else {
            bean.setContent(message.getContent().toStringUtf8());
        }
        // Checked before saveMessage, which could otherwise make the message look already present.
        boolean isNew = !ChatDatabaseHelper.getInstance().containsMessage(chatId, bean.getFp());
        ChatDatabaseHelper.getInstance().saveMessage(bean, chatId);
        // one delivered again after its chat's row was deleted brings the row back
        if (isNew || notify && ChatUtils.getInstance().getConversation(chatId) == null) {
            // Unread is counted only when notifying, so a quiet sync restores or creates the row
            // without an unread mark.
            ChatUtils.getInstance().saveConversation(chatId, bean, false, false, false, notify);
        }
        if (notify) {
            EventBus.getDefault().post(ChatUtils.getInstance().getConversation(chatId));
            // Only a new payment message goes to the chat screen, so a repeated delivery is not
            // listed twice.
            if (isPayment && isNew) {
                // the open payment assistant lists it at the top
                EventBus.getDefault().post(new MsgBusEvent(bean, chatId));
            }
        }
    }

    private static MsgBean toBean(Message.IMChatMessage message) {
        // Incoming messages start as unread and not sent here. buildChatMessage then decides "sent
        // by me" from the sender.
        return buildChatMessage(false, message.getMsgId(), message, message.getTo(), message.getFrom(),
                message.getCType() == Message.ChatType.GroupChat, false);
    }

    private static String conversationId(Message.IMChatMessage message) {
        // Example: a message from A to me gives A. My message to B, sent from another device,
        // gives B. Any group message gives the group id carried in to.
        if (message.getFrom().equals(currentUid()) || message.getCType() == Message.ChatType.GroupChat) {
            return message.getTo();
        }
        return message.getFrom();
    }

    /**
     * The user logged in to IM, "" when none.
     */
    private static String currentUid() {
        // Returns "" instead of null, so the equals checks above and the protobuf setFrom below
        // never receive null.
        String uid = ImClientCore.getInstance().getUserId();
        return uid == null ? "" : uid;
    }

    /**
     * The message a MsgBean is sent as; its type number is the MsgBean's messageType.
     */
    static Message.IMChatMessage toImMessage(String to, MsgBean msgBean, Message.ChatType chatType) {
        // Null text fields become "" because protobuf builders reject null. The fingerprint
        // travels as msgId, which the receiver's buildChatMessage stores back as fp and read
        // receipts quote. The send time is taken at sending, not from the bean.
        return Message.IMChatMessage.newBuilder()
                .setMsgId(msgBean.getFp())
                .setCType(chatType)
                .setMTypeValue(msgBean.getMessageType())
                .setFrom(currentUid())
                .setTo(to)
                .setNick(msgBean.getFromNickName() == null ? "" : msgBean.getFromNickName())
                .setIcon(msgBean.getHeadName() == null ? "" : msgBean.getHeadName())
                .setGName(msgBean.getgName() == null ? "" : msgBean.getgName())
                .setContent(ByteString.copyFromUtf8(msgBean.getContent() == null ? "" : msgBean.getContent()))
                .setSendTime(System.currentTimeMillis())
                .setExpireTime(msgBean.getExpireTime())
                .build();
    }
}
