/*
 * Shows one request, passed in as "data", and lets the owner answer it user by user or all at
 * once. The presenter loads the request and hands the inviter, the reason and the users to
 * showInviter, showDescription and showDetailList. A per-user answer sends that user, its row
 * position and the request's batch id, and the reported row is then removed. When the last row
 * goes, or onInviteHandled is called, the screen returns RESULT_OK, which makes the list screen
 * reload.
 */
package com.valdelor.lite.view.group_manager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.IntoGroupDetailItemAdapter;
import com.valdelor.lite.databinding.ActivityIntoGroupNewsDetailBinding;
import com.valdelor.lite.presenter.IntoGroupNewsDetailPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.IntoGroupDetailItemBean;
import com.valdelor.module_base.model.bean.IntoGroupNewsBean;

import java.util.ArrayList;
import java.util.List;

import app.net.ImageLoader;
import app.net.IntoGroupNewsDetailView;

/**
 * One join request or invitation ("data"): who brought the users in, the reason, and the users,
 * each let in or refused on its own, or all let in at once.
 */
public class IntoGroupNewsDetailActivity extends BaseActivity<IntoGroupNewsDetailPresenter, ActivityIntoGroupNewsDetailBinding> implements IntoGroupNewsDetailView {
    /**
     * Read from the "data" extra; its batch id goes with every per-user answer, and the whole bean
     * goes with the answer for all.
     */
    private IntoGroupNewsBean news;
    private final List<IntoGroupDetailItemBean> users = new ArrayList<>();
    private IntoGroupDetailItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_into_group_news_detail;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.group_join_requests;
    }

    @NonNull
    @Override
    public IntoGroupNewsDetailPresenter createPresenter() {
        return new IntoGroupNewsDetailPresenter();
    }

    @Override
    public void initViews() {
        // The list screen puts the bean under "data"; the cast expects an IntoGroupNewsBean there.
        news = (IntoGroupNewsBean) getIntent().getSerializableExtra("data");
        binding.title.setText(getFormattedString(R.string.inviter));
        binding.subtitle.setText(getFormattedString(R.string.application_reason));
        binding.subtitle2.setText(getFormattedString(R.string.waiting_to_join));
        binding.sure.setText(getFormattedString(R.string.all_through));
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IntoGroupDetailItemAdapter(users);
        binding.rcv.setAdapter(adapter);
        presenter.loadGroupDetail(news);
    }

    @Override
    public void initListeners() {
        adapter.setActionListener(new IntoGroupDetailItemAdapter.DetailActionListener() {
            @Override
            public void onDelete(int position) {
                // "2" refuses and "1" accepts this user alone; the position lets onItemRefused or
                // onItemAgreed remove the matching row.
                presenter.respondInvite(users.get(position), "2", position, news.getBatch_id());
            }

            @Override
            public void onAccept(int position) {
                presenter.respondInvite(users.get(position), "1", position, news.getBatch_id());
            }
        });
        // The sure button answers the whole request with "1" instead of answering user by user.
        bindClick(binding.sure, o -> presenter.updateInviteStatus(news, "1"));
    }

    @Override
    public void showDescription(int visibility, String description) {
        binding.describe.setVisibility(visibility);
        binding.describe.setText(description);
    }

    @Override
    public void showInviter(String nickname, String uid) {
        binding.name.setText(nickname);
        ImageLoader.loadUserAvatar(this, binding.head, "", uid);
    }

    @Override
    public void showDetailList(List<IntoGroupDetailItemBean> list) {
        users.clear();
        users.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInviteHandled() {
        // RESULT_OK is what makes IntoGroupNewsActivity reload its list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onItemAgreed(int position) {
        removeUser(position);
    }

    @Override
    public void onItemRefused(int position) {
        removeUser(position);
    }

    /** The user's row goes; with none left the request is done. */
    private void removeUser(int position) {
        users.remove(position);
        adapter.notifyItemRemoved(position);
        // Example: with two users, accepting one and refusing the other empties the list on the
        // second removal, and the screen closes just as if the whole request had been handled at
        // once.
        if (users.isEmpty()) {
            onInviteHandled();
        }
    }
}
