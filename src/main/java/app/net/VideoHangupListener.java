/*
 * An Rx consumer for the video call's hang-up click. Unless the screen is already exiting, it
 * first ends the call through one of two paths. It then always passes the click on to
 * onHangupRequested, even while exiting.
 */
package app.net;

import com.valdelor.lite.view.rtc.RTCVideoActivity;

import io.reactivex.functions.Consumer;

/**
 * The video call's hang-up button: before the peer joined, the other side hears of it over IM.
 */
public class VideoHangupListener implements Consumer<Object> {
    private final RTCVideoActivity activity;

    public VideoHangupListener(RTCVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        // as the voice screen's hang-up: before the peer joined, the caller cancels and the callee declines
        if (!activity.exiting) {
            if (activity.creatingRoom) activity.onCallTimeout();
            else activity.onCallEnded();
        }
        activity.onHangupRequested(o);
    }
}
