/*
 * Drives a payment screen with a balance, password submission and amount-input checks. init and
 * loadAmountAndReady both fetch the balance into amountCents, and loadAmountAndReady also opens
 * the payment dialog once the balance arrives. submitPayment posts a transfer with the encrypted
 * password and maps server error codes to dialogs or toasts. amountWatcher rewrites the amount
 * field as it is typed and enables the confirm button only for a positive value.
 */
package com.valdelor.lite.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.math.BigDecimal;
import java.util.HashMap;

import app.net.AmountFormatter;
import app.net.ApiClient;
import app.net.PaymentView;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class PaymentPresenter extends BasePresenter<PaymentView> {

    // -1 until the balance has been loaded
    public double amountCents = -1;

    /**
     * Returns -1 until one of the balance callbacks has run.
     */
    public double getAmountCents() { return amountCents; }

    @Override
    public void init() {
        // the password dialog shows the fee rate of the payment limits, as the other payment screens load them
        if (LiteApplication.getInstance().getPayConfig() == null) {
            // The config is fetched only when the application holds none, and the empty callback
            // ignores the returned value.
            AmountFormatter.loadPayConfig(getContext(), view, payConfig -> { });
        }
        // The balance arrives as a decimal string. Double.parseDouble throws on text that is not a
        // number, leaving amountCents unchanged.
        AmountFormatter.loadBalance(getContext(), null,
                new AmountFormatter.ResultCallback() {
                    @Override
                    public void onResult(Object data) {
                        double amountCentsTmp = Double.parseDouble((String) data);
                        amountCents = amountCentsTmp * 100;
                    }
                });
    }

    /**
     * Unlike init, this opens the payment dialog only after a fresh balance has been stored, so
     * the dialog sees the current amountCents.
     */
    public void loadAmountAndReady() {
        AmountFormatter.loadBalance(getContext(), null,
                new AmountFormatter.ResultCallback() {
                    @Override
                    public void onResult(Object data) {
                        double amountCentsTmp = Double.parseDouble((String) data);
                        amountCents = amountCentsTmp * 100;
                        view.showPaymentDialog();
                    }
                });
    }

    /**
     * The amount is converted by AmountFormatter.toCents, and the password goes encrypted together
     * with the key from getEncryptKey. Loading is hidden on both success and error.
     */
    public void submitPayment(String operateMoney, String ewmToken, String remark, String password) {
        view.showLoading("");
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        paramMap.put("operateMoney", AmountFormatter.toCents(operateMoney));
        paramMap.put("ewmToken", ewmToken);
        paramMap.put("remark", remark);
        paramMap.put("paymentPassword", AmountFormatter.encryptPassword(password));
        paramMap.put("encryKey", AmountFormatter.getEncryptKey());
        addDisposable(ApiClient.getInstance().transfer(paramMap).subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onSuccess(NewBaseData<String> data) {
                view.hideLoading();
                view.setSuccess();
            }

            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                // Codes 60019 and 60020 show the server message in a confirm dialog with a
                // password-related button label. Every other code only shows a toast with the
                // message.
                if (code == 60019) {
                    view.showConfirmDialog(msg, StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.frgot_password));
                } else if (code == 60020) {
                    view.showConfirmDialog(msg, StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.retrieve_password));
                } else {
                    ToastUtils.showToast(msg);
                }
            }
        }));
    }

    // Keeps the amount input to at most two decimals and below the allowed maximum
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // s is reassigned locally as it is normalised, and each change is written back through
        // setAmountText with a matching cursor position.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().contains(".")) {
                // Decimals are counted as length - 1 - index of the point. For "12.345" that is 6
                // - 1 - 2 = 3, so the text is cut to index + 3, giving "12.34" with the cursor at
                // 5.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    view.setAmountText(s.toString());
                    view.setCursorPosition(s.length());
                }
            }
            // substring(0) is the whole trimmed text, so only a lone "." matches. It becomes "0."
            // with the cursor after the point.
            if (s.toString().trim().substring(0).equals(".")) {
                s = StringUtils3.concat("0", s);
                view.setAmountText(s.toString());
                view.setCursorPosition(2);
            }

            // A leading zero followed by anything but "." is cut back to "0", so "05" becomes "0".
            // The early return then leaves the confirm button state untouched.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    view.setAmountText(s.toString().subSequence(0, 1));
                    view.setCursorPosition(1);
                    return;
                }
            }
            // The same truncation and lone-point rules run again on the possibly rewritten s.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    view.setAmountText(s.toString());
                    view.setCursorPosition(s.length());
                }
            }
            if (s.toString().trim().substring(0).equals(".")) {
                s = StringUtils3.concat("0", s);
                view.setAmountText(s.toString());
                view.setCursorPosition(2);
            }
            if (!TextUtils.isEmpty(s)) {
                // The trimmed text is parsed as a BigDecimal, so by this point s must read as a
                // plain decimal number.
                BigDecimal bigDecimal = new BigDecimal(s.toString().trim());
                // Above 9999999.99, text longer than 7 characters is cut to its first 7, so
                // "123456789" becomes "1234567". The confirm state is not changed in this branch.
                if (bigDecimal.compareTo(new BigDecimal(9999999.99)) > 0) {
                    if (s.toString().trim().length() > 7) {
                        view.setAmountText(s.toString().trim().substring(0, 7));
                        view.setCursorPosition(7);
                    }
                } else if (bigDecimal.compareTo(new BigDecimal(0)) > 0) {
                    // Any value above zero but within the limit enables confirm; "0" or "0.00"
                    // disables it.
                    view.setConfirmEnabled(true);
                } else {
                    view.setConfirmEnabled(false);
                }
            } else {
                // An empty field always disables confirm.
                view.setConfirmEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
