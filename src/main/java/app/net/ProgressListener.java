package app.net;

/** Told the progress of a file upload (see UploadManager), on the main thread. */
public interface ProgressListener {
    boolean onUploadProgress(UploadProgress progress);
}
