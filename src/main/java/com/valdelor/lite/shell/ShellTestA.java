package com.valdelor.lite.shell;

import com.valdelor.lite.view.TestActivity;

/**
 * Adds nothing to TestActivity; only the subclass type differs from its parent.
 */
public class ShellTestA extends TestActivity {

}
