/*
 * Wraps a password field with a clear icon and a show or hide toggle. initView limits typed
 * characters to a set from a string resource. A text watcher then resets the text color, shows the
 * clear icon only while there is text, and reports emptiness to the optional PasswordListener.
 * checkPassword and showError paint the text in the error color, and the watcher clears that color
 * on the next edit; passwordVisible tracks the toggle and picks the transformation method and
 * icon.
 */
package com.example.login.custom_view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.example.login.R;

import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class EditTextShowAndHideBtn extends LinearLayout {
    private EditText passwordEdit;
    private ImageView clearButton;
    private ImageView showButton;

    /**
     * Only the show button click handler flips this flag, and each flip swaps both the icon and
     * the transformation method.
     */
    private boolean passwordVisible = false; // 标识密码是否可见。初始状态为不可见

    private PasswordListener listener;

    public EditTextShowAndHideBtn(Context context) {
        super(context);
        initView();
    }

    public EditTextShowAndHideBtn(@Nullable Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @SuppressLint("NewApi")
    private void initView() {
        this.setBackgroundColor(getResources().getColor(R.color.transparent));
        this.setGravity(Gravity.CENTER_VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.edit_show_hide, this, true);
        passwordEdit = view.findViewById(R.id.et_password);
        passwordEdit.setHint(StringResourceEncryptor.getString(getContext(), R.string.login_input_password));
        // DigitsKeyListener accepts from the keyboard only the characters listed in the resource
        // string.
        passwordEdit.setKeyListener(DigitsKeyListener.getInstance(StringResourceEncryptor.getString(getContext(), R.string.password_input_type)));
        showButton = view.findViewById(R.id.show);
        clearButton = view.findViewById(R.id.iv_clear);
        //清除密码
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher, which hides this icon and reports the field
                // as empty.
                passwordEdit.setText("");
            }
        });
        // 显示和隐藏密码
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordVisible) {
                    // 如果密码可见，切换为不可见，使用带有密码隐藏方法的输入框
                    passwordVisible = false;
                    showButton.setImageResource(R.drawable.password_hide);
                    // PasswordTransformationMethod masks each character;
                    // HideReturnsTransformationMethod in the other branch shows the characters in
                    // plain form.
                    passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // 如果密码不可见，切换为可见
                    // 使用带有密码显示方法的输入框
                    passwordVisible = true;
                    showButton.setImageResource(R.drawable.password_show);
                    passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resets the error color on every edit, so an error shown by checkPassword or
                // showError lasts only until the user types again.
                passwordEdit.setTextColor(getContext().getResources().getColor(R.color.color_333333));
                if (s.toString().length() > 0) {
                    //输入框有内容 显示清除密码图标
                    clearButton.setVisibility(View.VISIBLE);
                    if (listener != null)
                        listener.onEmptyChanged(false);
                } else {
                    clearButton.setVisibility(View.GONE);
                    if (listener != null)
                        listener.onEmptyChanged(true);
                }
            }
        });
    }

    /**
     * 获取输入框密码
     */
    public String getPassword() {
        if (passwordEdit != null) {
            // Trimmed, so leading or trailing spaces do not count toward the length rule in
            // checkPassword.
            return StringUtils3.getTrimmedText(passwordEdit);
        } else {
            return "";
        }
    }

    public void clearPassword() {
        passwordEdit.setText("");
    }

    /**
     * 密码输入效验
     *
     * @return 密码是否合法
     */
    public boolean checkPassword() {
        // Accepts 6 to 20 characters of any kind after trimming, e.g. 5 characters fail and 20
        // pass; on failure it shows a toast and the error color but keeps the text.
        boolean isValidPsw = getPassword().matches("^.{6,20}$");
        if (!isValidPsw) {
            ToastUtils.showToast(StringResourceEncryptor.getString(getContext(), R.string.error_password));
            passwordEdit.setTextColor(getContext().getResources().getColor(R.color.color_ed6542));
        }
        return isValidPsw;
    }

    public void showError() {
        passwordEdit.setTextColor(getContext().getResources().getColor(R.color.color_ed6542));
    }

    /**
     * 当前编辑器输入提示
     */
    public void setHint(String hint) {
        if (passwordEdit != null)
            passwordEdit.setHint(hint);
    }

    /**
     * Stores a single listener; a later call replaces it, and null stops the callbacks.
     */
    public void setInputChangeListener(PasswordListener l) {
        listener = l;
    }

    public interface PasswordListener {
        void onEmptyChanged(boolean isEmpty);
    }
}
