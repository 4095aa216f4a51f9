/*
 * Drives a contact list screen. loadFriends fetches friends through NicknameFormatter, keeps the
 * view's current first row at index 0 as a header, and hands the list and the side-bar letters to
 * the view. The search watcher sends typed text either back to the full list or into
 * filterFriends, which matches on nickname or remarks and puts the header row back in front. The
 * click listener maps positions -1 and -2 to fixed screens, and any other position to a friend
 * detail screen that receives the friend's uid.
 */
package com.valdelor.lite.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.valdelor.lite.adapter.FriendListAdapter;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.lite.shell.ShellGroupA;

import com.valdelor.lite.shell.ShellNewFriendA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.FriendData;
import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.ArrayList;
import java.util.List;

import app.net.ContactView;
import app.net.NicknameFormatter;

public class ContactPresenter extends BasePresenter<ContactView> {

    private boolean searching = false;

    /**
     * Full list as last loaded, with the header row at index 0; filterFriends reads it and the
     * empty-search path shows it again.
     */
    public List<FriendBean> friends;
    /**
     * Reused buffer for search results, cleared on each search rather than reallocated.
     */
    public List<FriendBean> filteredFriends;

    //防止重复点击
    private boolean navigating;

    @Override
    public void onDestroy() {
    }

    public void loadFriends() {
        NicknameFormatter.loadFriends(new NicknameFormatter.FriendsCallback() {
            @Override
            public void onFriendsLoaded(FriendData friendData) {
                //防止对象空异常
                if (view == null) {
                    return;
                }
                //预防空对象
                if (friends == null) {
                    friends = new ArrayList<>();
                }
                friends.clear();
                // An empty result gets one placeholder bean with item type -1, so the list passed
                // to the view is never empty.
                if (friendData.getList().size() == 0) {
                    FriendBean bean = new FriendBean();
                    bean.setItemType(-1);
                    friendData.getList().add(bean);
                }
                // The view's current first row is copied to the front, so a header row shown
                // before loading stays at index 0 after it.
                if (view.getFriends().size() >= 1) {
                    friendData.getList().addAll(0, view.getFriends().subList(0, 1));
                }
                friends.addAll(friendData.getList());
                if (view != null) {
                    view.showFriends(friendData.getList(), "");
                    view.setSideBarLetters(friendData.getB());
                }

            }
        });
    }


    public void filterFriends(String keyName) {
        if (filteredFriends == null) {
            filteredFriends = new ArrayList<>();
        } else {
            filteredFriends.clear();
        }
        searching = true;
        // Starts at 1 to skip the header row at index 0, so it expects loadFriends to have filled
        // friends first. The else-if adds each friend at most once, and matching is
        // case-sensitive. For example, key "Tom" with [header, nickname "Tom", remarks "Tommy"]
        // yields [header, Tom, Tommy].
        for (int i = 1; i < friends.size(); i++) {
            String nickname = friends.get(i).getNickname();
            String remarks = friends.get(i).getRemarks();
            if (!TextUtils.isEmpty(nickname) && nickname.contains(keyName)) {
                filteredFriends.add(friends.get(i));
            } else if (!TextUtils.isEmpty(remarks) && remarks.contains(keyName)) {
                filteredFriends.add(friends.get(i));
            }
        }

        //重新加返回一条数据
        filteredFriends.addAll(0, friends.subList(0, 1));

        if (view != null) {
            view.setSideBarVisibility(View.GONE);
            view.showFriends(filteredFriends, keyName);
        }

    }

    public TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text restores the side bar and the full list, and any other text runs a
            // search.
            String keyName = s.toString();
            if (TextUtils.isEmpty(s.toString()) && view != null) {
                view.setSideBarVisibility(View.VISIBLE);
                view.showFriends(friends, "");
            } else {
                filterFriends(keyName);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public FriendListAdapter.OnItemClickListener itemClickListener = new FriendListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // navigating is reset on every path right after startTargetActivity returns.
            if (navigating) {
                return;
            }
            if (view == null) {
                return;
            }
            navigating = true;
            // -1 and -2 are reserved values for the new-friend and group screens, not list
            // indexes.
            if (position == -1) {
                view.hideKeyboard();
                view.startTargetActivity(new Intent(), ShellNewFriendA.class);
                navigating = false;
                return;
            }
            if (position == -2) {
                view.startTargetActivity(new Intent(), ShellGroupA.class);
                navigating = false;
                return;
            }
            // Other positions index the list the view returns from getFriends, which supplies the
            // uid extra.
            Intent intent = new Intent();
            intent.putExtra("uid", view.getFriends().get(position).getUser_uid());
            view.startTargetActivity(intent, ShellFriendDetailA.class);
            navigating = false;
        }
    };

}
