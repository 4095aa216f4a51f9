/*
 * Collects an amount and a greeting for a single-recipient red envelope and sends it through the
 * presenter. The walletType intent extra picks the path. Type 1 checks the amount against the
 * presenter's balance and asks for a payment password before calling presenter.transfer. Other
 * types call presenter.sendRedEnvelope directly, without a password. Types 1 to 3 also need a
 * non-negative balance from the presenter before a tap sends. Errors are shown only in the open
 * password dialog. On success, the sent message is returned to the caller as a RESULT_OK extra and
 * the activity finishes.
 */
package com.valdelor.lite.view.redPacket;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySendRedEnvelopeBinding;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.presenter.SendRedEnvelopePresenter;
import com.valdelor.lite.shell.ShellSendRedEnvelopeA;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.AppConfig;
import app.net.AmountFormatter;
import app.net.PasswordInputListener;
import app.net.PaymentPasswordDialog;
import app.net.SendBackClickListener;
import app.net.SendRedEnvelopeView;
import app.net.StringUtils3;
import app.net.ToastUtils;

/**
 * 发送红包
 */
public class SendRedEnvelopeActivity extends BaseActivity<SendRedEnvelopePresenter, ActivitySendRedEnvelopeBinding>
        implements SendRedEnvelopeView {

    /**
     * Recipient id from the "uid" extra; both the direct send and the transfer use it.
     */
    public String uid;

    /**
     * Read from the "walletType" extra with default 0. Value 1 selects the password path, and
     * values 1 to 3 require the balance to be loaded first.
     */
    private int walletType;

    /**
     * Non-null only while a password dialog is showing, because it is cleared on dismiss and after
     * a successful send.
     */
    public PaymentPasswordDialog paymentDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_red_envelope;
    }

    /**
     * Opens ShellSendRedEnvelopeA and puts only "uid", with no "walletType" extra, so a read of
     * walletType there falls back to its default.
     */
    public static void start(Context context,String data) {
        Intent intent = new Intent(context, ShellSendRedEnvelopeA.class);
        intent.putExtra("uid",data);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public SendRedEnvelopePresenter createPresenter() {
        return new SendRedEnvelopePresenter();
    }

    @Override
    public void initListeners() {
        binding.amountInput.addTextChangedListener(presenter.amountWatcher);
        bindClick(binding.backButton, new SendBackClickListener(this));
        bindClick(binding.sendButton, view ->
                onSendClicked(view));
    }

    @Override
    public void initViews() {
        setViewHeight(binding.statusBarView);
        uid = getIntent().getStringExtra("uid");
        walletType = getIntent().getIntExtra("walletType", 0);
        binding.titleText.setText(getFormattedString(R.string.send_red_envelope));
        binding.amountLabel.setText(getFormattedString(R.string.the_amount_of));
        binding.unitText.setText(getFormattedString(R.string.unit));
        binding.greetingInput.setHint(getFormattedString(R.string.wish_you_all_the_best));
        binding.symbolText.setText(getFormattedString(R.string.symbol));
        binding.sendButton.setText(getFormattedString(R.string.into_a_red_envelope));
        // Whether the greeting can be edited follows a global AppConfig flag rather than anything
        // in this screen.
        binding.greetingInput.setEnabled(AppConfig.greetingEditable);
    }

    @Override
    public void error(String errorMessage) {
        // When no password dialog is open, the error message is dropped without being shown.
        if (paymentDialog != null) paymentDialog.showError(errorMessage);
    }

    @Override
    public int getWalletType() {
        return walletType;
    }
    /**
     * 支付金额
     */
    @Override
    public void sendRedEnvelope() {
        String amount = StringUtils3.getTrimmedText(binding.amountInput);
        // Direct path: sends with an empty third argument and the trimmed amount and greeting,
        // with no balance check in this method.
        if (walletType != 1){
            presenter.sendRedEnvelope(this, uid, "", StringUtils3.getTrimmedText(binding.amountInput),
                    StringUtils3.getTrimmedText(binding.greetingInput), walletType);
        }else {
            // The parsed amount is compared with the presenter's balance in cents. If it is
            // larger, a toast appears and no dialog opens.
            if (AmountFormatter.parseAmount(amount) >
                    presenter.getBalanceCents()) {
                ToastUtils.showToast(getFormattedString(R.string.lack_of_balance));
                return;
            }
            // Hides the soft keyboard before the password dialog appears.
            KeyboardUtils.hideSoftInput(binding.amountInput);
            paymentDialog = new PaymentPasswordDialog(this, true);
            paymentDialog.setAmount(amount);
            // When the password is complete, transfer reads the amount and greeting fields again
            // as they are at that moment, both trimmed.
            paymentDialog.setOnPasswordInputListener(new PasswordInputListener() {
                @Override
                public void onInputFinished(String password) {
                    presenter.transfer(uid, password,
                            StringUtils3.getTrimmedText(binding.amountInput), binding.greetingInput.getText().toString().trim());
                }
            });
            // Clearing the field on dismiss stops error() and onRedEnvelopeSent from acting on a
            // dialog that has already closed.
            paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    paymentDialog = null;
                }
            });
            paymentDialog.show();
        }
    }
    /**
     * 跟随输入框变化 填写红包总金额
     */
    @Override
    public void updateAmountPreview() {
        // Empty or whitespace-only input shows "0.00". Otherwise the trimmed text is mirrored as
        // typed, so " 12.5 " shows "12.5".
        if (TextUtils.isEmpty(binding.amountInput.getText().toString().trim())) {
            binding.totalAmountText.setText("0.00");
        } else {
            binding.totalAmountText.setText(binding.amountInput.getText().toString().trim());
        }
    }
    /**
     * 发出红包成功
     * @param data 发出的红包消息
     */
    @Override
    public void onRedEnvelopeSent(MsgBusEvent data) {
        // Closes any open password dialog before returning the result.
        if (paymentDialog != null) {
            paymentDialog.dismiss();
            paymentDialog = null;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The sent message goes back as a parcelable under "data", and the caller reads it from
        // the result intent.
        bundle.putParcelable("data", data);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
    /**
     * 设置金额输入框光标位置
     */
    @Override
    public void setAmountSelection(int length) {
        binding.amountInput.setSelection(length);
    }
    /**
     * 设置金额输入框内容
     */
    @Override
    public void setAmountText(CharSequence text) {
        binding.amountInput.setText(text);
    }
    /**
     * 显示提示文字 为空时隐藏
     */
    @Override
    public void showAmountError(String tip) {
        // Null or empty tip text hides the tip view. The text is set in both cases.
        if (TextUtils.isEmpty(tip)) {
            binding.tipText.setVisibility(View.GONE);
        } else {
            binding.tipText.setVisibility(View.VISIBLE);
        }
        binding.tipText.setText(tip);
    }
    /**
     * 设置发送按钮是否可点击
     */
    @Override
    public void setSendButtonEnabled(boolean enable) {
        binding.sendButton.setEnabled(enable);
    }

    private void onSendClicked(Object v) throws Exception {
        // For wallet types 1 to 3, a negative balance makes this tap only call loadBalance and
        // send nothing. A balance of 0 or more proceeds to sendRedEnvelope.
        if (walletType == 1 ||
                walletType == 2 ||
                walletType == 3){
            if (presenter.getBalanceCents() < 0) {
                presenter.loadBalance();
            } else {
                sendRedEnvelope();
            }
        }else {
            sendRedEnvelope();
        }
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    public void onCloseClicked(Object o) {
        finish();
    }

    private void onBackClicked(Object o) throws Exception {
        finish();
    }


}
