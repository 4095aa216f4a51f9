/*
 * Callbacks from the in-chat search presenter. Results arrive as MsgBeans, the type chat messages
 * are stored as.
 */
package app.net;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.List;

/** The search within one chat (ChatSearchActivity): a page of the messages found, the
 * prompt for a typed keyword. */
public interface ChatSearchView extends BaseView {
    void showSearchResult(List<MsgBean> messages);

    void onSearchKeyChanged(String keyword);
}
