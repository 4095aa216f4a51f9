package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

/**
 * Stand-in for Meizu push SDK's SubTagsStatus (push service, not rebuilt). The app only receives it.
 */
public class SubTagsStatus implements Serializable {
}
