/*
 * An RxJava Consumer for the switch-camera clicks. Each click calls switchCamera on the RtcManager
 * singleton, which does the switching; the activity is never called.
 */
package app.net;

import com.valdelor.lite.view.rtc.RTCVideoActivity;

import io.reactivex.functions.Consumer;

/**
 * The video call's switch-camera button: front and back camera.
 */
public class SwitchCameraListener implements Consumer<Object> {
    private final RTCVideoActivity activity;

    public SwitchCameraListener(RTCVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        RtcManager.getInstance().switchCamera();
    }
}
