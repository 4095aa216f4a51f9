/*
 * Subclasses SettingPasswordActivity with an empty body, adding no behavior of its own.
 */
package com.example.login.shell;

import com.example.login.view.SettingPasswordActivity;

public class ShellLoginSettingPasswordA extends SettingPasswordActivity {
}
