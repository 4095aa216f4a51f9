/*
 * Lets the user withdraw balance to a chosen account. Typing in the amount field feeds the
 * presenter's watcher. The submit button checks the amount against the presenter's balance and
 * opens a payment-password dialog, and the password entered there goes to presenter.withdraw. The
 * presenter reports back through the view callbacks: balance or notice text, the limit line,
 * errors inside the open dialog, a confirm dialog, or success, which opens the progress screen and
 * closes this one. The account is picked on a screen started for result, and its id is handed to
 * the presenter.
 */
package com.valdelor.lite.view.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityWithdrawalBinding;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.model.bean.WithdrawalProgressBean;
import com.valdelor.lite.presenter.WithdrawalPresenter;
import com.valdelor.lite.shell.ShellWithdrawalProgressA;
import com.valdelor.lite.shell.ShellZhangHuA;
import com.valdelor.lite.view.login.VerificationCodeActivity;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.AmountFormatter;
import app.net.ConfirmDialog;
import app.net.DialogFactory;
import app.net.PasswordInputListener;
import app.net.PaymentPasswordDialog;
import app.net.StringUtils3;
import app.net.ToastUtils;
import app.net.WithdrawalView;

public class WithdrawalActivity extends BaseActivity<WithdrawalPresenter, ActivityWithdrawalBinding> implements WithdrawalView {
    /**
     * Matched in onActivityResult to recognise the result coming back from the account selector.
     */
    private static int REQUEST_CODE_ACCOUNT = 1000;
    /**
     * The open password dialog, or null when none is showing; showPasswordError, showConfirmDialog
     * and onWithdrawalSuccess only touch it when it is non-null.
     */
    public PaymentPasswordDialog paymentDialog;
    /**
     * True from showing the password dialog until its dismiss listener runs, so repeated taps on
     * submit open only one dialog.
     */
    private boolean submitting;

    private void closeWithdrawal(Object o) throws Exception {
        finish();
    }

    // Fills the amount field with the whole balance.
    private void refreshBalance(Object o) throws Exception {
        binding.money.setText(presenter.getBalance());
    }

    private void submitWithdrawal(Object o) throws Exception {
        // An empty field is treated as "0", so the balance check below passes for it.
        String amountStr = StringUtils3.getTrimmedText(binding.money);
        if (TextUtils.isEmpty(amountStr)) {
            amountStr = "0";
        }
        // Compares as floats. Example: balance "100.00" and input "150" gives 150 > 100, so a
        // toast is shown and no dialog opens. This check runs before the submitting check, so an
        // over-balance tap still toasts while a dialog is open.
        if (Float.parseFloat(amountStr) > Float.parseFloat(presenter.getBalance())) {
            ToastUtils.showToast(getFormattedString(R.string.out_of_balance));
            return;
        }

        if (this.submitting) {
            return;
        }
        KeyboardUtils.hideSoftInput(this);

        // show password dialog
        this.paymentDialog = new PaymentPasswordDialog(this, false);
        this.paymentDialog.setAmount(binding.money.getText().toString().trim());
        // The fee rate comes from the app-wide pay config, so the dialog can show the fee for the
        // entered amount.
        this.paymentDialog.setFeeRate(LiteApplication.getInstance().getPayConfig().getWithdrawFeeRate());
        this.paymentDialog.setOnPasswordInputListener(new PasswordInputListener() {
            @Override
            public void onInputFinished(String password) {
                // Clears any error left from an earlier attempt before the new request starts.
                showPasswordError("");
                // The amount is read again from the field at the moment the password is finished,
                // not taken from the submit tap.
                presenter.withdraw(password, binding.money.getText().toString().trim());
            }
        });
        this.paymentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resetting both fields here is what lets the next submit tap open a fresh dialog;
                // showConfirmDialog and onWithdrawalSuccess rely on dismiss to do this.
                paymentDialog = null;
                submitting = false;
            }
        });
        this.paymentDialog.show();
        this.submitting = true;
    }

    private void openAccountSelector(Object o) throws Exception {
        KeyboardUtils.hideSoftInput(binding.money);
        // Forwards all of this screen's intent extras to the account selector.
        Intent intent = new Intent(this, ShellZhangHuA.class).putExtras(getIntent());
        startActivityForResult(intent, REQUEST_CODE_ACCOUNT);
    }

    public static ViewDataBinding getBinding(WithdrawalActivity activity) {
        return activity.binding;
    }

    public static BasePresenter getPresenter(WithdrawalActivity activity) {
        return activity.presenter;
    }

    /**
     * Stores the flag on the given activity and returns the value just stored.
     */
    public static boolean setSubmitting(WithdrawalActivity activity, boolean submitting) {
        activity.submitting = submitting;
        return activity.submitting;
    }

    public void closeOnClick(Object obj) {
        finish();
    }

    @Override
    @NonNull
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        binding.sure.setEnabled(enabled);
    }

    @Override
    public void setWithdrawalLimit(int used, int limit) {
        // Hides the limit line when the used count, the limit or the configured frequency limit is
        // zero. The text is formatted either way. Example: used 2 and limit 5 fill the format
        // string with 2 and 5.
        if (used == 0 || limit == 0 || LiteApplication.getInstance().getPayConfig().getWithdrawFrequencyLimit() == 0) {
            binding.withdrawalLimit.setVisibility(View.GONE);
        }
        binding.withdrawalLimit.setText(String.format(getFormattedString(R.string.withdrawal_limit_count), used, limit));
    }

    @Override
    public void showBalanceError(String s) {
        // Same layout change as showBalanceNotice, but the rules line is shown in the red error
        // colour; showBalance switches the views back.
        binding.withdrawalAll.setVisibility(View.GONE);
        binding.withdrawRules.setVisibility(View.VISIBLE);
        binding.withdrawRules.setText(s);
        binding.withdrawRules.setTextColor(this.getResources().getColor(R.color.color_ed6542));
    }

    @Override
    public void showConfirmDialog(String title, String content) {
        // paymentDialog is null if the password dialog was already closed. Dismissing it also
        // clears submitting.
        if (paymentDialog != null) {
            paymentDialog.dismiss();
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this, DialogFactory.createConfirmDialog(this, title, content));
        confirmDialog.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                // On confirm, a user with a phone number goes to code verification with that phone
                // and area code and type 5. Otherwise the user goes to login-password verification
                // with type 1.
                if (!TextUtils.isEmpty(LiteApplication.getInstance().getUserInfoBean().getUser_phone())) {
                    VerificationCodeActivity.startVerificationCode(WithdrawalActivity.this, LiteApplication.getInstance().getUserInfoBean().getUser_phone(), LiteApplication.getInstance().getUserInfoBean().getArea_code(), 5);
                } else {
                    VerifyLoginPasswordActivity.launchWithType(WithdrawalActivity.this, 1);
                }
            }
        });
        confirmDialog.show();
    }

    @Override
    public void showPasswordError(String s) {
        if (this.paymentDialog != null) {
            this.paymentDialog.showError(s);
        }
    }

    @Override
    public void showAccount(AccountBean bean) {
        binding.logo.setImageResource(AmountFormatter.getChannelIconId(bean.getChannelName()));
        binding.logo.setVisibility(View.VISIBLE);
        binding.name.setVisibility(View.VISIBLE);
        binding.name.setText(bean.getAccountName());
        // Clears the hint so it does not remain once an account is set.
        binding.account.setHint("");
        binding.account.setText(bean.getAccountNo());
        // The presenter keeps the account id for the next withdraw call.
        presenter.setWithdrawId(bean.getId());
    }

    @Override
    public void setAmountSelection(int length) {
        binding.money.setSelection(length);
    }

    @Override
    public void setAmountText(CharSequence s) {
        binding.money.setText(s);
    }

    @Override
    public void showBalance(String s) {
        binding.withdrawalAll.setVisibility(View.VISIBLE);
        binding.withdrawRules.setVisibility(View.GONE);
        binding.balance.setText(String.format(getFormattedString(R.string.balance), s));
    }

    @Override
    public void onWithdrawalSuccess(WithdrawalProgressBean bean) {
        // Dismissing the dialog also clears submitting before the screen closes.
        if (this.paymentDialog != null) {
            this.paymentDialog.dismiss();
        }
        Intent intent = new Intent(this, ShellWithdrawalProgressA.class);
        Bundle bundle = new Bundle();
        // The bean travels as a Parcelable under "data", the key the progress screen reads.
        bundle.putParcelable("data", bean);
        intent.putExtras(bundle);
        startActivity(intent);
        // Tells the caller the withdrawal went through before this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initListeners() {
        // Every edit of the amount goes through the presenter's watcher.
        binding.money.addTextChangedListener(presenter.amountWatcher);
        bindClick(backView, o -> closeWithdrawal(o));
        bindClick(binding.withdrawalAll, o -> refreshBalance(o));
        bindClick(binding.sure, o -> submitWithdrawal(o));
        bindClick(binding.withdrawalLl, o -> openAccountSelector(o));
    }

    @Override
    public void initViews() {
        titleView.setText(getFormattedString(R.string.withdrawal));

        KeyboardUtils.showSoftInput(binding.money);
        binding.left.setText(getFormattedString(R.string.cash_account));
        binding.account.setHint(getFormattedString(R.string.choose_a_withdrawal_account));
        binding.textView21.setText(getFormattedString(R.string.withdrawal_amount));
        binding.textView22.setText(getFormattedString(R.string.symbol));
        binding.balance.setText(getFormattedString(R.string.balance));
        binding.textView29.setText(getFormattedString(R.string.withdrawal_all));
        binding.withdrawRules.setText(getFormattedString(R.string.balance));
        binding.sure.setText(getFormattedString(R.string.withdrawal));
        binding.withdrawalLimit.setText(getFormattedString(R.string.withdrawal_limit_count));
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with the account selector's request code is handled. The chosen
        // account arrives as a Serializable under "data".
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ACCOUNT) {
                AccountBean accountBean = (AccountBean) data.getExtras().getSerializable("data");
                if (accountBean != null) {
                    showAccount(accountBean);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void showBalanceNotice(String balanceNotice) {
        // Same as showBalanceError but in grey, for an informational notice.
        binding.withdrawalAll.setVisibility(View.GONE);
        binding.withdrawRules.setVisibility(View.VISIBLE);
        binding.withdrawRules.setText(balanceNotice);
        binding.withdrawRules.setTextColor(this.getResources().getColor(R.color.color_b3b3b3));
    }
}
