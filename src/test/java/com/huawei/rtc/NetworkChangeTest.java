/*
 * Checks that losing connectivity reaches a listener registered on NetworkChangeReceiver once an
 * HRTCEngineImpl has been built. The test clears the active network, sends the connectivity
 * broadcast and drains the main looper. It then expects exactly one onNetworkLost call and no
 * onNetworkChanged call.
 */
package com.huawei.rtc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.blankj.utilcode.util.NetworkUtils;
import com.huawei.rtc.internal.HRTCEngineImpl;
import com.huawei.rtc.internal.network.NetworkChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.net.NetworkChangeListener;

/**
 * An engine watches the connection; losing it reaches the engine's network listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeTest {

    @Test
    public void lostConnectionReachesListeners() {
        Application app = RuntimeEnvironment.getApplication();
        // The engine is built but not kept; the test relies on its construction alone for the
        // broadcast to reach the receiver.
        new HRTCEngineImpl(app, "valdelor", "token", new IHRTCEngineEventHandler() {
        });
        List<String> seen = new ArrayList<>();
        NetworkChangeReceiver.addListener(new NetworkChangeListener() {
            @Override
            public void onNetworkChanged(NetworkUtils.NetworkType networkType) {
                seen.add(networkType.name());
            }

            @Override
            public void onNetworkLost() {
                seen.add("lost");
            }
        });
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Broadcast delivery is posted to the main looper, so the looper is drained before the
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A single entry: one lost call and no change of network type.
        assertEquals("[lost]", seen.toString());
    }
}
