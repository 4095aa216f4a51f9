package com.livedetect.utils;

import java.io.Serializable;

/**
 * Stand-in for the livedetect SDK's holder of detection data passed between its screens.
 */
public class SerializableObjectForData implements Serializable {
}
