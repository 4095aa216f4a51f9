/*
 * Stand-in for the audio device's native boundary (the base of JNIAudioDeviceRtcImpl /
 * JNIAudioDeviceMeetingImpl, whose methods live in the engine's native library, which is not
 * rebuilt). It answers as an engine with no audio would: the settings are taken and nothing plays.
 */
package app.net;

import android.content.Context;

public abstract class AudioDeviceBridge {
    public void setSTBDev(int deviceId) {
    }

    public void setAndroidObjects(Context context, String udid) {
    }

    public void setVision(String deviceInfo, int sdkVersion, String model, String arch) {
    }

    public void Notify(int volumeState, int state) {
    }
}
