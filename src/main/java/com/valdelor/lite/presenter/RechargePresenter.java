/*
 * Drives a recharge screen: on init it fetches a value through AmountFormatter.loadBalance and
 * obtains the pay configuration, while the amount watcher rewrites the typed amount and toggles
 * the submit and limit flags. The fetched value is stored in rechargeAddress and passed to
 * view.setBalance. The pay configuration, cached or fetched, reaches applyPayConfig, which decides
 * which pay methods the view offers. submit hands the amount and channel to AmountFormatter and,
 * on a result, finishes the activity with RESULT_OK.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.PayConfig;

import app.net.AmountFormatter;
import app.net.RechargeView;
import app.net.StringUtils3;

public class RechargePresenter extends BasePresenter<RechargeView> {

    /**
     * Holds the result of the load callback in init; it stays empty until that callback runs.
     */
    public String rechargeAddress = "";

    public TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        // Keeps at most two decimals, prefixes a lone "." with "0", drops leading zeros and checks the 0.01-5000 range.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Truncates rather than rounds: "12.345" has 6 - 1 - 2 = 3 digits after the dot, so it
            // becomes subSequence(0, 5) = "12.34" with the caret at the end.
            if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                view.setAmountText(s.toString());
                view.setAmountSelection(s.length());
            }
            // Only a field that is exactly "." after trimming is rewritten, to "0.", with the
            // caret placed after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = StringUtils3.concat("0", s);
                view.setAmountText(s.toString());
                view.setAmountSelection(2);
            }
            // A leading zero followed by anything but "." collapses to "0" ("05" becomes "0"), and
            // the early return skips validation, so the submit and limit flags keep their earlier
            // state.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1 && !s.toString().substring(1, 2).equals(".")) {
                view.setAmountText(s.toString().subSequence(0, 1));
                view.setAmountSelection(1);
                return;
            }
            if (s.length() > 0) {
                try {
                    double amount = Double.parseDouble(s.toString().trim());
                    // Both bounds are inclusive: 0.01 and 5000 enable submit, while 0 or 5000.01
                    // disable it and raise the limit flag.
                    if (amount >= 0.01 && amount <= 5000.0) {
                        view.setSubmitEnabled(true);
                        view.setLimitReached(false);
                    } else {
                        view.setLimitReached(true);
                        view.setSubmitEnabled(false);
                    }
                } catch (Exception e) {
                    // A parse failure only disables submit and leaves the limit flag as it was.
                    view.setSubmitEnabled(false);
                }
            } else {
                view.setSubmitEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    @Override
    public void init() {
        AmountFormatter.loadBalance(getContext(), view, new AmountFormatter.ResultCallback() {
            @Override
            public void onResult(Object result) {
                view.hideLoading();
                rechargeAddress = (String) result;
                view.setBalance(rechargeAddress);
            }
        });
        // The cached application config is used when present; otherwise it is fetched, and either
        // path ends in applyPayConfig.
        PayConfig localConfig = LiteApplication.getInstance().getPayConfig();
        if (localConfig == null) {
            AmountFormatter.loadPayConfig(getContext(), null, new AmountFormatter.PayConfigCallback() {
                @Override
                public void onPayConfigLoaded(PayConfig config) {
                    applyPayConfig(config);
                }
            });
        } else {
            applyPayConfig(localConfig);
        }
    }

    private void applyPayConfig(PayConfig config) {
        // Channel 1 enables only the second method, 2 only the first, and 3 both; any other value
        // leaves the view unchanged.
        if (config.getRechargeChannel() == 1) {
            view.setPayMethodsAvailable(false, true);
        }
        if (config.getRechargeChannel() == 2) {
            view.setPayMethodsAvailable(true, false);
        }
        if (config.getRechargeChannel() == 3) {
            view.setPayMethodsAvailable(true, true);
        }
    }

    public void submit(Activity activity, String amount, String channel) {
        // Only the result path is handled here; the activity is closed with RESULT_OK once the
        // recharge call reports a result.
        AmountFormatter.submitRecharge(activity, getContext(), view, amount, channel, new AmountFormatter.ResultCallback() {
            @Override
            public void onResult(Object result) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }
}
