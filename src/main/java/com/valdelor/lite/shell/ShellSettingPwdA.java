package com.valdelor.lite.shell;

import com.valdelor.lite.view.login.SettingPasswordActivity;

/**
 * Adds nothing to SettingPasswordActivity; only the subclass type differs from its parent.
 */
public class ShellSettingPwdA extends SettingPasswordActivity {
}
