package com.welmebex.service.sdk.net.bean;

/**
 * Stand-in for the value-added services SDK: its business types.
 */
public enum ServiceAuthType {
    VALUE_ADDED
}
