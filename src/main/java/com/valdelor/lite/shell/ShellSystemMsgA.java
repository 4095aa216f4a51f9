package com.valdelor.lite.shell;

import com.valdelor.lite.view.system.SystemMsgActivity;

/**
 * Adds nothing to SystemMsgActivity; only the subclass type differs from its parent.
 */
public class ShellSystemMsgA extends SystemMsgActivity {

}
