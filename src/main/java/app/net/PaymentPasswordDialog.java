/*
 * Shows a payment-password dialog bound to dialog_input_password. It can show the amount with a
 * service fee and the amount left after the fee, or a red-packet label instead of the fee
 * breakdown. Callers set the amount, fee rate, red-packet flag and text, hideDetails and the
 * listener through fields and setters. initView reads them to fill the view, so changes made after
 * it runs do not reach the view. The keyboard helpers, clearInput and showError act directly on
 * the binding's password field.
 */
package app.net;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.DialogInputPasswordBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 支付密码弹窗
 */

public class PaymentPasswordDialog extends BaseBindingDialog<DialogInputPasswordBinding> {

    private boolean          hideDetails; //是否隐藏金额明细
    private String           amount;      //总金额
    private long             feeRate;     //手续费率
    /**
     * When true, initView does not open the soft keyboard itself; only the three-argument
     * constructor sets it.
     */
    private boolean          skipKeyboard;
    public  boolean          redPacket;   //是否是红包付款
    public  String           redPacketText;
    /**
     * Attached to the password field in initView only if it is set before then.
     */
    public  PasswordInputListener inputListener;

    public PaymentPasswordDialog(@NonNull Context context, boolean redPacket) {
        super(context);
        this.redPacket = redPacket;
    }

    public PaymentPasswordDialog(@NonNull Context context, boolean redPacket, boolean skipKeyboard) {
        super(context);
        this.redPacket = redPacket;
        this.skipKeyboard = skipKeyboard;
    }

    //弹出键盘
    public void showKeyboard() { KeyboardUtils.showSoftInput(binding.password); }

    //清空输入框
    public void clearInput() {
        binding.password.setText("");
    }

    //隐藏键盘
    public void hideKeyboard() { KeyboardUtils.hideSoftInput(binding.password); }

    //弹出错误信息
    public void showError(String errorTip) {
        binding.alarm.setVisibility(View.VISIBLE);
        binding.alarm.setText(errorTip);
        // The entered password is cleared along with showing the message, so the user types it
        // again.
        binding.password.setText("");
    }

    @Override
    public int getLayoutId() { return R.layout.dialog_input_password; }

    public void setOnPasswordInputListener(PasswordInputListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    public void initView() {
        if (!skipKeyboard) {
            KeyboardUtils.showSoftInput(binding.password);
        }
        binding.title.setText(
                StringResourceEncryptor.getString(getContext(), R.string.please_enter_your_payment_password)
        );
        binding.textView31.setText(
                StringResourceEncryptor.getString(getContext(), com.example.login.R.string.symbol)
        );
        //服务费
        binding.serviceFee.setText(
                StringResourceEncryptor.getString(getContext(), R.string.service_fee)
        );
        binding.bookValue.setText(StringResourceEncryptor.getString(getContext(), R.string.book_value));
        // Tapping this area hides the keyboard before dismissing the dialog.
        binding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(binding.password);
                dismiss();
            }
        });
        if (inputListener != null) binding.password.setOnInputListener(inputListener);
        // hideDetails overrides the other options: both detail sections are hidden and all amount
        // and fee code is skipped.
        if (hideDetails) {
            binding.withdrawalShow.setVisibility(View.GONE);
            binding.onlyPasswordShow.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            binding.money.setText("");
        } else {
            Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(),"fonts/my_fonts.ttf");
            binding.money.setTypeface(typeFace);
            // Rounded half-up to two places, so "12.345" shows as 12.35.
            binding.money.setText(new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).toString());
        }

        // Red-packet payments hide the password-only section and show redPacketText, or the
        // default red_packet string when that is empty. No fee is computed for them.
        if (redPacket) {
            binding.onlyPasswordShow.setVisibility(View.GONE);
            if (TextUtils.isEmpty(redPacketText)) {
                binding.titl2.setText(StringResourceEncryptor.getString(getContext(), R.string.red_packet));

            } else {
                binding.titl2.setText(redPacketText);
            }
        } else {
            if (!TextUtils.isEmpty(amount)) {
                // Any exception thrown in this block is swallowed, leaving the fee and value texts
                // as they were.
                try {
                    BigDecimal _amount = new BigDecimal(amount);
                    // feeRate is in thousandths of the amount: amount 100 at rate 6 gives 0.600,
                    // which becomes a 0.60 fee and a value of 99.40.
                    BigDecimal serviceCharge = _amount.multiply(BigDecimal.valueOf(feeRate)).movePointLeft(3);
                    //有费率时手续费最低0.01
                    if (feeRate != 0 && serviceCharge.compareTo(new BigDecimal("0.01")) < 0) {
                        serviceCharge = new BigDecimal("0.01");
                    }
                    // CEILING rounds any fraction of a cent up, so 0.601 becomes 0.61. Amount 1 at
                    // rate 5 gives 0.005, which the minimum raises to 0.01, leaving 0.99.
                    serviceCharge = serviceCharge.setScale(2, RoundingMode.CEILING);
                    BigDecimal bookValue = _amount.subtract(serviceCharge);
                    // The fee shown is amount minus value, which equals the rounded service
                    // charge. Both texts end with the unit string.
                    binding.fee.setText(String.format("%.2f", _amount.subtract(bookValue)) + StringResourceEncryptor.getString(getContext(), com.example.login.R.string.unit));
                    binding.value.setText(String.format("%.2f", bookValue) + StringResourceEncryptor.getString(getContext(), com.example.login.R.string.unit));
                } catch (Exception e) {
                }
            }
        }
    }

    public void setHideDetails(boolean hideDetails) {
        this.hideDetails = hideDetails;
    }

    public void setRedPacketText(String redPacketText) {
        // Null becomes empty, which initView treats as no text and replaces with the default
        // red_packet label; setTitle below relies on this.
        this.redPacketText = redPacketText == null ? "" : redPacketText;
    }

    /** The line above the amount ("向…转账", "向…付款"), as callers set it; the red packet's label otherwise. */
    @Override
    public void setTitle(CharSequence title) {
        setRedPacketText(title == null ? null : title.toString());
    }

    /**
     * 设置手续费
     */
    public void setFeeRate(long feeRate) {
        // In thousandths of the amount, as initView uses it. Zero means no fee and no 0.01
        // minimum.
        this.feeRate = feeRate;
    }

    public void setAmount(String amount) {
        // Null becomes empty, which initView shows as a blank amount with no fee breakdown.
        this.amount = amount == null ? "" : amount;
    }

    public static ViewDataBinding getBinding(PaymentPasswordDialog dialog) {
        return dialog.binding;
    }
}
