package app.net;

import com.valdelor.lite.view.rtc.RTCVideoActivity;

import io.reactivex.functions.Consumer;

/**
 * The video call's hang-up button.
 */
public class VideoHangupListener implements Consumer<Object> {
    private final RTCVideoActivity activity;

    public VideoHangupListener(RTCVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.onHangupRequested(o);
    }
}
