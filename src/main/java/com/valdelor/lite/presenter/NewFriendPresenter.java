/*
 * Manages the list of incoming friend requests: loading pages, filtering them by nickname, and
 * accepting or deleting them. Three lists are involved. friends holds every request loaded so far,
 * searchResult holds the current filter hits, and the view's getFriends list holds what is on
 * screen. isSearching, set by search, tells acceptFriend and deleteRequest which list a clicked
 * position refers to. Accepting saves a new FriendBean locally and posts a FriendApplyBusEvent;
 * deleting removes the entry from the view list and from friends.
 */
package com.valdelor.lite.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.valdelor.lite.adapter.NewFriendMessageAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.AddFriendMessageBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.net.ApiClient;
import io.reactivex.disposables.Disposable;
import retrofit2.Response;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.NewFriendView;
import app.net.NicknameFormatter;
import app.net.PinyinUtils;
import com.valdelor.lite.model.bus_event.FriendApplyBusEvent;
import org.greenrobot.eventbus.EventBus;

public class NewFriendPresenter extends BasePresenter<NewFriendView>{
    /**
     * Adapter callbacks. Each one receives a position that is used as an index into the view's
     * displayed list (acceptFriend uses searchResult instead while searching).
     */
    public NewFriendMessageAdapter.OnFriendActionListener itemListener = new NewFriendMessageAdapter.OnFriendActionListener() {
        @Override
        public void onItemClick(int position) {
            // The detail screen gets the request message, the add type and the uid, all read from
            // the view's list entry at that position.
            Intent intent =new Intent();
            intent.putExtra("message", view.getFriends().get(position).getEx1());
            intent.putExtra("friendAddType",view.getFriends().get(position).getEx12());
            intent.putExtra("uid",view.getFriends().get(position).getUser_uid());
            view.navigate(intent, ShellFriendDetailA.class);
        }

        @Override
        public void onAgree(int position) {
            acceptFriend(position);
        }

        @Override
        public void onDelete(int position) {
            deleteRequest(position);
        }
    };
    /**
     * Holds the matches of the latest search; it is refilled by each search and cleared when the
     * keyword becomes empty.
     */
    private List<AddFriendMessageBean> searchResult = new ArrayList<>();
    /**
     * Requests from every page loaded so far: page 1 replaces the contents and later pages append.
     */
    private List<AddFriendMessageBean> friends=new ArrayList<>();
    @Override
    public void onCreate() {
    }
    /**
     * Builds a new list of requests whose nickname contains the keyword (case-sensitive) and
     * emits it; searchResult is refilled from it on the main thread.
     */
    private void filterFriends(String keyword, ObservableEmitter<List<AddFriendMessageBean>> emitter) throws Exception {
        List<AddFriendMessageBean> result = new ArrayList<>();
        for (int i = 0; i < friends.size(); i++) {
            String nickName = friends.get(i).getNickname();
            // A null nickname throws here. Observable.create routes the exception to the
            // subscriber's empty onError, so the display keeps its previous list.
            if (nickName.contains(keyword)){
                result.add(friends.get(i));
            }
        }
        // Only onNext is emitted, never onComplete.
        emitter.onNext(result);
    }
    /**
     * An empty keyword leaves search mode and shows the full friends list. Any other text enters
     * search mode at once and starts the filter, whose result arrives later.
     */
    public void search(CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence.toString())) {
            isSearching = false;
            if (searchResult!=null) searchResult.clear();
            view.showFriends(friends);
        } else {
            isSearching = true;
            searchFriends(charSequence.toString());
        }
    }

    public void searchFriends(String keyword) {
        // Filtering runs on an io thread and the result is delivered on the main thread. The
        // lambda's list parameter in onNext shadows the friends field.
        Observable.create((ObservableEmitter<List<AddFriendMessageBean>> emitter) -> filterFriends(keyword, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<AddFriendMessageBean>>() {
                    @Override
                    public void onNext(List<AddFriendMessageBean> friends) {
                        // clear followed by addAll replaces the contents in place, so the view
                        // always receives the same searchResult list object.
                        searchResult.clear();
                        searchResult.addAll(friends);
                        view.showFriends(searchResult);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
    /**
     * True while a non-empty keyword is active. It makes acceptFriend pick its bean from
     * searchResult and changes how deleteRequest updates friends.
     */
    private boolean isSearching;

    /**
     * 同意添加好友
     * @param position 消息下标索引  也是点击条目的索引
     */
    public void acceptFriend(int position){
        // The loading indicator cannot be cancelled while the agree request runs.
        view.showLoadingNotCancelable("");
        HashMap<String, Object> params = new HashMap<>();
        //计算出 是消息列表 还是 过滤的列表的 bean
        AddFriendMessageBean bean;
        if (isSearching){
          bean = searchResult.get(position);
        }else {
             bean = view.getFriends().get(position);;
        }
        params.put("friendUserUid", bean.getUser_uid());
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // A copy the map lambda can capture, since bean is assigned in two branches.
        AddFriendMessageBean finalBean = bean;
        addDisposable(ApiClient.getInstance().agreeFriend(params)
                .map((Function<Response<ResponseBody>, Boolean>) gt -> {
                    boolean success = false;
                    NewBaseData response = NewBaseData.handlerResponse(gt, String.class);
                    // An unparseable response yields false and nothing is saved.
                    if (response == null) {
                        success = false;
                    } else if (response.getCode() == 10000) {
                        FriendBean friend = new FriendBean();
                        friend.setLiveStatus(finalBean.getLiveStatus());
                        friend.setNickname(finalBean.getNickname());
                        friend.setAllowAddFriends(finalBean.isAllowAddFriends());
                        // A new friend starts with both flags set to "0" and empty remarks; the
                        // nickname pinyin is derived from the nickname.
                        friend.setMsg_no_promt("0");
                        friend.setMsg_top("0");
                        friend.setNickname_pinyin(PinyinUtils.toPinyin(friend.getNickname()));
                        friend.setRemarks("");
                        friend.setRemarks_pinyin("");
                        friend.setUser_uid(finalBean.getUser_uid());
                        friend.setUser_sex(finalBean.getUser_sex());
                        friend.setUserAvatarFileName(finalBean.getUserAvatarFileName());
                        friend.setWhatsUp(finalBean.getWhatsUp());
                        NicknameFormatter.saveFriend(friend, LiteApplication.getInstance().getUserInfoBean().getUser_uid());

                        success = true;
                        // The request bean itself is changed, so every list holding that object
                        // shows the new value after onDataChanged.
                        finalBean.setEx11("1");

                    }
                    return success;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean getShock) {
                        view.hideLoading();
                        // On false the loading is hidden and nothing else happens: no message and
                        // no refresh.
                        if (getShock) view.onDataChanged();
                        if (getShock) {
                            // the friend is added: the contacts list and the friend's profile reload
                            FriendApplyBusEvent event = new FriendApplyBusEvent();
                            event.setType(FriendApplyBusEvent.TYPE_ALLOW_ADD_FRIEND);
                            EventBus.getDefault().post(event);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request only hides the loading.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
    /**
     * The uid is always read from the view's list at this position and sent as a one-element
     * friendUidList.
     */
    public void deleteRequest(int position) {
        view.showLoadingNotCancelable("");
        HashMap<String, Object> params = new HashMap<>();
        List<String> uids = new ArrayList<>();
        uids.add(view.getFriends().get(position).getUser_uid());
        params.put("friendUidList", uids);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(ApiClient.getInstance().deleteFriendRequest(params)
                .subscribeWith(new BaseNetCallback<JSONObject>() {
                    @Override
                    public void onSuccess(NewBaseData<JSONObject> response) {
                        view.hideLoading();
                        // After success the entry is removed from the view list by position. In
                        // search mode the same position is removed from searchResult and the
                        // returned bean is removed from friends as an object; otherwise the same
                        // index is removed from friends directly.
                        view.getFriends().remove(position);
                        if (isSearching){
                            AddFriendMessageBean bean = searchResult.remove(position);
                            friends.remove(bean);
                        }else {
                            friends.remove(position);
                        }
                        view.onDataChanged();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        view.hideLoading();
                    }
                }));
    }

    /**
     * The page number is sent as an int and the size as the string "10". Page 1 replaces friends
     * and other pages append. The view receives only this page's rows, and a failure is reported
     * through onLoadFailed with the error message.
     */
    public void loadPage(int currentPage) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        map.put("current", currentPage);
        map.put("size", "10");
        addDisposable(ApiClient.getInstance().getFriendRequests(map, false)
                .subscribeWith(new BaseNetCallback<com.valdelor.module_base.model.bean.BaseRowsBean<AddFriendMessageBean>>() {

                    @Override
                    public void onSuccess(NewBaseData<com.valdelor.module_base.model.bean.BaseRowsBean<AddFriendMessageBean>> response) {
                        if (currentPage == 1){
                            friends.clear();
                            friends.addAll(response.getData().getRows());
                        }else {
                            friends.addAll(response.getData().getRows());
                        }
                        view.showFriends(response.getData().getRows());
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        super.onError(errorCode, errorMsg);
                        view.onLoadFailed(errorMsg);

                    }
                }));
    }
}
