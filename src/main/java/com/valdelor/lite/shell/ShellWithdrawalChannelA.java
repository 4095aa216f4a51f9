/*
 * Declares an empty subclass of WithdrawalChannelActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.WithdrawalChannelActivity;

public class ShellWithdrawalChannelA extends WithdrawalChannelActivity {
}
