/*
 * Events from VoiceRecorder during one recording; onRecordComplete carries the saved file's path,
 * while the other end events carry none.
 */
package app.net;

/** What VoiceRecorder reports while it records a voice message. */
public interface RecordCallback {
    void onRecordReady();

    void onRecordStart();

    /** Whole seconds recorded so far, once a second. */
    void onRecordProgress(int seconds);

    void onRecordComplete(String filePath);

    void onRecordCancel();

    void onRecordError();

    void onRecordTooShort();

    void onVolumeChanged(int volume);
}
