package app.net;

import com.valdelor.module_base.model.bean.database_table.GroupBean;

import java.util.List;

/**
 * View of the user's groups (GroupActivity): a list to open a chat from, or to pick groups to
 * forward messages to.
 */
public interface GroupView extends BaseView {

    /** The groups to list (all of them, or those a search found). */
    void showGroups(List<GroupBean> groups, boolean needReplaceList);

    /** Whether the forward to the picked groups went out, with what the forward itself reported. */
    void onForwardResult(Boolean isSuccess, boolean forwardMessageTree);
}
