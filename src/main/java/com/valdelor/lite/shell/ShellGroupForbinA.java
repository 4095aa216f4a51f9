package com.valdelor.lite.shell;

import com.valdelor.lite.view.group_manager.GroupForbinActivity;

/**
 * Adds nothing to GroupForbinActivity; only the subclass type differs from its parent.
 */
public class ShellGroupForbinA extends GroupForbinActivity {

}
