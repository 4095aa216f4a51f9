/*
 * Collects the amount, count and greeting for a group red envelope and drives the send flow
 * together with its presenter. The presenter supplies the text watchers for the amount and count
 * fields and talks back through the view methods here, which move the cursor, rewrite text, update
 * the total, enable the button and show tips. A send click checks the balance for wallet types 1
 * to 3, then asks the presenter whether the group is forbidden. startPay either collects a payment
 * password or requests order info, and onSendSuccess hands the result back to the caller.
 */
package com.valdelor.lite.view.redPacket;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySendGroupRedEnvelopeBinding;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.presenter.SendGroupRedEnvelopePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.PasswordInputListener;
import app.net.AppConfig;
import app.net.PaymentPasswordDialog;
import app.net.ToastUtils;
import app.net.SendGroupRedEnvelopeView;
import app.net.StringUtils3;
import app.net.AmountFormatter;

public class SendGroupRedEnvelopeActivity extends BaseActivity<SendGroupRedEnvelopePresenter, ActivitySendGroupRedEnvelopeBinding> implements SendGroupRedEnvelopeView {

    public PaymentPasswordDialog paymentPasswordDialog;
    public String uid;
    public String groupCount;
    public String role;
    /**
     * Wallet type from the Intent, 2 when absent; types 1, 2 and 3 go through the balance check
     * and the payment-password dialog, and any other value goes straight to the group check and to
     * requestOrderInfo.
     */
    private int walletType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_group_red_envelope;
    }

    @NonNull
    @Override
    public SendGroupRedEnvelopePresenter createPresenter() {
        return new SendGroupRedEnvelopePresenter();
    }

    @Override
    public void initListeners() {
        // The watchers are fields of the presenter, so edits to the amount and count are handled
        // there.
        binding.etAmount.addTextChangedListener(presenter.amountWatcher);
        binding.etCount.addTextChangedListener(presenter.countWatcher);

        bindClick(binding.ivBack, o -> finish());
        bindClick(binding.btnSend, this::onSendClick);
    }

    @Override
    public void initViews() {
        setViewHeight(binding.statusBar);

        uid = getIntent().getStringExtra("uid");
        groupCount = getIntent().getStringExtra("groupCount");
        role = getIntent().getStringExtra("role");
        walletType = getIntent().getIntExtra("walletType", 2);

        binding.tvGroupCount.setText(getFormattedString(R.string.this_group_of, groupCount));
        binding.tvLucky.setText(getFormattedString(R.string.lucky));
        binding.tvTotalAmountLabel.setText(getFormattedString(R.string.the_total_amount));
        binding.tvUnit.setText(getFormattedString(R.string.unit));
        binding.tvCountLabel.setText(getFormattedString(R.string.the_number_of_red_packets));
        binding.etGreeting.setHint(getFormattedString(R.string.wish_you_all_the_best));
        binding.tvSymbol.setText(getFormattedString(R.string.symbol));
        binding.btnSend.setText(getFormattedString(R.string.into_a_red_envelope));
        binding.etGreeting.setEnabled(AppConfig.greetingEditable);

    }

    @Override
    public void setCountSelection(int position) {
        binding.etCount.setSelection(position);
    }

    @Override
    public int getRedCount() {
        // Empty or whitespace-only input counts as 0; for example, " 5 " trims to 5.
        return TextUtils.isEmpty(binding.etCount.getText().toString().trim()) ? 0 : Integer.parseInt(binding.etCount.getText().toString().trim());
    }

    @Override
    public double getTotalAmount() {
        // Empty input counts as 0; for example, "12.50" parses to 12.5.
        return TextUtils.isEmpty(binding.etAmount.getText().toString().trim()) ? 0 : Double.parseDouble(binding.etAmount.getText().toString().trim());
    }

    @Override
    public int getWalletType() {
        return walletType;
    }

    @Override
    public void setAmountSelection(int position) {
        binding.etAmount.setSelection(position);
    }

    @Override
    public void updateTotalAmount() {

        // Mirrors the trimmed amount text as entered, so "8" shows as "8"; only empty input is
        // replaced with "0.00".
        if (TextUtils.isEmpty(binding.etAmount.getText().toString().trim())) {
            binding.tvTotal.setText("0.00");
        } else {
            binding.tvTotal.setText(binding.etAmount.getText().toString().trim());
        }
    }

    @Override
    public void checkBalanceAndSend() {
        String sendMoney = StringUtils3.getTrimmedText(binding.etAmount);
        // AmountFormatter.parseAmount converts the trimmed text; an amount above the presenter's
        // balance stops here with a toast and leaves the keyboard up.
        if (AmountFormatter.parseAmount(sendMoney) > presenter.getBalance()) {
            ToastUtils.showToast(getFormattedString(R.string.lack_of_balance));
            return;
        }

        KeyboardUtils.hideSoftInput(binding.etAmount);
        KeyboardUtils.hideSoftInput(binding.etCount);
        // Both keyboards are hidden before the presenter runs the group check.
        presenter.checkGroupForbidden(uid, sendMoney, role);
    }

    @Override
    public void setAmountText(CharSequence text) {
        binding.etAmount.setText(text);
    }

    @Override
    public void setConfirmEnabled(boolean enable) {
        binding.btnSend.setEnabled(enable);
    }

    @Override
    public void error(String hint) {
        // Errors reach the password dialog only while it is open; the dismiss listener clears the
        // field, so any later error is dropped.
        if (paymentPasswordDialog != null) {
            paymentPasswordDialog.showError(hint);
        }
    }

    @Override
    public void setTip(String string) {
        // Null or empty text hides the tip; the text is set either way.
        if (TextUtils.isEmpty(string)) {
            binding.tvTip.setVisibility(View.GONE);
        } else {
            binding.tvTip.setVisibility(View.VISIBLE);
        }
        binding.tvTip.setText(string);
    }

    @Override
    public void startPay(String payWord) {
        //钱包类型1、2、3需输入支付密码
        if (walletType == 1 || walletType == 2 || walletType == 3) {
            // A new dialog is created on each call; the entered password is sent together with the
            // trimmed amount and greeting.
            paymentPasswordDialog = new PaymentPasswordDialog(this, true);
            paymentPasswordDialog.setRedPacketText(payWord);
            paymentPasswordDialog.setOnPasswordInputListener(new PasswordInputListener() {
                @Override
                public void onInputFinished(String password) {
                    presenter.sendRedEnvelope(uid, password, StringUtils3.getTrimmedText(binding.etAmount), binding.etGreeting.getText().toString().trim());
                }
            });
            paymentPasswordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    paymentPasswordDialog = null;
                }
            });
            paymentPasswordDialog.show();

        } else {
            // Other wallet types skip the password and pass payWord, the greeting and walletType
            // to requestOrderInfo.
            presenter.requestOrderInfo(this, uid, payWord, StringUtils3.getTrimmedText(binding.etGreeting), walletType);
        }
    }

    @Override
    public void onSendSuccess(MsgBusEvent data) {
        // The sent message event goes back to the caller as the Parcelable extra "data" with
        // RESULT_OK.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onSendClick(Object o) throws Exception {

        //钱包类型1、2、3先校验余额
        if (walletType == 1 || walletType == 2 || walletType == 3) {
            // A negative balance makes this click only request a balance load, then return without
            // sending.
            if (presenter.getBalance() < 0) {
                presenter.loadBalance();
                return;
            }
            checkBalanceAndSend();
        } else {
            KeyboardUtils.hideSoftInput(binding.etAmount);
            KeyboardUtils.hideSoftInput(binding.etCount);
            String sendMoney = StringUtils3.getTrimmedText(binding.etAmount);
            presenter.checkGroupForbidden(uid, sendMoney, role);
        }

    }
}
