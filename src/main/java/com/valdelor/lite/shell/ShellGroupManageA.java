package com.valdelor.lite.shell;

import com.valdelor.lite.view.group_manager.GroupManageActivity;

/**
 * Adds nothing to GroupManageActivity; only the subclass type differs from its parent.
 */
public class ShellGroupManageA extends GroupManageActivity {

}
