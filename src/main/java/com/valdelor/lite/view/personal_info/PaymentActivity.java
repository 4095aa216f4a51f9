/*
 * Payment screen for paying another user, whose details arrive as an EwmData parcel plus a token
 * in the launching Intent. Amount edits pass through the presenter's amountWatcher, which can
 * rewrite the text and caret through setAmountText and setCursorPosition and toggle the confirm
 * button. Confirming checks the pay password, the submitting flag and the balance before showing
 * PaymentPasswordDialog. A finished password submits the amount, token, remark and password. The
 * presenter then calls setSuccess, which opens the success page, or showConfirmDialog, which leads
 * to identity verification.
 */
package com.valdelor.lite.view.personal_info;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityPaymentBinding;
import com.valdelor.lite.presenter.PaymentPresenter;
import com.valdelor.lite.shell.ShellPaymentSuccessA;
import com.valdelor.lite.shell.ShellSetPayPasswordA;
import com.valdelor.lite.view.login.VerificationCodeActivity;
import com.valdelor.lite.view.setting.VerifyLoginPasswordActivity;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.ResultSingleBean;

import app.net.AmountFormatter;
import app.net.ConfirmDialog;
import app.net.DialogFactory;
import app.net.ImageLoader;
import app.net.NicknameFormatter;
import app.net.PasswordInputListener;
import app.net.PaymentClickListener;
import app.net.PaymentPasswordDialog;
import app.net.PaymentView;
import app.net.RemarkDialog;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class PaymentActivity extends BaseActivity<PaymentPresenter, ActivityPaymentBinding> implements PaymentView {


    /**
     * Empty means no remark. The remark dialog sets it, and it is sent with every payment
     * submission.
     */
    public String remark = "";
    /**
     * Read from the "token" extra in initViews and passed unchanged to submitPayment.
     */
    public String token = "";
    /**
     * Payee from the "data" parcel. It titles the password dialog and is forwarded to the success
     * page.
     */
    public ResultSingleBean.EwmData ewmData;
    /**
     * Non-null only while the password dialog is showing; its dismiss listener clears it, so
     * updateRemark and showConfirmDialog test it for null first.
     */
    private PaymentPasswordDialog paymentDialog;
    /**
     * onConfirmPayment returns early while this is true, and dismissing the password dialog resets
     * it to false.
     */
    private boolean submitting;


    public void closePage2(Object o) {
        finish();
    }

    private void closePage(Object o) throws Exception {
        finish();
    }

    private void showRemarkDialog(Object o) throws Exception {
        RemarkDialog remarkDialog = new RemarkDialog(PaymentActivity.this);
        // Prefills the dialog with the current remark so the user edits it rather than starting
        // over.
        remarkDialog.setContent(remark);
        remarkDialog.setListener(new RemarkDialog.RemarkListener() {
            @Override
            public void onSubmit(String remarkstr) {
                remark = remarkstr;
                // Clearing the remark brings back the "add remark" prompt instead of an empty
                // label.
                if (TextUtils.isEmpty(remark)) {
                    binding.remarkText.setText(getFormattedString(R.string.add_remark));
                } else {
                    SpannableString spannableString = new SpannableString(String.format(getFormattedString(R.string.remark_update), remark));
                    // The gray span covers characters 0 to remark.length() of the formatted text;
                    // for example, the remark "rent" colors the first 4 characters.
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_808080)),
                            0, remark.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.remarkText.setText(spannableString);
                }
            }

            @Override
            public void close() {
            }
        });
        remarkDialog.show();
    }

    private void onConfirmPayment(Object o) throws Exception {
        // The keyboard is hidden both from the amount field and from the window before any screen
        // or dialog appears over it.
        KeyboardUtils.hideSoftInput(binding.amountInput);
        KeyboardUtils.hideSoftInput(this);
        // As in the wallet screen, any value other than 1 sends the user to set a pay password,
        // and nothing is submitted.
        if (LiteApplication.getInstance().getUserInfoBean().getIsPayPassword() != 1) {
            startActivity(new Intent(PaymentActivity.this, ShellSetPayPasswordA.class));
            return;
        }
        if (this.submitting) {
            return;
        }
        double balance = presenter.getAmountCents();
        // A negative value from getAmountCents makes the presenter load the amount instead. The
        // password dialog is reached only when the value is zero or more.
        if (balance < 0) {
            presenter.loadAmountAndReady();
            return;
        }
        showPaymentDialog();
    }

    @NonNull
    @Override
    public PaymentPresenter createPresenter() {


        return new PaymentPresenter();
    }

    @Override
    public void setSuccess() {
        Intent intent = new Intent(PaymentActivity.this, ShellPaymentSuccessA.class);

        // The extras use the keys "money" (the trimmed amount text) and "data" (the payee parcel),
        // which PaymentSuccessActivity reads. finish removes the payment page from the back stack.
        intent.putExtra("money", binding.amountInput.getText().toString().trim());
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", ewmData);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void setConfirmEnabled(boolean enabled) {
        binding.confirmButton.setEnabled(enabled);
    }

    @Override
    public void updateRemark(String remark) {
        // The red-packet text is updated only while the password dialog exists; otherwise the call
        // does nothing.
        if (paymentDialog != null) {
            paymentDialog.setRedPacketText(remark);
        }
    }

    @Override
    public void showPaymentDialog() {
        // The parsed input is compared with the presenter's amount. For example, an input that
        // parses to 50 against a value of 30 shows the lack-of-balance toast, and no dialog opens.
        if (AmountFormatter.parseAmount(binding.amountInput.getText().toString().trim()) > presenter.getAmountCents()) {
            ToastUtils.showToast(getFormattedString(R.string.lack_of_balance));
            return;
        }
        paymentDialog = new PaymentPasswordDialog(PaymentActivity.this,true);
        paymentDialog.setAmount(binding.amountInput.getText().toString().trim());
        // The title shows the payee's display name, built from the user id and nickname.
        paymentDialog.setTitle(String.format(getFormattedString(R.string.to_payment), NicknameFormatter.getDisplayName(ewmData.getUserId(), ewmData.getNickName())));
        // The fee rate comes from the application's pay config (withdrawFeeRate).
        paymentDialog.setFeeRate(LiteApplication.getInstance().getPayConfig().getWithdrawFeeRate());

        paymentDialog.setOnPasswordInputListener(new PasswordInputListener() {
            @Override
            public void onInputFinished(String password) {
                updateRemark("");
                // The amount is read from the field again when the password is finished, and sent
                // with the token and current remark.
                presenter.submitPayment(StringUtils3.getTrimmedText(binding.amountInput), token, remark, password);
            }
        });
        paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the reference here keeps the null checks elsewhere accurate and
                // re-allows confirming.
                paymentDialog = null;
                submitting = false;
            }
        });
        paymentDialog.show();
    }

    @Override
    public void showConfirmDialog(String title, String message) {
        // paymentDialog is null if the password dialog was already closed.
        if (paymentDialog != null) {
            // Dismissing fires the dismiss listener set in showPaymentDialog, which clears
            // paymentDialog and submitting.
            paymentDialog.dismiss();
        }

        ConfirmDialog dialog = new ConfirmDialog(this, DialogFactory.createConfirmDialog(this, title, message));
        dialog.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // With a phone number on file, the user verifies by code sent to that number and
                // area code (type 5). Otherwise they verify the login password (type 1).
                if (!TextUtils.isEmpty(LiteApplication.getInstance().getUserInfoBean().getUser_phone())) {
                    VerificationCodeActivity.startVerificationCode(PaymentActivity.this, LiteApplication.getInstance().getUserInfoBean().getUser_phone(), LiteApplication.getInstance().getUserInfoBean().getArea_code(), 5);
                } else {
                    VerifyLoginPasswordActivity.launchWithType(PaymentActivity.this, 1);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void setCursorPosition(int position) {
        binding.amountInput.setSelection(position);
    }

    @Override
    public void setAmountText(CharSequence text) {
        binding.amountInput.setText(text);
    }

    @Override
    public void initListeners() {
        // The presenter owns this watcher, so amount formatting logic stays out of the activity.
        binding.amountInput.addTextChangedListener(presenter.amountWatcher);
        bindClick(backView, new PaymentClickListener(this));
        bindClick(binding.remarkText, this::showRemarkDialog);
        bindClick(binding.confirmButton, this::onConfirmPayment);
    }

    @Override
    public void initViews() {
        binding.typeLabel.setText(getFormattedString(R.string.Payment_to_an_individual));
        binding.amountLabel.setText(getFormattedString(R.string.The_payment_amount));
        binding.currencySymbol.setText(getFormattedString(R.string.symbol));
        binding.remarkText.setText(getFormattedString(R.string.add_remark));
        binding.confirmButton.setText(getFormattedString(R.string.sure_payment));
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // initViews expects extras carrying a "data" parcel; getExtras is used without a null
        // check.
        ewmData = bundle.getParcelable("data");
        token = getIntent().getStringExtra("token");
        // finish does not end initViews, so the keyboard and label lines below still run when
        // ewmData is null.
        if (ewmData != null) {
            ImageLoader.loadUserAvatar(this, binding.avatarView, ewmData.getUserAvatarFileName(), ewmData.getUserId());
            binding.nicknameText.setText(NicknameFormatter.getDisplayName(ewmData.getUserId(), ewmData.getNickName()));
        } else {
            finish();
        }
        // The keyboard opens on the amount field so the user can type right away.
        KeyboardUtils.showSoftInput(binding.amountInput);
        titleView.setText(getFormattedString(R.string.payment));
        binding.typeLabel.setText(getFormattedString(R.string.Payment_to_an_individual));
        binding.amountLabel.setText(getFormattedString(R.string.The_payment_amount));
        binding.currencySymbol.setText(getFormattedString(R.string.symbol));
        binding.remarkText.setText(getFormattedString(R.string.add_remark));
        binding.confirmButton.setText(getFormattedString(R.string.sure_payment));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }
}
