/*
 * Search screen that sends each non-empty query from the input box to the presenter and shows what
 * comes back in one list, or a centered no-result text. The presenter answers through
 * showSearchResults, which stores the query in keyword and either refills the shared results list
 * or switches to the empty view. Taps reported by SearchAdapter then open a friend detail, a group
 * chat, a chat positioned at a message, a per-chat message search or a category "more" screen, and
 * the screens that take a "key" extra receive keyword. showSearchResults relies on results and
 * adapter, which only initViews creates.
 */
package com.valdelor.lite.view.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.SearchAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivitySearchBinding;
import com.valdelor.lite.presenter.SearchPresenter;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellChatSearchA;
import com.valdelor.lite.shell.ShellFriendDetailA;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.shell.ShellSearchMoreA;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

import app.net.SearchCancelListener;
import app.net.SearchView;

public class SearchActivity extends BaseActivity<SearchPresenter, ActivitySearchBinding> implements SearchView, SearchAdapter.SearchClickListener {

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * seeing the same instance.
     */
    private List<SearchResultBean> results;
    private SearchAdapter adapter;
    /**
     * Last query given to showSearchResults, an empty one included; it is read when opening
     * chat-search and "more" screens.
     */
    private String keyword;

    private void close(Object obj) throws Exception {
        finish();
    }

    /**
     * Reuses the no-result branch of showSearchResults with an empty list, so emptying the input
     * hides the list and also resets keyword to the empty query.
     */
    private void showEmptyState(String query) {
        showSearchResults(Boolean.FALSE, query, new ArrayList<SearchResultBean>());
    }

    /**
     * Runs on every text change; empty text is handled locally and never reaches the presenter.
     */
    private void onQueryChanged(CharSequence charSequence) throws Exception {
        final String query = charSequence.toString();
        if (TextUtils.isEmpty(query)) {
            // Posted with runOnUiThread so the view changes happen on the main thread whichever
            // thread delivered the text event.
            runOnUiThread(() -> showEmptyState(query));
            return;
        }

        presenter.onSearch(query);
    }

    /**
     * Static so other screens can reuse it; the user id travels under the "uid" extra.
     */
    public static void openFriendDetail(Context context, String uId) {
        Intent intent = new Intent(context, ShellFriendDetailA.class);
        intent.putExtra("uid", uId);
        context.startActivity(intent);
    }

    /**
     * Also called from SearchMoreActivity for group rows; the group id travels under "g_id".
     */
    public static void openGroupChat(Context context, String gId) {
        Intent intent = new Intent(context, ShellGroupChatA.class);
        intent.putExtra("g_id", gId);
        context.startActivity(intent);
    }

    @Override
    public void initListeners() {
        bindTextChange(binding.searchInput, this::onQueryChanged);
        bindClick(binding.cancelButton, new SearchCancelListener(this));
    }


    @Override
    public void initViews() {
        // The screen starts in the empty state, with the empty view shown and the list hidden,
        // until the first results arrive.
        binding.searchInput.setHint(getFormattedString(R.string.find));
        binding.cancelButton.setText(getFormattedString(R.string.cancel));
        binding.emptyView.setVisibility(View.VISIBLE);
        binding.resultList.setVisibility(View.GONE);
        binding.topBar.setPadding(0, LiteApplication.getInstance().getStatusBarHeight(), 0, 0);
        // The returned text is discarded here; showSearchResults uses the same call's result as
        // the empty view text.
        presenter.buildNoResultText(this, "");

        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        results = new ArrayList<>();
        adapter = new SearchAdapter(results);
        adapter.setListener(this);
        binding.resultList.setAdapter(adapter);
        // Focus plus the soft keyboard let the user type as soon as the screen opens.
        binding.searchInput.requestFocus();
        KeyboardUtils.showSoftInput(this);

    }

    @NonNull
    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void onMessageClick(SearchResultBean item) {
        Log.i("SearchGroupRunnable", "item:" + (item.isPersonMsg() ? item.getUid() : item.getGid()) + "-" + !item.isPersonMsg());
        // Person messages use the uid and all others use the gid; the group flag is the negation
        // of isPersonMsg, so any bean that is not a person message is treated as a group.
        openChat(this, item.isMoreMsg(), item.isPersonMsg() ? item.getUid() : item.getGid(),
                item.getFp(), item.getMsgTime(), !item.isPersonMsg());
    }

    @Override
    public void onGroupClick(SearchResultBean item) {
        openGroupChat(this, item.getGid());
    }

    /**
     * Two flags pick one of four targets. With isMoreMsg true, ShellChatSearchA gets id, isGroup
     * and key for either chat type. With it false, the chat screen gets comeInPosition true plus
     * fp and msgTime; for example isGroupMsg true leads to ShellGroupChatA with g_id and isAtMe
     * false.
     */
    public void openChat(Context context, boolean isMoreMsg, String cId, String fp, long msgTime, boolean isGroupMsg) {
        if (isGroupMsg) {
            if (isMoreMsg) {
                Intent intent = new Intent(context, ShellChatSearchA.class);
                intent.putExtra("id", cId);
                intent.putExtra("isGroup", true);
                // The key is the keyword field, not a parameter, so it reflects the query of the
                // latest results.
                intent.putExtra("key", keyword);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ShellGroupChatA.class);
                intent.putExtra("g_id", cId);
                intent.putExtra("isAtMe", false);
                intent.putExtra("comeInPosition", true);
                intent.putExtra("fp", fp);
                intent.putExtra("msgTime", msgTime);
                context.startActivity(intent);
            }
        } else {
            if (isMoreMsg) {
                Intent intent = new Intent(context, ShellChatSearchA.class);
                intent.putExtra("id", cId);
                intent.putExtra("isGroup", false);
                intent.putExtra("key", keyword);
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, ShellChatA.class);
                intent.putExtra("user_uid", cId);
                intent.putExtra("comeInPosition", true);
                intent.putExtra("fp", fp);
                intent.putExtra("msgTime", msgTime);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onFriendClick(SearchResultBean item) {
        openFriendDetail(this, item.getUid());
    }

    @Override
    public void showSearchResults(Boolean isMessage, String query, List<SearchResultBean> results) {
        this.keyword = query;
        // isMessage is a Boolean that is unboxed here, so it must not be null.
        if (isMessage) {
            this.results.clear();
            this.results.addAll(results);
            adapter.notifyDataSetChanged();
            binding.emptyView.setVisibility(View.GONE);
            binding.resultList.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.resultList.setVisibility(View.GONE);
            this.results.clear();
            adapter.notifyDataSetChanged();
            binding.emptyView.setGravity(Gravity.CENTER);
            binding.emptyView.setText(presenter.buildNoResultText(this, query));
        }
    }

    /**
     * The category code and current keyword go out as "more_type" and "key", the same extra names
     * SearchMoreActivity reads.
     */
    @Override
    public void onMoreClick(int type) {
        Intent intent = new Intent(this,ShellSearchMoreA.class);
        intent.putExtra("more_type",type);
        intent.putExtra("key",keyword);
        startActivity(intent);
    }


    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    public void onCancel(Object view) {
        finish();
    }



}
