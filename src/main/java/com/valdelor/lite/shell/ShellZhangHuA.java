/*
 * Declares an empty subclass of AccountActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.AccountActivity;

public class ShellZhangHuA extends AccountActivity {
}
