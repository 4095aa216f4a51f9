package app.net;

import com.al.open.OnInputListener;

/**
 * 密码/验证码输入监听：输满位数后回调 onInputFinished，每次改动回调 onInputChanged
 */
public abstract class PasswordInputListener extends OnInputListener {
}
