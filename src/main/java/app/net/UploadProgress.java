/*
 * A plain holder with public mutable fields, built by UploadManager.report. progress and total are
 * floats taken from byte counts, and fp is empty when the task had no message.
 */
package app.net;

/**
 * The state of one upload: progress is the bytes sent so far, equal to total once the upload is
 * done; -1 means it failed and -2 that it was cancelled. fp names the message it belongs to.
 */
public class UploadProgress {
    public String fp;
    public float progress;
    public float total;

    public UploadProgress(String fp, float progress, float total) {
        this.fp = fp;
        this.progress = progress;
        this.total = total;
    }
}
