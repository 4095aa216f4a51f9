/*
 * Runs the top-up screen, where the user picks WeChat or Alipay, types an amount and submits it to
 * the presenter. The presenter drives the screen back through the RechargeView callbacks: it
 * reports which payment methods are available, updates the amount text, cursor and submit button,
 * and switches between the balance line and the limit line. isWeChatSelected is the one piece of
 * selection state, shared by togglePayMethod and submitRecharge. The screen closes with RESULT_OK
 * when an EventWXPayBus event arrives on the EventBus, which it is registered for from initViews
 * until onDestroy.
 */
package com.valdelor.lite.view.personal_info;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.example.login.bean.EventWXPayBus;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityRechargeBinding;
import com.valdelor.lite.presenter.RechargePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AccountManager;
import org.greenrobot.eventbus.EventBus;
import app.net.RechargeView;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class RechargeActivity extends BaseActivity<RechargePresenter, ActivityRechargeBinding> implements RechargeView {

    /**
     * True means WeChat is the chosen method and false means Alipay; togglePayMethod keeps the row
     * backgrounds in line with it.
     */
    public boolean isWeChatSelected = true;

    /**
     * Flips the selection whichever row was tapped, the same as onAlipayTabClick does.
     */
    private void onWeChatTabClick(Object o) throws Exception {
        togglePayMethod();
    }

    @Override
    public void setPayMethodsAvailable(boolean weChatAvailable, boolean alipayAvailable) {
        // togglePayMethod() below flips this, so the selection ends up on WeChat when it is available
        isWeChatSelected = !weChatAvailable;
        // Hiding a row leaves the flag as set above, so WeChat ends up selected only when WeChat
        // is available.
        if (!weChatAvailable) {
            binding.wxLl.setVisibility(View.GONE);
        }
        if (!alipayAvailable) {
            binding.alipayLl.setVisibility(View.GONE);
        }
        togglePayMethod();
    }

    @Override
    public void initListeners() {
        bindClick(backView, this::onCancelClick);
        bindClick(binding.alipayLl, this::onAlipayTabClick);
        bindClick(binding.wxLl, this::onWeChatTabClick);
        bindClick(binding.sure, this::submitRecharge);
        // Amount edits are handed to the presenter's watcher rather than handled here.
        binding.money.addTextChangedListener(presenter.amountWatcher);
    }

    @Override
    public void initViews() {
        titleView.setText(getFormattedString(R.string.recharge));
        binding.title.setText(getFormattedString(R.string.top_up_way));
        binding.textview1.setText(getFormattedString(R.string.wx_pay));
        binding.textview2.setText(getFormattedString(R.string.alipay));
        binding.textView38.setText(getFormattedString(R.string.top_up_amount));
        binding.textView40.setText(getFormattedString(R.string.symbol));
        // The two arguments fill the lower and upper bounds of the recharge limit message.
        binding.limit.setText(getFormattedString(R.string.recharge_limit, "0.01", "5000"));
        binding.sure.setText(getFormattedString(R.string.recharge));
        // Registration is needed for wxPay to receive events and is undone in onDestroy.
        EventBus.getDefault().register(this);
        KeyboardUtils.showSoftInput(binding.money);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    private void onAlipayTabClick(Object o) throws Exception {
        togglePayMethod();
    }

    @Override
    @NonNull
    public RechargePresenter createPresenter() {
        return new RechargePresenter();
    }

    private void submitRecharge(Object o) throws Exception {
        // Each method is checked for an installed app before anything is sent, and a missing app
        // only shows a toast.
        if (isWeChatSelected && !AccountManager.isWeChatInstalled(this)) {
            ToastUtils.showToast(getFormattedString(R.string.wx_error));
            return;
        }
        if (!isWeChatSelected && !AccountManager.isAlipayInstalled(this)) {
            ToastUtils.showToast(getFormattedString(R.string.alipay_error));
            return;
        }
        String amount = StringUtils3.getTrimmedText(binding.money);
        // The presenter receives "2" for WeChat and "1" for Alipay.
        String payMethod = isWeChatSelected ? "2" : "1";
        presenter.submit(this, amount, payMethod);
    }

    @Override
    public void setAmountSelection(int length) {
        binding.money.setSelection(length);
    }

    @Override
    public void setAmountText(CharSequence text) {
        binding.money.setText(text);
    }

    @Override
    public void setBalance(String decimalBalance) {
        // The balance resource string is used as the format pattern, with the presenter's
        // formatted balance filling it.
        binding.balance.setText(String.format(getFormattedString(R.string.balance), decimalBalance));
    }

    @Override
    public void setSubmitEnabled(boolean b) {
        binding.sure.setEnabled(b);
    }

    /**
     * Delivered on the main thread, so finishing here is done on the UI thread; every event of
     * this type ends the screen, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPay(EventWXPayBus eventWXPayBus) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setLimitReached(boolean limitReached) {
        // Exactly one of the two lines is visible, so the limit message takes the balance's place.
        if (limitReached) {
            binding.balance.setVisibility(View.GONE);
            binding.limit.setVisibility(View.VISIBLE);
        } else {
            binding.balance.setVisibility(View.VISIBLE);
            binding.limit.setVisibility(View.GONE);
        }
    }

    /**
     * The selected row gets the shape_0a248cff_4 background and the other row gets
     * shape_ffffff_f0f0f0_4.
     */
    public void togglePayMethod() {
        if (isWeChatSelected) {
            isWeChatSelected = false;
            binding.alipayLl.setBackgroundResource(R.drawable.shape_0a248cff_4);
            binding.wxLl.setBackgroundResource(R.drawable.shape_ffffff_f0f0f0_4);
        } else {
            isWeChatSelected = true;
            binding.alipayLl.setBackgroundResource(R.drawable.shape_ffffff_f0f0f0_4);
            binding.wxLl.setBackgroundResource(R.drawable.shape_0a248cff_4);
        }
    }

    private void onCancelClick(Object o) throws Exception {
        finish();
    }

}
