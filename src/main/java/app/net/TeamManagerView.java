/*
 * Two presenter callbacks; showParentInfo also says whether the inviter is already a friend.
 */
package app.net;

import com.valdelor.module_base.model.bean.TeamIndexBean;

/**
 * The teams tab as its presenter sees it: the user's inviter and the team index.
 */
public interface TeamManagerView extends BaseView {

    void showParentInfo(String uid, String nickname, String avatar, boolean isFriend);

    void showTeams(TeamIndexBean teamIndex);
}
