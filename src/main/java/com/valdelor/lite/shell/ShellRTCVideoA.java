package com.valdelor.lite.shell;

import com.valdelor.lite.view.rtc.RTCVideoActivity;

/**
 * Adds nothing to RTCVideoActivity; only the subclass type differs from its parent.
 */
public class ShellRTCVideoA extends RTCVideoActivity {

}
