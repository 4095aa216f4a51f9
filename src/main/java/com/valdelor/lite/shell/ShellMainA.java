package com.valdelor.lite.shell;

import com.valdelor.lite.view.main.MainActivity;

/**
 * Adds nothing to MainActivity; only the subclass type differs from its parent.
 */
public class ShellMainA extends MainActivity {

}
