package com.valdelor.lite.shell;

import com.valdelor.lite.view.group_manager.GroupAdminActivity;

/**
 * Adds nothing to GroupAdminActivity; only the subclass type differs from its parent.
 */
public class ShellGAA extends GroupAdminActivity {

}
