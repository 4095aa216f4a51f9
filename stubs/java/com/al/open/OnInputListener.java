/*
 * Stand-in for SplitEditTextView (com.al.open, not served by Maven Central): only the members
 * the app calls.
 */
package com.al.open;

/** Told of each change of a SplitEditTextView's text and when all its boxes are filled. */
public abstract class OnInputListener {
    public abstract void onInputFinished(String content);

    public void onInputChanged(String text) {
    }
}
