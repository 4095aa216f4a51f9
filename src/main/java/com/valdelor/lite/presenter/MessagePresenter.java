/*
 * Drives the conversation list. It reads the current user's conversations off the main thread and
 * delivers them to the view. It splices incoming conversation rows into the list the view holds.
 * Pin, delete and open actions go to ChatUtils and then ask the view to refresh. The view's list
 * is edited in place, so the view keeps the same list object.
 */
package com.valdelor.lite.presenter;

import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.ConversationBean;

import java.util.List;

import app.net.ChatUtils;
import app.net.MessageView;
import app.net.StringUtils3;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The conversation list: loads the stored conversations, pins, deletes and merges the rows that
 * come in with new messages.
 */
public class MessagePresenter extends BasePresenter<MessageView> {

    public void loadConversations(boolean isRefresh) {
        // The read runs on an io thread and the result arrives on the main thread. The disposable
        // is registered with the presenter, and errors are only printed.
        addDisposable(Observable.fromCallable(() -> ChatUtils.getInstance().getConversations(StringUtils3.getCurrentUserUid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The view may have been detached while the read ran.
                    if (view == null) return;
                    if (isRefresh) {
                        view.onConversationsRefreshed(list);
                    } else {
                        view.onConversationsLoaded(list, false);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Puts the row of a new message in place of the shown row of its chat (or adds it) and keeps
     * the list in order; returns the message's time.
     */
    public long handleNewConversation(ConversationBean bean) {
        // This list belongs to the view and is changed in place.
        List<ConversationBean> list = view.getConversations();
        // Only the first row with the same counter id is removed. Breaking right after the remove
        // also keeps the for-each iterator from throwing ConcurrentModificationException.
        for (ConversationBean shown : list) {
            if (shown.getCounterId().equals(bean.getCounterId())) {
                list.remove(shown);
                break;
            }
        }
        list.add(bean);
        // The list is sorted on a copy and written back, so the view's list object stays the same.
        List<ConversationBean> sorted = ChatUtils.sort(new java.util.ArrayList<>(list));
        list.clear();
        list.addAll(sorted);
        try {
            // A message time that is not a number gives 0, for example "abc" or null.
            return Long.parseLong(bean.getMsg_time2());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void toggleTop(ConversationBean bean) {
        // Pinned rows are sent "0" and others "1". The name passed is the group name for a group
        // chat and the nickname otherwise.
        ChatUtils.getInstance().updateTopChat(bean.getCounterId(), bean.isTop() ? "0" : "1",
                ChatUtils.getInstance().isGroupChat(bean.getChat_type()), false,
                ChatUtils.getInstance().isGroupChat(bean.getChat_type()) ? bean.getG_name() : bean.getNickname());
        view.onConversationChanged();
    }

    public void deleteConversation(ConversationBean bean) {
        try {
            // On any failure the view gets onDeleteFailed, and the list is not refreshed.
            ChatUtils.getInstance().deleteChat(StringUtils3.getCurrentUserUid(), bean.getCounterId());
            view.onConversationChanged();
        } catch (Exception e) {
            e.printStackTrace();
            view.onDeleteFailed();
        }
    }

    public void deleteGroupConversation(ConversationBean bean) {
        // Group conversations go through the same deletion.
        deleteConversation(bean);
    }

    /** A chat was opened from the list: its unread count is gone. */
    public void onConversationOpened() {
        view.onConversationChanged();
    }
}
