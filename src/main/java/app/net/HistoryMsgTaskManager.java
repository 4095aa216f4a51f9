/*
 * Singleton over the greenDAO table of history tasks, each row scoped to the signed-in uid and one
 * chat id; through it a chat's task is read, saved or deleted.
 */
package app.net;

import com.greendao.HistoryMsgBeanTaskDao;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.database_table.HistoryMsgBeanTask;

/**
 * The history-fetch tasks of the signed-in user's chats (one a chat), kept in the local database.
 */
public class HistoryMsgTaskManager {
    private static final HistoryMsgTaskManager INSTANCE = new HistoryMsgTaskManager();

    public static HistoryMsgTaskManager getInstance() {
        return INSTANCE;
    }

    private static HistoryMsgBeanTaskDao dao() {
        return (HistoryMsgBeanTaskDao) BaseApplication.getInstance().getDaoSession().getDao(HistoryMsgBeanTask.class);
    }

    /** The chat's task, or null when it has none. */
    public HistoryMsgBeanTask getHistoryTask(String chatId) {
        // limit(1) keeps unique() from throwing when several rows share the user and chat, so the
        // first match is returned.
        return dao().queryBuilder().where(HistoryMsgBeanTaskDao.Properties.MyUid.eq(StringUtils3.getCurrentUserUid()),
                HistoryMsgBeanTaskDao.Properties.Uid_gid.eq(chatId)).limit(1).unique();
    }

    /** Stores the task; a new one gets the next free id. */
    public void updateHistoryTask(HistoryMsgBeanTask task) {
        // An id of 0 marks an unsaved task, which takes the highest stored id plus one (41 gives
        // 42, an empty table gives 1); any other id replaces the row with that id.
        if (task.get_id() == 0) {
            HistoryMsgBeanTask last = dao().queryBuilder().orderDesc(HistoryMsgBeanTaskDao.Properties._id).limit(1).unique();
            task.set_id(last == null ? 1 : last.get_id() + 1);
        }
        dao().insertOrReplace(task);
    }

    public void removeTask(String chatId) {
        // Only the current user's task for the chat is removed; when there is none, nothing
        // happens.
        HistoryMsgBeanTask task = getHistoryTask(chatId);
        if (task != null) {
            dao().delete(task);
        }
    }
}
