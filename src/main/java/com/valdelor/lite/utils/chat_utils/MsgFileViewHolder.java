/*
 * Binds a file message row by parsing the message bytes as a FileMessage. On the sending side, it
 * also hands an UploadTask to UploadManager with itself as progress listener. Progress callbacks
 * update the bound MsgBean's upload flags and then either ask the row's callback to offer a resend
 * or pass the message on through onMessageClick. Clicks go to the callback, which the holder
 * reaches through the base class.
 */
package com.valdelor.lite.utils.chat_utils;

import android.view.View;
import android.widget.TextView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.model.bean.UploadTask;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import java.io.File;

import app.net.AppLogger2;
import app.net.FileSizeHelper;
import app.net.ProgressListener;
import app.net.UploadManager;
import app.net.UploadProgress;

/**
 * Chat row for a file message: its name and size; a tap opens the file's details. On the sending
 * side it uploads the file first, and the message is sent once the upload is done.
 */
public class MsgFileViewHolder extends BaseMsgViewHolder implements ProgressListener {
    private final View fileLayout;
    private final TextView nameText;
    private final TextView sizeText;

    public MsgFileViewHolder(View itemView, boolean isSelf, boolean isGroup) {
        super(itemView, isSelf, isGroup);
        fileLayout = itemView.findViewById(R.id.cl_layout);
        nameText = itemView.findViewById(R.id.tv_file_name);
        sizeText = itemView.findViewById(R.id.tv_file_size);
        // In multi-select mode a tap toggles the row's check; otherwise it passes the row position
        // and the sender side to onPlayState. With no callback the tap does nothing.
        fileLayout.setOnClickListener(v -> {
            if (callback != null && callback.isMultiSelect()) {
                onCheckClick();
            } else if (callback != null) {
                callback.onPlayState(getAdapterPosition(), isSelf);
            }
        });
    }

    @Override
    public void bindView(View rootContainer, MsgBean bean, boolean isGroup) {
        // Kept before parsing, because the upload callbacks and long click act on this bean.
        this.msgBean = bean;
        Message.FileMessage fileMessage;
        try {
            fileMessage = Message.FileMessage.parseFrom(bean.getContentByte());
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            // A content that fails to parse leaves the texts as they were and starts no upload.
            return;
        }
        // The shown name is getExt; getName is the store key the upload uses below.
        nameText.setText(fileMessage.getExt());
        sizeText.setText(FileSizeHelper.formatSize(fileMessage.getSize()));
        // Status 1 is what a finished upload sets, so a rebind after success does not upload
        // again. A row still marked for upload calls startUpload on every bind.
        if (bean.isUpload() && bean.getUploadFileStatus() != 1) {
            UploadTask uploadTask = new UploadTask();
            uploadTask.file = new File(bean.getFilePath());
            // stored under the message's name (the upload key), which the receiver downloads
            uploadTask.fileName = fileMessage.getName();
            // The upload id joins the message's fp with its file name.
            uploadTask.uploadId = bean.getFp() + bean.getFileName();
            uploadTask.mUploadResultListener = this;
            // The sender's uid and token come from the logged-in user info held by
            // BaseApplication.
            uploadTask.uid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
            uploadTask.token = BaseApplication.getInstance().getUserInfoBean().getToken();
            uploadTask.mMsgBean = bean;
            // The chat id comes from the callback, or an empty string when none is set.
            uploadTask.toUid = callback != null ? callback.getChatId() : "";
            UploadManager.getInstance().startUpload(uploadTask, 4);
        }
    }

    /** -1 and -2 mark a failed upload (the row offers to send again); progress at total sends the message. */
    @Override
    public boolean onUploadProgress(UploadProgress progress) {
        // A failure clears the upload flag and sets status -1, so a later bind does not restart it
        // and the row can resend.
        if (progress.progress == -1 || progress.progress == -2) {
            msgBean.setUpload(false);
            msgBean.setUploadFileStatus(-1);
            AppLogger2.logDebug("上传错误");
            if (callback != null) {
                callback.onMessageResend(msgBean, getAdapterPosition());
            }
        } else if (progress.progress == progress.total) {
            msgBean.setUpload(false);
            msgBean.setUploadFileStatus(1);
            AppLogger2.logDebug("上传完成");
            if (callback != null) {
                callback.onMessageClick(msgBean, getAdapterPosition());
            }
        }
        return true;
    }

    @Override
    public boolean isShowBubble() {
        return true;
    }

    @Override
    public void onBindLongClick(View topicView, MsgBean msg, int position) {
        bindLongClick(fileLayout, msg, position);
    }
}
