/*
 * Message search screen that forwards every text change unchanged to
 * presenter.onSearchTextChanged, with no empty-text check. initViews attaches a
 * SearchMoreMsgAdapter with a title header over a local empty list, and the class keeps no field
 * for that list or adapter. The back button goes through BackClickListener. Cancel starts
 * ShellSearchMoreA and then ShellSearchA, and finishes this screen.
 */
package com.valdelor.lite.view.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.SearchMoreMsgAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivitySearchMoreMsgBinding;
import com.valdelor.lite.presenter.SearchMoreMsgPresenter;
import com.valdelor.lite.shell.ShellSearchA;
import com.valdelor.lite.shell.ShellSearchMoreA;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.SearchResultBean;

import java.util.ArrayList;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.BackClickListener;
import app.net.SearchMoreMsgView;

public class SearchMoreMsgActivity extends BaseActivity<SearchMoreMsgPresenter, ActivitySearchMoreMsgBinding> implements SearchMoreMsgView {

    /**
     * The inflated item_head_msg_title view, kept after it is added as the adapter's header.
     */
    private View headerView;

    public void onCancel(Object view) {
        finish();
    }

    @NonNull
    @Override
    public SearchMoreMsgPresenter createPresenter() {
        return new SearchMoreMsgPresenter();
    }

    @Override
    public void initListeners() {

        bindClick(binding.backButton, new BackClickListener(this));
        bindClick(binding.cancelButton, this::openSearchPages);
        bindTextChange(binding.searchInput, charSequence -> presenter.onSearchTextChanged(charSequence));

    }

    @Override
    public void initViews() {
        binding.cancelButton.setText(getFormattedString(R.string.cancel));
        // Same status-bar adjustment as the other search screens: the bar gets extra height and
        // top padding equal to the status bar height.
        ViewGroup.LayoutParams layoutParams = binding.topBar.getLayoutParams();
        int height = layoutParams.height;
        layoutParams.height = height + LiteApplication.getInstance().getStatusBarHeight();
        binding.topBar.setLayoutParams(layoutParams);
        binding.topBar.setPadding(0, LiteApplication.getInstance().getStatusBarHeight(), (int) getResources().getDimension(R.dimen.dp_16), 0);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<SearchResultBean> list = new ArrayList<>();
        BaseQuickAdapter<SearchResultBean, BaseViewHolder> adapter = new SearchMoreMsgAdapter(R.layout.item_search_nickname_desc, list);
        {
            headerView = LayoutInflater.from(this).inflate(R.layout.item_head_msg_title, null, false);
            // -1 and -2 give the header full width and wrap-content height.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
            adapter.addHeaderView(headerView);
        }
        binding.resultList.setAdapter(adapter);
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_more_msg;
    }

    private void search(CharSequence charSequence) throws Exception {
        presenter.onSearchTextChanged(charSequence);
    }

    private void onBack(Object view) throws Exception {
        finish();
    }

    /**
     * ShellSearchA is started second, after ShellSearchMoreA, and this screen then finishes.
     */
    private void openSearchPages(Object view) throws Exception {
        ActivityUtils.startActivity(ShellSearchMoreA.class);
        ActivityUtils.startActivity(ShellSearchA.class);
        finish();
    }



}
