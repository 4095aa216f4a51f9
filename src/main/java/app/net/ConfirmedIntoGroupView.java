package app.net;

import com.valdelor.module_base.model.bean.GroupInvitationBean;

/**
 * View of the group invitation screen (ConfirmedIntoGroupActivity).
 */
public interface ConfirmedIntoGroupView extends BaseView {

    /** The invitation as the server sees it now; null when it could not be read. */
    void showInvitation(GroupInvitationBean invitation);

    /** After joining: true while an owner or admin has still to approve, false when in the group. */
    void onWaitingState(boolean waitingState);
}
