/*
 * Group member picker contract: its driver pushes the filtered members with keyword and count,
 * their index letters and the index bar's visibility, the confirm button's enabled state, each
 * check toggle with both positions, and a member's mute time by uid.
 */
package app.net;

import com.valdelor.module_base.model.bean.GroupMemberBean;

import java.util.List;

/**
 * View of the group member picker (GroupSelectorActivity).
 */
public interface GroupSelectorView extends BaseView {

    /** The members to list; keyword is highlighted ("" for none); count is the list's size. */
    void showMembers(List<GroupMemberBean> members, String keyword, int count);

    /** The index letters of the listed members. */
    void setExtraData(String[] letters);

    void setIndexVisibility(int visibility);

    void setConfirmEnabled(boolean enabled);

    /** headPosition: the member's place among the selected ones, -1 when newly selected. */
    void onMemberChecked(boolean selected, int position, int headPosition);

    /** The member's mute (ms from when it was set, -2 for good), or -1 when the member is not muted. */
    void onMuteTime(long expireTime, String uid);
}
