package app.net;

/**
 * View of the screen that posts or edits a group announcement (SendGroupNoticeActivity).
 */
public interface GroupNoticeView extends BaseView {

    /** The announcement is saved and sent to the group. */
    void onSaveSuccess();
}
