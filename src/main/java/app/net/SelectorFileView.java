/*
 * The presenter lists the files, flips one row's selection by its position, and turns the send
 * button on or off.
 */
package app.net;

import com.valdelor.lite.model.bean.FileBean;

import java.util.List;

/** The file picker of a chat (SelectorFileActivity, SelectorFilePresenter). */
public interface SelectorFileView extends BaseView {
    void showFiles(List<FileBean> list);

    void toggleSelection(int position);

    void setSendEnabled(boolean enabled);
}
