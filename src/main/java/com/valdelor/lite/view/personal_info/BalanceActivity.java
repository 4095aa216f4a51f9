/*
 * Shows balance records in a paged list with pull-to-refresh and load-more. initViews creates the
 * list that the adapter also holds, attaches sticky headers built from each record's time, and
 * then calls autoRefresh to start the first load. The refresh/load-more listener sets isRefreshing
 * before calling presenter.loadBalance(true or false). The presenter answers through showBalances
 * or finishLoading, and both read that flag to decide between replacing and appending and to know
 * which indicator to stop. Tapping a row opens BalanceDetailActivity with that record's id.
 */
package com.valdelor.lite.view.personal_info;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.BalanceListAdapter;
import com.valdelor.lite.databinding.ActivityBalanceBinding;
import com.valdelor.lite.model.bean.BalanceBean;
import com.valdelor.lite.presenter.BalancePresenter;
import com.valdelor.lite.utils.NormalDecoration;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.BalanceClickHandler;
import app.net.BalanceListView;
import app.net.DensityUtil;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import app.net.ThemeUtils;

public class BalanceActivity extends BaseActivity<BalancePresenter, ActivityBalanceBinding> implements BalanceListView {
    /**
     * The same instance is handed to the adapter in initViews, so the code changes it in place and
     * then notifies; assigning a new list here would leave the adapter showing the old one.
     */
    public List<BalanceBean> balanceList;
    public BalanceListAdapter adapter;
    /**
     * Records whether the pending load is a refresh (true) or a load-more (false); it is set
     * before each presenter call and read when the response arrives.
     */
    public boolean isRefreshing = true;


    @NonNull
    @Override public BalancePresenter createPresenter() {
        return new BalancePresenter();
    }

    @Override
    public void showBalances(List<BalanceBean> balances) {
        // Refresh replaces the whole list and redraws everything.
        if (isRefreshing) {
            binding.refreshLayout.finishRefresh();
            balanceList.clear();
            balanceList.addAll(balances);
            adapter.notifyDataSetChanged();
        } else {
            binding.refreshLayout.finishLoadMore();
            // The insert starts at the old size: with 20 rows and 10 new ones,
            // notifyItemRangeInserted(20, 10) animates only the appended rows.
            int posi = balanceList.size();
            balanceList.addAll(balances);
            adapter.notifyItemRangeInserted(posi, balances.size());
        }
        // Decided from the whole list after the update, so an empty load-more page on a non-empty
        // list keeps the list visible.
        if (balanceList.size() == 0) {
            binding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyLayout.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishLoading() {
        // Stops the matching indicator without touching the list, for responses that bring no
        // rows.
        if (isRefreshing) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void initListeners() {
        bindClick(backView, new BalanceClickHandler(this));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                presenter.loadBalance(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = false;
                presenter.loadBalance(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes balanceList directly because the adapter wraps that same
                // list.
                BalanceDetailActivity.start(BalanceActivity.this, balanceList.get(position).getId());
            }
        });


    }

    /**
     * Supplies the header text for each row from the record's time; any exception, such as a
     * position past the end, falls back to "".
     */
    public NormalDecoration itemDecoration = new NormalDecoration() {
        @Override public String getHeaderName(int pos) {
            try {
                if (balanceList != null) {
                    BalanceBean balanceBean = balanceList.get(pos);
                    return String.valueOf(balanceBean.getTime());
                }
            } catch (Exception ignored) {

            }
            return "";
        }

    };

    public void onBackClicked(Object o) {finish();}

    private void onBackAction(Object o) throws Exception {
        finish();
    }

    @Override
    public void initViews() {
        // Must be created before the adapter below so that both refer to the same list.
        balanceList = new ArrayList<>();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BalanceListAdapter(balanceList);
        titleView.setText(getFormattedString(R.string.billing_details));
        binding.emptyLayout.emptyText.setText(getFormattedString(R.string.no_data));
        // The "#00" alpha makes the header background fully transparent in dark mode; light mode
        // uses color_f5f6f9.
        itemDecoration.setHeaderBackgroundColor(ThemeUtils.isDarkMode(this) ? Color.parseColor("#00d3d3d3") : getResources().getColor(R.color.color_f5f6f9));
        itemDecoration.setTextColor(getResources().getColor(R.color.color_999999));
        itemDecoration.setLeftPadding(DensityUtil.dpToPx(16.0F));
        itemDecoration.setRightPadding(DensityUtil.dpToPx(16.0F));

        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(adapter);
        // Runs after the adapter and listeners are in place; it fires onRefresh, which loads the
        // first page.
        binding.refreshLayout.autoRefresh();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_balance;
    }
}
