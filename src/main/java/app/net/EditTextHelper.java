/*
 * Checks run in order: a selection first, then an image span ending at the cursor, then a single
 * character. An image is therefore removed whole before any per-character deletion applies.
 */
package app.net;

import android.text.Editable;
import android.text.style.ImageSpan;
import android.widget.EditText;

/** Backspace in the chat input: a mention or an emoji shown as an image is removed whole. */
public class EditTextHelper {

    /**
     * Returns true when the deletion was done here; false leaves a plain character to the keyboard
     * (inIME). From the emoji panel's delete button (inIME false) one character is deleted here.
     */
    public static boolean handleBackspace(EditText editText, boolean inIME) {
        Editable text = editText.getText();
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // With the cursor at the very start, or no text, there is nothing to delete.
        if (text == null || end <= 0) {
            return false;
        }
        if (start != end) {
            if (inIME) {
                return false;
            }
            // min and max handle a selection made backwards.
            text.delete(Math.min(start, end), Math.max(start, end));
            return true;
        }
        for (ImageSpan span : text.getSpans(end, end, ImageSpan.class)) {
            // Only a span ending exactly at the cursor is removed; a span that merely covers the
            // cursor is left.
            if (text.getSpanEnd(span) == end) {
                int spanStart = text.getSpanStart(span);
                text.removeSpan(span);
                text.delete(spanStart, end);
                return true;
            }
        }
        if (inIME) {
            return false;
        }
        // Example: with the cursor at 5 after a surrogate pair at 3 and 4, characters 3 to 5 go,
        // the whole code point. At end 1 the end > 1 check keeps the start at 0.
        text.delete(Character.isLowSurrogate(text.charAt(end - 1)) && end > 1 ? end - 2 : end - 1, end);
        return true;
    }
}
