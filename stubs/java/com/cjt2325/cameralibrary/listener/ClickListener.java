/*
 * Stand-in for CJT2325 CameraView (com.cjt2325.cameralibrary, a fork of it; not served by Maven
 * Central): only the members the app calls.
 */
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
