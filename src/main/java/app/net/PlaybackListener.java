/*
 * Callbacks that one voice message row implements to follow its own playback.
 */
package app.net;

/** A voice message row told by VoicePlayer when its playback starts, advances (seconds) and stops. */
public interface PlaybackListener {
    void start();

    void onProgress(int progress);

    void stop();
}
