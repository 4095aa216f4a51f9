package com.valdelor.lite.shell;

import com.valdelor.lite.view.group_manager.GroupInfoActivity;

/**
 * Adds nothing to GroupInfoActivity; only the subclass type differs from its parent.
 */
public class ShellGroupInfoA extends GroupInfoActivity {

}
