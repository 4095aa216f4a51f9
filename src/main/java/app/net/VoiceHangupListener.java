/*
 * An Rx consumer that ignores the emitted value and only asks the voice activity to show its exit
 * dialog. The call is not ended here.
 */
package app.net;

import com.valdelor.lite.view.rtc.RTCVoiceActivity;

import io.reactivex.functions.Consumer;

/**
 * The voice call's hang-up panel: asks before leaving the call.
 */
public class VoiceHangupListener implements Consumer<Object> {
    private final RTCVoiceActivity activity;

    public VoiceHangupListener(RTCVoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) {
        activity.showExitDialog();
    }
}
