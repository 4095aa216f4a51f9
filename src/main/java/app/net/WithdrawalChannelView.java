/*
 * Adds one callback to the shared BaseView contract, and it receives the whole channel list as
 * stored withdrawal item beans.
 */
package app.net;

import com.valdelor.module_base.model.bean.database_table.WithdrawalItemBean;

import java.util.List;

/** View of the withdrawal channel list: WithdrawalChannelPresenter hands it the pay config's channels. */
public interface WithdrawalChannelView extends BaseView {
    void onChannelsLoaded(List<WithdrawalItemBean> list);
}
