/*
 * onStatusUpdated receives the new status code and its update time as a boxed Long.
 */
package app.net;

import com.valdelor.lite.model.bean.TransferDetailBean;

/** View of a transfer's detail: TransferDetailPresenter shows the loaded transfer and its new status. */
public interface TransferDetailView extends BaseView {
    void updateView(TransferDetailBean transferDetail);

    void onStatusUpdated(int status, Long updateTime);
}
