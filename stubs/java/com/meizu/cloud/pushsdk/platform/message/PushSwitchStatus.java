package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

/**
 * Stand-in for Meizu push SDK's PushSwitchStatus (push service, not rebuilt). The app only receives it.
 */
public class PushSwitchStatus implements Serializable {
}
