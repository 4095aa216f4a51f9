/*
 * Only a holder for OnTextChangeListener, which hears the text before a change and the finished
 * entry.
 */
package app.net;

/** Listeners of text fields that report a whole entry rather than each keystroke. */
public class TextChangeHelper {

    public interface OnTextChangeListener {

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        /** The entry is complete. */
        void onTextChanged(CharSequence s);
    }
}
