/*
 * Searches one chat's messages by keyword, page by page, and opens the chat at a tapped result.
 * When no keyword is entered, it shows shortcuts to the chat's media and file lists. The chat id,
 * group flag and an optional starting key come from intent extras. Typing only updates the keyword
 * and shows a tappable search row, and the search runs when that row is tapped. A passed key is
 * searched right away from page 0. Load-more asks for the next pageIndex, and showSearchResult
 * clears the list on page 0 and appends on later pages.
 */
package com.valdelor.lite.view.chat;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.ChatRecordAdapter;
import com.valdelor.lite.databinding.ActivityChatsearchBinding;
import com.valdelor.lite.model.bus_event.ExtendGroupManageEvent;
import com.valdelor.lite.presenter.ChatSearchPresenter;
import com.valdelor.lite.presenter.SearchPresenter;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellChatFileListA;
import com.valdelor.lite.shell.ShellChatRecordImageAndVideoA;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ChatSearchView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import app.net.SearchCloseListener;

public class ChatSearchActivity extends BaseActivity<ChatSearchPresenter,ActivityChatsearchBinding> implements ChatSearchView {

    public ChatRecordAdapter recordAdapter;
    public List<MsgBean> messages;
    public String chatId;
    /**
     * Holds the current text from the input box. Each later search or load-more request uses this
     * value.
     */
    private String keyword;
    /**
     * Zero-based page number of the last request.
     */
    private int pageIndex;
    private boolean isGroup;
    /**
     * Stays true only until the first text change is dispatched.
     */
    private boolean searchPending=true;
    @NonNull
    @Override
    public ChatSearchPresenter createPresenter() {

        return new ChatSearchPresenter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void groupEvent(ExtendGroupManageEvent event) {
        if (event != null)
        ExtendGroupManageEvent.handlerGroupManageEvent(this, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chatsearch;
    }

    @Override
    public void initViews() {
        setViewHeight(binding.llSearchBar);
        binding.etInput.setHint(getFormattedString(R.string.find));
        binding.tvCancel.setText(getFormattedString(R.string.cancel));
        binding.pickVideo.setText(getFormattedString(R.string.pickture_video));
        binding.file.setText(getFormattedString(R.string.file));
        chatId = getIntent().getStringExtra("id");
        isGroup= getIntent().getBooleanExtra("isGroup", false);
        keyword = getIntent().getStringExtra("key");
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        messages = new ArrayList<>();
        recordAdapter = new ChatRecordAdapter(messages);
        binding.rcv.setAdapter(recordAdapter);
        // Starts with results and the search row hidden and the media and file shortcuts showing.
        binding.srlRefresh.setVisibility(View.GONE);
        binding.srlRefresh.setEnableLoadMore(true);
        binding.srlRefresh.setEnableRefresh(false);
        binding.searchContent.setVisibility(View.GONE);
        binding.pickVideo.setVisibility(View.VISIBLE);
        binding.file.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(keyword)) {
            binding.etInput.setText(keyword);
        }
    }
    private void dispatchSearchText(CharSequence charSequence) throws Exception {
        // Keyword handling goes through runOnUiThread, so the view changes run on the main thread
        // whichever thread delivers the text change.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first change comes from filling in the passed key, which is searched already
                if(searchPending&&!TextUtils.isEmpty(keyword)){
                    searchPending=false;
                    return;
                }
                // Once cleared, the flag never returns to true here. Every later change, including
                // one to empty text, goes to onSearchKeyChanged.
                searchPending=false;
                onSearchKeyChanged(charSequence.toString());
            }
        });
    }


    @Override
    public void initListeners() {
        binding.srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is incremented before the request. After page 0, the next load asks for
                // page 1 with the current keyword.
                pageIndex++;
                presenter.searchMessages(chatId,keyword,pageIndex);
                binding.searchContent.setVisibility(View.GONE);
                binding.srlRefresh.setVisibility(View.VISIBLE);
            }
        });
        bindTextChange(binding.etInput,this::dispatchSearchText);
        bindClick(binding.searchContent,this::onSearchClick);
        bindClick(binding.tvCancel,new SearchCloseListener(this));
        bindClick(binding.pickVideo,this::onOpenMediaClick);
        bindClick(binding.file,this::onOpenFileClick);
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the same list the adapter was built on.
                MsgBean bean = messages.get(position);
                // Group chats are opened by "g_id" and one-to-one chats by "user_uid". Both pass
                // comeInPosition, the message's fp and its local send time so the chat can open at
                // that message.
                if (isGroup) {
                    Intent intent=new Intent(ChatSearchActivity.this, ShellGroupChatA.class);
                    intent.putExtra("g_id",chatId);
                    intent.putExtra("isAtMe",false);
                    intent.putExtra("comeInPosition",true);
                    intent.putExtra("fp", bean.getFp());
                    intent.putExtra("msgTime", bean.getLocalSendTime());
                    startActivity(intent);
                } else {
                    Intent intent=new Intent(ChatSearchActivity.this, ShellChatA.class);
                    intent.putExtra("user_uid",chatId);
                    intent.putExtra("comeInPosition",true);
                    intent.putExtra("fp", bean.getFp());
                    intent.putExtra("msgTime", bean.getLocalSendTime());
                    startActivity(intent);
                }
            }
        });
        // A key passed in the intent is searched at once, and the results area replaces the
        // shortcuts.
        if (!TextUtils.isEmpty(keyword)) {
            pageIndex = 0;
            presenter.searchMessages(chatId, keyword, pageIndex);
            binding.searchContent.setVisibility(View.GONE);
            binding.pickVideo.setVisibility(View.GONE);
            binding.file.setVisibility(View.GONE);
            binding.srlRefresh.setVisibility(View.VISIBLE);
        }
    }

    private void onSearchClick(Object o) throws Exception {
        pageIndex = 0;
        presenter.searchMessages(chatId, keyword, pageIndex);
        binding.searchContent.setVisibility(View.GONE);
        binding.pickVideo.setVisibility(View.GONE);
        binding.file.setVisibility(View.GONE);
        binding.srlRefresh.setVisibility(View.VISIBLE);
    }

    private void onCloseClick(Object o) throws Exception {
        finish();
    }

    public void onCloseButtonClick(Object view) {
        finish();
    }

    private void onOpenMediaClick(Object o) throws Exception {
        Intent intent=new Intent(this, ShellChatRecordImageAndVideoA.class);
        intent.putExtra("id",chatId);
        startActivity(intent);
    }

    private void onOpenFileClick(Object o) throws Exception {
        Intent intent=new Intent(this, ShellChatFileListA.class);
        intent.putExtra("id",chatId);
        startActivity(intent);
    }

    @Override
    public void showSearchResult(List<MsgBean> messages) {
        // Page 0 replaces the list and later pages append to it. The parameter shadows the field,
        // so this.messages is the adapter's list.
        if (pageIndex==0){
            this.messages.clear();
        }
        this.messages.addAll(messages);
        recordAdapter.setKeyword(keyword);
        recordAdapter.notifyDataSetChanged();
        // A batch of fewer than 10 ends paging. For example, 10 results then 3 on page 1 leave 13
        // items with load-more off.
        if (messages.size()<10){
            binding.srlRefresh.setEnableLoadMore(false);
        }else {
            binding.srlRefresh.setEnableLoadMore(true);
        }
        binding.srlRefresh.finishLoadMore();
        // With nothing in the list, the search row becomes a disabled, centred, grey no-result
        // message, and the list and shortcuts are hidden.
        if (recordAdapter.getItemCount()==0) {
            binding.pickVideo.setVisibility(View.GONE);
            binding.file.setVisibility(View.GONE);
            binding.srlRefresh.setVisibility(View.GONE);
            binding.searchContent.setVisibility(View.VISIBLE);
            binding.searchContent.setTextColor(getResources().getColor(R.color.color_666666));
            binding.searchContent.setText(SearchPresenter.buildNoResultText(this,keyword));
            binding.searchContent.setEnabled(false);
            binding.searchContent.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onSearchKeyChanged(String keyword) {
        this.keyword=keyword;
        // Empty text resets the screen to the shortcuts and empties the results.
        if (TextUtils.isEmpty(this.keyword)) {
            binding.pickVideo.setVisibility(View.VISIBLE);
            binding.file.setVisibility(View.VISIBLE);
            binding.searchContent.setText("");
            binding.searchContent.setVisibility(View.GONE);
            messages.clear();
            recordAdapter.notifyDataSetChanged();
            binding.srlRefresh.setVisibility(View.GONE);
        }else {
            binding.pickVideo.setVisibility(View.GONE);
            binding.file.setVisibility(View.GONE);
            binding.srlRefresh.setVisibility(View.GONE);
            binding.searchContent.setVisibility(View.VISIBLE);
            // A key such as abc becomes the search label followed by “abc” in curly quotes.
            String searchKey=getFormattedString(R.string.search)+"“"+keyword+"”";
            binding.searchContent.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.searchContent.setText(searchKey);
            binding.searchContent.setEnabled(true);
            binding.searchContent.setGravity(Gravity.LEFT);
        }
    }

    /**
     * The static accessors below give outside callers the activity's private state.
     */
    public static BasePresenter getActivePresenter(ChatSearchActivity activity){
        return activity.presenter;
    }

    /**
     * Both binding getters return the same binding object.
     */
    public static ViewDataBinding getBindingForEmptyView(ChatSearchActivity activity){
        return activity.binding;
    }

    public static ViewDataBinding getBindingForResultView(ChatSearchActivity activity){
        return activity.binding;
    }

    public static boolean isGroupChat(ChatSearchActivity activity){
        return activity.isGroup;
    }

    public static boolean isSearchPending(ChatSearchActivity activity){
        return activity.searchPending;
    }

    /**
     * Returns the value just assigned.
     */
    public static boolean setSearchPending(ChatSearchActivity activity,boolean dataBinding){
        return activity.searchPending =dataBinding;
    }

    public static int getPageIndex(ChatSearchActivity activity){
        return activity.pageIndex;
    }

    /**
     * Post-increment returns the old value. For example, a pageIndex of 2 returns 2 and leaves the
     * field at 3.
     */
    public static int incrementPageIndex(ChatSearchActivity activity){
        return activity.pageIndex++;
    }

    public static String getKeyword(ChatSearchActivity activity){
            return activity.keyword;
    }
}
