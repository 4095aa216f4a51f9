/*
 * Forwards network changes from a listener callback to native code as an integer state. Each
 * callback maps the reported type onto HRTCNetWorkState and passes its ordinal. No network gives
 * 0, Wi-Fi gives 1, and any other type gives 2.
 */
package com.huawei.rtc.internal.network;

import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils.NetworkType;

import app.net.NetworkChangeListener;

public class NetworkChangeManager implements NetworkChangeListener {
    /**
     * The ordinal is the value native code receives, so reordering these constants changes what it
     * sees.
     */
    public enum HRTCNetWorkState {
        HRTC_UNREACHABLE,
        HRTC_WIFI,
        HRTC_WWLAN
    }
    private native int jniNetWorkChanged(int state);

    @Override
    public void onNetworkChanged(NetworkType networkType) {
        HRTCNetWorkState state;
        Log.i("NetworkChangeManager", "networkType:" + networkType);
        if (networkType == NetworkType.NETWORK_NO) {
            state = HRTCNetWorkState.HRTC_UNREACHABLE;
            jniNetWorkChanged(state.ordinal());
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            state = HRTCNetWorkState.HRTC_WIFI;
            jniNetWorkChanged(state.ordinal());
        } else {
            state = HRTCNetWorkState.HRTC_WWLAN;
            jniNetWorkChanged(state.ordinal());
        }
    }

    @Override
    public void onNetworkLost() {
        HRTCNetWorkState state = HRTCNetWorkState.HRTC_UNREACHABLE;
        jniNetWorkChanged(state.ordinal());
    }
}
