package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

/**
 * Stand-in for Meizu push SDK's UnRegisterStatus (push service, not rebuilt): a result code ("200" is
 * success) and message.
 */
public class UnRegisterStatus implements Serializable {
    public String code;
    private final String message;

    public UnRegisterStatus(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "UnRegisterStatus{code='" + code + "', message='" + message + "'}";
    }
}
