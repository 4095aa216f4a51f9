/*
 * Supplies a contact picker used for forwarding messages. loadRecentContacts turns the current
 * user's conversations into RecentContactBean entries. filter matches a keyword against remarks
 * and nicknames and records how each entry matched. forwardMessages sends messages through
 * ForwardHelper and reports the outcome. Each task runs on an io thread, delivers to the view on
 * the main thread, and is tracked through addDisposable.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.model.bean.RecentContactBean;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.ConversationBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import app.net.ChatUtils;
import app.net.GroupStore;
import app.net.ContactSelectView;
import app.net.ForwardHelper;
import app.net.NicknameFormatter;
import app.net.StringUtils3;

public class RecentContactPresenter extends BasePresenter<ContactSelectView> {

    @Override
    public void init() {

    }

    /**
     * Entries follow the order of the conversations, and one list is emitted per call.
     */
    public void loadRecentContacts() {
        addDisposable(Observable.<List<RecentContactBean>>create(emitter -> {
                    List<RecentContactBean> list = new ArrayList<>();

                    List<ConversationBean> conversations = ChatUtils.getInstance().getConversations(
                            BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                    for (int i = 0; i < conversations.size(); i++) {
                        ConversationBean conversationBean = conversations.get(i);
                        // Conversations whose counter id is "0" are skipped entirely.
                        if (!conversationBean.getCounterId().equals("0")) {
                            RecentContactBean bean = new RecentContactBean();
                            bean.isGroup = ChatUtils.getInstance().isGroupChat(conversationBean.getChat_type());
                            bean.id = conversationBean.getCounterId();
                            // Every entry built here is marked as allowed to send.
                            bean.isAllowSendMsg = true;
                            // Groups are looked up by counter id and current user uid. A
                            // conversation whose group or friend record is missing is dropped, so
                            // the result can be shorter than the conversation list.
                            if (bean.isGroup) {
                                GroupBean groupBean = GroupStore.getGroup(conversationBean.getCounterId(), StringUtils3.getCurrentUserUid());
                                if (groupBean != null) {
                                    bean.nickName = groupBean.getG_name();
                                    bean.headImg = groupBean.getG_avatar_file_name();
                                    list.add(bean);
                                }
                            } else {
                                FriendBean friendBean = NicknameFormatter.getFriend(conversationBean.getCounterId(),
                                        BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                                if (friendBean != null) {
                                    bean.nickName = friendBean.getNickname();
                                    bean.remark = friendBean.getRemarks();
                                    bean.headImg = friendBean.getUserAvatarFileName();
                                    list.add(bean);
                                }
                            }
                        }
                    }
                    emitter.onNext(list);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<RecentContactBean>>() {
                    @Override
                    public void onNext(List<RecentContactBean> result) {
                        view.onContactsLoaded(result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        // Any failure while building the list is logged and reported through
                        // onLoadFailed.
                        view.onLoadFailed();
                    }
                }));
    }

    /**
     * The key is trimmed once, and that same value is used for matching and passed back to
     * onSearchResult.
     */
    public void filter(String key, List<RecentContactBean> list) {
        final String tmpKey = key.trim();
        addDisposable(Observable.<List<RecentContactBean>>create(emitter -> {
                    List<RecentContactBean> filterList = new ArrayList<>();
                    // The beans of the caller's list are changed in place, since matchType and key
                    // are set on them directly. Beans that do not match keep whatever matchType
                    // and key they had before.
                    for (int i = 0; i < list.size(); i++) {
                        RecentContactBean bean = list.get(i);
                        String remark = "", nickname = "";
                        if (bean.remark != null) {
                            remark = bean.remark;
                        }
                        if (bean.nickName != null) {
                            nickname = bean.nickName;
                        }
                        // contains is case-sensitive, and an empty key matches any bean with a
                        // non-null remark or nickname. For example, remark "Li", a null nickname
                        // and key "L" give MATCH_REMARK.
                        boolean isRemarkMatch = bean.remark != null && remark.contains(tmpKey);
                        boolean isNickNameMatch = bean.nickName != null && nickname.contains(tmpKey);
                        if (isRemarkMatch || isNickNameMatch) {
                            if (isRemarkMatch && isNickNameMatch) {
                                bean.matchType = RecentContactBean.MATCH_ALL;
                                bean.remark = remark;
                                bean.nickName = nickname;
                            } else if (isRemarkMatch) {
                                bean.matchType = RecentContactBean.MATCH_REMARK;
                                bean.remark = remark;
                            } else if (isNickNameMatch) {
                                bean.matchType = RecentContactBean.MATCH_NICK_NAME;
                                bean.nickName = nickname;
                            }
                            // The key is stored on each match so the view can highlight it.
                            bean.key = tmpKey;
                            filterList.add(bean);
                        }
                    }
                    emitter.onNext(filterList);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<RecentContactBean>>() {
                    @Override
                    public void onNext(List<RecentContactBean> result) {
                        view.onSearchResult(result, tmpKey);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Filter errors are dropped, and the view receives no result for that search.
                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }

    /**
     * Written by the worker in forwardMessages and read in onNext after observeOn hands control to
     * the main thread.
     */
    private boolean forwardSuccess = false;

    public void forwardMessages(String sMsg, Message.IMChatMessage[] imChatMessages,
                        List<RecentContactBean> list) {
        view.showLoading("正在转发...");
        addDisposable(Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                        // ForwardHelper receives the emitter as well as the messages and targets,
                        // and its boolean return is kept in forwardSuccess. onNext(true) is then
                        // always emitted after it returns.
                        forwardSuccess = ForwardHelper.forward(emitter, sMsg, imChatMessages, list);
                        emitter.onNext(true);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean rst) {
                        view.hideLoading();
                        // rst is true on this path, and forwardSuccess carries the helper's own
                        // result.
                        view.onForwardResult(rst, forwardSuccess);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        view.hideLoading();
                        // Any error reports false for both values after hiding the loading
                        // indicator.
                        view.onForwardResult(false, false);
                    }
                }));
    }
}
