package com.valdelor.lite.shell;

import com.valdelor.lite.view.conversation.ScanActivity;

/**
 * Adds nothing to ScanActivity; only the subclass type differs from its parent.
 */
public class ShellScanA extends ScanActivity {

}
