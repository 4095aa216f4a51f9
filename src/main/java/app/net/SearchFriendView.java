/*
 * Presenter-driven callbacks: show the found users or the empty state, echo the keyword, or open
 * one user's detail by uid.
 */
package app.net;

import com.valdelor.lite.model.bean.SearchFriendBean;

import java.util.List;

/**
 * The find-a-user screen: the typed keyword, the users found, or none.
 */
public interface SearchFriendView extends BaseView {

    void onSearchKeywordChanged(String keyword);

    void showEmpty();

    void openFriendDetail(String uid);

    void showResults(List<SearchFriendBean> list);
}
