package com.meizu.cloud.pushsdk.platform.message;

import java.io.Serializable;

/**
 * Stand-in for Meizu push SDK's RegisterStatus (push service, not rebuilt): a result code ("200" is
 * success) and message.
 */
public class RegisterStatus implements Serializable {
    public String code;
    private final String message;

    private final String pushId;

    public RegisterStatus(String code, String message, String pushId) {
        this.code = code;
        this.message = message;
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "RegisterStatus{code='" + code + "', message='" + message + "'}";
    }
}
