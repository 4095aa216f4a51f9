/*
 * Paged search list for one result category. The category code and starting keyword come from the
 * "more_type" and "key" intent extras, and the presenter is told the category. Each text change
 * restarts at page 0, and load-more asks for the next page. onSearchResult appends each page to
 * the shared results list, clearing it first for page 0, and turns load-more off once a page
 * returns fewer than 20 items. A tap opens a chat search, friend detail or group chat depending on
 * moreType. initListeners uses the adapter created in initViews, so it depends on initViews having
 * run first.
 */
package com.valdelor.lite.view.search;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.SearchMoreAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivitySearchMoreBinding;
import com.valdelor.lite.presenter.SearchMorePresenter;
import com.valdelor.lite.shell.ShellChatSearchA;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.lite.shell.ShellSearchA;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.net.SearchMoreCancelListener;
import app.net.SearchMoreView;

public class SearchMoreActivity extends BaseActivity<SearchMorePresenter, ActivitySearchMoreBinding> implements SearchMoreView {

    /**
     * Same value as the literal 20 that onSearchResult uses to detect the last page.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Zero-based page last requested: search resets it to 0, and each load-more adds 1.
     */
    private int pageIndex;
    private SearchMoreAdapter adapter;
    private int moreType; //10:联系人 11:群聊 12:聊天记录
    /**
     * Backing list of the adapter; it is cleared and appended in place so the adapter keeps the
     * same instance.
     */
    private List<SearchResultBean> results;

    /**
     * Set only from the intent extra, so typing a new query does not change the key passed when a
     * message row is tapped.
     */
    private String keyword;


    @NonNull
    @Override
    public SearchMorePresenter createPresenter() {
        return new SearchMorePresenter();
    }

    private void onCancel(Object view) throws Exception {
        finish();
    }

    /**
     * Starts the main search screen and then finishes this one, so the main search screen takes
     * its place.
     */
    private void openSearch(Object view) throws Exception {

        ActivityUtils.startActivity(ShellSearchA.class);
        finish();
    }

    /**
     * The header title follows moreType, for example 11 gives the group_chat string; any other
     * code leaves the layout's own text. The layout params -1 and -2 mean full width and
     * wrap-content height.
     */
    private void addTitleHeader(SearchMoreAdapter adapter) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.item_search_title, null, false);
        TextView textView = inflate.findViewById(R.id.tv_title);
        switch (moreType) {
            case 10:
                textView.setText(getFormattedString(R.string.contact_person));
                break;
            case 11:
                textView.setText(getFormattedString(R.string.group_chat));
                break;
            case 12:
                textView.setText(getFormattedString(R.string.chat_record));
                break;
        }
        inflate.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        adapter.addHeaderView(inflate);

    }

    private void search(CharSequence query) {
        // Load-more is re-enabled because a short page from an earlier query may have switched it
        // off.
        binding.refreshLayout.setEnableLoadMore(true);
        pageIndex = 0;
        presenter.search(query, pageIndex);
    }

    private void onQueryChanged(CharSequence charSequence) throws Exception {
        runOnUiThread(() -> search(charSequence));
    }

    public void onBack(Object view) {
        finish();
    }

    @Override
    public void initListeners() {

        {
            bindClick(binding.backButton, new SearchMoreCancelListener(this));
        }
        {
            bindClick(binding.cancelButton, this::openSearch);
        }
        {
            bindTextChange(binding.searchInput, charSequence -> runOnUiThread(() -> SearchMoreActivity.this.search(charSequence)));
        }
        {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Code 12 rows are message matches; a row counts as a group when its gid is
                    // non-empty, and then the gid is sent as the id, otherwise the uid.
                    if (moreType == 12) {
                        Intent intent = new Intent(SearchMoreActivity.this, ShellChatSearchA.class);
                        boolean isGroup = !TextUtils.isEmpty(results.get(position).getGid());
                        intent.putExtra("id", isGroup ? results.get(position).getGid() : results.get(position).getUid());
                        intent.putExtra("isGroup", isGroup);
                        intent.putExtra("key", keyword);
                        startActivity(intent);
                    } else if (moreType == 10) {
                        Intent intent = new Intent(SearchMoreActivity.this, ShellFriendDetailA.class);
                        intent.putExtra("uid", results.get(position).getUid());
                        startActivity(intent);
                    } else if (moreType == 11) {
                        Log.i("SearchGroupRunnable", "setOnItemClickListener:" + moreType);
                        SearchActivity.openGroupChat(SearchMoreActivity.this, results.get(position).getGid());

                    }
                }
            });

        }
        {
            binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The next page is fetched with the current input text rather than the keyword
                    // field.
                    pageIndex++;
                    presenter.search(binding.searchInput.getText().toString(), pageIndex);
                }
            });

        }
    }

    @Override
    public void initViews() {

        {
            ViewGroup.LayoutParams layoutParams = binding.topBar.getLayoutParams();
            int height = layoutParams.height;
            // The bar grows by the status bar height, and the same amount of top padding keeps its
            // content below the status bar; the right padding is dp_16.
            layoutParams.height = height + LiteApplication.getInstance().getStatusBarHeight();
            binding.topBar.setLayoutParams(layoutParams);
            binding.topBar.setPadding(0, LiteApplication.getInstance().getStatusBarHeight(), (int) getResources().getDimension(R.dimen.dp_16), 0);
        }
        Intent intent = getIntent();
        {
            if (intent != null) {
                // A missing extra defaults to code 10; with a null intent, moreType stays 0 and
                // keyword stays null, so no header title case matches.
                moreType = intent.getIntExtra("more_type", 10);
                keyword = intent.getStringExtra("key");
                // The presenter learns the category here, before any search is issued.
                presenter.setSearchType(moreType);
            }
        }
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        {

            results = new ArrayList<>();

            adapter = new SearchMoreAdapter(R.layout.item_search_nickname_desc, results);

        }
        {

            addTitleHeader(adapter);

        }
        {

            binding.resultList.setAdapter(adapter);
        }

        if (!TextUtils.isEmpty(keyword)) {
            // Prefills the input with the incoming keyword and puts the cursor at its end.
            binding.searchInput.setText(keyword);
            binding.searchInput.setSelection(binding.searchInput.getText().length());
        }

        binding.refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off, so paging happens only through load-more.
        binding.refreshLayout.setEnableRefresh(false);
        binding.cancelButton.setText(getFormattedString(R.string.cancel));

    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_more;
    }

    @Override
    public void onSearchResult(boolean resutlt, int page, String keyword, List<SearchResultBean> list) {
        if (page == 0) {
            results.clear();
        }
        if (list.size() < 20) {
            binding.refreshLayout.setEnableLoadMore(false);
        }
        binding.refreshLayout.finishLoadMore();
        results.addAll(list);
        adapter.notifyDataSetChanged();
    }


}
