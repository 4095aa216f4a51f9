/*
 * Builds MsgBean objects from the server's history rows and routes them. buildHistoryMsg maps one
 * row's fields, while saveHistoryMsg parses the JSON body, works out the chat it belongs to,
 * optionally stores it with its conversation, and always posts it to the chat screens.
 */
package app.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.module_base.model.bean.MsgDataContent;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Turns the server's stored message rows (a MsgDataContent body: sender f, target t, chat type cy
 * 0 single, 1 system, 2 group, message type ty, text m, time) into chat messages.
 */
public class HistoryMsgConverter {

    /** The MsgBean of a stored row of chat to (the group, or the other user), sent by from. */
    public static MsgBean buildHistoryMsg(boolean isMeSend, String fp, MsgDataContent body, String to, String from, boolean isGroup, boolean isRead) {
        // The caller's flag, or a sender equal to the current user, makes the row outgoing, which
        // also picks its row type.
        boolean meSend = isMeSend || from.equals(StringUtils3.getCurrentUserUid());
        MsgBean bean = new MsgBean(ChatMessageEvent.rowType(body.getTy(), meSend), meSend);
        bean.setFp(fp);
        bean.setsMsgId(fp);
        bean.setMessageType(body.getTy());
        bean.setFromUid(from);
        bean.setFromNickName(body.getNickName());
        bean.setContent(body.getM());
        bean.setLocalSendTime(parseTime(body.getTime()));
        bean.setIsRead(isRead ? 1 : 0);
        bean.setSendStatus(2);
        // Group rows get mode 2 and the group id as gid; single rows get mode 1 and no gid.
        bean.setMessage_mode(isGroup ? 2 : 1);
        if (isGroup) {
            bean.setGid(to);
        }
        return bean;
    }

    /**
     * A stored row that came as IM packet type typeu, its body the MsgDataContent JSON dataContent:
     * as a received message, with saveNow it is stored in its chat and becomes the conversation's
     * last message (notify hands the row to the conversation list); the chat screens get it as a
     * MsgBusEvent.
     */
    public static void saveHistoryMsg(String fp, String dataContent, String from, int typeu, boolean saveNow, boolean notify) {
        MsgDataContent body = GsonHolder.getGson().fromJson(dataContent, MsgDataContent.class);
        boolean isGroup = body.getCy() == 2;
        // Group (cy 2) rows belong to target t, single (cy 0) rows to sender f, and any other cy
        // to the packet's from; for example, cy 2 with t "g9" goes to chat "g9".
        String chatId = isGroup ? body.getT() : body.getCy() == 0 ? body.getF() : from;
        // isMeSend and isRead go in as false, yet buildHistoryMsg still makes the row outgoing
        // when f is the current user.
        MsgBean bean = buildHistoryMsg(false, fp, body, chatId, body.getF(), isGroup, false);
        if (saveNow) {
            ChatDatabaseHelper.getInstance().saveMessage(bean, chatId);
            ChatUtils.getInstance().saveConversation(chatId, bean, isGroup, false, false, true);
            if (notify) {
                EventBus.getDefault().post(ChatUtils.getInstance().getConversation(chatId));
            }
        }
        // Posted whether or not saveNow stored the row.
        EventBus.getDefault().post(new MsgBusEvent(bean, chatId));
    }

    /** A row's time: milliseconds, or "yyyy-MM-dd HH:mm:ss"; now when it has none. */
    private static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return System.currentTimeMillis();
        }
        // A digits-only string is read as epoch milliseconds ("1000" is 1000 ms), and anything
        // else goes through TimeUtils' default pattern; a digit string too long for a long makes
        // parseLong throw.
        return TextUtils.isDigitsOnly(time) ? Long.parseLong(time) : TimeUtils.string2Millis(time);
    }
}
