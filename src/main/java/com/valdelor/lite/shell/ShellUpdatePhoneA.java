/*
 * Declares an empty subclass of UpdatePhoneActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.UpdatePhoneActivity;

public class ShellUpdatePhoneA extends UpdatePhoneActivity {
}
