/*
 * Lists a group's pending join requests and refreshes the whole list whenever the presenter loads
 * it. Tapping a row opens IntoGroupNewsDetailActivity for a result, and a successful return
 * reloads the list. Refusing a row asks the presenter to update that one request, and only that
 * row is removed once the presenter reports back. newsList is the same list the adapter holds, so
 * it is always changed in place and the adapter is told afterwards.
 */
package com.valdelor.lite.view.group_manager;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.IntoGroupNewsItemAdapter;
import com.valdelor.lite.databinding.ActvitiyIntoGroupNewsBinding;
import com.valdelor.lite.presenter.IntoGroupNewsPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.IntoGroupNewsBean;

import java.util.ArrayList;
import java.util.List;

import app.net.IntoGroupNewsView;

/**
 * 入群申请：the group's ("gid") join requests and invitations waiting for the owner or an admin. A
 * row opens its detail; its delete button refuses it. The number still waiting goes back as
 * "applyNum".
 */
public class IntoGroupNewsActivity extends BaseActivity<IntoGroupNewsPresenter, ActvitiyIntoGroupNewsBinding> implements IntoGroupNewsView {
    /**
     * Request code for the detail screen; onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private static final int REQUEST_DETAIL = 1001;

    private String gid;
    /**
     * The adapter was built with this very list, so assigning a new list here would leave the
     * adapter showing the old one.
     */
    private final List<IntoGroupNewsBean> newsList = new ArrayList<>();
    private IntoGroupNewsItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.actvitiy_into_group_news;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.group_join_requests;
    }

    @NonNull
    @Override
    public IntoGroupNewsPresenter createPresenter() {
        return new IntoGroupNewsPresenter();
    }

    @Override
    public void initViews() {
        gid = getIntent().getStringExtra("gid");
        RecyclerView recyclerView = findViewById(R.id.rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntoGroupNewsItemAdapter(newsList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        adapter.setActionListener(new IntoGroupNewsItemAdapter.NewsActionListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(IntoGroupNewsActivity.this, IntoGroupNewsDetailActivity.class);
                intent.putExtra("data", newsList.get(position));
                startActivityForResult(intent, REQUEST_DETAIL);
            }

            @Override
            public void onDelete(int position) {
                // The row's position goes along with the request so that onStatusUpdated removes
                // that same row; "2" is the status sent for a refusal.
                presenter.updateInviteStatus(newsList.get(position), "2", position);
            }
        });
        // Uses the gid read in initViews; if the "gid" extra is absent, null is passed on as is.
        presenter.loadGroupNews(gid);
    }

    @Override
    public void showNewsList(List<IntoGroupNewsBean> list) {
        // Clears and refills rather than reassigning, which keeps the adapter's reference valid;
        // an empty result leaves no rows.
        newsList.clear();
        newsList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onStatusUpdated(int position) {
        newsList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            presenter.loadGroupNews(gid);
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Hands back the number of rows left when the screen closes, e.g. 3 loaded and 1 refused
        // gives applyNum 2. It is set on every finish, so the caller always gets RESULT_OK.
        intent.putExtra("applyNum", newsList.size());
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
