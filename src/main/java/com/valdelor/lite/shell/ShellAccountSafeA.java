package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.AccountSafeActivity;

/**
 * Adds nothing to AccountSafeActivity; only the subclass type differs from its parent.
 */
public class ShellAccountSafeA extends AccountSafeActivity {

}
