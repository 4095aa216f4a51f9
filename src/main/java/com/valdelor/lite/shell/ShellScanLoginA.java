package com.valdelor.lite.shell;

import com.valdelor.lite.view.conversation.ScanLoginActvity;

/**
 * Adds nothing to ScanLoginActvity; only the subclass type differs from its parent.
 */
public class ShellScanLoginA extends ScanLoginActvity {

}
