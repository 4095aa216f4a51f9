/*
 * Lists the banks that can be bound for a given type. initViews reads the type from the intent,
 * wires an adapter over an empty list and asks the presenter to load. The presenter replies
 * through showSupportBanks, which refills that same list and refreshes the adapter.
 */
package com.valdelor.lite.view.personal_info.bank_card;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.CheckSupportBankListAdapter;
import com.valdelor.lite.databinding.ActivityCheckSupportBankListBinding;
import com.valdelor.lite.model.bean.BankCardBean;
import com.valdelor.lite.presenter.CheckSupportBankListPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.BankListView;

public class SupportBankListActivity extends BaseActivity<CheckSupportBankListPresenter, ActivityCheckSupportBankListBinding> implements BankListView {

    /**
     * Starts at 0 and is replaced by the intent extra "type" when one is present.
     */
    public int bankType;
    private List<BankCardBean> bankList;
    private CheckSupportBankListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_support_bank_list;
    }

    @NonNull
    @Override
    public CheckSupportBankListPresenter createPresenter() {
        return new CheckSupportBankListPresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.support_bindable_banks;
    }

    @Override
    public void initViews() {
        // Initialize bank list
        bankList = new ArrayList<>();
        // The current bankType serves as the default, so a missing extra keeps 0.
        bankType = getIntent().getIntExtra("type", bankType);
        // Setup RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvContent.setLayoutManager(layoutManager);

        // Setup adapter
        adapter = new CheckSupportBankListAdapter(bankList);
        // The adapter receives the bankList instance that showSupportBanks later refills.
        binding.rvContent.setAdapter(adapter);

        // Load bank list from presenter
        presenter.loadBankList(bankType);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void showSupportBanks(List<BankCardBean> list) {
        // Contents are replaced in place rather than assigning a new list, keeping the list given
        // to the adapter current. A null argument would throw from addAll after the clear.
        bankList.clear();
        bankList.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
