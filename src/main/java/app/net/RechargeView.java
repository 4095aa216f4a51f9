/*
 * Most methods have empty defaults or return null or false, so each activity overrides only what
 * it shows. A presenter that calls getChannelBean or getSelectedAccount has to handle null on the
 * screen that lacks them.
 */
package app.net;

import com.valdelor.lite.model.ChannelBean;
import com.valdelor.lite.model.bean.AccountBean;

import java.util.List;

/**
 * View of the two top-up screens: RechargePresenter (a payment app: RechargeActivity) and
 * NewsRechargePresenter (a payment channel or a bound bank card: NewsRechargeActivity) check the
 * amount on it and show the balance. What only one of the screens shows does nothing on the other.
 */
public interface RechargeView extends BaseView {
    void setAmountSelection(int length);

    void setAmountText(CharSequence text);

    void setBalance(String decimalBalance);

    default void setPayMethodsAvailable(boolean weChatAvailable, boolean alipayAvailable) {
    }

    default void setSubmitEnabled(boolean enabled) {
    }

    default void setLimitReached(boolean limitReached) {
    }

    /**
     * Null unless the screen overrides it; the default says nothing about whether a channel
     * exists.
     */
    default ChannelBean getChannelBean() {
        return null;
    }

    default AccountBean getSelectedAccount() {
        return null;
    }

    default boolean isBankCardChannel() {
        return false;
    }

    default void showAccounts(List<AccountBean> accounts) {
    }

    default void setPayEnabled(boolean enabled) {
    }

    default void setConfirmEnabled(boolean enabled) {
    }

    default void showRechargeLimit(boolean limited, String rechargeLimit, String freeRemainAmount) {
    }

    default void onOrderCreated(String trade) {
    }

    default void onOrderRefreshed(String token) {
    }

    default void onPaymentSuccess() {
    }

    default void onPaymentFailed() {
    }

    default void onReset() {
    }
}
