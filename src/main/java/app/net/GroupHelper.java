/*
 * Wraps GroupMemberApi.fetchSelectableMembers with showAll false, so only members whose role is
 * not 0 come back, and splits the outcome into a non-empty list or onEmpty.
 */
package app.net;

import android.content.Context;

import com.valdelor.module_base.model.bean.GroupMemberSelectorbean;

/**
 * A group's owner and admins as a plain list of GroupMemberBean (marked by their role), fetched
 * through GroupMemberApi.
 */
public class GroupHelper {

    public interface Callback {
        /** A List of GroupMemberBean, never empty. */
        void onResult(Object result);

        /** No members, or the server could not be reached. */
        void onEmpty();
    }

    public static void loadGroupMembers(Context context, String gid, Callback callback) {
        // excludeSelf is false, so the current user stays in the list when they hold a non-zero
        // role.
        GroupMemberApi.fetchSelectableMembers(false, null, gid, false, new GroupMemberApi.MemberCallback() {
            @Override
            public void onResult(Object result) {
                GroupMemberSelectorbean data = (GroupMemberSelectorbean) result;
                // An empty list and a failed request both end in onEmpty, so the caller cannot
                // tell them apart.
                if (data.getList() == null || data.getList().isEmpty()) {
                    callback.onEmpty();
                } else {
                    callback.onResult(data.getList());
                }
            }

            @Override
            public void onFailure() {
                callback.onEmpty();
            }
        });
    }
}
