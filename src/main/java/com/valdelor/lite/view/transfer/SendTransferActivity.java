/*
 * Sends a money transfer to one user, identified by uid and nickname from the launching intent.
 * Edits to the amount field go to the presenter's watcher. The presenter drives the field and the
 * send button back through setAmountText, setAmountSelection and setSendEnabled. Confirming checks
 * that a payment password is set, that the balance is loaded and that the amount fits the balance,
 * and then opens the password dialog. The entered password starts presenter.sendTransfer.
 * isSubmitting blocks repeat submissions until the presenter reports an outcome: setPasswordText
 * reopens submission, onTransferSuccess returns the result and opens the detail screen, and
 * showVerifyDialog asks for extra verification.
 */
package com.valdelor.lite.view.transfer;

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
import com.valdelor.lite.databinding.ActivityTransferBinding;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.presenter.SendTransferPresenter;
import com.valdelor.lite.view.login.VerificationCodeActivity;
import com.valdelor.lite.view.setting.VerifyLoginPasswordActivity;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.AmountFormatter;
import app.net.ConfirmDialog;
import app.net.DialogFactory;
import app.net.ImageLoader;
import app.net.NicknameFormatter;
import app.net.PasswordInputListener;
import app.net.PaymentPasswordDialog;
import app.net.RemarkDialog;
import app.net.SendTransferBackListener;
import app.net.SendTransferView;
import app.net.StringUtils3;
import app.net.ToastUtils;
import com.valdelor.lite.shell.ShellSetPayPasswordA;

public class SendTransferActivity
        extends BaseActivity<SendTransferPresenter, ActivityTransferBinding>
        implements SendTransferView {

    /**
     * Empty until the remark dialog submits text; sent with every transfer.
     */
    public String remark = "";
    /**
     * Overwritten in initViews from the intent and may become null, in which case the activity
     * finishes.
     */
    public String userUid = "";
    public String nickName = "";
    public String fileName = "";
    /**
     * Null whenever no dialog is showing, because the dismiss listener clears it; callers check
     * for null first.
     */
    private PaymentPasswordDialog passwordDialog;
    /**
     * True from the moment a password is submitted until setPasswordText runs.
     */
    private boolean isSubmitting;

    @Override
    @NonNull
    public SendTransferPresenter createPresenter() {
        return new SendTransferPresenter();
    }

    @Override
    public void setSendEnabled(boolean enable) {
        binding.btnSure.setEnabled(enable);
    }

    @Override
    public void setPasswordText(String content) {
        // The presenter clears the password when the transfer request fails: it is no longer in
        // flight, so a confirm may submit again.
        isSubmitting = false;
        if (passwordDialog != null) {
            passwordDialog.clearInput();
        }
    }

    @Override
    public void showPasswordDialog() {
        double inPutPrice = AmountFormatter.parseAmount(
                binding.etAmount.getText().toString().trim());
        // Example: with a balance of 50, entering 60 shows the low-balance toast and no dialog.
        if (inPutPrice > presenter.getBalance()) {
            //禁止大于余额
            ToastUtils.showToast(getFormattedString(R.string.lack_of_balance));
            return;
        }
        passwordDialog = new PaymentPasswordDialog(this, true);
        passwordDialog.setAmount(binding.etAmount.getText().toString().trim());
        passwordDialog.setTitle(String.format(
                getFormattedString(R.string.to_transfer),
                NicknameFormatter.getDisplayName(userUid, nickName)));
        // The dialog gets the amount, a title built from the recipient's display name, and the
        // app-wide withdraw fee rate.
        passwordDialog.setFeeRate(
                LiteApplication.getInstance().getPayConfig().getWithdrawFeeRate());
        passwordDialog.setOnPasswordInputListener(new PasswordInputListener() {
            @Override
            public void onInputFinished(String psPassword) {
                // A password typed again while the transfer is in flight sends nothing.
                if (isSubmitting) {
                    return;
                }
                // This resets isSubmitting to false, so the flag must be set to true after it, or
                // the guard above would never block.
                setPasswordText("");
                // Turns a null remark into an empty string so the presenter always receives a
                // non-null remark.
                if (TextUtils.isEmpty(remark)) {
                    remark = "";
                }
                isSubmitting = true;
                presenter.sendTransfer(userUid,
                        StringUtils3.getTrimmedText(binding.etAmount),
                        remark,
                        psPassword
                );
            }
        });
        passwordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Clearing the field keeps later callbacks from dismissing a dialog that is
                // already gone.
                passwordDialog = null;
            }
        });
        passwordDialog.show();
    }

    @Override
    public void showVerifyDialog(String currentMoney, String iMoney) {
        // The password dialog may already have been dismissed and cleared, so it is only closed
        // when still present.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
        ConfirmDialog.ConfirmDialogBuilder builder =
                DialogFactory.createVerifyBuilder(this, currentMoney, iMoney);
        ConfirmDialog confirmDialog = new ConfirmDialog(this, builder);
        confirmDialog.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                // A stored phone number selects SMS verification with the phone, area code and
                // type 5; without one, the login-password check opens with type 1.
                if (!TextUtils.isEmpty(LiteApplication.getInstance()
                        .getUserInfoBean().getUser_phone())) {
                    VerificationCodeActivity.startVerificationCode(SendTransferActivity.this,
                            LiteApplication.getInstance().getUserInfoBean().getUser_phone(),
                            LiteApplication.getInstance().getUserInfoBean().getArea_code(),
                            5);
                } else {
                    VerifyLoginPasswordActivity.launchWithType(
                            SendTransferActivity.this,
                            1);
                }
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onTransferSuccess(MsgBusEvent msgBusEvent) {
        // The dialog is closed and cleared before leaving, so no dialog outlives the activity.
        if (passwordDialog != null) {
            passwordDialog.dismiss();
            passwordDialog = null;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The event is returned to the caller as the parcelable extra "data" under RESULT_OK.
        bundle.putParcelable("data", msgBusEvent);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        // The detail screen receives the amount as currently typed, trimmed, together with the
        // recipient's uid and nickname.
        TransferDetailActivity.start(
                this,
                userUid,
                nickName,
                StringUtils3.getTrimmedText(binding.etAmount),
                TransferDetailActivity.TYPE_RECEIVE
        );
        finish();
    }

    @Override
    public void setAmountSelection(int position) {
        binding.etAmount.setSelection(position);
    }

    @Override
    public void setAmountText(CharSequence content) {
        binding.etAmount.setText(content);
    }

    @Override
    public void initListeners() {
        // Every edit to the amount goes to the presenter's watcher, which may rewrite the text and
        // caret through setAmountText and setAmountSelection.
        binding.etAmount
                .addTextChangedListener(presenter.amountWatcher);

        bindClick(backIcon, new SendTransferBackListener(this));
        //添加备注
        bindClick(binding.tvRemark, this::onRemarkClick);
        //确定
        bindClick(binding.btnSure, this::onConfirmClick);
    }

    @Override
    public void initViews() {
        binding.tvTransferTitle.setText(getFormattedString(R.string.transfer_to_an_individual));
        binding.tvAmountLabel.setText(getFormattedString(R.string.transfer_amount));
        binding.tvSymbol.setText(getFormattedString(R.string.symbol));
        binding.tvRemark.setText(getFormattedString(R.string.add_remark));
        binding.btnSure.setText(getFormattedString(R.string.sure));

        userUid = getIntent().getStringExtra("userUid");
        nickName = getIntent().getStringExtra("nickName");
        fileName = getIntent().getStringExtra("fileName");

        // Both uid and nickname are required; if either is missing the activity finishes, though
        // the keyboard request below still runs.
        if (!TextUtils.isEmpty(userUid) && !TextUtils.isEmpty(nickName)) {
            ImageLoader.loadUserAvatar(this, binding.ivAvatar, fileName, userUid);
            binding.tvNickname
                    .setText(NicknameFormatter.getDisplayName(userUid, nickName));
        } else {
            finish();
        }

        KeyboardUtils.showSoftInput(binding.etAmount);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer;
    }

    public void onBackClick(Object o) {
        finish();
    }

    private void onConfirmClick(Object o) throws Exception {
        // The keyboard is hidden both through the field and through the activity so that no input
        // stays open behind the dialogs.
        KeyboardUtils
                .hideSoftInput(binding.etAmount);
        KeyboardUtils.hideSoftInput(this);
        // An account without a payment password (flag not 1) is sent to set one, and nothing is
        // submitted.
        if (LiteApplication
                .getInstance()
                .getUserInfoBean()
                .getIsPayPassword() != 1) {
            startActivity(new Intent(this, ShellSetPayPasswordA.class));
            return;
        }
        if (isSubmitting) {
            return;
        }
        // A negative balance means it has not been loaded yet: this tap only triggers loading, so
        // the user must confirm again.
        if (presenter.getBalance() < 0) {
            presenter.loadBalance();
            return;
        }
        showPasswordDialog();
    }

    private void onRemarkClick(Object o) throws Exception {
        RemarkDialog remarkDialog = new RemarkDialog(SendTransferActivity.this);
        remarkDialog.setContent(remark);
        remarkDialog.setTitle(getFormattedString(R.string.transfer_note));
        remarkDialog.setListener(new RemarkDialog.RemarkListener() {
            @Override
            public void close() {
            }

            @Override
            public void onSubmit(String content) {
                // An empty submission resets the label to the transfer note text; otherwise the
                // label shows the formatted remark.
                remark = content;
                if (TextUtils.isEmpty(remark)) {
                    binding.tvRemark.setText(getFormattedString(R.string.transfer_note));
                } else {
                    SpannableString transferNote = new SpannableString(
                            String.format(getFormattedString(R.string.remark_update), remark));
                    // Colours the first remark.length() characters of the formatted text, e.g.
                    // characters 0 to 3 for the remark "rent".
                    transferNote.setSpan(new ForegroundColorSpan(
                            getResources().getColor(R.color.color_808080)),
                            0, remark.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    binding.tvRemark.setText(transferNote);
                }
            }
        });
        remarkDialog.show();
    }

    private void onCloseClick(Object o) throws Exception {
        finish();
    }
}
