/*
 * Shows a group's announcement list with pull-to-refresh and load-more, and keeps a pinned notice
 * at the head of the list. initViews reads the GroupBean from the "data" extra, builds the list
 * and adapter, and requests the first page. The presenter answers through onAnnouncementsLoaded,
 * updateTopState, onNoticeDeleted and setLoading. The announcements list is the adapter's backing
 * list, so each change is followed by an adapter notify. After a refresh, a pin change or a
 * deletion, updateTopNotice posts a NoticeEvent so other screens can show the current headline
 * notice, and any RESULT_OK from the send or detail screens reloads the list.
 */
package com.valdelor.lite.view.notice;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.GroupNoticeAdapter;
import com.valdelor.lite.databinding.ActivityGroupNoticeBinding;
import com.valdelor.lite.model.bus_event.GroupVerificationChangeEvent;
import com.valdelor.lite.model.bus_event.KingChangeEvent;
import com.valdelor.lite.model.bus_event.NoticeEvent;
import com.valdelor.lite.model.bus_event.NoticeUpdateEvent;
import com.valdelor.lite.presenter.GroupNoticePresenter;
import com.valdelor.lite.shell.ShellGroupNoticeDetailA;
import com.valdelor.lite.shell.ShellSendGroupNoticeA;
import com.valdelor.lite.view.group_manager.GroupRelatedBaseActivity;
import com.valdelor.module_base.model.bean.Announcement;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.net.NoticeListView;

public class GroupNoticeActivity extends GroupRelatedBaseActivity<GroupNoticePresenter, ActivityGroupNoticeBinding> implements NoticeListView {

    /**
     * Group whose notices are listed, taken from the "data" extra in initViews; its g_id keys
     * every load, and role "0" hides the publish action and the adapter's operation controls.
     */
    public GroupBean groupBean;

    /**
     * Backing list shared with the adapter; when a notice is pinned it sits at index 0.
     */
    private List<Announcement> announcements;
    private GroupNoticeAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void onGroupVerificationChanged(GroupVerificationChangeEvent event) {
    }

    @Override
    public void onKingChanged(KingChangeEvent event) {
    }

    @Override
    @NonNull
    public GroupNoticePresenter createPresenter() {
        return new GroupNoticePresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.group_announcement;
    }

    @Override
    public void onNoticeDeleted(int position) {
        // position arrives shifted by one, as sent from onDelete, so the list index is position -
        // 1; NoticeUpdateEvent is posted first so subscribers learn of the deletion.
        EventBus.getDefault().post(new NoticeUpdateEvent());
        announcements.remove(position - 1);
        // The empty view appears once the last notice is removed; load-more is left unchanged
        // here.
        if (announcements.size() == 0) {
            binding.empty.setVisibility(View.VISIBLE);
        }
        adapter.notifyItemRemoved(position);

        /*
            更新置頂狀態
         */
        updateTopNotice();
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.release;
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void setLoading(boolean refresh) {
        // Stops whichever indicator started the request: the refresh indicator for a first-page
        // load, the load-more indicator for later pages.
        if (refresh) {
            binding.srlRefresh.finishRefresh();
        } else {
            binding.srlRefresh.finishLoadMore();
        }
    }

    @Override
    public void initListeners() {
        // The right subtitle is the publish action; request code 1000 comes back through
        // onActivityResult.
        bindClick(rightSubtitleView, object -> openSendNotice());
        adapter.setListener(new GroupNoticeAdapter.NoticeActionListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(GroupNoticeActivity.this, ShellGroupNoticeDetailA.class);

                // position + 1 - 1 equals position, so the tapped row maps directly to the list
                // index; the detail screen returns RESULT_OK after read, pin or edit changes,
                // which triggers a reload.
                intent.putExtra("data", announcements.get(position + 1 - 1));
                intent.putExtra("name", groupBean.getNickname_ingroup());
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onTop(int position) {
                // The presenter answers through updateTopState with the same index.
                presenter.toggleTop(announcements.get(position + 1 - 1), position + 1 - 1);
            }

            @Override
            public void onDelete(int position) {
                // The presenter receives a 1-based position that onNoticeDeleted shifts back; for
                // example, tapping row 2 sends 3, and onNoticeDeleted removes list index 2.
                position = position + 1;
                presenter.deleteNotice(announcements.get(position - 1).getG_id(), announcements.get(position - 1).getNotice_id(), position);
            }
        });

        binding.srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // true marks a refresh, so onAnnouncementsLoaded replaces the list instead of
                // appending.
                presenter.loadAnnouncements(groupBean.getG_id(), true);
            }
        });
        binding.srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadAnnouncements(groupBean.getG_id(), false);
            }
        });

    }

    @Override
    public void initViews() {
        super.initViews();
        // Expects a GroupBean under "data"; getRole() is called on it right after, so the extra
        // must be present.
        groupBean = getIntent().getExtras().getParcelable("data");

        binding.textview.setText(getFormattedString(R.string.empty_notic));

        layoutManager = new LinearLayoutManager(this);
        binding.rvContent.setLayoutManager(layoutManager);

        announcements = new ArrayList<>();
        adapter = new GroupNoticeAdapter(announcements);
        // Role "0" turns off the adapter's per-item operation controls.
        if (groupBean.getRole().equals("0")) {
            adapter.setOperationVisible(false);
        }
        binding.rvContent.setAdapter(adapter);

        if (groupBean != null) {
            if (groupBean.getRole().equals("0")) {
                rightSubtitleView.setVisibility(View.GONE);
            }
            presenter.loadAnnouncements(groupBean.getG_id(), true);
        }
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes (1000 publish, 1001 detail) lead here; any OK result reloads from the
        // first page because order, pin or read state may have changed.
        if (resultCode == RESULT_OK) {
            presenter.loadAnnouncements(groupBean.getG_id(), true);
        }
    }

    private void openSendNotice() {
        Intent intent = new Intent(GroupNoticeActivity.this, ShellSendGroupNoticeA.class);
        intent.putExtra("gid", groupBean.getG_id());
        intent.putExtra("name", groupBean.getNickname_ingroup());
        startActivityForResult(intent, 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_notice;
    }

    @Override
    public void updateTopState(Announcement notice, int position, boolean top) {
        if (top) {
            // The check is skipped for position 0, so pinning the head does not clear its own
            // flag.
            if (position != 0 && announcements.get(0).getTopStatus() == 1) {
                announcements.get(0).setTopStatus(0);
            }
            announcements.remove(position);
            announcements.add(0, notice);
        } else {
            announcements.get(position).setTopStatus(0);
        }
        // A whole-list notify is used because items moved as well as changed.
        adapter.notifyDataSetChanged();
        updateTopNotice();
    }

    @Override
    public void onAnnouncementsLoaded(List<Announcement> list, boolean refresh) {
        // Only a refresh updates the top notice, because later pages append after the head.
        if (refresh) {
            binding.srlRefresh.finishRefresh();
            announcements.clear();
            announcements.addAll(list);
            updateTopNotice();
        } else {
            binding.srlRefresh.finishLoadMore();
            // A null or empty later page leaves the list unchanged.
            if (list != null && list.size() > 0) {
                announcements.addAll(list);
            }
        }
        // While the list is empty, load-more is turned off so an empty group can't page.
        if (announcements.size() == 0) {
            binding.empty.setVisibility(View.VISIBLE);
            binding.srlRefresh.setEnableLoadMore(false);
        } else {
            binding.empty.setVisibility(View.GONE);
            binding.srlRefresh.setEnableLoadMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    // Posts the first announcement's content, skipping a pinned first entry when another one exists
    private void updateTopNotice() {
        if (announcements.size() > 0) {
            if (announcements.size() == 1) {
                EventBus.getDefault().post(new NoticeEvent(announcements.get(0).getContent()));
            } else if (announcements.size() >= 2) {
                if (announcements.get(0).getTopStatus() == 1) {
                    EventBus.getDefault().post(new NoticeEvent(announcements.get(1).getContent()));
                } else {
                    EventBus.getDefault().post(new NoticeEvent(announcements.get(0).getContent()));
                }
            }
        } else {
            // Empty content tells listeners there is no notice to show.
            EventBus.getDefault().post(new NoticeEvent(""));
        }
    }

}
