/*
 * Extends the chat screen contract with the group's side: title, loaded flag, whole-group mute,
 * private chat, lock and the user's own mute window, plus the notice dialog, the join-request
 * popup with its count and the members' roles. getChatTag is the one call the screen answers
 * rather than receives.
 */
package app.net;

import com.valdelor.module_base.model.bean.ApplyJoinGroupSpContent;
import com.valdelor.module_base.model.bean.NoticeContentBean;

import java.util.Map;

/**
 * A group chat screen as GroupChatPresenter drives it: the chat's part (ChatView) and the group's
 * state, notice, join requests, member roles and mute times.
 */
public interface GroupChatView extends ChatView {
    void setTitleText(String title);

    String getChatTag();

    void setLoaded(boolean loaded);

    void setGroupMuted(boolean isGroupChat);

    void setPrivate(boolean isPrivate);

    void setGroupLocked(boolean disabled);

    void setForbidTime(long expireTime, long updateTime);

    void showNoticeDialog(NoticeContentBean notice);

    void showApplyPopup(int count, ApplyJoinGroupSpContent content);

    void setMemberRoles(Map<String, String> roles);
}
