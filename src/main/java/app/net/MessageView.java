/*
 * Callbacks of the conversation list's presenter: loaded, refreshed and shown conversations, one
 * conversation's change, a failed delete and the last sync time. getConversations lets the
 * presenter read what is on screen now.
 */
package app.net;

import com.valdelor.module_base.model.bean.database_table.ConversationBean;

import java.util.List;

/**
 * The conversation list (Chats tab) as its presenter sees it.
 */
public interface MessageView extends BaseView {

    /** The conversations shown now. */
    List<ConversationBean> getConversations();

    void onConversationsLoaded(List<ConversationBean> conversationBeans, boolean isSuspicious);

    void onConversationsRefreshed(List<ConversationBean> conversationBeans);

    void showConversations(List<ConversationBean> conversationBeans);

    void onConversationChanged();

    void onConversationUpdated(ConversationBean conversationBean);

    void onDeleteFailed();

    void updateSyncTime(long syncTime);
}
