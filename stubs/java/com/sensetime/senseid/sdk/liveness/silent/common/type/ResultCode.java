package com.sensetime.senseid.sdk.liveness.silent.common.type;

/** Stand-in for the SenseTime silent-liveness SDK's result codes: a passed check, or no live face. */
public enum ResultCode {
    OK,
    FAILED_NOT_LIVE
}
