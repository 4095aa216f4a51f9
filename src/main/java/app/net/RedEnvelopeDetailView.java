/*
 * Three separate calls fill the detail screen: the packet itself, the list of receivers and the
 * group-only detail. The interface sets no order between them.
 */
package app.net;

import com.valdelor.lite.model.bean.GroupRedDetailBean;
import com.valdelor.lite.model.bean.OrdinaryDetailsBean;
import com.valdelor.lite.model.bean.ReceiveBean;

import java.util.List;

/** View of a red packet's detail: RedEnvelopeDetailPresenter shows the packet, who took how much and the group extras. */
public interface RedEnvelopeDetailView extends BaseView {
    void showDetail(OrdinaryDetailsBean bean);

    void showReceiveList(List<ReceiveBean> list);

    void showGroupDetail(GroupRedDetailBean bean);
}
