package com.valdelor.lite.shell;

import com.valdelor.lite.view.rtc.RTCVoiceActivity;

/**
 * Adds nothing to RTCVoiceActivity; only the subclass type differs from its parent.
 */
public class ShellRTCVoiceA extends RTCVoiceActivity {

}
