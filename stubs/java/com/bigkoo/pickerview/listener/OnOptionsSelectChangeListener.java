/*
 * Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, not served by Maven Central):
 * only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

/** Told the position in each column whenever one of them turns. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
