/*
 * Shows a paged list of friend-request messages with search, pull-to-refresh and load-more. One
 * shared currentPage drives every load: refresh and EventBus events reset it to 1, load-more
 * raises it, and a failed later page lowers it again. The presenter sends results back through
 * showFriends and onDataChanged, which switch to the UI thread before they touch the list.
 * initListeners uses the adapter that initViews creates, so initViews must run first; the EventBus
 * registration made in initViews is undone in release.
 */
package com.valdelor.lite.view.contact;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.NewFriendMessageAdapter;
import com.valdelor.lite.databinding.ActivityNewfriendBinding;
import com.valdelor.lite.model.bus_event.FriendApplyBusEvent;
import com.valdelor.lite.presenter.NewFriendPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.AddFriendMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.net.NewFriendView;

public class NewFriendActivity extends BaseActivity<NewFriendPresenter, ActivityNewfriendBinding> implements NewFriendView {

    /**
     * This same list is given to the adapter, so every clear, addAll and remove here is what the
     * RecyclerView shows once it is notified.
     */
    private List<AddFriendMessageBean> messages;
    private NewFriendMessageAdapter adapter;
    /**
     * Pages start at 1. Page 1 replaces the list, and each higher page is appended to it.
     */
    private int currentPage = 1;

    private void resetAndLoad(RefreshLayout refreshLayout) {
        currentPage = 1;
        presenter.loadPage(currentPage);
    }

    private void loadNextPage(RefreshLayout refreshLayout) {
        currentPage++;
        presenter.loadPage(currentPage);
    }

    /**
     * The parameter shadows the field, so this.messages is the shown list. If a page returns fewer
     * than 10 items, load-more is closed. For example, if page 3 returns 4 items, nothing more is
     * requested.
     */
    private void onMessagesLoaded(List<AddFriendMessageBean> messages) {
        if (currentPage == 1) {
            this.messages.clear();
        }

        this.messages.addAll(messages);
        adapter.notifyDataSetChanged();
        binding.srlRefresh.finishRefresh();
        if (messages.size() < 10) {
            binding.srlRefresh.finishLoadMoreWithNoMoreData();
        } else {
            binding.srlRefresh.finishLoadMore();
        }
    }

    /**
     * Skips the notify if initViews has not yet created the adapter.
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void navigate(Intent intent, Class target) {
        intent.setClass(this, target);
        startActivity(intent);
    }

    @NonNull
    @Override
    public NewFriendPresenter createPresenter() {
        return new NewFriendPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newfriend;
    }

    @Override
    public void refresh(int position) {
        adapter.notifyItemChanged(position);
    }

    /**
     * A failed refresh only stops the spinner. A failed later page moves currentPage back, so if
     * page 3 fails, currentPage becomes 2 and the next load-more asks for page 3 again.
     */
    @Override
    public void onLoadFailed(String message) {
        binding.srlRefresh.finishRefresh();
        if (currentPage != 1) {
            currentPage--;
            binding.srlRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void onDataChanged() {
        // runOnUiThread lets the presenter call these from any thread, while the adapter is
        // changed only on the main thread.
        runOnUiThread(this::refreshAdapter);
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.new_friend;
    }

    @Override
    public void showFriends(List<AddFriendMessageBean> messages) {
        runOnUiThread(() -> onMessagesLoaded(messages));
    }

    @Override
    public boolean hasActionBar() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerFriendApplyEvent(FriendApplyBusEvent event) {
        // Types 0 and 2 reload the list from page 1; other event types are ignored.
        if ((event != null && event.getType() == 0) || event.getType() == 2) {
            currentPage = 1;
            presenter.loadPage(currentPage);
        }
    }

    @Override
    public void release() {
        super.release();
        // Undoes the register call made in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public List<AddFriendMessageBean> getFriends() {
        return messages;
    }

    /**
     * Notifies only the removed row, then returns the item to the caller.
     */
    @Override
    public AddFriendMessageBean removeMessage(int position) {
        AddFriendMessageBean removed = messages.remove(position);
        adapter.notifyItemRemoved(position);
        return removed;
    }

    @Override
    public void initListeners() {
        adapter.setItemListener(presenter.itemListener);

        bindTextChange(binding.searchMessage, new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence data) throws Exception {
                presenter.search(data);
            }
        });

        // Together with onMessagesLoaded, a refresh replaces the list and load-more appends the
        // next page.
        binding.srlRefresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            presenter.loadPage(currentPage);
        });

        binding.srlRefresh.setOnLoadMoreListener(refreshLayout -> {
            currentPage++;
            presenter.loadPage(currentPage);
        });
    }

    @Override
    public void initViews() {

        binding.searchMessage.setHint(getFormattedString(R.string.search));

        EventBus.getDefault().register(this);

        binding.rcv.setLayoutManager(new LinearLayoutManager(this));

        messages = new ArrayList<>();
        // The cast holds because messages was created as an ArrayList on the line above.
        adapter = new NewFriendMessageAdapter((ArrayList<AddFriendMessageBean>) messages, this);

        binding.rcv.setAdapter(adapter);
        // Starts the first load through the refresh listener that initListeners sets.
        binding.srlRefresh.autoRefresh();
    }
}
