/*
 * Adds to BaseView the delivery of each page of balance records and a finishLoading call that ends
 * the loading state.
 */
package app.net;

import com.valdelor.lite.model.bean.BalanceBean;

import java.util.List;

/** View of the balance records list: BalancePresenter hands it each loaded page. */
public interface BalanceListView extends BaseView {
    void showBalances(List<BalanceBean> balances);

    void finishLoading();
}
