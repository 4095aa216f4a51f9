package com.valdelor.lite.shell;

import com.valdelor.lite.view.group_manager.IntoGroupNewsActivity;

/**
 * Adds nothing to IntoGroupNewsActivity; only the subclass type differs from its parent.
 */
public class ShellIntoGroupNewsA extends IntoGroupNewsActivity {

}
