/*
 * Friend picker contract: its driver pushes the filtered friends with the highlight keyword, their
 * index letters and the index bar's visibility, each selection toggle with the friend's position
 * in both lists, and the forward outcome.
 */
package app.net;

import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.List;

/**
 * View of the friend picker (CreateGroupActivity): create a group, invite friends into one, or
 * forward messages to them.
 */
public interface GroupSelectCallback extends BaseView {

    /** The friends to list; keyword is highlighted ("" for none). */
    void showFriends(List<FriendBean> friends, String keyword);

    /** The index letters of the listed friends. */
    void setHasMore(String[] letters);

    void setLetterVisibility(int visibility);

    /** headPosition: the friend's place among the selected ones, -1 when newly selected. */
    void onFriendSelectionChanged(boolean selected, int friendPosition, int headPosition);

    void onForwardResult(Boolean isAllSuccess, boolean isForwardSelf);
}
