/*
 * Shows the user's friend list as a contact screen, with a fixed "new friend" row first, letter
 * section headers, a letter side bar for jumping, and a search box. The presenter loads and
 * filters friends and calls back through the ContactView methods here (showFriends,
 * setSideBarLetters, setSideBarVisibility) to refill the shared friendList and redraw. initData
 * must run before initView, because initView uses the adapter and list that initData builds. Event
 * bus events for friend applications (type 2) and friend deletions trigger a reload. The
 * new-friend badge count is read from FriendApplyCounter on setup and resume, and cleared through
 * clearNewFriendCount.
 */
package com.valdelor.lite.view.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.FriendListAdapter;
import com.valdelor.lite.custom_view.SideBar;
import com.valdelor.lite.databinding.FragmentContactBinding;
import com.valdelor.lite.model.bus_event.DeleteFriendEvent;
import com.valdelor.lite.model.bus_event.FriendApplyBusEvent;
import com.valdelor.lite.presenter.ContactPresenter;
import com.valdelor.lite.utils.NormalDecoration;
import com.valdelor.module_base.base_view.BaseFragment;
import com.valdelor.module_base.model.bean.database_table.FriendBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ContactView;
import app.net.FriendApplyCounter;
import org.greenrobot.eventbus.EventBus;
import app.net.ThemeUtils;
import com.blankj.utilcode.util.KeyboardUtils;

public class ContactFragment extends BaseFragment<ContactPresenter, FragmentContactBinding>  implements ContactView {

    /**
     * Supplies the section header text for each row from the friend's getFirst value; any
     * exception, such as an index past the list end, gives an empty header instead of crashing the
     * draw.
     */
    public final NormalDecoration contactDecoration = new NormalDecoration() {
        @Override
        public String getHeaderName(final int position) {
            try {
                if (friendList != null)
                    return String.valueOf(friendList.get(position).getFirst());
                return "";
            } catch (Exception e) {
                return "";
            }
        }
    };

    private FriendListAdapter friendAdapter;
    private List<FriendBean> friendList;
    /**
     * Optional callback told when the new-friend count is cleared; null means no one is notified.
     */
    private RefreshListener refreshListener;

    public interface RefreshListener {
        void onReset();
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initData() {
        binding.searchEdit.setHint(getFormattedString(R.string.search));
        // Registration here is paired with the unregister in onDestroy; the two @Subscribe methods
        // below only receive events between these calls.
        EventBus.getDefault().register(this);
        friendList = new ArrayList<>();
        // The first list entry is a synthetic "new friend" row rather than a real friend, marked
        // by item type 1 and carrying the pending application count as its badge.
        FriendBean newFriendBean = new FriendBean();
        newFriendBean.setNickname(getFormattedString(R.string.new_friend));
        newFriendBean.setDrawId(R.drawable.new_friend);
        newFriendBean.setItemType(1);
        newFriendBean.setCount(FriendApplyCounter.getInstance().getCount());
        friendList.add(newFriendBean);
        friendAdapter = new FriendListAdapter(friendList, getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(friendAdapter);
        // In dark mode the header background uses alpha 00, which makes it fully transparent;
        // otherwise it uses the light grey color resource.
        contactDecoration.setHeaderBackgroundColor(ThemeUtils.isDarkMode(getContext()) ? Color.parseColor("#00d3d3d3") : getResources().getColor(R.color.color_fafafa));
        contactDecoration.setTextColor(getResources().getColor(R.color.color_999999));
        binding.recyclerView.addItemDecoration(contactDecoration);

    }




    public void reloadFriends() {
        // Does nothing until initData has created the list. Otherwise it empties the search box
        // first, so the reload is not shown under an old filter.
        if (friendList == null) return;
        binding.searchEdit.setText("");
        presenter.loadFriends();
    }
    @Override
    public void initView() {
        // friendAdapter is created in initData, so this needs initData to have run first.
        updateNewFriendCount(FriendApplyCounter.getInstance().getCount());
        friendAdapter.setOnItemClickListener(presenter.itemClickListener);
        presenter.loadFriends();
        // 设置字母条点击监听器，用于滚动列表到对应字母首次出现的位置
        binding.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // 查找对应字母首次出现的位置
                int position = friendAdapter.findPositionOfInitial(letter);
                // -1 means no row starts with the touched letter, so the list stays where it is.
                if (position != -1) {
                    binding.recyclerView.scrollToPosition(position);
                }
            }
        });
        // 设置搜索框文本变化监听器，实现实时搜索
        binding.searchEdit.addTextChangedListener(presenter.searchWatcher);
    }
    public void updateNewFriendCount(int count) {
        // Writes the count into whatever entry is at index 0, which initData filled with the
        // new-friend row, and redraws only that row.
        if (friendList != null && friendList.size() > 0) {
            friendList.get(0).setCount(count);
            friendAdapter.notifyItemChanged(0);
        }
    }

    @Override
    @NonNull
    public ContactPresenter createPresenter() {
        return new ContactPresenter();
    }

    //================================================================ ViewImpl ====================================================================================

    @Override
    public List<FriendBean> getFriends() {
        return friendList;
    }

    @Override
    public void setSideBarLetters(String[] recommendLetters) {
        binding.sideBar.setLetters(recommendLetters);
        binding.sideBar.invalidate();
    }

    @Override
    public void showFriends(List<FriendBean> friends, String filterText) {
        hideLoading();
        // The keyword is set before the data refresh so the redrawn rows are rendered with the
        // current filter text.
        friendAdapter.setKeyword(filterText);
        if (friendList != null) {
            // Refills the same list object the adapter was built with, rather than assigning a new
            // one; a null result leaves it empty.
            friendList.clear(); // Clear old data
            if (friends == null) friends = new ArrayList<>();
            friendList.addAll(friends);
        }
        if (friendAdapter != null) friendAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSideBarVisibility(int status) {
        binding.sideBar.setVisibility(status);
    }

    /**
     * 新好友申请通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AddFriendEvent(FriendApplyBusEvent addFriendEvent) {
        // Only application events of type 2 reload the list; other types are ignored here.
        if (addFriendEvent.getType() == 2) presenter.loadFriends();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void startTargetActivity(Intent intent, Class cls) {
        // Reuses the caller's intent, so any extras it already carries go to the started activity.
        intent.setClass(getContext(), cls);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DeleteFriendEvent event) {
        //请求数据
        presenter.loadFriends();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (friendList != null && friendList.size() > 0) {
            // Picks up applications counted while the fragment was not visible.
            friendList.get(0).setCount(FriendApplyCounter.getInstance().getCount());
            friendAdapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle bundle) {
        super.onViewStateRestored(bundle);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideSoftInput(binding.searchEdit);
    }

    @Override
    public void clearNewFriendCount() {
        // Resets the shared counter before updating the badge to 0, so a later onResume also reads
        // 0.
        FriendApplyCounter.getInstance().reset();
        updateNewFriendCount(0);
        if (refreshListener == null) return;
        refreshListener.onReset();
    }

}
