/*
 * User search screen. The presenter's text watcher reports typing to onSearchKeywordChanged, which
 * hides the result list and shows a tappable tip built by the presenter. Tapping the tip runs
 * presenter.searchFriends, and the presenter then calls showResults or showEmpty. searchResults is
 * the single list backing the adapter, so results are refreshed by changing it in place and
 * notifying the adapter. Tapping a row opens ShellFriendDetailA with that user's uid.
 * initListeners uses searchAdapter, which is only created in initViews.
 */
package com.valdelor.lite.view.conversation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.SearchListAdapter;
import com.valdelor.lite.databinding.ActivitySearchfriendBinding;
import com.valdelor.lite.model.bean.SearchFriendBean;
import com.valdelor.lite.presenter.SearchFriendPresenter;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.net.SearchFriendView;

public class SearchFriendActivity extends BaseActivity<SearchFriendPresenter, ActivitySearchfriendBinding> implements SearchFriendView {
    /**
     * Built over searchResults in initViews, so changes to that list appear after
     * notifyDataSetChanged.
     */
    public SearchListAdapter searchAdapter;
    /**
     * This is the same list instance the adapter holds; it is cleared and refilled, never
     * reassigned.
     */
    public List<SearchFriendBean> searchResults;

    @Override
    public int getLayoutId() {
        return R.layout.activity_searchfriend;
    }

    @NonNull
    @Override
    public SearchFriendPresenter createPresenter() {
        return new SearchFriendPresenter();
    }

    @Override
    public void onSearchKeywordChanged(String keyword) {
        // An empty keyword hides the tip; in either case the list is hidden below so that earlier
        // results do not stay on screen while the user types.
        if (TextUtils.isEmpty(keyword)) {
            binding.searchTipText.setVisibility(View.GONE);
        } else {
            binding.searchTipText.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            binding.searchTipText.setText(presenter.buildHighlightTitle(this, keyword));
        }
        if (binding.recyclerView.getVisibility() == View.VISIBLE) {
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmpty() {
        binding.searchTipText.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void openFriendDetail(String uid) {
        Intent intent = new Intent(this, ShellFriendDetailA.class);
        intent.putExtra("uid",uid);
        startActivity(intent);
    }

    @Override
    public void showResults(List<SearchFriendBean> list) {
        binding.searchTipText.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        // The list is cleared before the size check, so an empty response empties the list and
        // then shows the empty text.
        searchResults.clear();
        if (list.size() > 0) {
            searchResults.addAll(list);
            searchAdapter.notifyDataSetChanged();
        } else {
            searchAdapter.notifyDataSetChanged();
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public void initListeners() {
        binding.searchEdit.addTextChangedListener(presenter.textWatcher);
        bindClick(binding.searchTipText, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The query is the text shown in the tip, so whatever buildHighlightTitle produced
                // is what gets searched.
                presenter.searchFriends(binding.searchTipText.getText().toString(), SearchFriendActivity.this);
            }
        });
        bindClick(binding.cancelButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes searchResults directly, which holds because the adapter
                // displays that same list.
                openFriendDetail(searchResults.get(position).getUserUid());
            }
        });
    }

    @Override
    public void initViews() {
        setViewHeight(binding.statusBarView);
        // The list and adapter are created here; initListeners attaches the click listener to this
        // adapter.
        searchResults = new ArrayList<>();
        searchAdapter = new SearchListAdapter(searchResults);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(searchAdapter);

        binding.searchEdit.setHint(getFormattedString(R.string.enter_counterparty_id));
        binding.cancelButton.setText(getFormattedString(R.string.cancel));
        binding.emptyText.setText(getFormattedString(R.string.The_user_does_not_exis));
    }

}
