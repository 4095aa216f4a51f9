/*
 * Holds the result of one network test: the state the RTC engine reported and the stats measured
 * on the uplink and the downlink. It has only setters, so it is filled in one field at a time.
 */
package app.net;

import com.huawei.rtc.utils.HRTCEnums;

/**
 * The outcome of a network test: its state and the measured uplink and downlink.
 */
public class NetworkTestResult {
    private HRTCEnums.HRTCNetworkTestState testState;
    private NetworkLinkStats uplinkStats;
    private NetworkLinkStats downlinkStats;

    public void setTestState(HRTCEnums.HRTCNetworkTestState testState) {
        this.testState = testState;
    }

    public void setUplinkStats(NetworkLinkStats uplinkStats) {
        this.uplinkStats = uplinkStats;
    }

    public void setDownlinkStats(NetworkLinkStats downlinkStats) {
        this.downlinkStats = downlinkStats;
    }
}
