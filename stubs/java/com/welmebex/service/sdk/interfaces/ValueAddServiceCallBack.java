package com.welmebex.service.sdk.interfaces;

/**
 * Stand-in for the value-added services SDK: the result of an evoked service.
 */
public interface ValueAddServiceCallBack {
    void callback(String source, String status, String errorMessage);
}
