/*
 * Declares an empty subclass of WithdrawalActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.WithdrawalActivity;

public class ShellWithdrawalA extends WithdrawalActivity {
}
