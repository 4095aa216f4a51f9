package app.net;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.List;

/**
 * The payment assistant's screen as its presenter sees it.
 */
public interface PaymentAssistantView extends BaseView {

    /** A page of the stored payment notices (chat "_1"), newest first; page 0 is the first. */
    void showMessages(int page, List<MsgBean> list);
}
