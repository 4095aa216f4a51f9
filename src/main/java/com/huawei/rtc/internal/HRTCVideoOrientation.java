/*
 * Tracks the device's physical tilt through an Android orientation sensor listener and, when the
 * tilt settles into a new quarter-turn, sends a camera state and a display rotation to native
 * code. The sensor callback stores the angle in deviceOrientation and calls updateOrientation.
 * updateOrientation snaps the angle to a state 0–3 with resolveState, looks up a display rotation
 * in the table chosen by orientationMode, and passes both to jniSwitchCamera with the current
 * cameraId. lastOrientation is shared across these steps, so repeated readings in the same state
 * make no native call. The sensor runs only while at least one observer is registered.
 */
package com.huawei.rtc.internal;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.huawei.rtc.utils.HRTCEnums;

import java.util.ArrayList;
import java.util.List;

import app.net.RtcContext;
import app.net.StringUtils3;

public final class HRTCVideoOrientation {
    private static final int ORIENTATION_UNKNOWN = -1;
    private static final int ROTATION_0 = 0;
    private static final int ROTATION_90 = 1;
    private static final int ROTATION_180 = 2;
    private static final int ROTATION_270 = 3;
    /**
     * Single shared instance, created lazily by getInstance; the constructor builds the sensor
     * listener but does not start it.
     */
    private static HRTCVideoOrientation instance;
    // Each row maps {deviceDirection, viewRotation} to a display rotation
    private static final int[][] LANDSCAPE_TABLE;
    private static final int[][] SENSOR_TABLE;
    private static final int[][] PORTRAIT_TABLE;
    private static final int[][] SENSOR_LANDSCAPE_TABLE;
    public static final int DISPLAY_ROTATION_ON = 1;
    public static final int DISPLAY_ROTATION_OFF = 1;
    private OrientationEventListener orientationListener;
    /**
     * Latest raw sensor angle in degrees, written by the listener callback; it is 0 until the
     * first reading arrives.
     */
    private int deviceOrientation;
    /**
     * Defaults to 1, which isFrontCamera treats as the front camera; passed unchanged as the first
     * native argument.
     */
    private int cameraId = 1;
    /**
     * Observers only act as a count that starts and stops the sensor; the listener never calls
     * them.
     */
    private final List<Object> observers = new ArrayList<>();
    /**
     * Last state applied; it is -1 before any update and after removeObserver, so the next update
     * differs from any state 0–3 and reaches native code.
     */
    private int lastOrientation = ORIENTATION_UNKNOWN;
    /**
     * Selects which table lookupRotation reads and whether a locked update is forced to
     * ROTATION_270.
     */
    private HRTCEnums.HRTCOrientationMode orientationMode = HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_PORTRAIT;

    private native int jniSwitchCamera(int cameraId, int cameraState, int i, int mode);

    /**
     * Creates the instance on first call and returns the same one after that; the listener inside
     * is built from whatever RtcContext.getContext() returns at that moment.
     */
    public static HRTCVideoOrientation getInstance() {
        if (instance == null) {
            instance = new HRTCVideoOrientation();
        }
        return instance;
    }

    private HRTCVideoOrientation() {
        this.initListener();
    }

    /**
     * Chooses the table from orientationMode: SENSOR reads SENSOR_TABLE, LANDSCAPE reads
     * SENSOR_LANDSCAPE_TABLE, SENSOR_LANDSCAPE reads LANDSCAPE_TABLE and PORTRAIT reads
     * PORTRAIT_TABLE; any other mode logs and yields 0.
     */
    private int lookupRotation(int deviceDirection, int viewRotation) {
        int rotation = 0;

        switch (this.orientationMode) {
            case HRTC_ORIENTATION_MODE_SENSOR:
                rotation = this.findInTable(SENSOR_TABLE, deviceDirection, viewRotation);
                break;
            case HRTC_ORIENTATION_MODE_LANDSCAPE:
                rotation = this.findInTable(SENSOR_LANDSCAPE_TABLE, deviceDirection, viewRotation);
                break;
            case HRTC_ORIENTATION_MODE_SENSOR_LANDSCAPE:
                rotation = this.findInTable(LANDSCAPE_TABLE, deviceDirection, viewRotation);
                break;
            case HRTC_ORIENTATION_MODE_PORTRAIT:
                rotation = this.findInTable(PORTRAIT_TABLE, deviceDirection, viewRotation);
                break;
            default:
                Log.e("HRTCEngine", StringUtils3.newBuilder("layout direct not supported:").append(this.orientationMode).toString());
        }
        return rotation;
    }

    private int switchCamera(int cameraId, int orientation, int flag, int mode) {
        return this.jniSwitchCamera(cameraId, orientation, flag, mode);
    }

    /**
     * Static accessor used by the anonymous listener; it stores the angle and returns it.
     */
    public static int setDeviceOrientation(HRTCVideoOrientation orient, int orientation) {
        return orient.deviceOrientation = orientation;
    }

    /**
     * Snaps a sensor angle to states 0–3 with hysteresis. From an unknown state, angles under 45
     * give 0, 45–134 give 1, 135–224 give 2 and 225–314 give 3. Example: with last state 1, an
     * angle of 150 stays 1 because it is below 160, while from -1 the same angle gives 2.
     */
    private int resolveState(int deviceOrient) {
        int lastOrient;
        boolean inLastRange;

        lastOrient = this.lastOrientation;
        // Stay with the previous orientation while the angle is still within a widened range around it
        if (lastOrient == ROTATION_0) {
            inLastRange = deviceOrient < 70 || deviceOrient > 290;
        } else if (lastOrient == ROTATION_90) {
            inLastRange = deviceOrient > 20 && deviceOrient < 160;
        } else if (lastOrient == ROTATION_180) {
            inLastRange = deviceOrient > 110 && deviceOrient < 250;
        } else {
            inLastRange = lastOrient == ROTATION_270 && deviceOrient < 340 && deviceOrient > 200;
        }
        if (inLastRange) {
            return lastOrient;
        }

        // Angles from 315 to 360 fail this test and fall through to 0, the same as angles below
        // 45.
        if (deviceOrient >= 45 && (deviceOrient < 315 || deviceOrient > 360)) {
            if (deviceOrient < 135) {
                return 1;
            }
            if (deviceOrient < 225) {
                return 2;
            }
            if (deviceOrient < 315) {
                return 3;
            }
            return ORIENTATION_UNKNOWN;
        }
        return 0;
    }

    private void initListener() {
        this.orientationListener = new OrientationEventListener(RtcContext.getContext(), SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orient) {
                // The framework reports ORIENTATION_UNKNOWN when the device lies flat, so those
                // readings leave the stored angle unchanged.
                if (orient != ORIENTATION_UNKNOWN) {
                    setDeviceOrientation(HRTCVideoOrientation.this, orient);
                    List obs = getObservers(HRTCVideoOrientation.this);
                    if (!obs.isEmpty()) {
                        // Neither locked nor forced, so native code is reached only when the
                        // resolved state differs from lastOrientation.
                        updateOrientation(false, false);
                    }
                }
            }
        };
    }

    /**
     * Returns the live list held by the instance, not a copy.
     */
    public static List getObservers(HRTCVideoOrientation orient) {
        return orient.observers;
    }

    /**
     * Scans rows in order and returns the third column of the first row whose first two columns
     * match. A row whose length is not three aborts the scan with 0. No match logs and returns 0,
     * so a missing entry looks the same as a real rotation of 0.
     */
    private int findInTable(int[][] table, int deviceDirection, int viewRotation) {
        int length = table.length;

        for (int i = 0; i < length; i++) {
            if (table[i].length != 3) {
                Log.e("HRTCEngine", "internal error, local display rotation table is not correctly set!");
                return 0;
            }

            if (deviceDirection == table[i][0] && viewRotation == table[i][1]) {
                return table[i][2];
            }
        }

        Log.e("HRTCEngine", "no suitable display rotation found! deviceDirection:" + deviceDirection + ", viewRotation:" + viewRotation);
        return 0;
    }

    /**
     * Camera id 1 counts as front; any other id, including 0, counts as back.
     */
    private boolean isFrontCamera() {
        boolean isFront = false;
        if (1 == this.cameraId) {
            isFront = true;
        }
        return isFront;
    }

    /**
     * Sends the camera state as the second native argument and a constant 1 as the third.
     */
    private int applySwitch(int flag, int mode) {
        return this.switchCamera(this.cameraId, flag, 1, mode);
    }

    private boolean isPortraitMode() {
        return this.orientationMode == HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_PORTRAIT;
    }

    /**
     * Turns a resolved state into the camera state sent to native code. State 0 gives 3 on the
     * front camera and 1 on the back. State 1 gives 2 on either camera, and state 2 gives 1 on
     * front and 3 on back. State 3 leaves 0, and anything else, such as -1, logs a warning and
     * gives 0.
     */
    private int toCameraState(int cameraState) {
        int cStatus = 0;
        switch (cameraState) {
            case ROTATION_0:
                cStatus = isFrontCamera() ? 3 : 1;
                break;
            case ROTATION_90:
                cStatus = 2;
                break;
            case ROTATION_180:
                cStatus = isFrontCamera() ? 1 : 3;
                break;
            case 3:
                break;
            default:
                StringUtils3.logWarning("layout direct not supported:", cameraState, "HRTCEngine");
        }
        return cStatus;
    }

    /**
     * Resets lastOrientation even when the observer was not registered, so the next update reaches
     * native code; the sensor stops once the list is empty.
     */
    public void removeObserver(Object observer) {
        this.lastOrientation = ORIENTATION_UNKNOWN;
        this.observers.remove(observer);
        if (this.observers.isEmpty()) {
            this.orientationListener.disable();
        }
    }

    public int getCameraId() {
        return this.cameraId;
    }

    public void setCameraId(int CameraId) {
        this.cameraId = CameraId;
    }

    public void setOrientationMode(HRTCEnums.HRTCOrientationMode mode) {
        this.orientationMode = mode;
    }

    /**
     * Enables the sensor only when the list was empty before this call; duplicates are ignored, so
     * one removeObserver undoes one addObserver of the same object.
     */
    public void addObserver(Object observer) {
        if (this.observers.isEmpty()) {
            this.orientationListener.enable();
        }
        if (!this.observers.contains(observer)) {
            this.observers.add(observer);
        }
    }

    /**
     * isLocked or forceUpdate bypasses the unchanged-state check. Example: in portrait mode, an
     * angle of 100 from -1 gives state 1, which maps to camera state 2. With display rotation 0,
     * PORTRAIT_TABLE row {1,0,3} gives a rotation of 3.
     */
    public int updateOrientation(boolean isLocked, boolean forceUpdate) {
        int tgtState = this.resolveState(this.deviceOrientation);
        if (isLocked || (tgtState != this.lastOrientation || forceUpdate)) {
            if (isLocked && (this.orientationMode == HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_LANDSCAPE
                    || this.orientationMode == HRTCEnums.HRTCOrientationMode.HRTC_ORIENTATION_MODE_SENSOR_LANDSCAPE)) {
                tgtState = ROTATION_270;
            }
            // Recorded before the native call, so an identical later reading does not repeat the
            // switch whatever native returns.
            this.lastOrientation = tgtState;
            // Reads the display's current rotation from WindowManager as a value 0–3, used as the
            // second table key.
            int rotateMode = ((WindowManager) RtcContext.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            int displayRotation = this.lookupRotation(tgtState, rotateMode);
            return this.applySwitch(this.toCameraState(tgtState), displayRotation);
        } else {
            // orientation has not changed
            return 90000005;
        }
    }

    static {
        // Builds LANDSCAPE_TABLE, SENSOR_TABLE, PORTRAIT_TABLE and SENSOR_LANDSCAPE_TABLE in turn,
        // each row laid out as {deviceDirection, viewRotation, result}. LANDSCAPE_TABLE's seven
        // rows use view rotations 1 and 3 only and have no row for state 3 with rotation 3.
        int[][] table = new int[7][];
        int[] row;
        row = new int[3];
        row[0] = 0;
        row[1] = 1;
        row[2] = 3;
        table[0] = row;
        row = new int[3];
        row[0] = 0;
        row[1] = 3;
        row[2] = 1;
        table[1] = row;
        row = new int[3];
        row[0] = 1;
        row[1] = 1;
        row[2] = 0;
        table[2] = row;
        row = new int[3];
        row[0] = 1;
        row[1] = 3;
        row[2] = 0;
        table[3] = row;
        row = new int[3];
        row[0] = 2;
        row[1] = 1;
        row[2] = 1;
        table[4] = row;
        row = new int[3];
        row[0] = 2;
        row[1] = 3;
        row[2] = 3;
        table[5] = row;
        row = new int[3];
        row[0] = 3;
        row[1] = 1;
        row[2] = 0;
        table[6] = row;
        LANDSCAPE_TABLE = table;
        // SENSOR_TABLE has ten rows covering view rotations 0, 1 and 3; eight of them yield 0, and
        // state 0 or 2 with rotation 0 finds no row.
        table = new int[10][];
        row = new int[3];
        row[0] = 0;
        row[1] = 1;
        row[2] = 0;
        table[0] = row;
        row = new int[3];
        row[0] = 0;
        row[1] = 3;
        row[2] = 0;
        table[1] = row;
        row = new int[3];
        row[0] = 1;
        row[1] = 0;
        row[2] = 0;
        table[2] = row;
        row = new int[3];
        row[0] = 1;
        row[1] = 3;
        row[2] = 0;
        table[3] = row;
        row = new int[3];
        row[0] = 1;
        row[1] = 1;
        row[2] = 0;
        table[4] = row;
        row = new int[3];
        row[0] = 2;
        row[1] = 1;
        row[2] = 1;
        table[5] = row;
        row = new int[3];
        row[0] = 2;
        row[1] = 3;
        row[2] = 3;
        table[6] = row;
        row = new int[3];
        row[0] = 3;
        row[1] = 0;
        row[2] = 0;
        table[7] = row;
        row = new int[3];
        row[0] = 3;
        row[1] = 1;
        row[2] = 0;
        table[8] = row;
        row = new int[3];
        row[0] = 3;
        row[1] = 3;
        row[2] = 0;
        table[9] = row;
        SENSOR_TABLE = table;
        // PORTRAIT_TABLE keys use view rotation 0 only, so in portrait mode any other display
        // rotation finds no row, logs and yields 0.
        table = new int[4][];
        row = new int[3];
        row[0] = 0;
        row[1] = 0;
        row[2] = 0;
        table[0] = row;
        row = new int[3];
        row[0] = 1;
        row[1] = 0;
        row[2] = 3;
        table[1] = row;
        row = new int[3];
        row[0] = 2;
        row[1] = 0;
        row[2] = 2;
        table[2] = row;
        row = new int[3];
        row[0] = 3;
        row[1] = 0;
        row[2] = 1;
        table[3] = row;
        PORTRAIT_TABLE = table;
        // SENSOR_LANDSCAPE_TABLE keys use view rotation 1 only; states 0, 1, 2 and 3 map to 3, 2,
        // 1 and 0.
        table = new int[4][];
        row = new int[3];
        row[0] = 0;
        row[1] = 1;
        row[2] = 3;
        table[0] = row;
        row = new int[3];
        row[0] = 1;
        row[1] = 1;
        row[2] = 2;
        table[1] = row;
        row = new int[3];
        row[0] = 2;
        row[1] = 1;
        row[2] = 1;
        table[2] = row;
        row = new int[3];
        row[0] = 3;
        row[1] = 1;
        row[2] = 0;
        table[3] = row;
        SENSOR_LANDSCAPE_TABLE = table;
    }
}
