/*
 * Shows the current user's red packets for one year in a list that can be refreshed and paged,
 * with the total amount and count on top. The presenter loads the data and calls back showYear,
 * showRecords and showStatistics. The activity keeps the kind it last asked for in send and passes
 * it with every load. Switching the kind goes through showKind, which resets the adapter, the
 * titles and the data. Switching the year only reloads the first page.
 */
package com.valdelor.lite.view.redPacket;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.MyRedEnvelopStatisticalAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityMyRedEnvelopDetailBinding;
import com.valdelor.lite.databinding.DialogMyRedEnvelopeBottomBinding;
import com.valdelor.lite.model.bean.ItemRedEnvelopStatisticalBean;
import com.valdelor.lite.presenter.MyRedEnvelopDetailPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.net.ImageLoader;
import app.net.RedEnvelopDetailView;

/**
 * 我的红包统计：按年份看收到的或发出的红包，合计金额与个数，右上角切换收到/发出
 */
public class MyRedEnvelopDetailActivity extends BaseActivity<MyRedEnvelopDetailPresenter, ActivityMyRedEnvelopDetailBinding> implements RedEnvelopDetailView {

    public boolean send; //true 发出的红包，false 收到的红包
    public MyRedEnvelopStatisticalAdapter adapter;
    /**
     * Shared with the adapter by reference. showRecords edits it in place, so assigning a new list
     * would leave the adapter showing the old one.
     */
    public List<ItemRedEnvelopStatisticalBean> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_red_envelop_detail;
    }

    @NonNull
    @Override
    public MyRedEnvelopDetailPresenter createPresenter() {
        return new MyRedEnvelopDetailPresenter();
    }

    @Override
    public void initViews() {
        // This screen's own top bar goes below the status bar, and setViewHeight hides the base
        // title bar as it does so.
        setViewHeight(binding.llTop);
        UserInfoBean user = LiteApplication.getInstance().getUserInfoBean();
        ImageLoader.loadUserAvatar(this, binding.head, user.getUserAvatarFileName(), user.getUser_uid());
        // The adapter starts in received mode (false), matching the showKind(false) call below.
        adapter = new MyRedEnvelopStatisticalAdapter(records, false);
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        binding.rcv.setAdapter(adapter);
        binding.unit.setText(R.string.unit);
        // Loads the received kind first, and the list stays empty until the presenter answers.
        showKind(false);
    }

    @Override
    public void initListeners() {
        bindClick(binding.back, o -> finish());
        bindClick(binding.myRedEnvelopDetail, o -> chooseKind());
        bindClick(binding.llYear, o -> chooseYear());
        // Pull to refresh asks for page one again (true) and load more asks for the next page
        // (false), both for the kind held in send.
        binding.refresh.setOnRefreshListener(layout -> presenter.loadPage(send, true));
        binding.refresh.setOnLoadMoreListener(layout -> presenter.loadPage(send, false));
    }

    /** 切换收到/发出并从第一页重新加载 */
    private void showKind(boolean send) {
        // Stored before loading, so later pages and showStatistics use the new kind.
        this.send = send;
        adapter.setShowStatus(send);
        binding.title.setText(send ? R.string.red_packet_sent : R.string.red_packet_received);
        binding.name.setText(getFormattedString(send ? R.string.red_packet_sent_by : R.string.red_packet_received_by,
                LiteApplication.getInstance().getUserInfoBean().getNickname()));
        presenter.loadData(send);
    }

    private void chooseKind() {
        AppCompatDialog dialog = new AppCompatDialog(this);
        DialogMyRedEnvelopeBottomBinding bottom = DialogMyRedEnvelopeBottomBinding.inflate(getLayoutInflater());
        bottom.received.setText(R.string.red_packet_received);
        bottom.send.setText(R.string.red_packet_sent);
        bottom.cancel.setText(R.string.cancel);
        // Each choice dismisses the sheet first, then switches. Picking the kind already shown
        // still reloads it from the start.
        bottom.received.setOnClickListener(v -> { dialog.dismiss(); showKind(false); });
        bottom.send.setOnClickListener(v -> { dialog.dismiss(); showKind(true); });
        bottom.cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(bottom.getRoot());
        dialog.show();
    }

    private void chooseYear() {
        // The years come from the presenter; an empty list gives a dialog with no items.
        List<Integer> years = presenter.getYears();
        String[] items = new String[years.size()];
        for (int i = 0; i < items.length; i++) items[i] = getFormattedString(R.string.red_packet_year, years.get(i));
        new AlertDialog.Builder(this).setItems(items, (dialog, which) -> {
            // loadPage takes no year, so the presenter's year must be set before it is called. The
            // label is updated at once rather than waiting for the reply.
            presenter.setYear(years.get(which));
            showYear(years.get(which));
            presenter.loadPage(send, true);
        }).show();
    }

    @Override
    public void showYear(int year) {
        binding.year.setText(getFormattedString(R.string.red_packet_year, year));
    }

    @Override
    public void showRecords(List<ItemRedEnvelopStatisticalBean> list, boolean refresh) {
        // Both spinners are stopped whatever load this answers, because one callback serves both
        // refresh and load more.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
        // With refresh the list is replaced: 20 old rows plus 5 new become 5. Without it the rows
        // are appended: 20 become 25. A null list only clears the rows or leaves them as they are.
        if (refresh) records.clear();
        if (list != null) records.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showStatistics(String sumMoney, int count) {
        binding.money.setText(sumMoney);
        // The count label follows the current kind, so it depends on send already holding the kind
        // that was loaded.
        binding.count.setText(getFormattedString(send ? R.string.red_packet_sent_count : R.string.red_packet_received_count, count));
    }
}
