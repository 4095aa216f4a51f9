package com.valdelor.lite.shell;

import com.valdelor.lite.view.contact.GroupActivity;

/**
 * Adds nothing to GroupActivity; only the subclass type differs from its parent.
 */
public class ShellGroupA extends GroupActivity {

}
