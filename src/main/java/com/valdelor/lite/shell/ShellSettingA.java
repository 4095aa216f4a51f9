package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.SettingActivity;

/**
 * Adds nothing to SettingActivity; only the subclass type differs from its parent.
 */
public class ShellSettingA extends SettingActivity {

}
