/*
 * Stand-in for the engine library's meeting audio device (its methods are native in the library,
 * which is not rebuilt): the AudioDeviceBridge stand-in answers for it.
 */
package com.huawei;

import app.net.AudioDeviceBridge;

public class JNIAudioDeviceMeetingImpl extends AudioDeviceBridge {
}
