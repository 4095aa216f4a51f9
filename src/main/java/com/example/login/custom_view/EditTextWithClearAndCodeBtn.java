/*
 * A single text field that switches between account mode, phone mode with a tappable area code
 * block, and invite code mode. The visibility of codeLayout is the flag the rest of the code reads
 * to tell phone mode from the others. An input filter limits what may be typed. A text watcher
 * cuts phone input to 11 characters, reports validity through onValidChanged, clears the error
 * color set by checkInput, passes on the trimmed text and toggles the clear icon. The area code is
 * picked in another activity started for result, so the host activity must forward its
 * onActivityResult calls here.
 */
package com.example.login.custom_view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import com.example.login.R;
import com.example.login.shell.ShellLoginCountryCodeA;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.ToastUtils;

/**
 * 多功能输入框
 * 支持国际电话 账号 邀请码输入
 */
public class EditTextWithClearAndCodeBtn extends LinearLayout {

    /**
     * The request code onActivityResult matches, so the host must forward results carrying this
     * code unchanged.
     */
    private static final int COUNTRY_CODE_REQUEST = 10000;

    private EditText editText; // 输入框
    private ImageView clearButton; // 清除按钮
    private LinearLayout codeLayout; // 区号
    private EmojiTextView codeText; // 区号名称
    /**
     * Defaults to 86, the only code checked against the strict pattern in isValidPhone; other
     * codes need only 6 characters in dispatchInput and always pass checkInput.
     */
    private String areaCode = "86";

    /**
     * Set by a failed checkInput so that the watcher restores the normal color on the next edit.
     */
    private boolean errorShown = false;
    /**
     * Picks between the two account hints; it is read only in showUserInput.
     */
    private boolean userLogin = true;

    /**
     * 结果回调
     */
    public InputChangeListener inputChangeListener;
    public CodeResultListener codeResultListener;

    public EditTextWithClearAndCodeBtn(Context context) {
        super(context);
        initView();
    }

    public EditTextWithClearAndCodeBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    /**
     * 是否存在字母
     *
     * @return true和false
     */
    private boolean matchesLetters() {
        // True when the trimmed text holds at least one ASCII letter, e.g. 12a3 matches and 1234
        // does not.
        Pattern pattern = Pattern.compile(".*[a-zA-Z]+.*");
        Matcher matcher = pattern.matcher(getText());
        return matcher.matches();
    }

    /**
     * 初始化 View
     */
    @SuppressLint("NewApi")
    private void initView() {
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setBackgroundColor(getResources().getColor(R.color.transparent));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.login_custom_edit_with_clear, this, true);
        editText = view.findViewById(R.id.et_edit);
        clearButton = view.findViewById(R.id.iv_clear);
        codeText = view.findViewById(R.id.code);
        codeLayout = view.findViewById(R.id.code_ll);
        editText.setHint(StringResourceEncryptor.getString(getContext(), R.string.login_input_user));
        // Starts in account mode with the user login hint, which replaces the hint set just above.
        showUserInput();
        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    // Runs for each inserted chunk. An empty source, as on deletion, returns an
                    // empty replacement, so deletes go through. A chunk made only of common
                    // Chinese characters is dropped, and so is one whose first character is not a
                    // letter or digit. For example, typing a passes, a typed space is dropped, and
                    // pasting x y passes whole because only the first character is checked.
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        /**
                         * 不允许输入emoji表情或者空字符串
                         */
                        if (TextUtils.isEmpty(source)) return "";
                        boolean checkWhiteSpace =Pattern.matches("^[\u4e00-\u9fa5]+$",source.toString());
                        //不允许输入纯汉字 其余的必须以字母或者数字开头
                        return Character.isLetterOrDigit(source.charAt(start)) && !checkWhiteSpace ? null : "";
                    }
                }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        codeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs this view to sit in an Activity context; the chosen code returns
                // through the host's onActivityResult.
                Intent intent = new Intent(getContext(), ShellLoginCountryCodeA.class);
                ((Activity) getContext()).startActivityForResult(intent, COUNTRY_CODE_REQUEST);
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
            public void afterTextChanged(Editable editable) {
                // In phone mode, dispatchInput runs first. When it cuts text longer than 11
                // characters, setText re-enters this watcher with 11 characters and that inner
                // pass does the work, so the outer call returns at the length check. For example,
                // pasting 12 digits yields one full pass over the first 11.
                if (codeLayout.getVisibility() == View.VISIBLE) {
                    dispatchInput(editable.toString());
                    if (editable.toString().length() > 11) {
                        return;
                    }
                }
                // The color is reset only on the first edit after an error.
                if (errorShown) {
                    errorShown = false;
                    editText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                }
                if (inputChangeListener != null) {
                    // Listeners get trimmed text, so surrounding spaces never reach them.
                    inputChangeListener.onInputChanged(editable.toString().trim());
                }
                if (editable.toString().length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 是否存在数字
     */
    private boolean matchesDigits() {
        return Pattern.compile(".*[0-9]+.*").matcher(getText()).matches();
    }

    /**
     * 获取当前选择的手机区号
     *
     * @return String 手机号区号
     */
    public String getAreaCode() {
        return areaCode;
    }

    /**
     * 返回输入框实例
     */
    @Nullable
    public EditText getEdit() {
        // Returns the field itself, or null when editText is null.
        return editText != null ? editText : null;
    }

    /**
     * 输入框输入内容
     *
     * @return String
     */
    public String getText() {
        if (editText != null) {
            return StringUtils3.getTrimmedText(editText);
        } else {
            return "";
        }
    }

    /**
     * 选择用户输入
     */
    public void showUserInput() {
        // Hiding codeLayout switches checkInput and the watcher to account rules. Clearing the
        // text runs the watcher, so the clear icon hides and listeners get an empty string.
        codeLayout.setVisibility(View.GONE);
        editText.setText("");
        // userLogin is read here, so setLoginState must be called before this for the second hint
        // to show.
        editText.setHint(StringResourceEncryptor.getString(getContext(), userLogin ? R.string.login_input_user : R.string.login_input_user2));
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * 登录点击事件 输入合法性校验
     */
    public boolean checkInput() {
        if (codeLayout.getVisibility() == View.GONE) {
            // Account mode accepts 6 to 9 trimmed characters, e.g. 5 or 10 fail; no character
            // class is checked here.
            if (getText().length() >= 6 && getText().length() <= 9) {
                return true;
            } else {
                ToastUtils.showToast(StringResourceEncryptor.getString(getContext(), R.string.error_user));
                editText.setTextColor(getContext().getResources().getColor(R.color.color_ed6542));
                errorShown = true;
                return false;
            }
        } else {
            // Only the 86 area code is checked against a pattern; any other code passes and resets
            // the text color without a length check.
            if (areaCode.equals("86")) {
                boolean isValidPhone = isValidPhone();
                if (!isValidPhone) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(getContext(), R.string.error_phone));
                    editText.setTextColor(getContext().getResources().getColor(R.color.color_ed6542));
                    errorShown = true;
                }
                return isValidPhone;
            } else {
                editText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                return true;
            }
        }
    }

    /**
     * 效验手机号码输入合法性
     *
     * @return Boolean
     */
    public boolean isValidPhone() {
        // Needs exactly 11 digits, a listed three-digit prefix starting with 1 and then 8 digits;
        // e.g. 13812345678 passes and 12012345678 fails because 12 is not listed.
        String regExp = "^((13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        // Checks the field's trimmed text, not the argument given to dispatchInput.
        Matcher m = p.matcher(getText());
        return m.matches();
    }

    /**
     * 分发手机号输入框内容
     */
    public void dispatchInput(String contexts) {
        // setText calls the watcher again, which calls back here with 11 characters; setSelection
        // moves the cursor to the end of the cut text.
        if (contexts.length() > 11) {
            editText.setText(contexts.substring(0, 11));
            editText.setSelection(11);
            return;
        }
        // With 86, only an 11 character input that matches isValidPhone is valid; other area codes
        // are valid from 6 characters, e.g. 5 digits are invalid and 6 are valid.
        if ("86".equals(areaCode)) {
            if (contexts.length() == 11) {
                if (isValidPhone()) {
                    if (inputChangeListener != null) {
                        inputChangeListener.onValidChanged(true);
                    }
                } else {
                    if (inputChangeListener != null) {
                        inputChangeListener.onValidChanged(false);
                    }
                }
            } else {
                if (inputChangeListener != null) {
                    inputChangeListener.onValidChanged(false);
                }
            }
        } else {
            if (contexts.length() >= 6) {
                if (inputChangeListener != null) {
                    inputChangeListener.onValidChanged(true);
                }
            } else {
                if (inputChangeListener != null) {
                    inputChangeListener.onValidChanged(false);
                }
            }
        }
    }

    /**
     * 回去手机号码区域数的回调
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == COUNTRY_CODE_REQUEST && data != null) {
            // Reads the code and show extras from the picker. dispatchInput then checks the
            // current text again under the new code, since the rules differ between 86 and other
            // codes.
            areaCode = data.getStringExtra("code");
            String show = data.getStringExtra("show");
            codeText.setText(show);
            dispatchInput(getText());
            if (codeResultListener != null) {
                codeResultListener.onCodeSelected(areaCode, show);
            }
        }
    }

    /**
     * 显示邀请码
     */
    public void showCodeInput() {
        codeLayout.setVisibility(View.GONE);
        editText.setText("");
        editText.setHint("输入邀请码（必填）");
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * 显示手机号输入
     */
    public void showPhoneInput() {
        codeLayout.setVisibility(View.VISIBLE);
        editText.setText("");
        editText.setHint(StringResourceEncryptor.getString(getContext(), R.string.login_input_phone));
        // Phone input type brings up a phone-style keyboard; the input filter still applies.
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void setCodeResultListener(CodeResultListener l) {
        codeResultListener = l;
    }

    public void setInputChangeListener(InputChangeListener l) {
        inputChangeListener = l;
    }

    /**
     * Takes effect at the next showUserInput call.
     */
    public void setLoginState(boolean isUserLogin) {
        userLogin = isUserLogin;
    }

    /**
     * Changes only the shown label; areaCode stays as it is, so validation still uses the last
     * picked or default code.
     */
    public void setPhoneCode(String code) {
        if (codeText != null)
            codeText.setText(code);
    }

    public interface CodeResultListener {
        void onCodeSelected(String areaCode, String showText);
    }

    /**
     * onInputChanged gets the trimmed text after each edit that is not cut short; onValidChanged
     * is called only in phone mode.
     */
    public interface InputChangeListener {
        /**
         * 输入框变化后的回调
         */
        void onInputChanged(String inputStr);

        /**
         * 输入框内容是否合法
         * 合法的时候才能获取验证码
         */
        void onValidChanged(boolean isValid);
    }

}
