/*
 * Carries a one-to-one call's signalling over ordinary chat messages. send wraps a signal name and
 * the video flag into JSON and sends it with the room name as the message type. receive parses
 * that JSON on the calling thread and then acts on the main thread. An invite opens the callee's
 * call screen or is answered with busy. Cancel, reject and busy become events. record writes the
 * call summary into both users' chat with each other.
 */
package app.net;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.shell.ShellRTCVideoA;
import com.valdelor.lite.shell.ShellRTCVoiceA;
import com.valdelor.lite.view.rtc.event.RTCBusyEvent;
import com.valdelor.lite.view.rtc.event.RTCCancelEvent;
import com.valdelor.lite.view.rtc.event.RTCRejectEvent;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import org.greenrobot.eventbus.EventBus;

/**
 * The signals of a one-to-one call, sent to the other user as IM chat messages whose type is the
 * call's (its room name as the chat starts it: 110 video, 112 or 120 voice), the content
 * {"call": signal, "isVideo"}: the caller's invitation rings the call
 * screen of the callee (or is answered busy while a call runs there); until the two meet in the
 * room, the caller's cancel and the callee's reject or busy close the other side's call screen.
 * The call's record (its duration, or cancelled) goes to both users' chat.
 */
public class CallSignal {
    public static final String INVITE = "invite";
    public static final String CANCEL = "cancel";
    public static final String REJECT = "reject";
    public static final String BUSY = "busy";
    public static final String RECORD = "record";

    /**
     * Only these three room names count as signals; any other message type is not handled by this
     * class.
     */
    public static boolean isSignal(int messageType) {
        return messageType == 110 || messageType == 112 || messageType == 120;
    }

    public static void send(String toUid, String signal, String roomName, boolean isVideo) {
        // Builds the {"call", "isVideo"} content and sends it under the room name.
        send(toUid, signal(signal, isVideo), roomName);
    }

    /** The caller's record of the call: kept in the chat with the friend, and sent to the friend's chat. */
    public static void record(String chatId, MsgBean record, String roomName, boolean isVideo) {
        // The local row gets message mode 1 and send status 2, the same values receive gives the
        // friend's copy, so both sides store matching rows.
        record.setMessage_mode(1);
        record.setSendStatus(2);
        ChatDatabaseHelper.getInstance().saveMessage(record, chatId);
        ChatUtils.getInstance().saveConversation(chatId, record, false, false, false, false);
        // The friend gets the record as the usual signal content plus a "content" field, which
        // receive turns back into a row.
        JsonObject content = signal(RECORD, isVideo);
        content.addProperty("content", record.getContent());
        send(chatId, content, roomName);
    }

    private static JsonObject signal(String signal, boolean isVideo) {
        JsonObject content = new JsonObject();
        content.addProperty("call", signal);
        content.addProperty("isVideo", isVideo);
        return content;
    }

    private static void send(String toUid, JsonObject content, String roomName) {
        MsgBean msg = MsgBean.createMeSendBaseMsg(0);
        // roomName must be a decimal number because it becomes the message type. For example,
        // "112" becomes type 112. A non-numeric name makes Integer.parseInt throw before anything
        // is sent.
        msg.setMessageType(Integer.parseInt(roomName));
        msg.setContent(content.toString());
        ChatMessageSender.sendMessage(BaseApplication.getInstance(), toUid, msg);
    }

    /** A received signal, handled on the main thread. */
    public static void receive(MsgBean msg) {
        // Parsing runs on the caller's thread. Content that is not a JSON object throws here. A
        // missing "call" or "isVideo" key fails on the null element, before anything is posted.
        JsonObject content = JsonParser.parseString(msg.getContent()).getAsJsonObject();
        String signal = content.get("call").getAsString();
        // The reverse of send: message type 110 gives back the room name "110".
        String roomName = String.valueOf(msg.getMessageType());
        boolean isVideo = content.get("isVideo").getAsBoolean();
        new Handler(Looper.getMainLooper()).post(() -> {
            Context app = BaseApplication.getInstance();
            // Signals are matched by exact string; any other value of "call" does nothing.
            if (INVITE.equals(signal)) {
                // While a call screen runs or a call is marked, the invite is answered with busy
                // under the same room name and video flag, and no screen opens.
                if (CallStateChecker.isInCall(app)) {
                    send(msg.getFromUid(), BUSY, roomName, isVideo);
                    return;
                }
                // the call screen as the caller's chat starts it, for the callee
                Intent intent = new Intent(app, isVideo ? ShellRTCVideoA.class : ShellRTCVoiceA.class);
                intent.putExtra("chatId", msg.getFromUid());
                intent.putExtra("userId", StringUtils3.getCurrentUserUid());
                intent.putExtra("roomName", roomName);
                intent.putExtra("isVideo", isVideo);
                // isCreator false marks this side as the callee. The chat id is the caller's uid,
                // so replies go back to the caller.
                intent.putExtra("isCreator", false);
                // FLAG_ACTIVITY_NEW_TASK is required because the start comes from the application
                // context, not from an activity.
                app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (CANCEL.equals(signal)) {
                // Cancel, reject and busy are posted as events carrying the whole message. With no
                // subscriber registered, these signals have no effect.
                EventBus.getDefault().post(new RTCCancelEvent(msg));
            } else if (REJECT.equals(signal)) {
                EventBus.getDefault().post(new RTCRejectEvent(msg));
            } else if (BUSY.equals(signal)) {
                EventBus.getDefault().post(new RTCBusyEvent(msg));
            } else if (RECORD.equals(signal)) {
                // the friend's record of the call, a received row of the chat with the friend
                String chatId = msg.getFromUid();
                MsgBean row = new MsgBean(12, false);
                // The row reuses the sender's fp, server id and send time, so it is keyed by the
                // same fp in this chat as the sender's row is in theirs.
                row.setFp(msg.getFp());
                row.setsMsgId(msg.getsMsgId());
                row.setFromUid(chatId);
                row.setContent(content.get("content").getAsString());
                row.setLocalSendTime(msg.getLocalSendTime());
                row.setSendStatus(2);
                row.setMessage_mode(1);
                ChatDatabaseHelper.getInstance().saveMessage(row, chatId);
                // The last flag is true only when the chat with the friend is not the chat
                // currently open.
                ChatUtils.getInstance().saveConversation(chatId, row, false, false, false, !chatId.equals(BaseApplication.getInstance().getCurrentChatId()));
                // The updated conversation and then the new row are posted, so subscribers to
                // either see the record.
                EventBus.getDefault().post(ChatUtils.getInstance().getConversation(chatId));
                EventBus.getDefault().post(new MsgBusEvent(row, chatId));
            }
        });
    }
}
