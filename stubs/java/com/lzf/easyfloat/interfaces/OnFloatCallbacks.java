/*
 * Stand-in for EasyFloat (com.lzf.easyfloat, not served by Maven Central): only the members the
 * app calls.
 */
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

/** Told what happens to a floating window. */
public interface OnFloatCallbacks {
    /** Whether the float was made; msg tells why not. */
    void createdResult(boolean isCreated, String msg, View view);

    void show(View view);

    void hide(View view);

    void dismiss();

    /** Every touch on the float. */
    void touchEvent(View view, MotionEvent event);

    /** Each move while the float is dragged. */
    void drag(View view, MotionEvent event);

    /** The drag has ended and the float has settled. */
    void dragEnd(View view);
}
