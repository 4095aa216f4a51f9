/*
 * Backs a withdrawal screen: on creation it applies the withdrawal frequency from the pay config
 * (loading the config first if none is cached), loads the balance and shows the user's first
 * account. Each keystroke in the amount field goes through amountWatcher, which normalises the
 * text and passes it to validateAmount. validateAmount checks the amount against the config limits
 * and the cached balance, then shows the fee and the amount received. The submit button depends on
 * two pieces of shared state: amountValid, set by validation, and withdrawId, set by
 * setWithdrawId. withdraw then sends the password, the amount in cents and the withdrawId to the
 * server.
 */
package com.valdelor.lite.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.model.bean.WithdrawalProgressBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.PayConfig;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.json.JSONObject;

import app.net.AmountFormatter;
import app.net.ApiClient;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.WithdrawalView;

public class WithdrawalPresenter extends BasePresenter<WithdrawalView> {

    /**
     * Empty means no withdrawal target yet, and the submit button stays disabled while it is
     * empty.
     */
    public String withdrawId = ""; // 提现ID

    /**
     * Set only by validateAmount, so that setWithdrawId can enable submit when an amount has
     * already passed validation.
     */
    public boolean amountValid = false; // 金额是否可用

    /**
     * Kept as a decimal string so that validateAmount can parse it; it stays "0" until loadBalance
     * returns.
     */
    public String balance = "0"; // 余额

    /**
     * Null is stored as "". Submit is only enabled here and never disabled, so a cleared ID leaves
     * the button in its current state.
     */
    public void setWithdrawId(String withdrawId) {
        this.withdrawId = (withdrawId != null) ? withdrawId : "";
        // 如果金额已经验证通过，且提现ID有效，则更新按钮状态
        if (amountValid && !TextUtils.isEmpty(withdrawId)) {
            view.setSubmitEnabled(true);
        }
    }

    public String getWithdrawId() {
        return withdrawId == null ? "" : withdrawId;
    }

    public String getBalance() {
        return balance == null ? "0" : balance;
    }

    @Override
    public void onCreate() {
        // With no cached config the frequency is applied only once the async load calls back;
        // otherwise it is applied at once.
        if (LiteApplication.getInstance().getPayConfig() == null){
            AmountFormatter.loadPayConfig(getContext(), null, new AmountFormatter.PayConfigCallback() {
                @Override
                public void onPayConfigLoaded(PayConfig payConfig) {
                    applyWithdrawFrequency(payConfig);
                }
            });
        } else {
            applyWithdrawFrequency(LiteApplication.getInstance().getPayConfig());
        }
        AmountFormatter.loadBalance(getContext(), view, new AmountFormatter.ResultCallback() {
            @Override
            public void onResult(Object balanceValue) {
                // Assumes the callback delivers a String; validateAmount later parses it with
                // Float.parseFloat.
                balance = (String) balanceValue;
                view.showBalance(balance);
            }
        });
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // Requests the user's bank or payout accounts; loading is hidden on both paths, and the
        // first account, if any, is shown.
        addDisposable(ApiClient.getInstance().getAccounts(params).subscribeWith(new BaseNetCallback<List<AccountBean>>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<List<AccountBean>> data) {
                view.hideLoading();
                if (data.getData() != null && data.getData().size() > 0){
                    view.showAccount(data.getData().get(0));
                }
            }
        }));
    }

    /**
     * Runs the normalisation checks twice in a row on the possibly rewritten s, so that the value
     * reaching validateAmount has already been fixed.
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 处理小数位限制
            if (s.toString().contains(".")){
                // Cuts the text to two decimal places, for example "12.345" becomes "12.34", and
                // puts the cursor at the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2){
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    view.setAmountText(s.toString());
                    view.setAmountSelection(s.length());
                }
            }

            // 处理前导.：显示为0.
            if (s.toString().trim().substring(0).equals(".")){
                s = StringUtils3.concat("0", s);
                view.setAmountText(s.toString());
                view.setAmountSelection(2);
            }

            // 处理前导0：只允许"0"或"0."格式
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1){
                if (!s.toString().substring(1, 2).equals(".")){
                    view.setAmountText(s.toString().subSequence(0, 1));
                    view.setAmountSelection(1);
                    return;
                }
            }

            // 再次检查小数位限制
            if (s.toString().contains(".")){
                if (s.length() - 1 - s.toString().indexOf(".") > 2){
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    view.setAmountText(s.toString());
                    view.setAmountSelection(s.length());
                }
            }

            // 再次检查前导.
            if (s.toString().trim().substring(0).equals(".")){
                s = StringUtils3.concat("0", s);
                view.setAmountText(s.toString());
                view.setAmountSelection(2);
            }

            // 再次检查前导0
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1){
                if (!s.toString().substring(1, 2).equals(".")){
                    view.setAmountText(s.toString().subSequence(0, 1));
                    view.setAmountSelection(1);
                    return;
                }
            }

            // 验证金额
            validateAmount(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 验证金额是否有效
     */
    private void validateAmount(CharSequence s) {
        // Empty input shows the balance again in place of any error or notice and disables submit.
        if (s.length() > 0) {
            if (LiteApplication.getInstance().getPayConfig() != null) {
                PayConfig config = LiteApplication.getInstance().getPayConfig();
                try {
                    float amount = Float.parseFloat(s.toString().trim());
                    String message = "";

                    // Picks the error text by which limits are set: both gives the range message,
                    // a zero max gives the min-only message, and a zero min gives the max-only
                    // message. The text is only shown when a nonzero limit is broken.
                    if (config.getWithdrawMaxLimit() != 0 && config.getWithdrawMinLimit() != 0) {
                        message = String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.withdrawal_rules),
                                AmountFormatter.formatAmount(LiteApplication.getInstance().getPayConfig().getWithdrawMinLimit()),
                                AmountFormatter.formatAmount(LiteApplication.getInstance().getPayConfig().getWithdrawMaxLimit()));
                    }
                    if (config.getWithdrawMaxLimit() == 0) {
                        message = String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.withdrawal_rules_min),
                                AmountFormatter.formatAmount(LiteApplication.getInstance().getPayConfig().getWithdrawMinLimit()));
                    }
                    if (config.getWithdrawMinLimit() == 0) {
                        message = String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.withdrawal_rules_max),
                                AmountFormatter.formatAmount(LiteApplication.getInstance().getPayConfig().getWithdrawMaxLimit()));
                    }

                    LogUtils.d(amount, config.getWithdrawMinLimit());
                    // 检查最小提现金额
                    if (config.getWithdrawMinLimit() != 0 && amount * 100 < config.getWithdrawMinLimit()) {
                        view.showBalanceError(message);
                        amountValid = false;
                        view.setSubmitEnabled(false);
                        return;
                    }

                    // 检查最大提现金额
                    if (config.getWithdrawMaxLimit() != 0 && amount * 100 > config.getWithdrawMaxLimit()) {
                        view.showBalanceError(message);
                        amountValid = false;
                        view.setSubmitEnabled(false);
                        return;
                    }

                    // 检查余额是否足够
                    if (amount > Float.parseFloat(getBalance())) {
                        view.showBalanceError(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.lack_of_balance));
                        amountValid = false;
                        view.setSubmitEnabled(false);
                        return;
                    }

                    // 计算手续费
                    BigDecimal fee = new BigDecimal(s.toString().trim()).multiply(BigDecimal.valueOf(config.getWithdrawFeeRate())).movePointLeft(3);
                    // A nonzero rate never yields a fee below 0.01, for example "1" at rate 5
                    // gives 0.005, raised to 0.01. A zero rate keeps a zero fee.
                    if (config.getWithdrawFeeRate() != 0 && fee.compareTo(new BigDecimal("0.01")) < 0) {
                        fee = new BigDecimal("0.01");
                    }
                    // The fee is rounded up to cents, for example 0.015 becomes 0.02, so "3" at
                    // rate 5 receives 2.98.
                    double receiveAmount = amount - fee.setScale(2, RoundingMode.CEILING).doubleValue();

                    // The first argument is the fee, recovered from the difference between the
                    // amount and the received amount.
                    String text = String.format(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.to_book_value),
                            amount - receiveAmount,
                            receiveAmount);
                    view.showBalanceNotice(text);

                    // 金额验证通过，提现ID不为空时启用按钮
                    if (!TextUtils.isEmpty(withdrawId)) {
                        view.setSubmitEnabled(true);
                    }
                    amountValid = true;
                } catch (Exception e) {
                    view.setSubmitEnabled(false);
                    amountValid = false;
                }
            }
        } else {
            view.showBalance(balance);
            view.setSubmitEnabled(false);
            amountValid = false;
        }
    }

    /**
     * 从支付配置获取提现频率（freq/day），更新到视图
     */
    private void applyWithdrawFrequency(PayConfig payConfig) {
        // Any failure, including missing or malformed JSON, leaves the view's limit unchanged. A
        // missing "day" or "freq" key comes out as 0 from optInt.
        try {
            String ext = payConfig.getWithdrawFrequencyExt();
            JSONObject obj = new JSONObject(ext);
            int day = obj.optInt("day");
            int freq = obj.optInt("freq");
            view.setWithdrawalLimit(day, freq);
        } catch (Exception ignore) {
            // 解析失败时不更新频率
        }
    }

    /**
     * The amount goes to AmountFormatter.toCents, matching the hundredths used by the limit
     * checks, and the password is sent encrypted along with the encryption key.
     */
    public void withdraw(String pay_password, String amount) {
        view.showLoading("");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("paymentPassword", AmountFormatter.encryptPassword(pay_password));
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("withdrawId", getWithdrawId());
        params.put("withdrawMoney", AmountFormatter.toCents(amount));
        params.put("encryKey", AmountFormatter.getEncryptKey());
        addDisposable(ApiClient.getInstance().withdraw(params).subscribeWith(new BaseNetCallback<WithdrawalProgressBean>() {
            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                // Server codes 60019 and 60020 both open a confirm dialog and differ only in the
                // button label. Code -1 swaps the message for a generic failure text, and every
                // other code shows the server message as a password error.
                if (code == 60019) {
                    view.showConfirmDialog(msg, StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.frgot_password));
                } else if (code == 60020) {
                    view.showConfirmDialog(msg, StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.retrieve_password));
                } else {
                    String errorMsg = msg;
                    if (code == -1) {
                        errorMsg = StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.withdrawal_fail);
                    }
                    view.showPasswordError(errorMsg);
                    view.hideLoading();
                }
            }

            @Override
            public void onSuccess(NewBaseData<WithdrawalProgressBean> data) {
                view.hideLoading();
                // Passes the returned progress data to the view, which handles the next screen.
                view.onWithdrawalSuccess(data.getData());
            }
        }));
    }
}
