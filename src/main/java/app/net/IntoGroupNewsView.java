/*
 * The screen side of a group's list of join requests and invitations: the list to show, and the
 * rows to remove once answered.
 */
package app.net;

import com.valdelor.module_base.model.bean.IntoGroupNewsBean;

import java.util.List;

/**
 * View of the group's join requests and invitations (IntoGroupNewsActivity).
 */
public interface IntoGroupNewsView extends BaseView {

    void showNewsList(List<IntoGroupNewsBean> list);

    /** The request at this position is answered: its row goes. */
    void onStatusUpdated(int position);
}
