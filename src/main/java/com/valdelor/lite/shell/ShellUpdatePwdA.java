/*
 * Declares an empty subclass of UpdatePwdActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.UpdatePwdActivity;

public class ShellUpdatePwdA extends UpdatePwdActivity {
}
