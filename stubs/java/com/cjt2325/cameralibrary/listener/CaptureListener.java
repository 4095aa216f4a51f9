/*
 * Stand-in for CJT2325 CameraView (com.cjt2325.cameralibrary, a fork of it; not served by Maven
 * Central): only the members the app calls.
 */
package com.cjt2325.cameralibrary.listener;

/** Told what the capture button did: a tap takes a picture, a long press records. */
public interface CaptureListener {
    void takePictures();

    void recordStart();

    /** The recording ended before the minimum duration; time is how long it ran, in ms. */
    void recordShort(long time);

    /** The recording ended normally; time is how long it ran, in ms. */
    void recordFinish(long time);

    void recordCancel();

    /** The share of the maximum duration recorded so far, 0 to 1. */
    void progress(float percent);
}
