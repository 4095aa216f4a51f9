/*
 * An EditText that takes only numbers and at most CODE_LENGTH characters, reporting to a
 * TextChangeHelper listener. beforeTextChanged is passed on for every edit. The listener's
 * onTextChanged is called only when the text has exactly six characters.
 */
package com.valdelor.lite.custom_view.vcedittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.net.TextChangeHelper;

/** Entry field of the SMS code on the verification screen: six digits, reported once complete. */
public class VerificationCodeEditText extends AppCompatEditText {
    public static final int CODE_LENGTH = 6;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces every filter set before, including one from an XML maxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }

    public void setOnVerificationCodeChangedListener(final TextChangeHelper.OnTextChangeListener listener) {
        // Each call adds one more watcher, so calling it twice reports every edit twice.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                listener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit that leaves six characters fires, so deleting and retyping the last
                // digit reports the code again.
                if (s.length() == CODE_LENGTH) {
                    listener.onTextChanged(s);
                }
            }
        });
    }
}
