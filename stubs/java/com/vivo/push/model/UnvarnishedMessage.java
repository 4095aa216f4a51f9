package com.vivo.push.model;

import java.io.Serializable;

/**
 * Stand-in for vivo push SDK's UnvarnishedMessage (push service, not rebuilt). The app only receives it.
 */
public class UnvarnishedMessage implements Serializable {
}
