/*
 * Declares an empty subclass of VerifyLoginPasswordActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.VerifyLoginPasswordActivity;

public class ShellVerifyLoginPasswordA extends VerifyLoginPasswordActivity {
}
