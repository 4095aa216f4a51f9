package app.net;

/**
 * 文件上传进度的回调（UploadTask.mUploadResultListener）
 */
public interface ProgressListener {
    boolean onUploadProgress(UploadProgress progress);
}
