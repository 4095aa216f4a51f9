/*
 * Mutable holder for a log level and a log path; setters store values as given and getters return
 * them, with no validation or defaults.
 */
package com.huawei.rtc.models;

/**
 * 日志等级以及路径设置
 */
public class HRTCLogInfo {
    private HRTCLogLevel logLevel;
    private String logPath;


    public HRTCLogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(HRTCLogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public String getLogPath() {
        return logPath;
    }

    public void setLogPath(String logPath) {
        this.logPath = logPath;
    }

    /**
     * Four levels in declaration order, from ERROR to DEBUG; nothing here gives them numeric
     * values.
     */
    public enum HRTCLogLevel {
        HRTC_LOG_LEVEL_ERROR,
        HRTC_LOG_LEVEL_WARNING,
        HRTC_LOG_LEVEL_INFO,
        HRTC_LOG_LEVEL_DEBUG
    }
}
