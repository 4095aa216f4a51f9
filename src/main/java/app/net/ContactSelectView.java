/*
 * Callbacks the forward picker receives: the contact list or a load failure, search results paired
 * with the keyword that produced them, and a forward's outcome.
 */
package app.net;

import com.valdelor.lite.model.bean.RecentContactBean;

import java.util.List;

/** The forward picker (RecentContactActivity) as RecentContactPresenter reports to it. */
public interface ContactSelectView extends BaseView {
    void onContactsLoaded(List<RecentContactBean> contacts);

    void onLoadFailed();

    void onSearchResult(List<RecentContactBean> filteredContacts, String keyword);

    void onForwardResult(Boolean success, boolean forwardCurrent);
}
