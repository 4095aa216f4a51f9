/*
 * Lists the withdrawal channels and returns the index the user taps. The caller passes the current
 * index as "pos". The presenter delivers the channels through onChannelsLoaded, which marks that
 * index checked and fills the adapter's backing list. A tap clears the check flag at the previous
 * index in the app-wide pay config channel list, then finishes with RESULT_OK and the tapped index
 * as "pos".
 */
package com.valdelor.lite.view.setting;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.WithdrawalChannelAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityWithdrawalChannelBinding;
import com.valdelor.lite.presenter.WithdrawalChannelPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.WithdrawalItemBean;

import java.util.ArrayList;
import java.util.List;

import app.net.ChannelCloseListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.net.WithdrawalChannelView;

public class WithdrawalChannelActivity extends BaseActivity<WithdrawalChannelPresenter, ActivityWithdrawalChannelBinding> implements WithdrawalChannelView {
    public WithdrawalChannelAdapter channelAdapter;
    /**
     * Created in initViews and handed to the adapter, so items added here appear in the list.
     */
    public List<WithdrawalItemBean> items;
    /**
     * Index passed in by the caller; it is only compared against list sizes and used to set or
     * clear a check mark.
     */
    private int selectedPosition;

    public static int getSelectedPosition(WithdrawalChannelActivity activity) {
        return activity.selectedPosition;
    }

    private void exitPage(Object o) throws Exception {
        finish();
    }

    @Override
    @NonNull
    public WithdrawalChannelPresenter createPresenter() {
        return new WithdrawalChannelPresenter();
    }

    @Override
    public void onChannelsLoaded(List<WithdrawalItemBean> list) {
        // A stored position beyond the list leaves every channel unchecked. Example: pos 3 with 2
        // channels shows both, neither checked.
        if (this.selectedPosition < list.size()) {
            list.get(this.selectedPosition).setCheck(true);
        }
        // items is the same list object the adapter was built with, so addAll and a notify are
        // enough to refresh it.
        this.items.addAll(list);
        this.channelAdapter.notifyDataSetChanged();
    }


    @Override
    public void initListeners() {
        bindClick(backView, new ChannelCloseListener(this));
        this.channelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (WithdrawalChannelActivity.this.selectedPosition < items.size()) {
                    // The flag is cleared on the pay config's channel list, not on items, so the
                    // mark is not left on the old channel the next time the list is built from
                    // that config.
                    LiteApplication.getInstance().getPayConfig().getWithdrawChannelList().get(WithdrawalChannelActivity.this.selectedPosition).setCheck(false);
                }
                Intent intent = new Intent();
                intent.putExtra("pos", i);
                WithdrawalChannelActivity.this.setResult(RESULT_OK, intent);
                WithdrawalChannelActivity.this.finish();
            }
        });
    }

    @Override
    public void initViews() {
        // With no "pos" extra the first channel is treated as selected.
        this.selectedPosition = getIntent().getIntExtra("pos", 0);
        this.items = new ArrayList();
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        this.channelAdapter = new WithdrawalChannelAdapter(this.items);
        binding.rcv.setAdapter(this.channelAdapter);
        titleView.setText(getFormattedString(R.string.selector_withdrawal_channel));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_channel;
    }

    public void closePage(Object obj) {
        finish();
    }

}
