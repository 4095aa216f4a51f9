/*
 * Finds the friends who can be invited to a group in two asynchronous steps. GroupMemberApi first
 * fetches the group's members, then NicknameFormatter loads the user's friends. Friends whose uid
 * is not among the members go into a FriendData passed to Callback.onSuccess. A failed member
 * fetch calls onFailure instead.
 */
package app.net;

import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.FriendData;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.GroupMemberSelectorbean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The current user's friends who are not yet in the group, with their index letters: the ones
 * that can be invited into it.
 */
public class FriendDataLoader {

    public interface Callback {
        /** A FriendData. */
        void onSuccess(Object data);

        void onFailure();
    }

    public static void load(String gid, Callback callback) {
        GroupMemberApi.fetchGroupMembers(gid, new GroupMemberApi.MemberCallback() {
            @Override
            public void onResult(Object result) {
                // Member uids go into a set so each friend is checked in constant time.
                Set<String> members = new HashSet<>();
                for (GroupMemberBean member : ((GroupMemberSelectorbean) result).getList()) {
                    members.add(member.getUser_uid());
                }
                NicknameFormatter.loadFriends(all -> {
                    List<FriendBean> friends = new ArrayList<>();
                    for (FriendBean friend : all.getList()) {
                        if (!members.contains(friend.getUser_uid())) {
                            friends.add(friend);
                        }
                    }
                    FriendData data = new FriendData();
                    data.setList(friends);
                    // The index data is copied from the unfiltered friend list as it is.
                    data.setB(all.getB());
                    callback.onSuccess(data);
                });
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        });
    }
}
