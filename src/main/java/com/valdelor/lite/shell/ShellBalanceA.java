package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.BalanceActivity;

/**
 * Adds nothing to BalanceActivity; only the subclass type differs from its parent.
 */
public class ShellBalanceA extends BalanceActivity {

}
