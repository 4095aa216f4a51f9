/*
 * Lets the presenter read the rows currently listed, push a filtered list along with its filter
 * text, and drive the index side bar, the keyboard and navigation to other screens.
 */
package app.net;

import android.content.Intent;

import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.List;

/**
 * The contacts list as its presenter sees it: the rows shown (the "new friends" row first), the
 * side bar of index letters, and the screens its rows open.
 */
public interface ContactView extends BaseView {

    List<FriendBean> getFriends();

    void setSideBarLetters(String[] letters);

    void showFriends(List<FriendBean> friends, String filterText);

    void setSideBarVisibility(int visibility);

    void hideKeyboard();

    void startTargetActivity(Intent intent, Class target);

    void clearNewFriendCount();
}
