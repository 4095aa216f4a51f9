/*
 * Group info screen contract: for each request that succeeds, its driver reports the new value
 * (name, nickname, pin, no-prompt flag, member tiles and count), the user leaving or dissolving
 * the group, a cleared history or a two-way delete; failures come as showEmptyError.
 */
package app.net;

import com.valdelor.lite.model.bean.TwoWayDeleteBean;
import com.valdelor.module_base.model.bean.GroupMemberBean;

import java.util.List;

/**
 * View of the group info screen (GroupInfoActivity).
 */
public interface GroupInfoView extends BaseView {

    /** The members' tiles to show, with the add (and remove) tiles after them. */
    void showGroupMembers(List<GroupMemberBean> members);

    void showMemberCount(String groupCount);

    /** The user left the group, or dissolved it. */
    void onGroupExited();

    void onClearHistorySuccess();

    void onGroupNameModified(String gName);

    void onGroupNicknameModified(String nickname);

    void onTopChanged(String top);

    void onNoPromptChanged(String noPrompt);

    void onTwoWayDeleteSuccess(TwoWayDeleteBean twoWayDeleteBean);

    /** The request failed. */
    void showEmptyError();
}
