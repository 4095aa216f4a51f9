/*
 * Shows a voice chat message as a bubble whose width grows with its length, with a play/pause
 * icon, a progress bar and an unread dot. bindView starts an upload when the message is flagged
 * for one, reads the length from the protobuf content, stores its whole seconds as the bean's W,
 * sizes the bubble and picks the icon from the bean's play flag. A tap marks the message read and
 * hands this holder to the callback. start and stop flip the play flag and reset the bar, and
 * onProgress scales playback progress against W.
 */
package com.valdelor.lite.utils.chat_utils;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdelor.lite.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.UploadTask;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;

import java.io.File;

import app.net.UploadManager;
import app.net.ChatDatabaseHelper;
import app.net.AppLogger2;
import app.net.UploadProgress;
import app.net.ProgressListener;
import app.net.PlaybackListener;

/**
 * 聊天语音消息ViewHolder
 *
 * 处理语音消息的播放、进度显示和宽度调整
 */
public class MsgVoiceViewHolder extends BaseMsgViewHolder implements ProgressListener, PlaybackListener {
    private ConstraintLayout voiceLayout;
    private ProgressBar progressBar;
    private TextView playTimeText;
    private ImageView playIcon;
    private TextView totalTimeText;
    /**
     * Unread dot, looked up only for incoming messages, so it is null for own messages.
     */
    private View readStatusView;

    // 气泡宽度计算相关常量
    private final float maxWidthPx = BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_235);
    private final float minWidthPx = BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_89);
    private final float widthRangePx = maxWidthPx - minWidthPx;
    /**
     * The width range is spread over 120 seconds, so a 120-second message reaches exactly
     * maxWidthPx.
     */
    private final float pixelsPerSecond = widthRangePx / 120.0F;

    /**
     * 构造函数
     */
    public MsgVoiceViewHolder(View itemView, boolean isSelf, boolean debugMode) {
        super(itemView, isSelf, debugMode);
        voiceLayout = itemView.findViewById(R.id.cl_layout);
        progressBar = itemView.findViewById(R.id.pb_progress);
        playIcon = itemView.findViewById(R.id.iv_play);

        // 设置点击事件
        voiceLayout.setOnClickListener(this::onBubbleClick);

        playTimeText = itemView.findViewById(R.id.tv_play_time);
        totalTimeText = itemView.findViewById(R.id.tv_time);

        // 已读状态
        if (!isSelf) {
            readStatusView = itemView.findViewById(R.id.v_read_status);
        }
    }

    /**
     * 显示暂停图标
     */
    private void showPauseIcon() {
        if (isSelf) {
            playIcon.setImageResource(R.drawable.to_pause_voice_icon);
        } else {
            playIcon.setImageResource(R.drawable.from_pause_voice_icon);
        }
        // The progress bar is visible only while playing; showPlayIcon makes it invisible, which
        // keeps its space in the layout.
        show(progressBar);
    }

    /**
     * 显示播放图标
     */
    private void showPlayIcon() {
        if (isSelf) {
            playIcon.setImageResource(R.drawable.to_send_voice_play);
        } else {
            playIcon.setImageResource(R.drawable.voice_play);
        }
        invisible(progressBar);
    }

    /**
     * 根据语音时长更新气泡宽度
     *
     * @param duration 语音时长（毫秒）
     */
    private void updateBubbleWidth(long duration) {
        float second = 0.0f;
        try {
            // duration / 1000 is long division, so the fraction of a second is dropped before the
            // value becomes a float.
            second = duration / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Nothing clamps the result: 60000 ms gives minWidthPx plus half the range, while 180000
        // ms gives a width larger than maxWidthPx.
        float width = minWidthPx + (pixelsPerSecond * second);
        ViewGroup.LayoutParams layoutParams = voiceLayout.getLayoutParams();
        // The width is truncated to whole pixels.
        layoutParams.width = (int) width;
        voiceLayout.setLayoutParams(layoutParams);
    }

    /**
     * 处理气泡点击事件
     *
     * @param v 视图
     */
    private void onBubbleClick(View v) {
        // In multi-select mode a tap only toggles selection and leaves the read state untouched.
        if (callback != null && callback.isMultiSelect()) {
            onCheckClick();
            return;
        }

        if (callback != null && msgBean != null) {
            msgBean.setIsRead(1);

            // 更新数据库
            ChatDatabaseHelper.getInstance().updateReadStatus(
                    BaseApplication.getInstance().getCurrentChatId(),
                    msgBean.getFp(),
                    1
            );

            // The play flag picks the callback: onItemAction while the message is playing,
            // onBindContent otherwise.
            if (msgBean.isPlay()) {
                callback.onItemAction(this, msgBean, getAdapterPosition());
            } else {
                callback.onBindContent(this, msgBean, getAdapterPosition());
            }
        }
    }

    /**
     * 绑定数据到视图
     *
     * @param rootContainer 根容器
     * @param bean          消息实体
     * @param isSelf          是否是我发送的消息
     */
    @Override
    public void bindView(View rootContainer, MsgBean bean, boolean isSelf) {
        this.msgBean = bean;
        AppLogger2.logDebug("语音更新differenceProcessing--" + msgBean.getFp());

        // A message flagged for upload starts an upload on every bind that sees the flag. The
        // holder is its own listener, so events arrive in onUploadProgress.
        if (bean.isUpload()) {
            UploadTask uploadTask = new UploadTask();
            uploadTask.file = new File(bean.getFilePath());
            uploadTask.fileName = bean.getFileName();
            uploadTask.uploadId = bean.getFp() + bean.getFileName();
            uploadTask.mUploadResultListener = this;
            uploadTask.uid = BaseApplication.getInstance().getCurrentChatId();
            uploadTask.token = BaseApplication.getInstance().getUserInfoBean().getToken();
            uploadTask.mMsgBean = bean;
            uploadTask.toUid = callback != null ? callback.getChatId() : "";

            UploadManager.getInstance().startUpload(uploadTask, 2);
        } else if (bean.getUploadFileStatus() != 1) {
            bean.getUploadFileStatus();
        }

        try {
            Message.VoiceMessage videoMessage = Message.VoiceMessage.parseFrom(bean.getContentByte());
            // W is reused to hold the length in whole seconds, which onProgress then divides by.
            this.msgBean.setW(MsgVideoViewHolder.setDurationText(videoMessage.getLength(), playTimeText));
            updateBubbleWidth(videoMessage.getLength());

            if (callback != null && this.msgBean != null) {
                AppLogger2.logDebug("语音去更新VoicePlayer--" + this.msgBean.getFp());
                // On every bind the callback receives this holder through onItemLongAction, before
                // the icon is chosen.
                callback.onItemLongAction(this, bean, getAdapterPosition());
            }

            // The icon follows the play flag set by start and stop.
            if (this.msgBean.isPlay()) {
                showPauseIcon();
            } else {
                showPlayIcon();
            }

            // 显示或隐藏已读状态
            if (bean.getIsRead() == 0) {
                // 未读
                show(readStatusView);
            } else {
                // 已读
                hide(readStatusView);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 语音播放进度更新
     *
     * @param progress 当前进度
     */
    @Override
    public void onProgress(int progress) {
        // The percentage is progress divided by W, times 100; for example, 15 against a W of 60
        // gives 25. A W of 0, from a clip shorter than one second, makes the float division give
        // infinity or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
        AppLogger2.logDebug("更新进度---" + progress + "----总长度：" + msgBean.getW() + "--------" + ((float) progress / msgBean.getW() * 100));
        if (progressBar != null) {
            // The animated setProgress overload exists only from API 24 (N).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                progressBar.setProgress((int) ((float) progress / msgBean.getW() * 100), true);
            } else {
                progressBar.setProgress((int) ((float) progress / msgBean.getW() * 100));
            }
        }
    }

    /**
     * 上传进度回调
     *
     * @param progress 上传进度
     * @return 始终返回true
     */
    @Override
    public boolean onUploadProgress(UploadProgress progress) {
        float fileProgress = progress.progress;
        // Same sentinels as in the video holder: -2 or -1 set status -1 and ask for a resend, and
        // progress equal to total sets status 1. No views change here.
        if (fileProgress == -2) {
            msgBean.setUpload(false);
            msgBean.setUploadFileStatus(-1);
            AppLogger2.logDebug("上传错误");
            if (callback != null) {
                callback.onMessageResend(msgBean, getAdapterPosition());
            }
        } else if (fileProgress == -1) {
            msgBean.setUpload(false);
            msgBean.setUploadFileStatus(-1);
            AppLogger2.logDebug("上传错误");
            if (callback != null) {
                callback.onMessageResend(msgBean, getAdapterPosition());
            }
        } else if (fileProgress == progress.total) {
            msgBean.setUpload(false);
            msgBean.setUploadFileStatus(1);
            AppLogger2.logDebug("上传完成");
            if (callback != null) {
                callback.onMessageClick(msgBean, getAdapterPosition());
            }
        } else {
            AppLogger2.logDebug("total:" + progress.total + "---上传进度" + progress.progress);
        }
        return true;
    }

    @Override
    public boolean isLongClickable() {
        return true;
    }

    @Override
    public boolean isShowBubble() {
        return true;
    }

    @Override
    public void onBindLongClick(View topicView, MsgBean msg, int position) {
        // The long press is attached to the voice bubble, not to the topicView that is passed in.
        bindLongClick(voiceLayout, msg, position);
    }

    @Override
    public void start() {
        // Only the flag and the bar are reset here; bindView chooses the icon from isPlay.
        msgBean.setPlay(true);
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        notifyPlay(getAdapterPosition());
    }

    @Override
    public void stop() {
        // Mirrors start: the flag is cleared, the bar goes back to 0 and notifyPlay gets the
        // current adapter position.
        msgBean.setPlay(false);
        if (progressBar != null) {
            progressBar.setProgress(0);
        }
        notifyPlay(getAdapterPosition());
    }
}
