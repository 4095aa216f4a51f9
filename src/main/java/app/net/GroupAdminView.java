/*
 * Contract of the group admins screen: its driver reads the user's group through getGroup and
 * pushes back the member list, an admin's removal by adapter position and, for an admin, the
 * owner's avatar and name.
 */
package app.net;

import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import java.util.List;

/**
 * View of the group admins screen (GroupAdminActivity).
 */
public interface GroupAdminView extends BaseView {

    /** The current user's view of the group (its role among others). */
    GroupBean getGroup();

    void showMembers(List<GroupMemberBean> members);

    /** An admin's row (its adapter position) is gone after the owner removed the admin. */
    void onMemberRemoved(int memberPosition);

    /** The owner, shown to an admin. */
    void showOwner(String head, String name);
}
