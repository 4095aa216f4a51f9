package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.SetPayPasswordActivity;

/**
 * Adds nothing to SetPayPasswordActivity; only the subclass type differs from its parent.
 */
public class ShellSetPayPasswordA extends SetPayPasswordActivity {

}
