/*
 * Adds nothing to OpenWalletActivity; only the subclass type differs from its parent.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.OpenWalletActivity;

public class ShellOpenWalletA extends OpenWalletActivity {

}
