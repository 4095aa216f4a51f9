/*
 * Adds a global layout listener to the root at construction. On each layout pass, it compares the
 * visible window bottom with the root view's height to decide whether the keyboard is up, and only
 * changes of that state reach the listener. release removes the observer and the listener.
 */
package app.net;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches a chat screen's content for the soft keyboard: when the visible part of the window
 * shrinks by more than a fifth of the screen the keyboard is shown, and the listener gets its
 * height (less the listener's offset); when it grows back the keyboard is hidden.
 */
public class ChatItemProvider {

    public interface KeyboardChangeListener {
        int getOffset();

        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View root;
    private KeyboardChangeListener listener;
    private boolean shown;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            int screenHeight = root.getRootView().getHeight();
            int keyboardHeight = screenHeight - visible.bottom;
            // For example, a root height of 2000 and a visible bottom of 1200 give 800, which is
            // more than 400, so the keyboard counts as shown. The listener gets 800 minus its
            // offset; hiding reports 0.
            boolean isShow = keyboardHeight > screenHeight / 5;
            // shown only advances while a listener is set, so a change seen before
            // setKeyboardListener is reported on the next layout after it.
            if (isShow != shown && listener != null) {
                shown = isShow;
                listener.onKeyboardChange(isShow, isShow ? keyboardHeight - listener.getOffset() : 0);
            }
        }
    };

    public ChatItemProvider(Activity activity, View root) {
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setKeyboardListener(KeyboardChangeListener listener) {
        this.listener = listener;
    }

    public void release() {
        root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        listener = null;
    }
}
