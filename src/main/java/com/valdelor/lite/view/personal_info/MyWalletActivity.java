/*
 * Wallet screen that shows the balance and offers recharge, withdrawal and a billing-details link
 * in the title bar. initListeners sets the labels and wires four clicks. Back goes through
 * RechargeClickListener, and the right subtitle opens ShellBalanceA. Recharge only shows a toast,
 * and withdrawal first checks for a pay password, then opens ChannelActivity for a result. When
 * that result comes back with RESULT_OK under REQUEST_CODE, the presenter's onCreate runs again so
 * the wallet data loads afresh.
 */
package com.valdelor.lite.view.personal_info;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityMyWalletBinding;
import com.valdelor.lite.presenter.MyWalletPresenter;
import com.valdelor.lite.view.newmywallet.view.ChannelActivity;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.MyWalletView;
import app.net.RechargeClickListener;
import app.net.ToastUtils;
import app.net.StringUtils3;
import com.valdelor.lite.shell.ShellBalanceA;
import com.valdelor.lite.shell.ShellSetPayPasswordA;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter, ActivityMyWalletBinding> implements MyWalletView {

    /**
     * This request code ties the ChannelActivity launch in checkPayPasswordAndWithdraw to the
     * check in onActivityResult; both read this one field.
     */
    public static int REQUEST_CODE = 1000;
    private boolean protectedFlag;



    public void finishPage(Object o) {
        finish();
    }

    @Override
    public void setProtectedFlag(boolean protectedFlag) {
        this.protectedFlag = protectedFlag;
    }

    /**
     * Bound to the right subtitle view ("billing details") in initListeners.
     */
    private void openBalance(Object o) throws Exception {
        startActivity(new Intent(MyWalletActivity.this, ShellBalanceA.class));
    }

    private void checkPayPasswordAndWithdraw(Object o) throws Exception {
        // Only the value 1 counts as having a pay password. Any other value sends the user to set
        // one and skips the withdrawal.
        if (LiteApplication.getInstance().getUserInfoBean().getIsPayPassword() != 1) {
            startActivity(new Intent(MyWalletActivity.this, ShellSetPayPasswordA.class));
            return;
        }
        // The second argument is 1, and REQUEST_CODE routes the returned result to
        // onActivityResult.
        ChannelActivity.startChannelForResult(this, 1, REQUEST_CODE);
    }

    private void closePage(Object o) throws Exception {
        finish();
    }

    @NonNull
    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    public void showBalance(String balance) {
        // The balance text is shown as the presenter supplies it, with an empty prefix added in
        // front.
        String showBalance = StringUtils3.concat("", balance);
        binding.money.setText(showBalance);
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.my_wallet;
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.billing_details;
    }

    @Override
    public void initListeners() {
        binding.tvBalance.setText(getFormattedString(R.string.available_balance));
        binding.tvWithdraw.setText(getFormattedString(R.string.withdrawal));
        binding.tvRecharge.setText(getFormattedString(R.string.recharge));
        // The title bar's subtitle text and visibility come from getRightSubtitleRes and
        // getRightSubtitleVisibility, which is why rightSubtitleView can be bound here.
        bindClick(backView, new RechargeClickListener(this));
        bindClick(rightSubtitleView, this::openBalance);
        // Recharge shows a fixed toast and opens no screen.
        bindClick(binding.recharge, (o) -> ToastUtils.showToast("暂无开放"));
        bindClick(binding.withdrawal, this::checkPayPasswordAndWithdraw);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold: a cancelled withdrawal, or a result for another request code,
        // leaves the page as it is.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            presenter.onCreate();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }
}
