/*
 * Lists the file messages of one chat and filters them by extension. loadChatFiles reads the
 * messages from ChatDatabaseHelper on an io thread, labels each with its formatted send time and
 * keeps them in messages; searchWatcher then either shows that full list again or starts
 * searchChatFiles, which parses each message's content as a protobuf FileMessage and emits those
 * whose extension contains the keyword. Results are delivered on the main thread, and each new
 * search disposes the one before it.
 */
package com.valdelor.lite.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import app.net.ChatDatabaseHelper;
import app.net.TimeUtils;
import app.net.ChatFileView;

public class ChatFilePresenter extends BasePresenter<ChatFileView> {
    /**
     * Full list from the last load; its contents are replaced in place on each reload, and it is
     * the source for every search.
     */
    public List<MsgBean> messages;
    /**
     * Result of the most recent search, reassigned to a new list each time.
     */
    public List<MsgBean> filteredMessages;
    /**
     * Kept apart from the composite so that just the running search can be cancelled when a new
     * keyword arrives.
     */
    private Disposable searchDisposable;


    @Override
    public void init() {

    }

    /**
     * 加载消息数据
     */
    public void loadChatFiles(String chatId) {
        view.showLoading("");
        addDisposable(Observable.<List<MsgBean>>create(e -> queryMessages(chatId, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<MsgBean>>() {
                    @Override
                    public void onNext(List<MsgBean> msgBeans) {
                        view.hideLoading();
                        view.showFiles(msgBeans);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                }));
    }


    private void queryMessages(final String targetId, ObservableEmitter emitter) throws Exception {
        List<MsgBean> tempMessages = ChatDatabaseHelper.getInstance().getFileMessages(targetId);

        if (tempMessages != null) {
            for (int i = 0; i < tempMessages.size(); i++) {
                // The head name shown for each item is the formatted local send time of that
                // message.
                tempMessages.get(i).setHeadName(TimeUtils.formatTime(tempMessages.get(i).getLocalSendTime()));
            }
        } else {
            // A null result from the database becomes an empty list, so the view receives an empty
            // list rather than null.
            tempMessages = new ArrayList<>();
        }

        if (messages == null) {
            messages = new ArrayList<>();
        }
        // Cleared and refilled rather than reassigned, so any other holder of the messages
        // reference sees the new load.
        messages.clear();
        messages.addAll(tempMessages);
        emitter.onNext(tempMessages);
    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String searchStr = s.toString().trim();
            if (TextUtils.isEmpty(searchStr)) {
                if (view != null) {
                    view.showFiles(messages);
                }
            } else {
                searchChatFiles(searchStr);
            }
        }
    };

    private void searchChatFiles(String keyWord) {
        view.showLoading("");
        if (searchDisposable != null) {
            // Cancelling the previous search keeps a slower earlier search from overwriting the
            // results for a newer keyword.
            searchDisposable.dispose();
        }
        searchDisposable = Observable.<List<MsgBean>>create(e -> filterMessagesByExt(keyWord, e))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<MsgBean>>() {
                    @Override
                    public void onNext(List<MsgBean> msgBeans) {
                        view.hideLoading();
                        view.showFiles(msgBeans);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                    }
                });
        addDisposable(searchDisposable);
    }


    private void filterMessagesByExt(String keyWord, ObservableEmitter emitter) throws Exception {
        // Each search builds its own list, so an emitted list never changes under a view that
        // still holds it.
        List<MsgBean> result = new ArrayList<>();
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                // Bytes that are not a valid FileMessage make parseFrom throw; Observable.create
                // passes the exception to onError, which only hides the loading indicator.
                Message.FileMessage fileMessage = Message.FileMessage.parseFrom(messages.get(i).getContentByte());
                // A case-sensitive substring test: searching doc keeps both doc and docx files.
                if (fileMessage.getExt().contains(keyWord)) {
                    result.add(messages.get(i));
                }
            }
        }
        filteredMessages = result;
        emitter.onNext(result);
    }
}
