/*
 * Group management screen contract: the admin list arrives once loaded, and each on/off setting
 * reports its new value only after the server accepted it, as a string flag in which "1" means on
 * or allowed.
 */
package app.net;

import com.valdelor.module_base.model.bean.GroupMemberBean;

import java.util.List;

/**
 * View of the group management screen (GroupManageActivity): each setting's new value after the
 * server took it.
 */
public interface GroupManageView extends BaseView {

    /** The group's admins (the owner left out). */
    void onMembersLoaded(List<GroupMemberBean> members);

    /** Mute all ("1" on). */
    void onGroupChatChanged(String status);

    /** Private chat between members ("1" allowed). */
    void onPrivateChatChanged(String status);

    /** Join verification ("1" on). */
    void onNeedVerifyChanged(String status);

    void onGroupTypeChanged(String type);

    /** Members shown to each other ("1" on). */
    void onMemberShowChanged(String status);
}
