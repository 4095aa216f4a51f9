/*
 * Renders payment-assistant chat messages as list rows. For each stored MsgBean, convert decodes
 * the content bytes as a PaymentAssistantMessage protobuf, rewrites all-digit start and end times
 * into display text, and hands the message to one binder chosen by payment type. Every binder
 * fills the same item layout: a title, a category label, a formatted amount, up to four key/value
 * rows and a wallet-type icon. Because BaseQuickAdapter reuses view holders, each binder sets rows
 * three and four to visible or gone itself rather than relying on layout defaults.
 */
package com.valdelor.lite.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valdelor.lite.R;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message.PaymentAssistantMessage;

import java.math.BigDecimal;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.net.AmountFormatter;
import app.net.DateFormatUtils;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.TimeUtils;

/**
 * Every row inflates item_payment_assistant, so all payment types share one set of view ids and
 * differ only in which rows they fill and show.
 */
public class PaymentAssistantAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {
    /**
     * Holds no fields of its own. Everything a row shows comes from the MsgBean handed to convert
     * and from string resources.
     */
    public PaymentAssistantAdapter(@Nullable List<MsgBean> data) {
        super(R.layout.item_payment_assistant, data);
    }

    /**
     * Called by BaseQuickAdapter for each row being bound, and the order of steps matters. The
     * symbol and send time are set before decoding, so they appear even if parsing throws. The
     * times are normalised before the switch, so every binder receives display-ready strings.
     */
    @Override
    public void convert(@NotNull BaseViewHolder holder, final MsgBean item) {
        try {
            holder.setText(R.id.textView42, StringResourceEncryptor.getString(getContext(), R.string.symbol));
            // The send time comes from the MsgBean itself, not from the decoded protobuf, so it is
            // shown for every message.
            holder.setText(R.id.time, TimeUtils.formatTime(item.getLocalSendTime()));
            // parseFrom throws InvalidProtocolBufferException on malformed bytes. The catch below
            // then only prints the trace, so every view set after this point keeps whatever the
            // reused holder last showed.
            PaymentAssistantMessage pay = PaymentAssistantMessage.parseFrom(item.getContentByte());
            ImageView imageView = holder.getView(R.id.iv_wallet_type);
            // 平台为3时显示钱包类型图标
            if (pay.getPlatform() == 3) {
                imageView.setVisibility(View.VISIBLE);
            } else {
                // Any other platform value hides the icon. The binders still set an image resource
                // on it either way, so only the visibility depends on the platform.
                imageView.setVisibility(View.GONE);
            }
            // Both tests run on the raw strings before either is rewritten. "[0-9]+" needs at
            // least one digit and nothing else. For example, "12345" matches, while "", "-5" and
            // "1.5" do not, so those values pass through to the binders unchanged.
            boolean isIntegerStart = pay.getStartTime().matches("[0-9]+");
            boolean isIntegerEnd = pay.getEndTime().matches("[0-9]+");
            // An empty string can never match the digit pattern, so only a non-empty, all-digit
            // value reaches the conversion.
            if (!TextUtils.isEmpty(pay.getStartTime())) {
                if (isIntegerStart) {
                    // BigDecimal parses a digit string of any length. longValue then keeps only
                    // the low-order 64 bits, so a value past Long.MAX_VALUE wraps instead of
                    // throwing. For example, "12345" becomes 12345L and goes to
                    // DateFormatUtils.formatTime.
                    String dataTime = DateFormatUtils.formatTime(new BigDecimal(pay.getStartTime()).longValue());
                    // Protobuf messages are immutable, so the field is replaced by building a
                    // modified copy and rebinding pay. The binders receive this rebuilt message.
                    pay = pay.toBuilder().setStartTime(dataTime).build();
                }
            }
            // Mirrors the start-time step. isIntegerEnd was taken from the original message, which
            // is still correct because the start rewrite touched only startTime.
            if (!TextUtils.isEmpty(pay.getEndTime())) {
                if (isIntegerEnd) {
                    String dataTime1 = DateFormatUtils.formatTime(new BigDecimal(pay.getEndTime()).longValue());
                    pay = pay.toBuilder().setEndTime(dataTime1).build();
                }
            }
            // Exactly one binder runs per row. Each binder alone decides which of the four
            // key/value rows its type uses and which message fields feed them.
            switch (pay.getPaymentType()) {
                case BalanceWithdrawMessage:
                    bindBalanceWithdraw(holder, pay);
                    break;
                case BalanceAccountMessage:
                    bindBalanceAccount(holder, pay);
                    break;
                case WithdrawRefundMessage:
                    bindWithdrawRefund(holder, pay);
                    break;
                case RechargeAccountMessage:
                    bindRecharge(holder, pay);
                    break;
                case TransferDeductionMessage:
                    bindTransferDeduction(holder, pay);
                    break;
                case TransferReturnAccountMessage:
                    bindTransferReturn(holder, pay);
                    break;
                case TransferRefundAccountMessage:
                    bindTransferRefund(holder, pay);
                    break;
                case RedPageDeductionMessage:
                    bindRedPacketDeduction(holder, pay);
                    break;
                case SignAmountMessage:
                    bindSignAmount(holder, pay);
                    break;
                case RedPageReceiveAccountMessage:
                    bindRedPacketReceive(holder, pay);
                    break;
                case RedPageRefundAccountMessage:
                    bindRedPacketRefund(holder, pay);
                    break;
                case TransferReceiveMessage:
                    bindTransferReceive(holder, pay);
                    break;
                case EwmReceiptMoneyMessage:
                    bindEwmReceipt(holder, pay);
                    break;
                case EwmPayMoneyMessage:
                    bindEwmPay(holder, pay);
                    break;
                case BalanceConsumeMessage:
                    bindBalanceConsume(holder, pay);
                    break;
                // Payment types without a case bind nothing. Title, amount and rows then keep the
                // text of whatever message this holder showed before.
                default:
                    break;
            }

        } catch (InvalidProtocolBufferException e) {
            // Only the stack trace is printed. The row is neither hidden nor cleared, and the
            // exception does not propagate to the adapter.
            e.printStackTrace();
        }

    }

    /**
     * 充值到账
     */
    public void bindRecharge(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        // Each nested StringUtils3.setTextFromRes call is given a string resource, the holder, a
        // view id and this adapter. Its result is passed as the first argument of the next call,
        // the slot getContext() fills elsewhere. Innermost first: notice_of_recharge_to_account
        // goes with type_name, then top_up_amount with type. The outer getString result for
        // top_up_way is set on label_key.
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(getContext(), R.string.notice_of_recharge_to_account, new Object[0],
                holder, R.id.type_name, this), R.string.top_up_amount, new Object[0], holder, R.id.type, this), R.string.top_up_way));

        // An empty remarks string turns the card from three rows into two: arrive_time with the
        // end time moves into row two and row three is hidden. With remarks, row two pairs
        // account_payment with the remarks and row three carries arrive_time and the end time.
        if (TextUtils.isEmpty(pay.getRemarks())) {
            holder.setText(R.id.lable_key2, StringResourceEncryptor.getString(getContext(), R.string.arrive_time));
            holder.setGone(R.id.label_key3, true);
            holder.setGone(R.id.label_value3, true);
            holder.setText(R.id.label_value2, pay.getEndTime());
        } else {
            holder.setText(R.id.label_key3, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.account_payment, new Object[0], holder,
                    R.id.lable_key2, this), R.string.arrive_time));
            holder.setGone(R.id.label_key3, false);
            holder.setGone(R.id.label_value3, false);
            holder.setText(R.id.label_value2, pay.getRemarks());
            holder.setText(R.id.label_value3, pay.getEndTime());
        }

        holder.setText(R.id.label_value, pay.getType());
        // pay.getAmount() is passed straight to AmountFormatter. No binder in this adapter rounds
        // or converts the amount itself.
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);
        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }

    /**
     * 红包到账
     */
    public void bindRedPacketReceive(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        // The chain is given notice_of_receipt_of_red_envelope with type_name. The outer getString
        // result, bonus_amount, is set on type.
        holder.setText(R.id.type, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.notice_of_receipt_of_red_envelope, new Object[0], holder,
                R.id.type_name, this), R.string.bonus_amount));
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(getContext(), R.string.the_sender));
        holder.setText(R.id.label_value, pay.getRemarks());
        holder.setText(R.id.lable_key2, StringResourceEncryptor.getString(getContext(), R.string.arrive_time));
        // The arrival row shows startTime, which convert has already turned into display text if
        // it was all digits.
        holder.setText(R.id.label_value2, pay.getStartTime());

        // Only two rows are shown, sender from remarks and arrival time, so rows three and four
        // are hidden.
        holder.setGone(R.id.label_key3, true);
        holder.setGone(R.id.label_value3, true);

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_redpackage);
    }

    /**
     * 红包支出
     */
    public void bindRedPacketDeduction(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        holder.setText(R.id.type, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.red_envelope_payment_notification, new Object[0], holder,
                R.id.type_name, this), R.string.bonus_amount));
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(getContext(), R.string.a_red_envelope_type));
        holder.setText(R.id.label_value, pay.getType());
        holder.setText(R.id.lable_key2, StringResourceEncryptor.getString(getContext(), R.string.but_the));
        // Row two is keyed by but_the and takes its value from remarks. Row three is the trading
        // time from startTime.
        holder.setText(R.id.label_value2, pay.getRemarks());
        holder.setText(R.id.label_key3, StringResourceEncryptor.getString(getContext(), R.string.trading_hours));
        holder.setText(R.id.label_value3, pay.getStartTime());

        // Row three must be made visible explicitly, because a holder reused from a two-row
        // message arrives with it gone.
        holder.setGone(R.id.label_key3, false);
        holder.setGone(R.id.label_value3, false);

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_redpackage);
    }


    /**
     * 红包退款
     */
    public void bindRedPacketRefund(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        holder.setText(R.id.type, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.a_red_envelope_refund_to_your_account, new Object[0],
                holder, R.id.type_name, this), R.string.refund_amount));
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(getContext(), R.string.a_refund_reason));
        // The refund reason comes from the ext field, as in bindTransferReturn and
        // bindTransferRefund, rather than from remarks or type.
        holder.setText(R.id.label_value, pay.getExt());
        // Row two is built entirely from resources. the_refund_way_2 is given for lable_key2 and
        // return_to_balance for label_value2, so no message field feeds that row. The outer
        // result, arrive_time, goes on label_key3.
        holder.setText(R.id.label_key3, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(getContext(), R.string.the_refund_way_2, new Object[0], holder,
                R.id.lable_key2, this), R.string.return_to_balance, new Object[0], holder, R.id.label_value2, this), R.string.arrive_time));
        holder.setText(R.id.label_value3, pay.getStartTime());

        holder.setGone(R.id.label_key3, false);
        holder.setGone(R.id.label_value3, false);

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_redpackage);
    }

    /**
     * 转账退回
     */
    public void bindTransferReturn(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        // Three labels come from one chain. Innermost first: return_transfer_initiation_notice
        // goes with type_name, then refund_amount with type. The outer getString result,
        // a_return_reason, is set on label_key, whose value is ext.
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(getContext(), R.string.return_transfer_initiation_notice, new Object[0],
                holder, R.id.type_name, this), R.string.refund_amount, new Object[0], holder, R.id.type, this), R.string.a_return_reason));
        holder.setText(R.id.label_value, pay.getExt());

        // Row two is resource-only: the_refund_way is given for lable_key2 and return_to_balance
        // for label_value2. The outer result, trading_hours, keys row three, whose value is
        // startTime.
        holder.setText(R.id.label_key3, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(getContext(), R.string.the_refund_way, new Object[0], holder,
                R.id.lable_key2, this), R.string.return_to_balance, new Object[0], holder, R.id.label_value2, this), R.string.trading_hours));
        holder.setText(R.id.label_value3, pay.getStartTime());

        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        holder.setGone(R.id.label_key3, false);
        holder.setGone(R.id.label_value3, false);

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }

    /**
     * 签约收款
     */
    public void bindSignAmount(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        holder.setText(R.id.type, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.notice_of_receipt_of_payment, new Object[0], holder,
                R.id.type_name, this), R.string.sign_amount));
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(getContext(), R.string.note));
        // The note row shows remarks and the arrival row shows startTime. This binder never reads
        // endTime.
        holder.setText(R.id.label_value, pay.getRemarks());
        holder.setText(R.id.lable_key2, StringResourceEncryptor.getString(getContext(), R.string.arrive_time));
        holder.setText(R.id.label_value2, pay.getStartTime());

        holder.setGone(R.id.label_key3, true);
        holder.setGone(R.id.label_value3, true);

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }


    /**
     * 转账退款
     */
    public void bindTransferRefund(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        // Fills the same rows from the same fields as bindTransferReturn: ext as reason,
        // return_to_balance as the way, startTime as trading hours. Only the title resource and
        // which labels go through the chain differ.
        holder.setText(R.id.type, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.transfer_refund_notice, new Object[0], holder,
                R.id.type_name, this), R.string.refund_amount));
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        // Set directly here, whereas bindTransferReturn routes the same key through the chain
        // above.
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(getContext(), R.string.a_return_reason));
        holder.setText(R.id.label_value, pay.getExt());
        holder.setText(R.id.label_key3, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(getContext(), R.string.the_refund_way, new Object[0], holder,
                R.id.lable_key2, this), R.string.return_to_balance, new Object[0], holder, R.id.label_value2, this), R.string.trading_hours));
        holder.setText(R.id.label_value3, pay.getStartTime());

        holder.setGone(R.id.label_key3, false);
        holder.setGone(R.id.label_value3, false);

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }


    /**
     * 转账交易
     */
    public void bindTransferDeduction(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        // Three nested setTextFromRes calls are given, innermost first, transfer_initiation_notice
        // with type_name, transfer_amount with type and remittee with label_key. The outermost
        // getString result, trading_hours, is set on lable_key2.
        holder.setText(R.id.lable_key2, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(getContext(), R.string.transfer_initiation_notice, new Object[0],
                holder, R.id.type_name, this), R.string.transfer_amount, new Object[0], holder, R.id.type, this),
                R.string.remittee, new Object[0], holder, R.id.label_key, this), R.string.trading_hours));
        // The remittee row is filled from remarks, and the time row from startTime.
        holder.setText(R.id.label_value, pay.getRemarks());
        holder.setText(R.id.label_value2, pay.getStartTime());
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        holder.setGone(R.id.label_key3, true);
        holder.setGone(R.id.label_value3, true);

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }

    /**
     * 转账收款
     */
    private void bindTransferReceive(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        // Built like bindTransferDeduction, with transfer_receipt_notice, the_sender and
        // arrive_time in place of that binder's resources. remarks again fills the row keyed by
        // label_key.
        holder.setText(R.id.lable_key2, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(getContext(), R.string.transfer_receipt_notice, new Object[0], holder,
                R.id.type_name, this), R.string.transfer_amount, new Object[0], holder, R.id.type, this),
                R.string.the_sender, new Object[0], holder, R.id.label_key, this), R.string.arrive_time));
        holder.setText(R.id.label_value, pay.getRemarks());
        holder.setText(R.id.label_value2, pay.getStartTime());
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        holder.setGone(R.id.label_key3, true);
        holder.setGone(R.id.label_value3, true);

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }

    /**
     * 余额提现到账
     */
    public void bindBalanceAccount(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        holder.setText(R.id.type, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.notice_of_withdrawal_of_balance_to_account,
                new Object[0], holder, R.id.type_name, this), R.string.withdrawal_amount));
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(getContext(), R.string.withdrawal_way));
        holder.setText(R.id.label_value, pay.getType());

        holder.setText(R.id.lable_key2, StringResourceEncryptor.getString(getContext(), R.string.cash_account1));
        holder.setText(R.id.label_value2, pay.getRemarks());

        holder.setText(R.id.label_key3, StringResourceEncryptor.getString(getContext(), R.string.withdrawal_time));
        holder.setText(R.id.label_value3, pay.getStartTime());
        // Row four pairs arrive_time with endTime, while row three keeps the withdrawal time from
        // startTime. Only this binder and bindWithdrawRefund show all four rows.
        holder.setText(R.id.label_key4, StringResourceEncryptor.getString(getContext(), R.string.arrive_time));
        holder.setText(R.id.label_value4, pay.getEndTime());
        TextView valueTv = holder.getView(R.id.label_value4);
        // Gravity is set only in this binder and never reset. After this holder is reused,
        // label_value4 stays end-aligned, including when bindWithdrawRefund shows that row.
        valueTv.setGravity(Gravity.END);

        holder.setGone(R.id.label_key3, false);
        holder.setGone(R.id.label_value3, false);
        holder.setGone(R.id.label_key4, false);
        holder.setGone(R.id.label_value4, false);
        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }

    /**
     * 余额提现发放
     */
    public void bindBalanceWithdraw(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        holder.setText(R.id.type, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.issuance_notice_of_balance_withdrawal, new Object[0],
                holder, R.id.type_name, this), R.string.withdrawal_amount));
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(getContext(), R.string.withdrawal_way));
        holder.setText(R.id.label_value, pay.getType());

        holder.setText(R.id.lable_key2, StringResourceEncryptor.getString(getContext(), R.string.cash_account1));
        holder.setText(R.id.label_value2, pay.getRemarks());

        holder.setText(R.id.label_key3, StringResourceEncryptor.getString(getContext(), R.string.withdrawal_time));
        holder.setText(R.id.label_value3, pay.getStartTime());

        holder.setGone(R.id.label_key3, false);
        holder.setGone(R.id.label_value3, false);

        // Shows the same first three rows as bindBalanceAccount but no arrival row, so row four is
        // hidden and endTime is not displayed.
        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }

    /**
     * 提现退款
     */
    public void bindWithdrawRefund(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        holder.setText(R.id.type, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.notice_of_withdrawal_and_refund_to_account,
                new Object[0], holder, R.id.type_name, this), R.string.refund_amount));
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(getContext(), R.string.a_return_reason));
        // The reason row reads the type field here, whereas the red-packet and transfer refund
        // binders read ext.
        holder.setText(R.id.label_value, pay.getType());

        holder.setText(R.id.lable_key2, StringResourceEncryptor.getString(getContext(), R.string.withdrawal_time));
        holder.setText(R.id.label_value2, pay.getStartTime());

        holder.setText(R.id.label_key3, StringResourceEncryptor.getString(getContext(), R.string.arrive_time));
        holder.setText(R.id.label_value3, pay.getEndTime());

        holder.setText(R.id.label_key4, StringResourceEncryptor.getString(getContext(), R.string.note));
        // Row four is shown whether or not remarks is empty, so an empty remarks leaves the note
        // key beside a blank value.
        holder.setText(R.id.label_value4, pay.getRemarks());

        holder.setGone(R.id.label_key3, false);
        holder.setGone(R.id.label_value3, false);
        holder.setGone(R.id.label_key4, false);
        holder.setGone(R.id.label_value4, false);
        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);

    }

    /**
     * 二维码收款通知
     */
    private void bindEwmReceipt(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        holder.setText(R.id.type, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.notice_of_receipt_of_account, new Object[0], holder,
                R.id.type_name, this), R.string.amount_collected));
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        // Two nested calls are given payer with label_key and arrive_time with lable_key2. The
        // outer getString result, note, is set on label_key3.
        holder.setText(R.id.label_key3, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(getContext(), R.string.payer, new Object[0], holder, R.id.label_key, this),
                R.string.arrive_time, new Object[0], holder, R.id.lable_key2, this), R.string.note));
        // Unlike bindEwmPay, the note row stays visible even when remarks is empty.
        holder.setGone(R.id.label_key3, false);
        holder.setGone(R.id.label_value3, false);

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        // Values are set after the visibility calls, which does not change the result. userNick
        // fills the row keyed by payer; only the two binders keyed by payer or payee read that
        // field.
        holder.setText(R.id.label_value, pay.getUserNick());
        holder.setText(R.id.label_value2, pay.getStartTime());
        holder.setText(R.id.label_value3, pay.getRemarks());

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }

    /**
     * 扫码支付通知
     */
    private void bindEwmPay(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        holder.setText(R.id.type, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(getContext(), R.string.scan_the_payment_notice, new Object[0], holder,
                R.id.type_name, this), R.string.The_payment_amount));
        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        // Mirrors bindEwmReceipt's chain: payee is given with label_key and time_of_payment with
        // lable_key2, and note is set on label_key3.
        holder.setText(R.id.label_key3, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(getContext(), R.string.payee, new Object[0], holder, R.id.label_key, this),
                R.string.time_of_payment, new Object[0], holder, R.id.lable_key2, this), R.string.note));

        // With remarks "", the card shows two rows, payee and payment time. The remarks text is
        // still written to label_value3 below; the row is just hidden.
        if (TextUtils.isEmpty(pay.getRemarks())) {
            holder.setGone(R.id.label_key3, true);
            holder.setGone(R.id.label_value3, true);
        } else {
            holder.setGone(R.id.label_key3, false);
            holder.setGone(R.id.label_value3, false);
        }

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setText(R.id.label_value, pay.getUserNick());
        holder.setText(R.id.label_value2, pay.getStartTime());
        holder.setText(R.id.label_value3, pay.getRemarks());

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }

    /**
     * 消费扣款通知
     */
    private void bindBalanceConsume(@NotNull BaseViewHolder holder, PaymentAssistantMessage pay) {
        // The chain is given balance_consumption_notification with type_name and
        // amount_of_consumption with type. The outer getString result, payment_method, is set on
        // label_key, whose value is the type field.
        holder.setText(R.id.label_key, StringResourceEncryptor.getString(StringUtils3.setTextFromRes(StringUtils3.setTextFromRes(getContext(), R.string.balance_consumption_notification, new Object[0],
                holder, R.id.type_name, this), R.string.amount_of_consumption, new Object[0], holder, R.id.type, this),
                R.string.payment_method));
        holder.setText(R.id.label_value, pay.getType());
        holder.setText(R.id.lable_key2, StringResourceEncryptor.getString(getContext(), R.string.transaction_hour));
        holder.setText(R.id.label_value2, pay.getStartTime());

        holder.setText(R.id.money, AmountFormatter.formatAmount(pay.getAmount()));
        // Only two rows are used, payment method and transaction time, so rows three and four are
        // hidden.
        holder.setGone(R.id.label_key3, true);
        holder.setGone(R.id.label_value3, true);

        holder.setGone(R.id.label_key4, true);
        holder.setGone(R.id.label_value4, true);

        holder.setImageResource(R.id.iv_wallet_type, R.drawable.icon_wei_wallet);
    }

}
