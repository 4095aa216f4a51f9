/*
 * Contract between the new-friends screen and its presenter: the presenter reads and removes the
 * shown requests by position, hands over loaded pages or a load error, and asks the view to
 * refresh rows or navigate.
 */
package app.net;

import android.content.Intent;

import com.valdelor.module_base.model.bean.AddFriendMessageBean;

import java.util.List;

/**
 * The friend requests received, page by page, each to accept or delete.
 */
public interface NewFriendView extends BaseView {

    /** The requests now shown (the search result while searching). */
    List<AddFriendMessageBean> getFriends();

    AddFriendMessageBean removeMessage(int position);

    void showFriends(List<AddFriendMessageBean> messages);

    void onLoadFailed(String message);

    void refresh(int position);

    void onDataChanged();

    void navigate(Intent intent, Class target);
}
