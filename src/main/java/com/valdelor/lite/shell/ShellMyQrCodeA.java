package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.MyQrCodeActivity;

/**
 * Adds nothing to MyQrCodeActivity; only the subclass type differs from its parent.
 */
public class ShellMyQrCodeA extends MyQrCodeActivity {

}
