/*
 * Keeps one "/" after the first two characters typed into an EditText, so "1225" shows as "12/25".
 * beforeTextChanged classifies each edit and works out the cursor position in advance.
 * afterTextChanged strips every "/", rebuilds the text and places the cursor. The watcher's own
 * setText call re-enters both callbacks as a whole-text replacement, which rebuilds nothing and so
 * ends the cycle.
 */
package com.fenretix.sdk.wepay.ui.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.net.StringUtils3;

public class DateTextWatcher implements TextWatcher {
    public static final int MODE_DELETE = 1;
    public static final int MODE_INSERT = 0;
    public static final int MODE_SET_TEXT = 2;
    /**
     * Cursor target in the formatted text, set before each edit and applied after it.
     */
    public int curIndex;
    public EditText etPhone;
    public int inputMode;

    @Override
    public void afterTextChanged(Editable s) {
        try {
            String curStr = s.toString();
            String formatStr = curStr.replace("/", "");
            int curTextLength = formatStr.length();

            StringBuilder sb = new StringBuilder();
            if (inputMode == MODE_INSERT) {
                if (curTextLength >= 2) {
                    sb.append(formatStr.substring(0, 2));
                    sb.append("/");
                    sb.append(formatStr.substring(2, curTextLength));

                }
            } else if (inputMode == MODE_DELETE) {
                if (curTextLength <= 2) {
                    sb.append(formatStr);
                } else {
                    sb.append(formatStr.substring(0, 2));
                    sb.append("/");
                    sb.append(formatStr.substring(2, curTextLength));
                }
            }

            // The view is left alone when the builder is empty (a replacement, or an insert with
            // fewer than two characters) or when the text is unchanged.
            if (sb.length() != 0 && !sb.toString().equals(curStr)) {
                if (etPhone != null) {
                    etPhone.setText(sb);
                }
            }

            if(curTextLength != 0) {
                if (etPhone != null) {
                    etPhone.setSelection(curIndex);
                }
            }
        } catch (Exception e) {
            System.out.println((StringUtils3.newBuilder("").append(e.getMessage().toString()).toString()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         // Whole-text replacement, as etPhone.setText causes: typing "2" after "1" gives "12/",
         // and this branch moves the cursor from 2 to 3, past the slash.
         if (s.length() == count && start == 0 && count!=0) {//设置了一段新的值
             inputMode = MODE_SET_TEXT;
             if(curIndex==2) {
                 if(after>2) {
                     curIndex++;
                 }
             }
         } else {
             if (after == 0) {
                   //删除末尾的字符
                 inputMode = MODE_DELETE;
                 curIndex = start;
                 // Deleting the character after the slash, as in "12/3" to "12/", sets the cursor
                 // to 2, because the rebuilt "12" drops the slash too.
                 if(start==3) {
                     if(s.length()>=3) {
                         curIndex--;
                     }
                 }
             } else {
                 inputMode = MODE_INSERT;
                 //开始插入
                 curIndex = start + after;
                 if(curIndex==2||curIndex==3) {
                    if(s.length()>=2) {
                        curIndex=curIndex+1;
                    }
                 }
             }
         }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void setEditText(EditText etPhone) {
        this.etPhone = etPhone;
        etPhone.addTextChangedListener(this);
    }
}
