/*
 * Shows the details of a withdrawal request. It reads a WithdrawalProgressBean Parcelable under
 * "data" from the starting intent and fills the amount, net amount, fee and account fields. The
 * back view and the complete button both just close the page, and the presenter holds no logic.
 */
package com.valdelor.lite.view.setting;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityWithdrawalProgressBinding;
import com.valdelor.lite.model.bean.WithdrawalProgressBean;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.AmountFormatter;
import app.net.StringResourceEncryptor;
import app.net.WithdrawalProgressView;

public class WithdrawalProgressActivity extends BaseActivity<WithdrawalProgressPresenter, ActivityWithdrawalProgressBinding> implements WithdrawalProgressView {
    public WithdrawalProgressBean progressBean;

    private void closeProgressPage(Object o) throws Exception {
        finish();
    }


    private void dismissProgress(Object o) throws Exception {
        finish();
    }

    public void onBackClick(Object obj) {
        finish();
    }

    @Override
    @NonNull
    public WithdrawalProgressPresenter createPresenter() {
        return new WithdrawalProgressPresenter();
    }

    @Override
    public void initListeners() {
        bindClick(backView, o -> closeProgressPage(o));
        bindClick(binding.sure, o -> dismissProgress(o));
    }

    @Override
    public void initViews() {
        binding.textView32.setText(getFormattedString(R.string.initiate_withdrawal_request));
        binding.textView33.setText(getFormattedString(R.string.withdrawals_are_accepted));
        binding.textView34.setText(getFormattedString(R.string.withdrawal_success));
        binding.textView35.setText(getFormattedString(R.string.withdrawal_amount));
        binding.textView37.setText(getFormattedString(R.string.book_value));
        binding.textView39.setText(getFormattedString(R.string.service_fee));
        binding.textView41.setText(getFormattedString(R.string.cash_account1));
        binding.sure.setText(getFormattedString(R.string.complete));

        // Without a bean, only the labels and title are filled and the value fields stay empty.
        progressBean = getIntent().getExtras().getParcelable("data");
        if (progressBean != null) {
            // Each amount is formatted by AmountFormatter and followed by the unit string from
            // R.string.unit.
            binding.allMoney.setText(AmountFormatter.formatAmount(progressBean.getMoney()) + StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.unit));
            binding.realMoney.setText(AmountFormatter.formatAmount(progressBean.getRealMoney()) + StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.unit));
            binding.severFee.setText(AmountFormatter.formatAmount(progressBean.getFee()) + StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.unit));
            binding.cashAccount.setText(progressBean.getAccountNo());
        }
        titleView.setText(getFormattedString(R.string.detail));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_progress;
    }

    public void finishPage(Object obj) {
        finish();
    }



}
