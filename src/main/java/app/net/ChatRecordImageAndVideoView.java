/*
 * Callbacks the media-record presenter drives. getMessageGroups is the one call the other way: the
 * presenter reads the groups the view currently holds.
 */
package app.net;

import com.valdelor.lite.model.bean.ChatRecordImageAndvideoBean;

import java.util.List;

/** A chat's pictures and videos grouped by month (ChatRecordImageAndVideoActivity): the groups
 * shown, a page loaded, the picked ones deleted or saved. */
public interface ChatRecordImageAndVideoView extends BaseView {
    List<ChatRecordImageAndvideoBean> getMessageGroups();

    void showMessages(List<ChatRecordImageAndvideoBean> messages, boolean isRefresh);

    void onDeleteSuccess();

    void showSaveSuccess(String message);

    void onSaveComplete();

    void showSaveError(String message);
}
