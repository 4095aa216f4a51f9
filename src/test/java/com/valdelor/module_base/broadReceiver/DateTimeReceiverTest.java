/*
 * Checks that an ACTION_TIME_CHANGED broadcast makes the running app fetch the server time again.
 * The stored offset is first pushed an hour away from the device clock. After the broadcast the
 * test settles until the server time falls back within a minute of System.currentTimeMillis.
 */
package com.valdelor.module_base.broadReceiver;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.valdelor.lite.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.TimeUtils;
import standin.StandInServer;

/** A clock change makes the app ask the server's time again and keep the new offset. */
@RunWith(RobolectricTestRunner.class)
public class DateTimeReceiverTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void clockChangeResyncsTheServerTimeOffset() throws Exception {
        StartApp.launch(server, "demo");
        // 3_600_000 ms is one hour, far past the 60 000 ms tolerance, so a passing assert proves
        // the offset was replaced and not merely kept.
        TimeUtils.saveOffset(3_600_000L);

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        // At most five settle rounds, stopping early once the offset is within 60 000 ms, so a
        // resync that never comes fails the assert instead of looping forever.
        for (int i = 0; i < 5 && Math.abs(TimeUtils.getServerTime() - System.currentTimeMillis()) > 60_000L; i++) {
            StartApp.settle();
        }
        assertTrue(Math.abs(TimeUtils.getServerTime() - System.currentTimeMillis()) < 60_000L);
    }
}
