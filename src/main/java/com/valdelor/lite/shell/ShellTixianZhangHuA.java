package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.WithdrawalAddAccountActivity;

/**
 * Adds nothing to WithdrawalAddAccountActivity; only the subclass type differs from its parent.
 */
public class ShellTixianZhangHuA extends WithdrawalAddAccountActivity {

}
