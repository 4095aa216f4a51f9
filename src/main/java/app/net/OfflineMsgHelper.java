/*
 * Gets or creates a group's stored offline-fetch task, sets where the fetch starts and which page
 * it is on, and saves the task back through FriendRepository.
 */
package app.net;

import com.valdelor.module_base.model.bean.database_table.OfflineMsgTaskInfoBean;

/**
 * The stored offline-message task of a group chat: a group's offline fetch starts at sMsgId on the
 * given page, and the fetched messages later move the task's end id.
 */
public class OfflineMsgHelper {

    public static OfflineMsgTaskInfoBean getOfflineTask(String sMsgId, String groupId, int page) {
        OfflineMsgTaskInfoBean task = FriendRepository.getInstance().getOfflineTask(groupId);
        if (task == null) {
            task = new OfflineMsgTaskInfoBean();
            // A new task starts with an empty owner and end id, so only the start id and page
            // bound the fetch.
            task.setMyUid("");
            task.setUid_gid(groupId);
            task.setEndmsgId("");
        }
        task.setIsGroup(true);
        task.setSMsgId(sMsgId);
        task.setPage(page);
        // The task is saved on every call, whether it is new or was already stored.
        FriendRepository.getInstance().updateTask(task);
        return task;
    }
}
