/*
 * Callbacks a presenter uses to push a group's announcements into the list screen: loaded pages,
 * deletions, failed loads and pin changes.
 */
package app.net;

import com.valdelor.module_base.model.bean.Announcement;

import java.util.List;

/**
 * View of a group's announcement list (GroupNoticeActivity).
 */
public interface NoticeListView extends BaseView {

    /** position: the row's place in the list, plus one. */
    void onNoticeDeleted(int position);

    /** refresh: the first page (the list is replaced), else the next one (appended). */
    void onAnnouncementsLoaded(List<Announcement> list, boolean refresh);

    /** A page failed to load: ends the refresh or the load-more. */
    void setLoading(boolean refresh);

    /**
     * Reports that notice at position is now pinned (top true) or unpinned.
     */
    void updateTopState(Announcement notice, int position, boolean top);
}
