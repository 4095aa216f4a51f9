/*
 * Only onResult must be implemented; onStart, onProgress and onFinish do nothing by default.
 * onProgress gives the current amount against the total.
 */
package app.net;

/**
 * Progress and outcome of a file upload (FileUploader); called on the main thread.
 */
public interface UploadCallback {

    default void onStart() {
    }

    default void onProgress(long current, long total) {
    }

    /** success, and the stored file's name (or the error message). */
    void onResult(boolean success, String result);

    default void onFinish() {
    }
}
