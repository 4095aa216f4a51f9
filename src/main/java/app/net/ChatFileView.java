/*
 * View of a chat's file list: showFiles receives the file messages to display.
 */
package app.net;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.util.List;

/** A chat's files (ChatFileListActivity): the file messages to show. */
public interface ChatFileView extends BaseView {
    void showFiles(List<MsgBean> files);
}
