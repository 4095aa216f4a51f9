/*
 * The profile screen's view contract. The presenter fills it with the user, reports a load
 * failure, shows the message button, and passes on changes to the remark, description, ban, online
 * state and friendship.
 */
package app.net;

import com.valdelor.lite.model.bus_event.DeleteFriendEvent;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

/**
 * A user's profile: the user, the remark and description the owner gave, the group ban state.
 */
public interface FriendDetailView extends BaseView {

    void showUserInfo(UserInfoBean user);

    void showLoadFailed();

    void showSendMessageButton();

    void onRemarkChanged(String remark);

    void onDescriptionChanged(String description);

    /** The ban just set has been accepted by the server. */
    void refreshBanState();

    /** The member's ban end time, -1 when not banned. */
    void setBanTime(long banTime);

    void setOnlineStatus(boolean online);

    /** event: the deletion notice, or null when this user deleted the friend. */
    void onFriendDeleted(DeleteFriendEvent event);
}
