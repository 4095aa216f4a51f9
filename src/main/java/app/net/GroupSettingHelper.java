/*
 * Keeps a group's join-request state as JSON in the "group_apply" preferences. It is keyed by the
 * signed-in user's uid and the group id, so accounts on one device stay apart, and a timestamp is
 * stored beside it under the same key plus "_time".
 */
package app.net;

import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.ApplyJoinGroupSpContent;

/**
 * A group's pending join requests as the group chat shows them (count and whether they were seen),
 * kept per user and group in the "group_apply" preferences.
 */
public class GroupSettingHelper {

    /**
     * The uid is read on every call, so a user must be signed in; for example, user 42 in group 7
     * gives "42_7", with its time under "42_7_time".
     */
    private static String key(String groupId) {
        return BaseApplication.getInstance().getUserInfoBean().getUser_uid() + "_" + groupId;
    }

    /** Null when nothing was saved for the group. */
    public static ApplyJoinGroupSpContent getApplyContent(String groupId) {
        String json = SpHelper.getInstance("group_apply").getString(key(groupId), "");
        return json.isEmpty() ? null : GsonHolder.getGson().fromJson(json, ApplyJoinGroupSpContent.class);
    }

    public static void saveApplyContent(ApplyJoinGroupSpContent content, String groupId) {
        // Overwrites any earlier content for the group and leaves the stored time as it was.
        SpHelper.getInstance("group_apply").putString(key(groupId), GsonHolder.getGson().toJson(content));
    }

    /** When the requests were last counted. */
    public static void saveApplyTime(ApplyJoinGroupSpContent content, String groupId) {
        SpHelper.getInstance("group_apply").putLong(key(groupId) + "_time", System.currentTimeMillis());
    }
}
