package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.MyWalletActivity;

/**
 * Adds nothing to MyWalletActivity; only the subclass type differs from its parent.
 */
public class ShellMyWalletA extends MyWalletActivity {

}
