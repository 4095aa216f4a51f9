/*
 * Keeps the per-user conversation list in greenDAO, with each row keyed by owner uid and chat id.
 * getConversation looks rows up for the signed-in user. saveConversation and updateTopChat create
 * missing rows through getOrCreate; the other update methods change only rows that already exist.
 * All writes go through insertOrReplace, so a fresh row and a loaded row are saved the same way.
 * getConversations and deleteChat take the owner explicitly.
 */
package app.net;

import android.text.TextUtils;

import com.greendao.ConversationBeanDao;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.ConversationBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.Collections;
import java.util.List;

/**
 * The conversation list as stored on the device: one ConversationBean row per chat of the
 * signed-in user (myId = owner, counterId = the friend's uid or the group id; chat_type "0" for a
 * one-to-one chat, "2" for a group), holding the last message, draft, unread count and flags.
 */
public class ChatUtils {
    /**
     * Eager singleton with no state of its own; every call reads the DAO anew.
     */
    private static final ChatUtils instance = new ChatUtils();

    public static ChatUtils getInstance() {
        return instance;
    }

    /**
     * Requires BaseApplication to be set up with its DaoSession before any method here runs.
     */
    public static ConversationBeanDao getConversationDao() {
        return (ConversationBeanDao) BaseApplication.getInstance().getDaoSession().getDao(ConversationBean.class);
    }

    private static String uid() {
        return StringUtils3.getCurrentUserUid();
    }

    /**
     * Returns null when the current user has no row for the chat. limit(1) keeps unique() from
     * throwing if duplicate rows exist.
     */
    public ConversationBean getConversation(String chatId) {
        return getConversationDao().queryBuilder().where(ConversationBeanDao.Properties.MyId.eq(uid()),
                ConversationBeanDao.Properties.CounterId.eq(chatId)).limit(1).unique();
    }

    /** The owner's conversations, pinned ones first, then the newest message first. */
    public List<ConversationBean> getConversations(String ownerUid) {
        return sort(getConversationDao().queryBuilder()
                .where(ConversationBeanDao.Properties.MyId.eq(ownerUid)).list());
    }

    public static List<ConversationBean> sort(List<ConversationBean> list) {
        // Pinned rows come first; within each group the larger msg_time2 comes first. Example: a
        // pinned row at 100 precedes an unpinned one at 200, and of two unpinned rows, 200
        // precedes 100. The list is sorted in place and returned.
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1)
                : Long.compare(toLong(b.getMsg_time2()), toLong(a.getMsg_time2())));
        return list;
    }

    private static long toLong(String s) {
        // A null or non-numeric time counts as 0 and sorts last in its group.
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean isGroupChat(String chatType) {
        // Only "2" counts as a group; "0" and null do not.
        return "2".equals(chatType);
    }

    /**
     * Nothing is written here. A new row reaches the database only when the caller saves it.
     */
    private ConversationBean getOrCreate(String chatId, boolean isGroup) {
        ConversationBean bean = getConversation(chatId);
        if (bean == null) {
            // Every text column starts non-null ("" or "{}" for the transfer field). msg_time2
            // starts at now, which places a new row at the top of its group.
            bean = new ConversationBean();
            bean.setMyId(uid());
            bean.setCounterId(chatId);
            bean.setChat_type(isGroup ? "2" : "0");
            bean.setFid(isGroup ? "" : chatId);
            bean.setG_id(isGroup ? chatId : "");
            bean.setG_name("");
            bean.setNickname("");
            bean.setIsFriend(isGroup ? "0" : "1");
            bean.setDraft("");
            bean.setMsg_content("");
            bean.setMsg_type("");
            bean.setExt1("");
            bean.setMsg_time2("" + TimeHelper.getCurrentTimeMillis());
            bean.setMsgFp("");
            bean.setHaveTransferMeNoClaim("{}");
        }
        return bean;
    }

    /**
     * Writes msgBean as the chat's last message (or, with isDraft, its content as the draft) into
     * the conversation row, creating the row when missing; isUnread counts one more unread message.
     */
    public void saveConversation(String chatId, MsgBean msgBean, boolean isGroup, boolean isOffline, boolean isDraft, boolean isUnread) {
        ConversationBean bean = getOrCreate(chatId, isGroup);
        // A name is only overwritten by a non-empty one, so a message without a name keeps the
        // stored name.
        if (isGroup && !TextUtils.isEmpty(msgBean.getFromGName())) {
            bean.setG_name(msgBean.getFromGName());
        } else if (!isGroup && !TextUtils.isEmpty(msgBean.getFromNickName())) {
            bean.setNickname(msgBean.getFromNickName());
        }
        // A draft leaves the last message, unread count and flags untouched, but the time below is
        // still updated.
        if (isDraft) {
            bean.setDraft(msgBean.getContent());
        } else {
            bean.setDraft("");
            bean.setMsg_content(msgBean.getContent() == null ? "" : msgBean.getContent());
            bean.setMsg_type("" + msgBean.getMessageType());
            bean.setMeSend(msgBean.isMeSend());
            // A send status of -1 marks the row as having a failed send.
            bean.setSendError(msgBean.getSendStatus() == -1);
            bean.setMsgFp(msgBean.getFp() == null ? "" : msgBean.getFp());
            bean.setIsCumulativeOffNum(isOffline);
            // Adds to the stored count: three unread messages saved one after another give 3.
            if (isUnread) {
                bean.setOffline_num(bean.getOffline_num() + 1);
            }
        }
        // A message without a positive local send time is dated now.
        bean.setMsg_time2("" + (msgBean.getLocalSendTime() > 0 ? msgBean.getLocalSendTime() : TimeHelper.getCurrentTimeMillis()));
        getConversationDao().insertOrReplace(bean);
    }

    public void updateConversation(ConversationBean bean) {
        getConversationDao().insertOrReplace(bean);
    }

    public void clearConversationDraft(String chatId) {
        ConversationBean bean = getConversation(chatId);
        if (bean != null) {
            bean.setDraft("");
            updateConversation(bean);
        }
    }

    /** Sets the chat's unread count; a chat without a row whose messages came offline gets one, its newest message shown. */
    public void updateOfflineNum(String ownerUid, String chatId, int num) {
        ConversationBean bean = getConversation(chatId);
        // The latest stored message is read only when the row is missing and num is positive, so a
        // zero count never creates a row.
        MsgBean latest = bean == null && num > 0 ? ChatDatabaseHelper.getInstance().getLatestMsg(chatId) : null;
        if (latest != null) {
            // Saved as offline and not unread, because the count is set outright just below.
            saveConversation(chatId, latest, latest.getMessage_mode() == 2, true, false, false);
            bean = getConversation(chatId);
        }
        if (bean != null) {
            // Set, not added: num 3 on a newly created row gives 3, not 4.
            bean.setOffline_num(num);
            updateConversation(bean);
        }
    }

    /** The name shown for the chat: the friend's nickname, or the group's name. */
    public void updateChatName(String chatId, String name, boolean isGroup) {
        ConversationBean bean = getConversation(chatId);
        if (bean != null && name != null) {
            if (isGroup) {
                bean.setG_name(name);
            } else {
                bean.setNickname(name);
            }
            updateConversation(bean);
        }
    }

    /** Pins ("1") or unpins the chat; a chat without a row gets one so that it shows pinned. */
    public void updateTopChat(String chatId, String status, boolean isGroup, boolean isFriend, String name) {
        // Unlike the other setters, this creates the row, so pinning a chat that has no messages
        // still lists it.
        ConversationBean bean = getOrCreate(chatId, isGroup);
        bean.setIsTop("1".equals(status));
        // This can only set the friend flag, never clear it.
        if (isFriend) {
            bean.setIsFriend("1");
        }
        if (isGroup) {
            bean.setG_name(name);
        } else {
            bean.setNickname(name);
        }
        updateConversation(bean);
    }

    public void updateNoPrompt(String chatId, String status) {
        // Only an existing row changes; muting a chat without a row has no effect.
        ConversationBean bean = getConversation(chatId);
        if (bean != null) {
            bean.setIsNoProm("1".equals(status));
            updateConversation(bean);
        }
    }

    public void setAtMe(String chatId, boolean atMe) {
        ConversationBean bean = getConversation(chatId);
        if (bean != null) {
            bean.setIsAtMe(atMe);
            updateConversation(bean);
        }
    }

    /** Clears the group's join-application notice that admins see on the conversation row. */
    public void clearNotification(String groupId) {
        ConversationBean bean = getConversation(groupId);
        if (bean != null) {
            bean.setIsHaveGroupApply(false);
            bean.setGroupApplyNum(0);
            updateConversation(bean);
        }
    }

    /** Empties the chat's last message preview (its messages were cleared). */
    public void clearMessages(String chatId) {
        // The draft, pin, mute and time are kept, so the row stays in place with an empty preview.
        ConversationBean bean = getConversation(chatId);
        if (bean != null) {
            bean.setMsg_content("");
            bean.setMsg_type("");
            bean.setOffline_num(0);
            updateConversation(bean);
        }
    }

    public void deleteChat(String ownerUid, String chatId) {
        // Deleting by query bypasses greenDAO's identity scope. detachAll then drops cached
        // entities, so a later getConversation cannot return the deleted row.
        getConversationDao().queryBuilder().where(ConversationBeanDao.Properties.MyId.eq(ownerUid),
                ConversationBeanDao.Properties.CounterId.eq(chatId)).buildDelete().executeDeleteWithoutDetachingEntities();
        getConversationDao().detachAll();
    }
}
