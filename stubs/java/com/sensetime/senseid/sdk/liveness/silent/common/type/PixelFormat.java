package com.sensetime.senseid.sdk.liveness.silent.common.type;

/** Stand-in for the SenseTime silent-liveness SDK's frame formats. */
public enum PixelFormat {
    NV21
}
