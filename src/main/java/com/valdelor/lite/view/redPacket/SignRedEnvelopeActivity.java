/*
 * Shows daily sign-in rewards as a seven-column grid of ItemSignBean days, with a total amount, a
 * continuous-day count and a sign-in reminder toggle. initViews sets the labels and requests
 * loadSignInfo from the presenter, then creates the day list and its adapter. Results come back
 * through the view callbacks: showSignDays, showTotalMoney, showContinuityDays, markTodaySigned,
 * setSignEnabled and setSignInTipsEnabled. showSignDays and markTodaySigned use the list and
 * adapter, which are assigned later in initViews than the load request. The sign-in record and the
 * reminder flag are also written to the application's user info bean.
 */
package com.valdelor.lite.view.redPacket;

import android.content.Intent;
import android.graphics.Typeface;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valdelor.lite.R;
import com.valdelor.lite.adapter.SignRedAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivitySignRedEnvelopeBinding;
import com.valdelor.lite.model.bean.ItemSignBean;
import com.valdelor.lite.presenter.SignRedEnvelopePresenter;
import com.valdelor.lite.shell.ShellMyWalletA;
import com.valdelor.lite.shell.ShellSignRedRulesA;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.AmountFormatter;
import app.net.SignRedEnvelopeView;
import app.net.SignRetryListener;
import app.net.SignStateListener;
import app.net.SignTapAgainListener;
import app.net.SignTapListener;

/**
 * 签到领取红包
 */
public class SignRedEnvelopeActivity extends BaseActivity<SignRedEnvelopePresenter, ActivitySignRedEnvelopeBinding> implements SignRedEnvelopeView {

    /**
     * The same list instance is held by the adapter. showSignDays refills it in place and never
     * reassigns it, so the adapter keeps seeing the current days.
     */
    public List<ItemSignBean> signItems;

    public SignRedAdapter adapter;

    /**
     * Last reminder state set by setSignInTipsEnabled. It is passed to presenter.updateSignInTips
     * when the reminder is toggled.
     */
    public boolean signed;

    public void onRetryClicked(Object view) {
        presenter.showSignDialog(this);
    }

    public void onSignTap(Object view) {
        presenter.showSignDialog(this);
    }

    public void onSignTapAgain(Object view) {
        presenter.updateSignInTips(signed);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_red_envelope;
    }

    @NonNull
    @Override
    public SignRedEnvelopePresenter createPresenter() {
        return new SignRedEnvelopePresenter();
    }
    /**
     * 成功领取
     * @param successPosition 领取成功的天数位置
     */

    @Override
    public void markTodaySigned(int successPosition) {
        // successPosition is 1-based: day 3 updates index 2, and day 0 would throw an
        // IndexOutOfBoundsException.
        signItems.get(successPosition - 1).setReceive(true);
        adapter.notifyItemChanged(successPosition - 1);
    }
    /**
     * 设置今天已经签到
     */
    @Override
    public void markSignedToday() {
        // Disables signing for the rest of the screen's life and records the sign-in as 1 on the
        // shared user info bean.
        binding.sign.setEnabled(false);
        LiteApplication.getInstance().getUserInfoBean().setIsSignInRecord(1);
    }
    /**
     * 设置签到提醒状态
     */
    @Override
    public void setSignInTipsEnabled(boolean isSigned) {
        signed = isSigned;
        // Stored as an int flag: true writes 1 and shows sign_red_on, and false writes 0 and shows
        // sign_red_off.
        LiteApplication.getInstance().getUserInfoBean().setSignInTips(isSigned ? 1 : 0);
        binding.remindButton.setImageResource(isSigned ? R.drawable.sign_red_on : R.drawable.sign_red_off);
    }

    /**
     * 设置连续签到的天数
     */
    @Override
    public void showContinuityDays(int days) {
        // The string is used as a format that takes the day count. initViews sets the same string
        // unformatted until the count arrives.
        binding.continuousSign.setText(String.format(getFormattedString(R.string.continuous_check_in),days));
    }

    @Override
    public void showTotalMoney(Long balance) {
        binding.money.setText(AmountFormatter.formatAmount(balance));
    }
    /**
     * 签到 button
     */

    @Override
    public void setSignEnabled(boolean enabled) {
        binding.sign.setEnabled(enabled);
    }

    @Override
    public void showSignDays(List<ItemSignBean> data) {
        // Clear then addAll replaces the contents while keeping the list the adapter already
        // holds.
        signItems.clear();
        signItems.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        binding.title.setText(getFormattedString(R.string.sign_red));
        binding.continuousSign.setText(getFormattedString(R.string.continuous_check_in));
        binding.withdraw.setText(getFormattedString(R.string.to_withdraw));
        binding.textView30.setText(getFormattedString(R.string.unit));
        binding.remindName.setText(getFormattedString(R.string.sign_in_to_remind));
        binding.rules.setText(getFormattedString(R.string.sign_rules));
        setViewHeight(binding.top);
        presenter.loadSignInfo();

        signItems = new ArrayList<>();
        adapter = new SignRedAdapter(signItems);
        // Seven columns put one week of days on each row.
        binding.rcvSign.setLayoutManager(new GridLayoutManager(this, 7));
        binding.rcvSign.setAdapter(adapter);
        // The amount is drawn in a custom font loaded from the app's assets.
        binding.money.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/my_fonts.ttf"));
    }

    @Override
    public void initListeners() {
        bindClick(binding.sign, new SignTapListener(this));
        bindClick(binding.remindName, new SignTapAgainListener(this));
        bindClick(binding.remindButton, new SignStateListener(this));
        bindClick(binding.withdraw, view ->
                onWalletClicked(view));
        bindClick(binding.rules, view ->
                onRulesClicked(view));
        bindClick(binding.sign, new SignRetryListener(this));
        bindClick(binding.back, this::onExitClicked);
    }

    public void onExitClicked(Object v) {
        finish();
    }
    /**
     * 跳转到我的钱包
     */
    private void onWalletClicked(Object v) throws Exception {
        // When the presenter-independent wallet check returns false, the wallet screen is not
        // opened.
        if (!AmountFormatter.checkWalletAccess(this)) {
            return;
        }
        Intent intent1 = new Intent(SignRedEnvelopeActivity.this, ShellMyWalletA.class);
        startActivity(intent1);
    }

    private void onRulesClicked(Object v) throws Exception {
        startActivity(new Intent(this,ShellSignRedRulesA.class));
    }

    private void onCloseClicked(Object v) throws Exception {
        finish();
    }

    private void onRefreshClicked(Object v) throws Exception {
        presenter.showSignDialog(this);
    }

    private void onSignAction(Object v) throws Exception {
        presenter.updateSignInTips(signed);
    }

    private void onSignClicked(Object v) throws Exception {
        presenter.showSignDialog(this);
    }
}
