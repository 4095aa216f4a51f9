package com.meizu.cloud.pushsdk.handler;

import java.io.Serializable;

/**
 * Stand-in for Meizu push SDK's message (push service, not rebuilt). The app only checks it for
 * null.
 */
public class MzPushMessage implements Serializable {
}
