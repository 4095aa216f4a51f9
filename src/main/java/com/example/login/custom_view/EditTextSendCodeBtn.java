/*
 * Combines a verification code input with a send label that turns into a per-second countdown. The
 * host registers a SendCodeListener to learn when the field becomes empty or non-empty and when
 * the send label is tapped. It then calls updateSendState with the phone number, which reads the
 * last send time stored in SpHelper under ConfigManager.SEND_CODE_PREFIX plus the phone. From that
 * it either restores the label or resumes the rest of a 60 second wait. countDownTimer is the only
 * timer reference, so cancelTimer, startTimer and finishTimer all act on the most recently started
 * timer.
 */
package com.example.login.custom_view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.example.login.R;

import app.net.ConfigManager;
import app.net.DateFormatUtils;
import app.net.SpHelper;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;

/**
 * 带有验证码发送的editetext
 */
public class EditTextSendCodeBtn extends LinearLayout {

    /**
     * Public so hosts can reach the inner views directly; both are assigned in initView from the
     * inflated layout.
     */
    public EditText codeEdit;
    public TextView sendView;
    /**
     * Called from the text watcher and the click handler; each call site checks for null, so the
     * view works with no listener set.
     */
    public SendCodeListener listener;
    /**
     * Holds only the latest timer; startTimer overwrites it without stopping the old one, so
     * callers cancel first, as updateSendState does.
     */
    private CountDownTimer countDownTimer;

    public EditTextSendCodeBtn(Context context) {
        super(context);
        initView();
    }

    public EditTextSendCodeBtn(@Nullable Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        this.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Inflated with attachToRoot true, so the returned view is this layout itself and the
        // lookups below search its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.edt_send_code, this, true);
        codeEdit = view.findViewById(R.id.et_code);
        sendView = view.findViewById(R.id.send);
        codeEdit.setHint(StringResourceEncryptor.getString(getContext(), R.string.please_enter_the_mobile_phone_verification_code));
        sendView.setText(StringResourceEncryptor.getString(getContext(), R.string.get_code));
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including programmatic setText, so the listener gets the
                // empty state on each change and not only when the state flips.
                if (s.toString().length() > 0) {
                    if (listener != null)
                        listener.onCodeEmpty(false);
                } else {
                    if (listener != null)
                        listener.onCodeEmpty(true);
                }
            }
        });
        // 发送验证码
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onSendClick();
            }
        });
    }

    /**
     * Returns the trimmed field text, or an empty string when codeEdit is null.
     */
    public String getCode() {
        if (codeEdit != null) {
            return StringUtils3.getTrimmedText(codeEdit);
        } else {
            return "";
        }
    }

    /**
     * 取消定时器
     */
    public void cancelTimer() {
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * 开启倒计时定时器
     *
     * @param time 剩余多久
     */
    public void startTimer(long time) {
        // Ticks every 1000 ms, and each tick keeps the label disabled while it is counting down.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {
                //倒计时中无法再点击
                sendView.setEnabled(false);
                // Integer division shows whole seconds, e.g. 45000 ms left shows 45s and 44999 ms
                // shows 44s.
                sendView.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                //倒计时结束可以再点击
                sendView.setEnabled(true);
                // After the wait the label shows the resend text rather than the first get-code
                // text.
                sendView.setText(StringResourceEncryptor.getString(getContext(), R.string.resend));
            }
        }.start();
    }

    /**
     * 更新验证码发送控件状态
     *
     * @param phone 用户输入的手机号
     */
    public void updateSendState(String phone) {
        // TextUtils.isEmpty also covers null; an empty phone disables sending and leaves any
        // running timer alone.
        if (TextUtils.isEmpty(phone)) {
            setSendEnable(false);
        } else {
            //验证码控件恢复正常
            setSendEnable(true);

            //判断手机号是否已经发送了验证码
            String key = StringUtils3.concat(new StringBuilder(), ConfigManager.SEND_CODE_PREFIX, phone);
            // A missing key reads as 0, which marks a phone with no recorded send.
            long lastTime = SpHelper.getInstance().getLong(key, 0L);
            if (lastTime == 0) {
                cancelTimer();//取消旧定时器
                setEnabled(true);//恢复按钮控件
                sendView.setText(StringResourceEncryptor.getString(getContext(), R.string.get_code));
            } else {
                // Example: sent 15000 ms ago gives time 15000, so the timer runs the remaining
                // 45000 ms. At 60 seconds or more the button stays enabled with the resend label.
                long time = (Long.valueOf(DateFormatUtils.now()) - lastTime);
                // Cancelling before either branch stops a countdown that was started for a
                // previously entered phone.
                cancelTimer();//取消旧定时器
                if (time < 60 * 1000) {//小于60秒将按钮控件禁用
                    long last = 60 * 1000 - time;
                    startTimer(last);
                } else {
                    sendView.setText(StringResourceEncryptor.getString(getContext(), R.string.resend));
                }
            }
        }
    }

    /**
     * 强制结束定时器
     */
    public void finishTimer() {
        // cancel stops the ticks and onFinish is then called by hand, so the label is re-enabled
        // with the resend text at once; with no timer started nothing changes.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    /**
     * 更新验证码发送控件样式
     */
    public void updateSendStyle() {
        // Text color comes from a color state list, so it can differ between the enabled and
        // disabled states set by setSendEnable and the timer.
        sendView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
        sendView.setTextColor(getResources().getColorStateList(R.color.sendcode_color));
    }

    /**
     * 当前入控件提示
     */
    public void setHint(String hint) {
        codeEdit.setHint(hint);
    }

    /**
     * 设置输入框内容变化及发送点击的回调
     */
    public void setInputChangeListener(SendCodeListener listener) {
        this.listener = listener;
    }
    /**
     * 发送验证码控件状态
     */
    public void setSendEnable(boolean enable) {
        sendView.setEnabled(enable);
    }

    /**
     * Implemented by the host and set with setInputChangeListener; both callbacks run on the
     * view's event thread.
     */
    public interface SendCodeListener {
        /**
         * 点击发送验证码
         */
        void onSendClick();

        /**
         * 判断输入框是否为空
         *
         * @param event true 为空 反之为非空
         */
        void onCodeEmpty(boolean event);
    }
}
