/*
 * Shows a video chat message as a cover image with a duration or status label, and drives its
 * upload. bindView takes one of three paths from the message's upload status: start an upload and
 * set status 0, show a finished video's cover and length, or show a failed one. onUploadProgress2
 * then receives upload events and moves the status to 1 or -1, updating the label, the progress
 * ring and the close/play button. The id fp + fileName links the task created in bindView, the
 * listener refresh after it and the removal in onCloseUploadClick. A tap outside multi-select mode
 * marks the message read, in the bean and in the database, and opens the preview.
 */
package com.valdelor.lite.utils.chat_utils;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.UploadTask;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;

import java.io.File;

import app.net.UploadManager;
import app.net.ChatDatabaseHelper;
import app.net.StringResourceEncryptor;
import app.net.AppLogger2;
import app.net.UploadProgress;
import app.net.FileUrlHelper;
import app.net.StringUtils3;

/**
 * 视频消息ViewHolder
 */
public class MsgVideoViewHolder extends MsgImageViewHolder {

    /**
     * Shows either the mm:ss length or an uploading or failed label, depending on the upload
     * state.
     */
    private final TextView videoTimeText;
    /**
     * The last upload task this holder created, kept across binds so that a later bind of the same
     * message can point it at this holder's listener.
     */
    private UploadTask uploadTask2;
    /**
     * Unread dot, looked up only for messages from the other side, so it stays null for own
     * messages.
     */
    private View readStatusView;

    public MsgVideoViewHolder(View itemView, boolean isMe, boolean debugMode) {
        super(itemView, isMe, debugMode);
        videoTimeText = itemView.findViewById(R.id.tv_video_time);
        ivCloseUpload = itemView.findViewById(R.id.iv_close_upload);
        // 已读状态
        if (!isMe) {
            readStatusView = itemView.findViewById(R.id.v_read_status);
        }
    }

    @Override
    public void setContentClickListener() {
        // A tap anywhere on the content bubble opens the preview, the same action as the play
        // button once the upload has finished.
        layout.setOnClickListener(v -> onVideoClick(isSelf));
    }

    /**
     * 视频播放点击
     *
     * @param isMe 是否是我发送的消息
     */
    private void onVideoClick(boolean isMe) {
        // In multi-select mode a tap only toggles this row's selection and does not mark it read.
        if (callback != null && callback.isMultiSelect()) {
            onCheckClick();
            return;
        }
        if (callback != null) {
            // The bean is marked read so the next bind hides the unread dot, and the database row
            // keyed by the current chat id and fp is updated too.
            msgBean.setIsRead(1);
            // 更新数据库
            ChatDatabaseHelper.getInstance().updateReadStatus(
                    BaseApplication.getInstance().getCurrentChatId(),
                    msgBean.getFp(),
                    1
            );
            callback.onMediaPreview(getAdapterPosition(), isSelf);
            // The item change is signalled after the preview opens, so the row rebinds with isRead
            // now 1.
            callback.onItemChanged(getAdapterPosition());
        }
    }

    @Override
    public void initCloseUpload(View itemView) {
        ivCloseUpload = itemView.findViewById(R.id.iv_close_upload);
        // The same button cancels while the upload is running or has failed, and plays once it is
        // uploaded; onCloseUploadClick picks the action from the status.
        ivCloseUpload.setOnClickListener(this::onCloseUploadClick);
    }

    /**
     * Converts milliseconds to whole seconds, writes them as minutes and seconds, and returns the
     * seconds. The fraction of a second is dropped and minutes do not wrap at 60: 65000 ms gives
     * minute 1 and seconds 5, and 3725000 ms gives minute 62 and seconds 5. Any part below 10 gets
     * a "0" prefix.
     */
    public static long setDurationText(long duration, TextView durationText) {
        //设置默认持续时间为0s
        long second = 0;
        try {
            duration = duration / 1000;
            second = duration;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long minute = second / 60;
        long seconds = second % 60;

        durationText.setText(
                (minute < 10 ? StringUtils3.concat("0", minute) : minute + "")
                        + ":"
                        + (seconds < 10 ? StringUtils3.concat("0", seconds)
                        : seconds + ""));
        // The voice holder stores this return value as the message's W and later divides playback
        // progress by it.
        return second;
    }

    @Override
    public void bindView(View rootContainer, MsgBean bean, boolean isMe) {
        this.msgBean = bean;
        // Any status except 1 while the upload flag is set, a previous failure included, starts a
        // new upload.
        if (msgBean.isUpload() && msgBean.getUploadFileStatus() != 1) {
            try {
                Message.VideoMessage videoMessage = Message.VideoMessage.parseFrom(msgBean.getContentByte());
                // 显示预览图
                showImage(rootContainer.getContext(), msgBean.getVideoPreviewPath(),
                        imageView, videoMessage.getCWith(), videoMessage.getCHeight());

                // Status 0 marks the upload as running, and onCloseUploadClick treats that as
                // cancellable.
                msgBean.setUploadFileStatus(0);
                // 创建新的uploadTask
                uploadTask2 = new UploadTask();
                // This id has to match the one built in onCloseUploadClick and in the refresh
                // check below, or cancelling and listener updates miss the task.
                uploadTask2.uploadId = msgBean.getFp() + msgBean.getFileName();
                uploadTask2.file = new File(msgBean.getFilePath());
                uploadTask2.fileName = msgBean.getFileName();
                // The preview image is sent as a second file of the same task.
                uploadTask2.file2 = new File(msgBean.getVideoPreviewPath());
                uploadTask2.fileName2 = msgBean.getVideoPreviewFileName();
                uploadTask2.mUploadResultListener = this::onUploadProgress2;
                uploadTask2.token = BaseApplication.getInstance().getUserInfoBean().getToken();
                uploadTask2.uid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
                uploadTask2.mMsgBean = msgBean;
                // Without a callback the recipient id is an empty string.
                uploadTask2.toUid = callback != null ? callback.getChatId() : "";

                // When startUpload returns true the close button and the uploading label appear;
                // otherwise the button is hidden and the label stays as it was.
                if (UploadManager.getInstance().startUpload(uploadTask2, 3)) {
                    // 显示关闭上传按钮
                    ivCloseUpload.setImageResource(R.drawable.close_upload_icon);
                    ivCloseUpload.setVisibility(View.VISIBLE);
                    videoTimeText.setText(StringResourceEncryptor.getString(context, R.string.uploading));
                } else {
                    ivCloseUpload.setVisibility(View.GONE);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        } else if (msgBean.getUploadFileStatus() == 1) {
            // Status 1 (uploaded): the cover location is resolved once and cached as the bean's
            // network path, so later binds reuse it along with the W and H already stored.
            try {
                if (TextUtils.isEmpty(msgBean.getNetWorkPath())) {
                    Message.VideoMessage videoMessage1 = Message.VideoMessage.parseFrom(msgBean.getContentByte());
                    if (msgBean.isMeSend) {
                        // For own messages the local preview file is used when it still exists,
                        // and the remote address from cImg only when it does not.
                        String path = msgBean.getVideoPreviewPath();
                        //判断本地是否有文件
                        if (new File(path).exists()) {
                            msgBean.setNetWorkPath(path);
                        } else {
                            msgBean.setNetWorkPath(FileUrlHelper.getInstance().getFileUrl(videoMessage1.getCImg()));
                        }
                    } else {
                        msgBean.setNetWorkPath(FileUrlHelper.getInstance().getFileUrl(videoMessage1.getCImg()));
                    }


                    try {
                        msgBean.setW(videoMessage1.getCWith());
                        msgBean.setH(videoMessage1.getCHeight());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // If reading the size fails, the cover falls back to a square with
                        // MAX_IMAGE_HEIGHT on each side.
                        msgBean.setW(MAX_IMAGE_HEIGHT);
                        msgBean.setH(msgBean.getW());
                    }
                }
                Message.VideoMessage videoMessage = Message.VideoMessage.parseFrom(msgBean.getContentByte());
                // The length label replaces any earlier uploading or failed text.
                setDurationText(videoMessage.getLength(), videoTimeText);
                // In the finished state the close button shows the play icon, and tapping it plays
                // the video.
                ivCloseUpload.setImageResource(R.drawable.video_play);
                Log.i("MsgVideoViewHolder", "视频封面图片：" + msgBean.getNetWorkPath());
                showImage(rootContainer.getContext(), msgBean.getNetWorkPath(), imageView, msgBean.getW(), msgBean.getH());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }

        } else if (msgBean.getUploadFileStatus() == -1) {
            // Status -1 (failed): the video file path itself is passed to showImage as the
            // preview. Statuses that match no branch, such as 0 without the upload flag, leave the
            // image and label as they were.
            try {
                Message.VideoMessage videoMessage = Message.VideoMessage
                        .parseFrom(msgBean.getContentByte());
                // 显示本地预览图
                showImage(rootContainer.getContext(), msgBean.getFilePath(), imageView, videoMessage.getCWith(), videoMessage.getCHeight());
                // 隐藏关闭上传按钮
                hide(ivCloseUpload);
                videoTimeText.setText(StringResourceEncryptor.getString(context, R.string.upload_failed));
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }
        // uploadTask2 stays in the holder after it is recycled, so a later bind refreshes the
        // earlier task only when it belongs to the current message, pointing it at this
        // holder's listener.
        if (uploadTask2 != null && (msgBean.getFp() + msgBean.getFileName()).equals(uploadTask2.uploadId)) {
            // Right after a new upload starts above, the ids also match, so updateTask runs for
            // the task that was just created.
            uploadTask2.uploadId = msgBean.getFp() + msgBean.getFileName();
            uploadTask2.mUploadResultListener = this::onUploadProgress2;
            UploadManager.getInstance().updateTask(uploadTask2);
        }
        // 显示或隐藏已读状态
        if (msgBean.getIsRead() == 0) {
            // An isRead of 0 shows the unread dot; onVideoClick sets it to 1.
            show(readStatusView);
        } else {
            hide(readStatusView);
        }
    }

    /**
     * 上传进度回调
     *
     * @param progress 上传进度
     * @return 始终返回true
     */
    public boolean onUploadProgress2(UploadProgress progress) {
        float fileProgress = progress.progress;
        // The negative sentinels are checked before the completion test. Both -2 and -1 mean
        // failure; they differ only in the log text and in -1 also hiding the close button.
        if (fileProgress == -2) {
            // 上传失败
            msgBean.setUpload(false);
            // Status -1 makes the next bind take the failed branch and lets the close button
            // cancel.
            msgBean.setUploadFileStatus(-1);
            hide(uploadProgressView);
            videoTimeText.setText(StringResourceEncryptor.getString(context, R.string.upload_failed));
            AppLogger2.logDebug("上传错误,文件找不到了");
            if (callback != null) {
                // The callback is asked to resend the message at its current adapter position.
                callback.onMessageResend(msgBean, getAdapterPosition());
            }

        } else if (fileProgress == -1) {
            // 上传失败
            msgBean.setUpload(false);
            msgBean.setUploadFileStatus(-1);
            // 隐藏上传进度
            hide(uploadProgressView);
            hide(ivCloseUpload);
            videoTimeText.setText(StringResourceEncryptor.getString(context, R.string.upload_failed));
            AppLogger2.logDebug("上传错误，上传中断了");
            if (callback != null) {
                callback.onMessageResend(msgBean, getAdapterPosition());
            }

        } else if (fileProgress == progress.total) {
            // 上传完成
            msgBean.setUpload(false);
            // Completion is detected only when progress exactly equals total. Status 1 makes the
            // next bind show the cover and length.
            msgBean.setUploadFileStatus(1);
            // 隐藏上传进度
            hide(uploadProgressView);
            // 显示播放按钮
            ivCloseUpload.setImageResource(R.drawable.video_play);
            try {
                Message.VideoMessage videoMessage = Message.VideoMessage.parseFrom(msgBean.getContentByte());
                setDurationText(videoMessage.getLength(), videoTimeText);
                AppLogger2.logDebug("上传完成");
                if (callback != null) {
                    // Completion is reported through onMessageClick, and only when a callback is
                    // set.
                    callback.onMessageClick(msgBean, getAdapterPosition());
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        } else {
            // 显示上传进度
            show(uploadProgressView);
            show(ivCloseUpload);
            // The ratio of progress to total is multiplied by 360 before it is passed to the
            // progress view.
            uploadProgressView.setProgress(progress.progress / progress.total * 360.0F);
            AppLogger2.logDebug("total:" + progress.total + "---上传进度" + progress.progress);
        }
        return true;
    }

    /**
     * 关闭上传点击
     *
     * @param v 视图
     */
    private void onCloseUploadClick(View v) {
        if (callback != null && callback.isMultiSelect()) {
            onCheckClick();
            return;
        }

        // A failed (-1) or running (0) upload is removed from UploadManager by its fp + fileName
        // id. Any other status, such as 1, plays the video instead.
        if (msgBean != null && msgBean.getUploadFileStatus() == -1 || msgBean.getUploadFileStatus() == 0) {
            boolean deResult = UploadManager.getInstance().removeUpload(msgBean.getFp() + msgBean.getFileName());
            // Only the removal result is logged; the bean's status and the views are not changed
            // here.
            AppLogger2.logDebug("删除结果" + deResult);

        } else {
            //播放
            if (msgBean != null) {
                onVideoClick(isSelf);
            }

        }

    }

    /**
     * 播放点击处理
     *
     * @param v 视图
     */
    private void onPlayClick(View v) {
        onVideoClick(isSelf);
    }


}
