/*
 * The presenter fills the week's day list, the total and the streak, enables signing and the
 * reminder toggle, and marks today signed, either generally or at the day's list position.
 */
package app.net;

import com.valdelor.lite.model.bean.ItemSignBean;

import java.util.List;

/** View of the daily sign-in red packet: SignRedEnvelopePresenter shows the week's days, totals and the reminder switch. */
public interface SignRedEnvelopeView extends BaseView {
    void showSignDays(List<ItemSignBean> data);

    void setSignEnabled(boolean enabled);

    void setSignInTipsEnabled(boolean isSigned);

    void showTotalMoney(Long balance);

    void showContinuityDays(int days);

    void markSignedToday();

    void markTodaySigned(int successPosition);
}
