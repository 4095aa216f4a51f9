/*
 * Gets or creates the group's history task and writes the two bounding ids, the page and the
 * enable flag through HistoryMsgTaskManager.
 */
package app.net;

import com.valdelor.module_base.model.bean.database_table.HistoryMsgBeanTask;

/**
 * Records what is left to fetch of a group's history: the gap between the server's newest message
 * (sMsgIdOne) and the newest one on this device (sMsgIdTwo), the next page, and whether more is to
 * be fetched.
 */
public class OfflineMsgSyncHelper {

    public static void syncHistoryTask(String groupId, String sMsgIdOne, String sMsgIdTwo, int page, boolean enable) {
        HistoryMsgBeanTask task = HistoryMsgTaskManager.getInstance().getHistoryTask(groupId);
        if (task == null) {
            task = new HistoryMsgBeanTask();
            // Only a new task gets the owner and the group id; an existing task keeps the ones it
            // has.
            task.setMyUid(StringUtils3.getCurrentUserUid());
            task.setUid_gid(groupId);
        }
        task.setsMsgIdOne(sMsgIdOne);
        task.setsMsgIdTwo(sMsgIdTwo);
        task.setPage(page);
        task.setIsGroup(true);
        task.setIsEnable(enable);
        // The task is saved whether it was found or just created; enable false records that
        // nothing remains to fetch.
        HistoryMsgTaskManager.getInstance().updateHistoryTask(task);
    }
}
