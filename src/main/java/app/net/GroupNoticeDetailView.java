/*
 * Announcement detail screen contract: its driver pushes the loaded announcement, a cue to show
 * its text, its pin state and whether the user may manage it, or onNoticeEmpty when it was
 * deleted.
 */
package app.net;

import com.valdelor.module_base.model.bean.Announcement;

/**
 * View of one group announcement (GroupNoticeDetailActivity).
 */
public interface GroupNoticeDetailView extends BaseView {

    void showAnnouncement(Announcement announcement);

    /** Shows the announcement's text, once it is loaded. */
    void showContent();

    /** The announcement is gone (deleted meanwhile). */
    void onNoticeEmpty();

    void updateTopStatus(boolean top);

    /** Whether the current user, an owner or admin, may edit and pin it. */
    void onManagerChanged(Boolean isManager);
}
