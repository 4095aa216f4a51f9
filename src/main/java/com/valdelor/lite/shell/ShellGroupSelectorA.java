package com.valdelor.lite.shell;

import com.valdelor.lite.view.group_manager.GroupSelectorActivity;

/**
 * Adds nothing to GroupSelectorActivity; only the subclass type differs from its parent.
 */
public class ShellGroupSelectorA extends GroupSelectorActivity {

}
