/*
 * Displays one image chat message and, for messages this user sends, drives their upload. bindView
 * reads the upload state from the MsgBean. A pending upload is started through UploadManager with
 * onUploadProgress as its listener, a completed one resolves a local path or remote URL, and a
 * failed one shows the local file. Every state ends in showImage, which sizes the container to a
 * bounded box before loading the picture. Progress events set the MsgBean status (0 when started,
 * 1 done, -1 failed) and show or hide the progress view and cancel button. The id fp + fileName
 * ties bindView, cancelling and progress events to the same upload.
 */
package com.valdelor.lite.utils.chat_utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valdelor.lite.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.costom_view.CornersGifView;
import com.valdelor.module_base.costom_view.UploadProgressView;
import com.valdelor.module_base.model.bean.UploadTask;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.protoc.message.Message;

import java.io.File;

import app.net.AppLogger2;
import app.net.FileUrlHelper;
import app.net.ImageLoader;
import app.net.UploadManager;
import app.net.UploadProgress;

public class MsgImageViewHolder extends BaseMsgViewHolder {
    /**
     * The three sizes are read from app resources when the class loads, so BaseApplication must
     * already hold its instance by then. In showImage, MAX_IMAGE_HEIGHT bounds both width and
     * height, and MIN_IMAGE_HEIGHT is the smallest side it keeps.
     */
    public static final float MAX_IMAGE_HEIGHT = BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_225);
    public static final float MIN_IMAGE_HEIGHT = BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_150);
    public static final int CORNER_RADIUS = (int) BaseApplication.getInstance().getResources().getDimension(R.dimen.dp_8);

    public final CornersGifView imageView;
    public UploadProgressView uploadProgressView;
    public ConstraintLayout layout;
    public ImageView ivCloseUpload;

    /**
     * Task built by the bind that started an upload; it is kept across rebinds so its listener can
     * be pointed back at this holder.
     */
    private UploadTask uploadTask;

    public MsgImageViewHolder(View itemView, boolean isSend, boolean isGroup) {
        super(itemView, isSend, isGroup);
        imageView = itemView.findViewById(R.id.iv_image);
        layout = itemView.findViewById(R.id.cl_layout);

        // Only sent-message layouts have the progress view and cancel button, so on received
        // holders uploadProgressView and ivCloseUpload stay null.
        if (isSend) {
            uploadProgressView = itemView.findViewById(R.id.upv_progress);
            initCloseUpload(itemView);
        }
        setContentClickListener();
    }

    private void onCloseUploadClick(View view) {
        // In multi-select mode the cancel button does nothing.
        if (callback != null && callback.isMultiSelect()) {
            return;
        }
        // Cancels only while the status is failed (-1) or started (0), using the same fp +
        // fileName id that bindView gives the task.
        if ((msgBean != null && msgBean.getUploadFileStatus() == -1) || msgBean.getUploadFileStatus() == 0) {
            String path = msgBean.getFp() + msgBean.getFileName();
            boolean result = UploadManager.getInstance().removeUpload(path);
            AppLogger2.logDebug("删除结果" + result);
        }
    }

    /**
     * 处理上传进度回调, fp 与当前消息不符时直接返回
     */
    public boolean onUploadProgress(UploadProgress uploadProgress) {
        // A recycled holder may still be listening to another message's upload, so progress for a
        // different fp is ignored. An empty fp skips this check.
        if (!TextUtils.isEmpty(uploadProgress.fp) && !uploadProgress.fp.equals(msgBean.getFp())) {
            return true;
        }
        // Both -2 and -1 count as failure: the status becomes -1, the controls are hidden and the
        // callback is asked to resend.
        if (uploadProgress.progress == -2) {
            msgBean.setUpload(false);
            msgBean.setUploadFileStatus(-1);
            hide(uploadProgressView);
            hide(ivCloseUpload);
            AppLogger2.logDebug("上传错误");
            if (callback != null) {
                callback.onMessageResend(msgBean, getAdapterPosition());
            }
        } else if (uploadProgress.progress == -1) {
            msgBean.setUpload(false);
            msgBean.setUploadFileStatus(-1);
            hide(uploadProgressView);
            hide(ivCloseUpload);
            AppLogger2.logDebug("上传错误");
            if (callback != null) {
                callback.onMessageResend(msgBean, getAdapterPosition());
            }
        } else if (uploadProgress.progress == uploadProgress.total) {
            msgBean.setUpload(false);
            msgBean.setUploadFileStatus(1);
            hide(uploadProgressView);
            hide(ivCloseUpload);
            AppLogger2.logDebug("上传完成");
            if (callback != null) {
                callback.onMessageClick(msgBean, getAdapterPosition());
            }
        } else {
            show(uploadProgressView);
            show(ivCloseUpload);
            // The ratio progress / total is multiplied by 360 before it is passed to the progress
            // view.
            uploadProgressView.setProgress((uploadProgress.progress / uploadProgress.total) * 360);
            AppLogger2.logDebug("total:" + uploadProgress.total + "---上传进度" + uploadProgress.progress);
        }

        return true;
    }

    public void setContentClickListener() {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In multi-select mode a tap toggles selection instead of opening the preview.
                if (callback != null && callback.isMultiSelect()) {
                    onCheckClick();
                    return;
                }
                if (callback != null) {
                    callback.onPreview(getAdapterPosition(), isSelf);
                }
            }
        });
    }


    public void initCloseUpload(View itemView) {
        ivCloseUpload = itemView.findViewById(R.id.iv_close_upload);
        ivCloseUpload.setOnClickListener(view -> onCloseUploadClick(view));
    }

    /**
     * Sizes the container from the image's width and height in pixels, then loads the image
     * into it.
     */
    public void showImage(Context context, String data, CornersGifView icon, float w, float h) {
        // Width and height share the same bound, so neither side of the box exceeds
        // MAX_IMAGE_HEIGHT.
        float max_w = MAX_IMAGE_HEIGHT;
        float max_h = MAX_IMAGE_HEIGHT;

        // When both sides are below the minimum, the image is scaled up until its width reaches
        // MIN_IMAGE_HEIGHT, keeping the aspect ratio, and the height is capped at the maximum.
        // With MIN 150 and MAX 225, a 100×50 image becomes 150×75. This branch sets no scale type,
        // so the view keeps the one it last had.
        if (w < MIN_IMAGE_HEIGHT && h < MIN_IMAGE_HEIGHT) {
            h = h * (MIN_IMAGE_HEIGHT / w);
            if (h > max_h) {
                h = max_h;
            }
            w = MIN_IMAGE_HEIGHT;
        } else if (w * 3 < h || h * 3 < w) {
            icon.setScaleType(ImageView.ScaleType.CENTER);

            if (w >= h && w > max_w) {
                h = h * (max_w / w);
                if (h < MIN_IMAGE_HEIGHT) {
                    w = max_w;
                    h = MIN_IMAGE_HEIGHT;
                } else {
                    w = max_w;
                }
            } else if (h > w && h > max_h) {
                w = w * (max_h / h);
                if (w < MIN_IMAGE_HEIGHT) {
                    h = max_h;
                    w = MIN_IMAGE_HEIGHT;
                } else {
                    h = max_h;
                }
            }
        } else {
            // Ordinary ratios are scaled down to fit the maximum and stretched to fill with
            // FIT_XY. For example, 400×300 becomes 225×168.75, which the int cast makes 225×168.
            icon.setScaleType(ImageView.ScaleType.FIT_XY);

            if (w >= h && w > max_w) {
                h = h * (max_w / w);
                w = max_w;
            } else if (h > w && h > max_h) {
                w = w * (max_h / h);
                h = max_h;
            }
        }
        // The computed size goes to the container, not to the image view.
        ViewGroup.LayoutParams params1 = layout.getLayoutParams();
        params1.width = (int) w;
        params1.height = (int) h;
        layout.setLayoutParams(params1);

        ImageLoader.loadImage(context, data, icon);
        AppLogger2.logDebug("当前加载图片大小：" + w + "---" + h);
    }

    /**
     * Size strings that are null or not integers fall back to a square of MAX_IMAGE_HEIGHT.
     */
    public void showImageFromSize(Context context, String data, CornersGifView icon, String w, String h) {
        float ww;
        float hh;
        try {
            ww = Integer.parseInt(w);
            hh = Integer.parseInt(h);
        } catch (Exception e) {
            e.printStackTrace();
            ww = MAX_IMAGE_HEIGHT;
            hh = ww;
        }
        showImage(context, data, icon, ww, hh);
    }


    @Override
    public void bindView(View itemView, MsgBean msgBean, boolean isSend) {
        this.msgBean = msgBean;
        // isUpload with any status other than 1 means the file still has to be sent. The local
        // file is shown at once, sized from the message's ImageMessage bytes, and status 0 marks
        // the upload as started.
        if (msgBean.isUpload() && msgBean.getUploadFileStatus() != 1) {
            // 需要上传
            Message.ImageMessage imageMessage = null;
            try {
                imageMessage = Message.ImageMessage.parseFrom(msgBean.getContentByte());
                showImage(itemView.getContext(), msgBean.getFilePath(), imageView, imageMessage.getWith(), imageMessage.getHeight());
                msgBean.setUploadFileStatus(0);

                uploadTask = new UploadTask();

                // fp + fileName is the upload id that cancelling and the rebind check below also
                // use.
                uploadTask.uploadId = msgBean.getFp() + msgBean.getFileName();
                uploadTask.file = new File(msgBean.getFilePath());
                uploadTask.mUploadResultListener = this::onUploadProgress;
                uploadTask.token = BaseApplication.getInstance().getUserInfoBean().getToken();
                uploadTask.uid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
                uploadTask.fileName = msgBean.getFileName();
                uploadTask.mMsgBean = msgBean;
                uploadTask.toUid = (callback != null) ? callback.getChatId() : "";

                // This branch sets ivCloseUpload, which exists only on sent holders.
                boolean isUploading = UploadManager.getInstance().startUpload(uploadTask, 1);
                if (isUploading) {
                    ivCloseUpload.setVisibility(View.VISIBLE);
                } else {
                    ivCloseUpload.setVisibility(View.GONE);
                }
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }

        } else if (msgBean.getUploadFileStatus() == 1) {
            // 上传完成
            if (TextUtils.isEmpty(msgBean.getNetWorkPath())) {
                // The network path and size are resolved once and stored on the MsgBean, so later
                // binds go straight to showImage. A sender's image uses its local file while that
                // file still exists; otherwise it uses the URL that FileUrlHelper builds from the
                // image name.
                try {
                    Message.ImageMessage imageMessage = Message.ImageMessage.parseFrom(msgBean.getContentByte());
                    if (msgBean.isMeSend) {
                        String path = msgBean.getFilePath();
                        File file = new File(path);
                        if (file.exists()) {
                            msgBean.setNetWorkPath(path);
                        } else {
                            msgBean.setNetWorkPath(FileUrlHelper.getInstance().getFileUrl(imageMessage.getName()));
                        }
                    } else {
                        msgBean.setNetWorkPath(FileUrlHelper.getInstance().getFileUrl(imageMessage.getName()));
                    }
                    float w;
                    float h;
                    try {
                        w = imageMessage.getWith();
                        h = imageMessage.getHeight();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Falls back to a square of MAX_IMAGE_HEIGHT.
                        w = MAX_IMAGE_HEIGHT;
                        h = w;
                    }
                    msgBean.setW(w);
                    msgBean.setH(h);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }
            showImage(itemView.getContext(), msgBean.getNetWorkPath(), imageView, msgBean.getW(), msgBean.getH());
        } else if (msgBean.getUploadFileStatus() == -1) {
            // 上传失败
            try {
                // A failed upload still shows the local file, sized from the message bytes.
                Message.ImageMessage imageMessage = Message.ImageMessage.parseFrom(msgBean.getContentByte());
                showImage(itemView.getContext(), msgBean.getFilePath(), imageView, imageMessage.getWith(), imageMessage.getHeight());
            } catch (InvalidProtocolBufferException e) {
                e.printStackTrace();
            }
        }


        // 复用 holder 时更新上传任务的 uploadId 和进度回调
        if (uploadTask != null && TextUtils.equals(uploadTask.uploadId, msgBean.getFp() + msgBean.getFileName())) {
            uploadTask.uploadId = msgBean.getFp() + msgBean.getFileName();
            uploadTask.mUploadResultListener = this::onUploadProgress;
            UploadManager.getInstance().updateTask(uploadTask);
        }

        // Every bind ends with both upload controls hidden; they reappear only when
        // onUploadProgress reports progress below total.
        hide(uploadProgressView);
        hide(ivCloseUpload);
    }

    @Override
    public boolean showAvatar() {
        return true;
    }

    @Override
    public boolean isShowBubble() {
        return true;
    }

    @Override
    public void onBindLongClick(View view, MsgBean msgBean, int pos) {
        // Long press is attached to the image container.
        bindLongClick(layout, msgBean, pos);
    }


}
