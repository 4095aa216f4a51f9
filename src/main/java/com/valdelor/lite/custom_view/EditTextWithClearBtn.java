/*
 * A compound input that inflates an EditText and a clear icon from custom_edit_with_clear into
 * itself. A text watcher shows the icon while the field holds any character and hides it when the
 * field is empty. Tapping the icon empties the field, which hides the icon again through the
 * watcher. getText returns the field's text through StringUtils3.getTrimmedText, and isInputValid
 * tests that result for emptiness.
 */
package com.valdelor.lite.custom_view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.valdelor.lite.R;

import app.net.StringUtils3;

public class EditTextWithClearBtn extends LinearLayout {

    private EditText editText;

    private ImageView clearButton;

    public EditTextWithClearBtn(Context context) {
        super(context);
        initView();
    }

    public EditTextWithClearBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // With attachToRoot set to true, the children are added to this layout and the returned
        // view is this layout itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_edit_with_clear,this,true);
        editText =  view.findViewById(R.id.et_edit);

        clearButton = view.findViewById(R.id.iv_clear);

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getEditText(EditTextWithClearBtn.this).setText("");
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any character counts here, spaces included, so a field holding only blanks still
                // shows the clear button.
                if (s.toString().length()>0) {
                    getClearButton(EditTextWithClearBtn.this).setVisibility(VISIBLE);
                }else {
                    getClearButton(EditTextWithClearBtn.this).setVisibility(GONE);
                }
            }
        });
    }

    @Nullable
    public EditText getEdit(){
        if (editText!=null) {
            return editText;
        }else {
            return null;
        }
    }

    public String getText(){
        if (editText!=null) {
            // The empty-string fallback covers a field that has not been found.
            return StringUtils3.getTrimmedText(editText);
        }else {
            return "";
        }
    }

    /** Something other than blanks was typed. */
    public boolean isInputValid() {
        return !getText().isEmpty();
    }

    /**
     * These static accessors let the anonymous listeners reach the fields through the outer
     * instance.
     */
    public static EditText getEditText(EditTextWithClearBtn editTextWithClearBtn) {
        return editTextWithClearBtn.editText;
    }

    public static ImageView getClearButton(EditTextWithClearBtn editTextWithClearBtn) {
        return editTextWithClearBtn.clearButton;
    }
}
