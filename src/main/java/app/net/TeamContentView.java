/*
 * Holds the callbacks a presenter makes as each team query or change answers. showSearching is the
 * only one with an empty default, so a screen need not override it.
 */
package app.net;

import com.valdelor.module_base.model.bean.TeamDetailBean;
import com.valdelor.module_base.model.bean.TeamIndexBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's member screen as its presenter sees it.
 */
public interface TeamContentView extends BaseView {

    void onTeamDetailLoaded(TeamDetailBean data);

    void onRequestFailed();

    void onMembersMoved();

    void onTeamNameUpdated(String name);

    void onTeamDeleted();

    /** A member search has started; the screen shows its results when they come. */
    default void showSearching() {
    }

    /**
     * Each result list arrives together with the keyword it answers.
     */
    void onSearchResult(List<TeamDetailBean.UsersBean> users, String keyword);

    void onMyTeamsLoaded(ArrayList<TeamIndexBean.MyTeamsBean> myTeamsBeans, String formatMyTeams);
}
