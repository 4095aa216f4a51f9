/*
 * Callbacks that the preview presenter makes into its screen. They report whether a fetched image
 * or video file arrived, as original or not. They also cover the loading dialog and the list of
 * media messages with the index to show.
 */
package app.net;

import android.app.Dialog;

import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.io.File;
import java.util.List;

/**
 * The image and video preview as ImageAndVideoPreviewPresenter drives it: the fetched file of a
 * message, the loading state and the media messages around the one shown.
 */
public interface ImageAndVideoPreviewView extends BaseView {
    void setLoadingVisible(boolean visible);

    void onImageResult(boolean success, File file, boolean isOrigin);

    void onVideoResult(boolean success, File file, MsgBean item, boolean isOrigin, int position);

    Dialog getLoadingDialog();

    void showPreviewList(List<MsgBean> messages, int position);
}
