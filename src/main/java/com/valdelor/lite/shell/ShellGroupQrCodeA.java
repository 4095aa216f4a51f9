package com.valdelor.lite.shell;

import com.valdelor.lite.view.group_manager.GroupQrCodeActivity;

/**
 * Adds nothing to GroupQrCodeActivity; only the subclass type differs from its parent.
 */
public class ShellGroupQrCodeA extends GroupQrCodeActivity {

}
