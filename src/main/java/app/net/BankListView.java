/*
 * Extends BaseView with one call that receives the list of supported bank cards to display.
 */
package app.net;

import com.valdelor.lite.model.bean.BankCardBean;

import java.util.List;

/** View of the supported-bank list: CheckSupportBankListPresenter hands it the banks of a card type. */
public interface BankListView extends BaseView {
    void showSupportBanks(List<BankCardBean> list);
}
