package com.valdelor.lite.shell;

import com.valdelor.lite.view.group_manager.ConfirmedIntoGroupActivity;

/**
 * Adds nothing to ConfirmedIntoGroupActivity; only the subclass type differs from its parent.
 */
public class ShellConfirmedIntoGroupA extends ConfirmedIntoGroupActivity {

}
