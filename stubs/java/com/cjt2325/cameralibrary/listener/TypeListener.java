/*
 * Stand-in for CJT2325 CameraView (com.cjt2325.cameralibrary, a fork of it; not served by Maven
 * Central): only the members the app calls.
 */
package com.cjt2325.cameralibrary.listener;

/** Told whether the user kept (confirm) or dropped (cancel) what was captured. */
public interface TypeListener {
    void cancel();

    void confirm();
}
