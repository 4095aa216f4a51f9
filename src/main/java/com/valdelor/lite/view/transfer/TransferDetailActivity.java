/*
 * Shows one money transfer from a chat and lets the viewer act on it. Callers open it through
 * start or startForResult, and both target ShellTransferDetailA. initViews splits on the type
 * extra. Type 0 draws a pending receipt straight from the money, userID and nickName extras. Any
 * other type loads the order number through the presenter, which hands a TransferDetailBean back
 * to updateView; that method picks a state renderer by status and reports statuses 2 to 4 back to
 * the presenter. onStatusUpdated writes the result for the caller and redraws from the stored
 * bean, so updateView must have run before it.
 */
package com.valdelor.lite.view.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityTransferDetailBinding;
import com.valdelor.lite.model.bean.TransferDetailBean;
import com.valdelor.lite.presenter.TransferDetailPresenter;
import com.valdelor.lite.shell.ShellMyWalletA;
import com.valdelor.lite.shell.ShellTransferDetailA;
import com.valdelor.module_base.base_view.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.net.AmountFormatter;
import app.net.ConfirmDialog;
import app.net.DateFormatUtils;
import app.net.DialogFactory;
import app.net.NicknameFormatter;
import app.net.TransferDetailClickListener;
import app.net.TransferDetailView;

public class TransferDetailActivity extends BaseActivity<TransferDetailPresenter, ActivityTransferDetailBinding> implements TransferDetailView {
    /**
     * Compared against the type extra in initViews; any type other than 0 takes the
     * load-by-order-number path, so TYPE_PAY is only one such value.
     */
    public static int TYPE_PAY = 1;
    public static int TYPE_RECEIVE = 0;
    /**
     * Chooses between the sender (true) and receiver variant in every state renderer; it is read
     * only on the load path, so it stays false after start.
     */
    public boolean isMe;
    /**
     * Row index from the caller, returned as the pos extra in onStatusUpdated; it is 0 when the
     * extra is absent.
     */
    private int position;
    private int type;
    private String money;
    private String nickName;
    private String userId;
    private String orderNumber;
    private String sMsgId;
    private String msgId;
    /**
     * Replaced by getStringExtra on the load path, which yields null rather than this empty string
     * when the extra is missing.
     */
    private String chatId = "";
    /**
     * Last bean given to updateView; onStatusUpdated changes it in place and redraws from it, so
     * it must be set before that callback arrives.
     */
    public TransferDetailBean transferDetail;

    /**
     * Opens the load-by-order path. The caller gets RESULT_OK either with status and pos extras or
     * with an alarm extra. A type of 0 would make initViews ignore all these extras and read money
     * instead.
     */
    public static void startForResult(Activity activity, int position, boolean myselef, String orderNumber, int type, int requestCode, String msgId, String sMsgId, String chatId) {
        Intent intent = new Intent(activity, ShellTransferDetailA.class);
        intent.putExtra("position", position);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("type", type);
        intent.putExtra("isMe", myselef);
        intent.putExtra("msgId", msgId);
        intent.putExtra("sMsgId", sMsgId);
        intent.putExtra("chatId", chatId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens without a result; with type 0 the screen is built only from these extras, with no
     * load, and money must parse as a decimal.
     */
    public static void start(Context context, String userID, String nickName, String money, int type) {
        Intent intent = new Intent(context, ShellTransferDetailA.class);
        intent.putExtra("money", money);
        intent.putExtra("userID", userID);
        intent.putExtra("nickName", nickName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public TransferDetailPresenter createPresenter() {
        return new TransferDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_detail;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        binding.tvPaySuccess.setText(getFormattedString(R.string.pay_success));
        binding.tvSymbol.setText(getFormattedString(R.string.symbol));
        binding.tvAmount.setText(getFormattedString(R.string.unit));
        binding.tvRemind.setText(getFormattedString(R.string.gathering_remind));
        binding.tvComplete.setText(getFormattedString(R.string.complete));
        binding.tvConfirmReceipt.setText(getFormattedString(R.string.confirm_receipt));
        // A missing type extra reads as 0, which selects the receipt path.
        type = getIntent().getIntExtra("type", 0);
        if (type == TYPE_RECEIVE) {
            showReceiptFromIntent();
        } else {
            orderNumber = getIntent().getStringExtra("orderNumber");
            sMsgId = getIntent().getStringExtra("sMsgId");
            msgId = getIntent().getStringExtra("msgId");
            chatId = getIntent().getStringExtra("chatId");
            position = getIntent().getIntExtra("position", 0);
            isMe = getIntent().getBooleanExtra("isMe", false);
            // The reply arrives through updateView; until then only the texts set above are shown.
            presenter.loadTransferDetail(orderNumber);
        }
    }

    public void showReceiptFromIntent() {
        binding.tvPaySuccess.setVisibility(View.VISIBLE);
        binding.tvComplete.setVisibility(View.VISIBLE);
        userId = getIntent().getStringExtra("userID");
        money = getIntent().getStringExtra("money");
        nickName = getIntent().getStringExtra("nickName");
        binding.ivStatus.setImageResource(R.drawable.success_logo);
        binding.tvStatus.setText(getFormattedString(R.string.pending_receipt, NicknameFormatter.getDisplayName(userId, nickName)));
        // More than two decimals are rounded half up; a null or non-numeric extra throws here.
        // Example: "5" becomes 5.00.
        BigDecimal bigDecimal = new BigDecimal(money).setScale(2, RoundingMode.HALF_UP);
        // At scale 2, BigDecimal.toString gives plain notation such as 5.00, never an exponent
        // form.
        binding.tvAmount.setText(bigDecimal + "");
        // The listener is given the activity itself, so its actions act on this screen.
        bindClick(binding.tvComplete, new TransferDetailClickListener(this));
    }

    @Override
    public void updateView(TransferDetailBean transferDetail) {
        this.transferDetail = transferDetail;
        // The amount is set for every status, including any outside 1 to 4, which leave the status
        // views unchanged.
        binding.tvAmount.setText(AmountFormatter.formatAmount(transferDetail.getMoney()));
        int status = transferDetail.getStatus();
        switch (status) {
            case 1:
                showPendingState(transferDetail);
                break;
            case 2:
                showPaidState(transferDetail);
                // Each of statuses 2 to 4 is sent to the presenter with msgId and chatId; pending
                // status 1 is not.
                presenter.updateTransferStatus(2, msgId, chatId);
                break;
            case 3:
                showReturnedState(transferDetail);
                presenter.updateTransferStatus(3, msgId, chatId);
                break;
            case 4:
                showExpiredState(transferDetail);
                presenter.updateTransferStatus(4, msgId, chatId);
                break;
        }

    }


    public void showPendingState(TransferDetailBean transferDetail) {
        binding.ivStatus.setImageResource(R.drawable.transfer_for_collection);
        // The sender gets the remind action; the receiver gets confirm and refund actions.
        if (isMe) {
            binding.tvAlarm.setVisibility(View.VISIBLE);
            binding.tvRemind.setVisibility(View.VISIBLE);
            binding.tvAlarm.setText(getFormattedString(R.string.transfer_alarm));
            binding.tvStatus.setText(getFormattedString(R.string.for_collection2, transferDetail.getReceiverName()));
            // Reminding closes the screen and passes the alarm text to the caller through the
            // result intent.
            bindClick(binding.tvRemind, e -> finishWithAlarm(e));
        } else {
            binding.tvStatus.setText(getFormattedString(R.string.for_collection));
            binding.tvConfirmReceipt.setVisibility(View.VISIBLE);
            binding.tvRefund.setVisibility(View.VISIBLE);
            SpannableString sp = new SpannableString(getFormattedString(R.string.transfer_refund));
            // Highlight the last four characters of the refund hint
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_248CFF)), sp.length() - 4, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.tvRefund.setText(sp);
            // Built now and captured by the lambda, so the dialog uses the nickname from this
            // render.
            final String s = getFormattedString(R.string.whether_to_return_transfer, transferDetail.getNickName());
            bindClick(binding.tvRefund, e -> showRefundDialog(s, e));
                // Confirm receipt goes to doRefund, which accepts the transfer; rejecting it is
                // the separate dialog path on tvRefund.
                bindClick(binding.tvConfirmReceipt, e -> doRefund(e));
        }
        binding.tvTime.setVisibility(View.VISIBLE);
        final String transferTime = getFormattedString(R.string.transfer_time, DateFormatUtils.formatTime(transferDetail.getCreateTime()));
        binding.tvTime.setText(transferTime);
    }

    /**
     * This RESULT_OK carries an alarm extra instead of status and pos, so the caller tells the two
     * results apart by their extras.
     */
    private void finishWithAlarm(Object e) throws Exception {
        Intent it = new Intent();
        it.putExtra("alarm", getFormattedString(R.string.you_have_a_transfer_to_be_received));
        setResult(Activity.RESULT_OK, it);
        finish();
    }

    /**
     * Bound to the confirm-receipt button; passes the order number and the three message and chat
     * ids to presenter.acceptTransfer.
     */
    private void doRefund(Object e) throws Exception {
        presenter.acceptTransfer(orderNumber, msgId, sMsgId, chatId);
    }

    /**
     * Rejecting needs a confirmation: only onConfirm calls presenter.rejectTransfer, and both
     * buttons dismiss the dialog first.
     */
    private void showRefundDialog(String message, Object e) throws Exception {
        ConfirmDialog dialog = new ConfirmDialog(this, DialogFactory.createMessage(this, message, "退还"));
        dialog.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                presenter.rejectTransfer(orderNumber, msgId, sMsgId, chatId);
            }
        });
        dialog.show();
    }

    /**
     * Hides the pending-state actions first, because onStatusUpdated can redraw a screen that was
     * first drawn as pending.
     */
    public void showPaidState(TransferDetailBean transferDetail) {
        binding.tvAlarm.setVisibility(View.GONE);
        binding.tvRemind.setVisibility(View.GONE);
        binding.tvConfirmReceipt.setVisibility(View.GONE);
        binding.tvRefund.setVisibility(View.GONE);
        binding.ivStatus.setImageResource(R.drawable.success_logo);
        if (isMe) {
            binding.tvStatus.setText(getFormattedString(R.string.has_been_receiving2, transferDetail.getReceiverName()));
        } else {
            binding.tvCheckBalance.setVisibility(View.VISIBLE);
            binding.tvCheckBalance.setText(getFormattedString(R.string.check_the_balance));
            binding.tvStatus.setText(getFormattedString(R.string.has_been_receiving));
            bindClick(binding.tvCheckBalance, e -> openWallet());
        }
        binding.tvTime.setVisibility(View.VISIBLE);
        binding.tvTransferTime.setVisibility(View.VISIBLE);
        // updateTime is shown as the payment time and createTime as the transfer time.
        final String payTime = getFormattedString(R.string.payment_time, DateFormatUtils.formatTime(transferDetail.getUpdateTime()));
        final String transferTime = getFormattedString(R.string.transfer_time, DateFormatUtils.formatTime(transferDetail.getCreateTime()));
        binding.tvTime.setText(payTime);
        binding.tvTransferTime.setText(transferTime);
    }

    /**
     * Here the sender (isMe) gets the check-balance link, while the receiver gets only a status
     * line.
     */
    public void showReturnedState(TransferDetailBean transferDetail) {
        binding.tvAlarm.setVisibility(View.GONE);
        binding.tvRemind.setVisibility(View.GONE);
        binding.tvConfirmReceipt.setVisibility(View.GONE);
        binding.tvRefund.setVisibility(View.GONE);
        binding.ivStatus.setImageResource(R.drawable.transfer_has_been_returned);
        if (isMe) {
            binding.tvCheckBalance.setVisibility(View.VISIBLE);
            binding.tvCheckBalance.setText(getFormattedString(R.string.check_the_balance));
            binding.tvStatus.setText(getFormattedString(R.string.transfer_returned, transferDetail.getReceiverName()));
            bindClick(binding.tvCheckBalance, e -> openWallet());
        } else {
            binding.tvStatus.setText(getFormattedString(R.string.has_heen_returned));
        }
        binding.tvTime.setVisibility(View.VISIBLE);
        binding.tvTransferTime.setVisibility(View.VISIBLE);
        final String payTime = getFormattedString(R.string.return_time, DateFormatUtils.formatTime(transferDetail.getUpdateTime()));
        final String transferTime = getFormattedString(R.string.transfer_time, DateFormatUtils.formatTime(transferDetail.getCreateTime()));
        binding.tvTime.setText(payTime);
        binding.tvTransferTime.setText(transferTime);
    }

    /**
     * Never reached from onStatusUpdated, since status 4 finishes there instead of redrawing.
     */
    public void showExpiredState(TransferDetailBean transferDetail) {
        binding.ivStatus.setImageResource(R.drawable.transfer_expired);
        if (isMe) {
            binding.tvCheckBalance.setVisibility(View.VISIBLE);
            binding.tvCheckBalance.setText(getFormattedString(R.string.check_the_balance));
            binding.tvStatus.setText(getFormattedString(R.string.transfer_date, transferDetail.getReceiverName()));
            bindClick(binding.tvCheckBalance, e -> openWallet());
        } else {
            binding.tvStatus.setText(getFormattedString(R.string.expired));
        }
        binding.tvTime.setVisibility(View.VISIBLE);
        binding.tvTransferTime.setVisibility(View.VISIBLE);
        // Labels updateTime with return_time, the same as the returned state.
        final String payTime = getFormattedString(R.string.return_time, DateFormatUtils.formatTime(transferDetail.getUpdateTime()));
        final String transferTime = getFormattedString(R.string.transfer_time, DateFormatUtils.formatTime(transferDetail.getCreateTime()));
        binding.tvTime.setText(payTime);
        binding.tvTransferTime.setText(transferTime);
    }

    private void openWalletAfterSuccess(Object e) throws Exception {
        openWallet();
    }

    private void openWalletAfterFailure(Object e) throws Exception {
        openWallet();
    }

    private void openWalletAfterCancel(Object e) throws Exception {
        openWallet();
    }

    private void closeActivity(Object e) throws Exception {
        finish();
    }

    public void onCloseClick(Object e) {
        finish();
    }

    @Override
    public void onStatusUpdated(int status, Long updateTime) {
        Intent data = new Intent();
        data.putExtra("status", status);
        data.putExtra("pos", position);
        // The result is set before the branch, so the caller receives status and pos whether or
        // not the screen closes now.
        setResult(RESULT_OK, data);
        // Status 4 closes the screen. Other statuses update the stored bean and redraw through
        // updateView, which again reports statuses 2 and 3 to the presenter.
        if (status == 4) {
            finish();
        } else {
            transferDetail.setStatus(status);
            transferDetail.setUpdateTime(updateTime);
            updateView(transferDetail);
        }
    }

    private void openWallet() {
        // Returns without opening the wallet when checkWalletAccess is false.
        if (!AmountFormatter.checkWalletAccess(this)) return;
        Intent it = new Intent(this, ShellMyWalletA.class);
        startActivity(it);
    }
}
