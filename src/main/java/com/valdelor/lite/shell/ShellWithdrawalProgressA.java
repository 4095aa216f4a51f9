/*
 * Declares an empty subclass of WithdrawalProgressActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.WithdrawalProgressActivity;

public class ShellWithdrawalProgressA extends WithdrawalProgressActivity {
}
