package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.BalanceDetailActivity;

/**
 * Adds nothing to BalanceDetailActivity; only the subclass type differs from its parent.
 */
public class ShellBalanceDetailA extends BalanceDetailActivity {

}
