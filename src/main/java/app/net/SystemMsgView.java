package app.net;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.List;

/**
 * The system messages screen as its presenter sees it.
 */
public interface SystemMsgView extends BaseView {

    /** A page of the stored system messages, newest first; page 0 is the first. */
    void showMessages(int page, List<MsgBean> list);
}
