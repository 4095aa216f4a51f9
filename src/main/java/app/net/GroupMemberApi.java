/*
 * Builds a group's member list from the group-detail request: each server row becomes a
 * GroupMemberBean tagged with an index letter, the members are sorted by that letter, and the
 * distinct letters go beside them for the index bar. fetchSelectableMembers does the work, and
 * fetchGroupMembers and GroupHelper call it with fixed flags. The callback gets onResult with a
 * GroupMemberSelectorbean, or onFailure when the request errs.
 */
package app.net;


import com.valdelor.module_base.model.bean.GroupInfo;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.GroupMemberSelectorbean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * A group's members as the server lists them in the group's details, ordered by the letter their
 * group nickname starts with, with those letters for the index bar (a GroupMemberSelectorbean).
 */
public class GroupMemberApi {

    public interface MemberCallback {
        void onResult(Object result);

        void onFailure();
    }

    /** Every member, the current user included. */
    public static void fetchGroupMembers(String gid, MemberCallback callback) {
        fetchSelectableMembers(true, null, gid, false, callback);
    }

    /**
     * showAll false lists only the owner and the admins (the members cannot see each other);
     * excludeSelf leaves the current user out; owner (the caller's lifecycle or disposables) is not needed.
     */
    public static void fetchSelectableMembers(boolean showAll, Object owner, String gid, boolean excludeSelf, MemberCallback callback) {
        Map<String, Object> map = StringUtils3.mapOf("groupId", gid);
        map.put("userUid", StringUtils3.getCurrentUserUid());
        ApiClient.getInstance().getGroupDetail(map, false).subscribeWith(new BaseNetCallback<GroupInfo>(GroupInfo.class) {
            @Override
            public void onSuccess(NewBaseData<GroupInfo> data) {
                List<GroupMemberBean> members = new ArrayList<>();
                TreeSet<String> letters = new TreeSet<>();
                // A response with no data or no member list is not a failure: the callback still
                // gets onResult, with an empty list and no letters.
                List<GroupInfo.GroupMemberListBean> list = data.getData() == null ? null : data.getData().getGroupMemberList();
                if (list != null) {
                    for (GroupInfo.GroupMemberListBean item : list) {
                        String uid = String.valueOf(item.getUserId());
                        // Role 0 rows are dropped when showAll is false, and the current user's
                        // row is dropped when excludeSelf is set; getUserId is turned into a
                        // string first because uids are compared as strings.
                        if ((!showAll && item.getRole() == 0) || (excludeSelf && uid.equals(StringUtils3.getCurrentUserUid()))) {
                            continue;
                        }
                        GroupMemberBean member = new GroupMemberBean();
                        member.setG_id(gid);
                        member.setUser_uid(uid);
                        member.setNickname(item.getNickName());
                        member.setRole(String.valueOf(item.getRole()));
                        member.setFirst(indexLetter(item.getNickName()));
                        letters.add(member.getFirst());
                        members.add(member);
                    }
                }
                // Only the letter is compared and Collections.sort is stable, so members sharing a
                // letter keep the server's order; "#" sorts before "A", so names not starting with
                // a letter come first.
                Collections.sort(members, (a, b) -> a.getFirst().compareTo(b.getFirst()));
                GroupMemberSelectorbean result = new GroupMemberSelectorbean();
                result.setList(members);
                // The TreeSet holds each letter once, in the same order as the sorted list:
                // nicknames "Bob", "alice" and "7up" give ["#", "A", "B"].
                result.setB(letters.toArray(new String[0]));
                callback.onResult(result);
            }

            @Override
            public void onError(int code, String message) {
                // The base callback's own error handling runs first; the caller then gets
                // onFailure without the code or message.
                super.onError(code, message);
                callback.onFailure();
            }
        });
    }

    /**
     * Only the first UTF-16 unit counts, uppercased: "alice" gives "A", while null, "", "7up" or
     * "Émile" give "#", since É lies past Z.
     */
    private static String indexLetter(String name) {
        String key = name == null || name.isEmpty() ? "" : name.substring(0, 1).toUpperCase();
        return !key.isEmpty() && key.charAt(0) >= 'A' && key.charAt(0) <= 'Z' ? key : "#";
    }
}
