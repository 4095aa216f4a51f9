package com.vivo.push.model;

import java.io.Serializable;

/**
 * Stand-in for vivo push SDK's UPSNotificationMessage (push service, not rebuilt). The app only receives it.
 */
public class UPSNotificationMessage implements Serializable {
}
