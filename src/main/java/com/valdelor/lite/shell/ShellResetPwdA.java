package com.valdelor.lite.shell;

import com.valdelor.lite.view.login.ResetPwdActivity;

/**
 * Adds nothing to ResetPwdActivity; only the subclass type differs from its parent.
 */
public class ShellResetPwdA extends ResetPwdActivity {
}
