package app.net;

/**
 * 文件上传进度：progress 为已上传的量，-1、-2 表示上传失败；progress 等于 total 时上传完成
 */
public class UploadProgress {
    public float progress;
    public float total;
}
