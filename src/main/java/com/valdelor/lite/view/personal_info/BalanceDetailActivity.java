/*
 * Shows the details of one balance transaction. start launches ShellBalanceDetailA with the record
 * id under "id". initViews reads that id, asks the presenter to load the record, and sets every
 * label's text. The presenter delivers the record to showDetail, which fills the rows common to
 * every record and then switches on bizType to reveal the rows that type uses through one of
 * several show helpers. The helpers set rows to VISIBLE (showWithdrawDetail also sets one pair
 * GONE) and never hide a row another helper showed, so any row a helper leaves alone keeps the
 * visibility given by the layout.
 */
package com.valdelor.lite.view.personal_info;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityBalanceDetailBinding;
import com.valdelor.lite.model.bean.BalanceDetailBean;
import com.valdelor.lite.presenter.BalanceDetailPresenter;
import com.valdelor.lite.shell.ShellBalanceDetailA;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.AmountFormatter;
import app.net.BalanceDetailClickHandler;
import app.net.BalanceDetailView;

public class BalanceDetailActivity extends BaseActivity<BalanceDetailPresenter, ActivityBalanceDetailBinding> implements BalanceDetailView {
    /**
     * Null when the intent has no "id" extra; it is passed to the presenter unchecked.
     */
    public String balanceId;

    @NonNull
    @Override public BalanceDetailPresenter createPresenter() {
        return new BalanceDetailPresenter();
    }

    @Override public int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override public void initListeners() {
        bindClick(backView, new BalanceDetailClickHandler(this));

    }

    public void onBackClick(Object o) {finish();}

    private void onCloseClicked(Object o) throws Exception {
        finish();
    }

    @Override public void initViews() {
        balanceId = getIntent().getStringExtra("id");
        // Starts the request before the labels are filled; the record comes back through
        // showDetail.
        presenter.loadDetail(balanceId);

        // Label texts are set here through getFormattedString rather than taken from the layout,
        // one for each row the helpers may reveal.
        binding.transactionNumberLabel.setText(getFormattedString(R.string.transaction_number));
        binding.transactionTypeLabel.setText(getFormattedString(R.string.transaction_type));
        binding.withdrawTypeLabel.setText(getFormattedString(R.string.withdrawal_way));
        binding.withdrawAccountLabel.setText(getFormattedString(R.string.withdrawal_account));
        binding.withdrawAmountLabel.setText(getFormattedString(R.string.withdrawal_amount));
        binding.feeLabel.setText(getFormattedString(R.string.service_fee));
        binding.bookValueLabel.setText(getFormattedString(R.string.book_value));
        binding.spendingAmountLabel.setText(getFormattedString(R.string.spending_amount));
        binding.incomeAmountLabel.setText(getFormattedString(R.string.income_amount));
        binding.paymentMethodLabel.setText(getFormattedString(R.string.method_of_payment));
        binding.payeeLabel.setText(getFormattedString(R.string.payee));
        binding.paymentAmountLabel.setText(getFormattedString(R.string.The_payment_amount));
        binding.payerLabel.setText(getFormattedString(R.string.payer));
        binding.amountCollectedLabel.setText(getFormattedString(R.string.amount_collected));
        binding.tradingHoursLabel.setText(getFormattedString(R.string.trading_hours));
        binding.balanceOfLabel.setText(getFormattedString(R.string.balance_of));
        binding.noteLabel.setText(getFormattedString(R.string.note));
    }

    /**
     * Used for bizType 1 and 17: shows the amount in the income row and the record's payType as
     * the payment method.
     */
    public void showWithdrawDetail(BalanceDetailBean balanceDetailBean) {
        binding.incomeAmountValue.setVisibility(View.VISIBLE);
        binding.incomeAmountLabel.setVisibility(View.VISIBLE);
        binding.paymentMethodValue.setVisibility(View.VISIBLE);
        binding.paymentMethodLabel.setVisibility(View.VISIBLE);
        // Hides the remark row that showDetail filled, so this type never shows its remark.
        binding.remarkValue.setVisibility(View.GONE);
        binding.noteLabel.setVisibility(View.GONE);
        binding.incomeAmountValue.setText(balanceDetailBean.getOrderMoney());
        binding.paymentMethodValue.setText(balanceDetailBean.getPayType());
        // The account row is made visible only when payAccount is non-empty; otherwise its
        // visibility stays as the layout set it.
        if (!TextUtils.isEmpty(balanceDetailBean.getPayAccount())) {
            binding.payAccountValue.setVisibility(View.VISIBLE);
            binding.payAccountLabel.setVisibility(View.VISIBLE);
            binding.payAccountValue.setText(balanceDetailBean.getPayAccount());
        }
    }

    /**
     * Used for bizType 5, 11, 13, 19, 21 and 23: shows the amount in the spending row, with a
     * fixed payment method string instead of the record's payType.
     */
    public void showRechargeDetail(BalanceDetailBean balanceDetailBean) {
        binding.paymentMethodValue.setVisibility(View.VISIBLE);
        binding.paymentMethodLabel.setVisibility(View.VISIBLE);
        binding.spendingAmountValue.setVisibility(View.VISIBLE);
        binding.spendingAmountLabel.setVisibility(View.VISIBLE);
        binding.spendingAmountValue.setText(balanceDetailBean.getOrderMoney());
        binding.paymentMethodValue.setText(getFormattedString(R.string.balanace));
    }

    /**
     * Used for bizType 6, 7, 8, 9, 10, 12, 14, 20, 22 and 24: reveals only the income amount row.
     */
    public void showSimpleDetail(BalanceDetailBean balanceDetailBean) {
        binding.incomeAmountValue.setVisibility(View.VISIBLE);
        binding.incomeAmountLabel.setVisibility(View.VISIBLE);
        binding.incomeAmountValue.setText(balanceDetailBean.getOrderMoney());
    }

    @Override public void showDetail(BalanceDetailBean balanceDetailBean) {
        // The title joins formatBizType with its second argument true and the details string,
        // while the type row below uses the false form.
        titleView.setText(AmountFormatter.formatBizType(balanceDetailBean.getBizType(), true) + getFormattedString(R.string.details));
        binding.orderIdValue.setText(balanceDetailBean.getOrderId());
        binding.bizTypeValue.setText(AmountFormatter.formatBizType(balanceDetailBean.getBizType(), false));
        binding.tradeTimeValue.setText(balanceDetailBean.getTradeTime());
        binding.newBalanceValue.setText(balanceDetailBean.getNewBalance());
        binding.remarkValue.setText(balanceDetailBean.getRemark());

        // Each type shows only its own extra rows; a bizType that matches no case, such as 0, gets
        // just the common rows filled above. For example, 17 goes to showWithdrawDetail and 2 goes
        // to showFeeDetail.
        switch (balanceDetailBean.getBizType()) {
            case 1:
            case 17:
                showWithdrawDetail(balanceDetailBean);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 20:
            case 24:
            case 22:
                showSimpleDetail(balanceDetailBean);
                break;
            case 13:
            case 11:
            case 21:
            case 19:
            case 5:
            case 23:
                showRechargeDetail(balanceDetailBean);
                break;
            case 3:
                showBalanceInfo(balanceDetailBean);
                break;
            case 2:
                showFeeDetail(balanceDetailBean);
                break;
            case 4:
                showIncomeDetail(balanceDetailBean);
                break;
            case 16:
                showUserInfo(balanceDetailBean);
                break;
            case 18:
                showPaymentInfo(balanceDetailBean);
                break;
            case 15:
                showPayerInfo(balanceDetailBean);
                break;
        }

    }

    /**
     * Used for bizType 15: the user nickname goes under the payer label and the amount under the
     * amount-collected label.
     */
    private void showPayerInfo(BalanceDetailBean balanceDetailBean) {
        binding.payerNameValue.setVisibility(View.VISIBLE);
        binding.payerLabel.setVisibility(View.VISIBLE);
        binding.payerAmountValue.setVisibility(View.VISIBLE);
        binding.amountCollectedLabel.setVisibility(View.VISIBLE);
        binding.payerNameValue.setText(balanceDetailBean.getUserNickname());
        binding.payerAmountValue.setText(balanceDetailBean.getOrderMoney());
    }

    /**
     * Used for bizType 18: like showRechargeDetail, but the payment method comes from the record's
     * payType.
     */
    private void showPaymentInfo(BalanceDetailBean balanceDetailBean) {
        binding.paymentMethodValue.setVisibility(View.VISIBLE);
        binding.paymentMethodLabel.setVisibility(View.VISIBLE);
        binding.spendingAmountValue.setVisibility(View.VISIBLE);
        binding.spendingAmountLabel.setVisibility(View.VISIBLE);
        binding.spendingAmountValue.setText(balanceDetailBean.getOrderMoney());
        binding.paymentMethodValue.setText(balanceDetailBean.getPayType());
    }

    /**
     * Used for bizType 16: the user nickname goes under the payee label and the amount under the
     * payment-amount label.
     */
    private void showUserInfo(BalanceDetailBean balanceDetailBean) {
        binding.nicknameValue.setVisibility(View.VISIBLE);
        binding.payeeLabel.setVisibility(View.VISIBLE);
        binding.paymentAmountValue.setVisibility(View.VISIBLE);
        binding.paymentAmountLabel.setVisibility(View.VISIBLE);
        binding.nicknameValue.setText(balanceDetailBean.getUserNickname());
        binding.paymentAmountValue.setText(balanceDetailBean.getOrderMoney());
    }

    /**
     * Used for bizType 4: it sets the payment method text but leaves that row's visibility
     * unchanged.
     */
    public void showIncomeDetail(BalanceDetailBean balanceDetailBean) {
        binding.incomeAmountValue.setVisibility(View.VISIBLE);
        binding.incomeAmountLabel.setVisibility(View.VISIBLE);
        binding.incomeAmountValue.setText(balanceDetailBean.getOrderMoney());
        binding.paymentMethodValue.setText(getFormattedString(R.string.balanace));
    }

    /**
     * Used for bizType 3: it shows the same rows and values as showRechargeDetail.
     */
    public void showBalanceInfo(BalanceDetailBean balanceDetailBean) {
        binding.paymentMethodValue.setVisibility(View.VISIBLE);
        binding.paymentMethodLabel.setVisibility(View.VISIBLE);
        binding.spendingAmountValue.setVisibility(View.VISIBLE);
        binding.spendingAmountLabel.setVisibility(View.VISIBLE);
        binding.spendingAmountValue.setText(balanceDetailBean.getOrderMoney());
        binding.paymentMethodValue.setText(getFormattedString(R.string.balanace));
    }

    /**
     * Used for bizType 2: it reveals the withdrawal rows, with the real money under the book-value
     * label and the order money as the withdrawal amount.
     */
    public void showFeeDetail(BalanceDetailBean balanceDetailBean) {
        binding.feeValue.setVisibility(View.VISIBLE);
        binding.feeLabel.setVisibility(View.VISIBLE);
        binding.realMoneyValue.setVisibility(View.VISIBLE);
        binding.bookValueLabel.setVisibility(View.VISIBLE);
        binding.withdrawAmountValue.setVisibility(View.VISIBLE);
        binding.withdrawTypeValue.setVisibility(View.VISIBLE);
        binding.withdrawTypeLabel.setVisibility(View.VISIBLE);
        binding.withdrawAmountLabel.setVisibility(View.VISIBLE);
        binding.accountNoValue.setVisibility(View.VISIBLE);
        binding.withdrawAccountLabel.setVisibility(View.VISIBLE);

        binding.feeValue.setText(balanceDetailBean.getFeeMoney());
        binding.realMoneyValue.setText(balanceDetailBean.getRealMoney());
        binding.withdrawAmountValue.setText(balanceDetailBean.getOrderMoney());
        binding.withdrawTypeValue.setText(balanceDetailBean.getWithdrawType());
        binding.accountNoValue.setText(balanceDetailBean.getAccountNo());


    }

    /**
     * The intent targets ShellBalanceDetailA rather than this class. The "id" key must match the
     * one initViews reads.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ShellBalanceDetailA.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


}
