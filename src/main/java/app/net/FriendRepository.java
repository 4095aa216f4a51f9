/*
 * Reads and writes the signed-in user's per-chat records in the greenDAO session. Every query
 * filters on the current uid and the chat id, so rows of another account on the device are never
 * touched. Offline tasks and newest-server-id rows are fetched with limit(1).unique(), and
 * getMaxSmsgId combines the two. The friend methods detach the cached entity so that
 * NicknameFormatter reads it again.
 */
package app.net;

import com.greendao.ConversationBeanDao;
import com.greendao.FriendBeanDao;
import com.greendao.OfflineMsgCurrentSmsgIdBeanDao;
import com.greendao.OfflineMsgTaskInfoBeanDao;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.ConversationBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.OfflineMsgCurrentSmsgIdBean;
import com.valdelor.module_base.model.bean.database_table.OfflineMsgTaskInfoBean;

/**
 * The signed-in user's local records about a chat partner (a friend or a group): the offline-message
 * task of the chat, the newest server message id seen in it, the conversation row's time and the
 * friend row itself.
 */
public class FriendRepository {
    /**
     * Holds no state; every call fetches its DAO from the application's session again.
     */
    private static final FriendRepository INSTANCE = new FriendRepository();

    public static FriendRepository getInstance() {
        return INSTANCE;
    }

    /**
     * Read on every call, so a change of signed-in account takes effect at once.
     */
    private static String me() {
        return StringUtils3.getCurrentUserUid();
    }

    private static OfflineMsgTaskInfoBeanDao taskDao() {
        return (OfflineMsgTaskInfoBeanDao) BaseApplication.getInstance().getDaoSession().getDao(OfflineMsgTaskInfoBean.class);
    }

    private static OfflineMsgCurrentSmsgIdBeanDao currentDao() {
        return (OfflineMsgCurrentSmsgIdBeanDao) BaseApplication.getInstance().getDaoSession().getDao(OfflineMsgCurrentSmsgIdBean.class);
    }

    /** The pending offline-message fetch of the chat, or null when there is none. */
    public OfflineMsgTaskInfoBean getOfflineTask(String chatId) {
        // limit(1) keeps duplicate rows from making unique() throw; the first match is returned.
        return taskDao().queryBuilder().where(OfflineMsgTaskInfoBeanDao.Properties.MyUid.eq(me()),
                OfflineMsgTaskInfoBeanDao.Properties.Uid_gid.eq(chatId)).limit(1).unique();
    }

    public void updateTask(OfflineMsgTaskInfoBean task) {
        // A task without an owner is stamped with the current uid, then insertOrReplace overwrites
        // any row with the same key.
        if (task.getMyUid().isEmpty()) {
            task.setMyUid(me());
        }
        taskDao().insertOrReplace(task);
    }

    /** Marks the chat's offline fetch as done down to endMsgId. */
    public void updateEndMsgId(boolean isGroup, String chatId, String endMsgId) {
        // Does nothing when the chat has no task, so an end id for an unknown chat is dropped
        // rather than creating a task.
        OfflineMsgTaskInfoBean task = getOfflineTask(chatId);
        if (task != null) {
            task.setEndmsgId(endMsgId);
            task.setIsGroup(isGroup);
            taskDao().update(task);
        }
    }

    /** The newest server message id of the chat on this device, or null when none is stored. */
    public OfflineMsgCurrentSmsgIdBean getCurrentSmsgId(boolean isGroup, String chatId) {
        // isGroup does not narrow the lookup; rows match on owner and chat id only.
        return currentDao().queryBuilder().where(OfflineMsgCurrentSmsgIdBeanDao.Properties.MyUid.eq(me()),
                OfflineMsgCurrentSmsgIdBeanDao.Properties.Uid_gid.eq(chatId)).limit(1).unique();
    }

    /** The newest server message id known for the chat: the stored one, else the task's; "0" for none. */
    public String getMaxSmsgId(String chatId) {
        // Example: a stored current id "120" wins over a task's "100"; with no current row, a task
        // id "100" is returned; with neither, "0".
        OfflineMsgCurrentSmsgIdBean current = getCurrentSmsgId(false, chatId);
        if (current != null && current.getSMsgId() != null && !current.getSMsgId().isEmpty()) {
            return current.getSMsgId();
        }
        OfflineMsgTaskInfoBean task = getOfflineTask(chatId);
        return task != null && !task.getSMsgId().isEmpty() ? task.getSMsgId() : "0";
    }

    /** Stores sMsgId as the newest server message id of the chat. */
    public void updateSession(boolean isGroup, String chatId, String sMsgId) {
        // An existing row is updated in place so each owner and chat keep one current id; isGroup
        // is overwritten each time.
        OfflineMsgCurrentSmsgIdBean current = getCurrentSmsgId(isGroup, chatId);
        if (current == null) {
            current = new OfflineMsgCurrentSmsgIdBean();
            current.setMyUid(me());
            current.setUid_gid(chatId);
        }
        current.setIsGroup(isGroup);
        current.setSMsgId(sMsgId);
        currentDao().insertOrReplace(current);
    }

    /** Keeps the time of the chat's conversation row when its messages are cleared. */
    public void updateLocalSendTime(String chatId, long localSendTime) {
        ConversationBeanDao dao = (ConversationBeanDao) BaseApplication.getInstance().getDaoSession().getDao(ConversationBean.class);
        for (ConversationBean conversation : dao.queryBuilder().where(ConversationBeanDao.Properties.MyId.eq(me()),
                ConversationBeanDao.Properties.CounterId.eq(chatId)).list()) {
            // Every conversation row of this owner and chat gets the time, stored as a string of
            // milliseconds.
            conversation.setMsg_time2(String.valueOf(localSendTime));
            dao.update(conversation);
        }
    }

    /** Drops the friend row held in memory, so that it is read again from the store. */
    public void removeFriendLocally(String friendUid) {
        FriendBean friend = NicknameFormatter.getFriend(friendUid, me());
        if (friend != null) {
            // Detaching removes the entity from the DAO's identity scope, so the next query builds
            // a new one from the database.
            friendDao().detach(friend);
        }
    }

    /** The friend row as stored now, or null when they are not friends. */
    public FriendBean loadFriend(String friendUid) {
        // Detach first, then read again, so the result reflects the database instead of an earlier
        // cached instance.
        removeFriendLocally(friendUid);
        return NicknameFormatter.getFriend(friendUid, me());
    }

    private static FriendBeanDao friendDao() {
        return (FriendBeanDao) BaseApplication.getInstance().getDaoSession().getDao(FriendBean.class);
    }
}
