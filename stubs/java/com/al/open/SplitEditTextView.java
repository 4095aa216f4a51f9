/*
 * Stand-in for SplitEditTextView (com.al.open, not served by Maven Central): only the members
 * the app calls.
 */
package com.al.open;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A code or password input of a fixed number of characters (6). The listener hears every change
 * and, once all characters are in, the finished input.
 */
public class SplitEditTextView extends AppCompatEditText {
    private static final int CONTENT_NUMBER = 6;
    private OnInputListener inputListener;

    public SplitEditTextView(Context context) {
        this(context, null);
    }

    public SplitEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SplitEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the length filter and input type are set; no box per character is drawn, as the
        // library draws.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CONTENT_NUMBER)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputListener == null) {
                    return;
                }
                String text = s.toString();
                inputListener.onInputChanged(text);
                if (text.length() == CONTENT_NUMBER) {
                    inputListener.onInputFinished(text);
                }
            }
        });
    }

    public void setOnInputListener(OnInputListener listener) {
        inputListener = listener;
    }
}
