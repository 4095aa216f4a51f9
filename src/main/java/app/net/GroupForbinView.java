/*
 * Muted-members screen contract: the whole list arrives at once, and single rows drop out as mutes
 * are lifted.
 */
package app.net;

import com.valdelor.lite.model.bean.ForbinBean;

import java.util.List;

/**
 * View of the muted-members list (GroupForbinActivity).
 */
public interface GroupForbinView extends BaseView {

    void showForbidList(List<ForbinBean> list);

    /** The member's mute is lifted: its row goes. */
    void onForbidCancelled(ForbinBean forbin);
}
