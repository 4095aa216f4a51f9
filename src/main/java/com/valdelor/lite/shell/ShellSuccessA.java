package com.valdelor.lite.shell;

import com.valdelor.lite.view.SuccessActivity;

/**
 * Adds nothing to SuccessActivity; only the subclass type differs from its parent.
 */
public class ShellSuccessA extends SuccessActivity {

}
