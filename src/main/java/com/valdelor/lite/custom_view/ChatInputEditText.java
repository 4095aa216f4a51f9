/*
 * An AppCompatEditText for chat input that reports keyboard deletes to an optional SoftKeyListener
 * and changes how mentions are copied. Every input connection it creates is wrapped in
 * SoftKeyInputConnection. The wrapper turns a one-character backward delete, or a DEL key-down
 * event, into a listener call, and the normal edit runs only when the listener does not consume
 * it. Copying strips each MentionSpan's source text from the selection before the result goes to
 * the clipboard.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import app.net.ClipboardUtils;
import app.net.MentionSpan;

public class ChatInputEditText extends AppCompatEditText {

    /**
     * This is null until setSoftKeyListener is called; while it is null, both delete paths behave
     * as in a plain EditText.
     */
    private SoftKeyListener softKeyListener;

    public ChatInputEditText(Context context) {
        super(context);
        init();
    }

    public ChatInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    } 
    
    public interface SoftKeyListener {
        /**
         * isSoft is true when the delete arrived as deleteSurroundingText and false when it came
         * as a key event. Returning true means the delete was handled, so the text is left
         * unchanged.
         */
        boolean onSoftKey(View view, int keyCode, KeyEvent event, boolean isSoft);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        // Passing true for mutable lets the wrapper's target be replaced later through setTarget.
        return new SoftKeyInputConnection(connection, true);
    }


    public class SoftKeyInputConnection extends InputConnectionWrapper {

        public SoftKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only a single-character backspace (beforeLength 1, afterLength 0) is offered to the
            // listener. Deleting several characters, or characters after the cursor, goes straight
            // to the target.
            if (beforeLength == 1 && afterLength == 0) {
                boolean result = false;
                if (getSoftKeyListener(ChatInputEditText.this) != null) {
                    // This event is built only to hand the listener a KEYCODE_DEL code and event;
                    // it is never dispatched to the view.
                    final KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    result = getSoftKeyListener(ChatInputEditText.this).onSoftKey(ChatInputEditText.this, keyEventDown.getKeyCode(), keyEventDown, true);
                }
                if (!result) {//未消耗
                    return super.deleteSurroundingText(beforeLength, afterLength);
                }
                return result;
            }

            return super.deleteSurroundingText(beforeLength, afterLength);

        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (getSoftKeyListener(ChatInputEditText.this) != null) {
                // Only DEL down is sent on, with isSoft false. When the listener returns false the
                // event is passed to super.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getSoftKeyListener(ChatInputEditText.this).onSoftKey(ChatInputEditText.this, event.getKeyCode(), event, false)) {
                        return true;
                    }
                }
            }
            return super.sendKeyEvent(event);
        }

    }

    /**
     * The inner connection reads the listener through this accessor at call time, so a listener
     * set after the connection was created still applies.
     */
    public static SoftKeyListener getSoftKeyListener(ChatInputEditText chatInputEditText) {
        return chatInputEditText.softKeyListener;
    }

    public void setSoftKeyListener(SoftKeyListener softKeyListener) {
        this.softKeyListener = softKeyListener;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.copy:
                if (getText() != null) {
                    // Copy is changed only when the selection holds a MentionSpan; otherwise the
                    // default runs.
                    int selStart = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
                    // Ordering and clamping the two ends handles a selection made backwards and an
                    // absent selection (-1). For example, start 7 and end 3 give the range 3 to 7.
                    int selEnd = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
                    MentionSpan[] spans = getText().getSpans(selStart, selEnd, MentionSpan.class);
                    if (spans == null || spans.length == 0) {
                        return super.onTextContextMenuItem(id);
                    } else {
                        // 复制时去掉提及内容
                        String content = getText().subSequence(selStart, selEnd).toString();
                        for(MentionSpan span : spans) {
                            String span_source = span.getSource();
                            // Each span's source text is removed wherever it appears in the copied
                            // string, including outside the span. For example, "hi @Ann" with a
                            // span whose source is "@Ann" copies as "hi ".
                            content = content.replace(span_source, "");
                        }

                        ClipboardUtils.copyToClipboard(getContext(), content);
                    }
                }
                // The copy is reported as handled even when the text is null.
                return true;
        }
        return super.onTextContextMenuItem(id);
    }
}
