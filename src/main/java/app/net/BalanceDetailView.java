/*
 * Adds to BaseView the one call that puts a loaded balance record on screen.
 */
package app.net;

import com.valdelor.lite.model.bean.BalanceDetailBean;

/** View of one balance record: BalanceDetailPresenter shows the loaded record on it. */
public interface BalanceDetailView extends BaseView {
    void showDetail(BalanceDetailBean balanceDetailBean);
}
