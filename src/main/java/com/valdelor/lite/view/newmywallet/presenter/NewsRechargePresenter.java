/*
 * Presenter for a recharge screen that sends every result to the RechargeView held in the
 * inherited view field. The amount watcher cleans up typed amounts and enables or disables the
 * confirm and pay controls, using the channel's minimum and maximum from view.getChannelBean().
 * The other methods each start one network or helper call, show a loading indicator, and report
 * back to the view from the callback. start() loads the balance into the tradeId field, and
 * completeActivity() closes the screen with RESULT_OK once the recharge submission reports a
 * result.
 */
package com.valdelor.lite.view.newmywallet.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.valdelor.lite.model.ChannelBean;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.net.AccountApi;
import app.net.AccountManager;
import app.net.AmountFormatter;
import app.net.PayAccountHelper;
import app.net.RechargeView;
import app.net.StringUtils3;

public class NewsRechargePresenter extends BasePresenter<RechargeView> {

    /**
     * Loads the channel's accounts when no current account is kept yet.
     */
    public void resetChannel(ChannelBean channelBean) {
        // If a current account is already kept, nothing is loaded and the view keeps what it
        // shows.
        if (PayAccountHelper.getCurrentAccount() == null) {
            loadAccounts(channelBean);
        }
    }

    /**
     * 限制金额输入（最多两位小数）并校验是否在渠道金额范围内
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cuts the text to two decimals. For example, "12.345" has length 6 and its dot at
            // index 2, so 6-1-2=3 is more than 2 and the text becomes subSequence(0, 5) = "12.34",
            // with the caret moved to the end.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    view.setAmountText(s.toString());
                    view.setAmountSelection(s.length());
                }
            }
            // A lone "." becomes "0.", and the caret goes to index 2, just after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = StringUtils3.concat("0", s);
                view.setAmountText(s.toString());
                view.setAmountSelection(2);
            }
            // A leading zero followed by anything but a dot, such as "05", is reset to "0". The
            // return skips the range check for this keystroke.
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    view.setAmountText(s.toString().subSequence(0, 1));
                    view.setAmountSelection(1);
                    return;
                }
            }
            if (s.length() > 0) {
                try {
                    // The channel limits are divided by 100 to match the typed amount. For
                    // example, minMoney "100" and maxMoney "500000" give 1 and 5000, so a typed
                    // "0.5" shows the limit message and disables confirm.
                    BigDecimal lowestNumber = new BigDecimal(s.toString().trim());
                    BigDecimal minimumNumber = new BigDecimal(view.getChannelBean().getMinMoney()).divide(new BigDecimal(100));
                    BigDecimal maximumNumber = new BigDecimal(view.getChannelBean().getMaxMoney()).divide(new BigDecimal(100));
                    if (lowestNumber.compareTo(minimumNumber) == -1 || lowestNumber.compareTo(maximumNumber) == 1) {
                        view.showRechargeLimit(true, minimumNumber.toString(), maximumNumber.toString());
                        view.setConfirmEnabled(false);
                    } else {
                        // A bank card channel also needs a selected account before confirm is
                        // enabled. Pay is enabled for any amount within the limits.
                        if (view.isBankCardChannel()) {
                            if (view.getSelectedAccount() != null) {
                                view.setConfirmEnabled(true);
                            } else {
                                view.setConfirmEnabled(false);
                            }
                        } else {
                            view.setConfirmEnabled(true);
                        }
                        view.setPayEnabled(true);
                        view.showRechargeLimit(false, minimumNumber.toString(), maximumNumber.toString());
                    }
                } catch (Exception e) {
                    // Any exception while parsing the text or reading the limits, such as for
                    // "1.2.", leaves confirm disabled.
                    view.setConfirmEnabled(false);
                }
            } else {
                // Empty text always disables confirm.
                view.setConfirmEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    /**
     * Holds the balance string set in start(), not a value from requestTrade().
     */
    public String tradeId = "";

    /**
     * 请求渠道对应的账户列表
     */
    public void loadAccounts(ChannelBean channelBean) {
        // Both callbacks hide this loading indicator, so a failed request does not leave it
        // showing.
        view.showLoading("");
        AccountApi.getAccounts(getContext(), channelBean, new BaseNetCallback<List<AccountBean>>() {
            @Override
            public void onSuccess(NewBaseData<List<AccountBean>> response) {
                view.hideLoading();
                // A null data payload is shown as an empty list, so showAccounts always receives a
                // list.
                if (response.getData() != null) {
                    view.showAccounts(response.getData());
                } else {
                    view.showAccounts(new ArrayList<AccountBean>());
                }
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                view.hideLoading();
            }
        });
    }

    /**
     * 请求订单数据
     */
    public void requestOrder(String amount, String channelId, final boolean requestTrade) {
        // When requestTrade is true, the call shows and hides loading and ends in onOrderCreated.
        // When false, it is a silent refresh that ends in onOrderRefreshed with no loading
        // indicator.
        if (requestTrade) view.showLoading("");
        AccountApi.createOrder(getContext(), amount, channelId, new BaseNetCallback<ResultSingleBean>() {
            @Override
            public void onSuccess(NewBaseData<ResultSingleBean> response) {
                if (requestTrade) {
                    view.hideLoading();
                    // Reads the order number from the response data, so the data must not be null
                    // here.
                    view.onOrderCreated(response.getData().getOrderNo());
                } else {
                    view.onOrderRefreshed(response.getData().getOrderNo());
                }
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                if (requestTrade) {
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * 提交充值交易
     */
    public void requestTrade(String amount, String channelId, final boolean requestTrade) {
        if (requestTrade) view.showLoading("");
        // Same flow as requestOrder, but it calls createTrade and hands the trade id, not the
        // order number, to the view.
        AccountApi.createTrade(getContext(), amount, channelId, new BaseNetCallback<ResultSingleBean>() {
            @Override
            public void onSuccess(NewBaseData<ResultSingleBean> response) {
                if (requestTrade) {
                    view.hideLoading();
                    view.onOrderCreated(response.getData().getTradeId());
                } else {
                    view.onOrderRefreshed(response.getData().getTradeId());
                }
            }

            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                if (requestTrade) {
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void start() {
        // The callback hides loading, stores the result in tradeId and passes it to setBalance.
        AmountFormatter.loadBalance(getContext(), view, new AmountFormatter.ResultCallback() {
            @Override
            public void onResult(Object object) {
                view.hideLoading();
                // The cast needs the helper to deliver a String, or it throws ClassCastException.
                tradeId = (String) object;
                view.setBalance(tradeId);
            }
        });
    }

    /**
     * 快捷支付交易
     */
    public void confirmPayment(final Activity activity, String tradeId, String coinId, String bankcardNo, String bankcardNum) {
        view.showLoading("");
        // The tradeId parameter here hides the field of the same name, so the caller's value is
        // the one sent.
        AccountApi.confirmPayment(getContext(), tradeId, coinId, bankcardNo, bankcardNum,
                new BaseNetCallback<Boolean>() {

                    @Override
                    public void onError(int code, String error) {
                        super.onError(code, error);
                        view.hideLoading();
                        // Loading is hidden for every error, but onPaymentFailed is skipped when
                        // the code is -1.
                        if (code != -1) {
                            view.onPaymentFailed();
                        }
                    }

                    @Override
                    public void onSuccess(NewBaseData<Boolean> response) {
                        view.hideLoading();
                        view.onPaymentSuccess();
                    }
                });
    }

    /**
     * 快捷支付验证
     */
    public void verifyPayment(final Activity activity, String tradeId, String phoneCode) {
        view.showLoading("");
        // Same callback handling as confirmPayment, but it sends the phone code for the given
        // trade.
        AccountApi.verifyPayment(getContext(), tradeId, phoneCode, new BaseNetCallback<Boolean>() {
            @Override
            public void onError(int code, String error) {
                super.onError(code, error);
                view.hideLoading();
                if (code != -1) {
                    view.onPaymentFailed();
                }
            }

            @Override
            public void onSuccess(NewBaseData<Boolean> response) {
                view.hideLoading();
                view.onPaymentSuccess();
            }
        });
    }

    /**
     * 完成后返回结果并关闭页面
     */
    public void completeActivity(final Activity activity, String amount, String channelId) {
        // When the helper reports a result, the passed activity is marked RESULT_OK and finished.
        // That activity must be the one hosting this screen.
        AmountFormatter.submitRecharge(activity, getContext(), view, amount, channelId, new AmountFormatter.ResultCallback() {
            @Override
            public void onResult(Object object) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        });
    }
}
