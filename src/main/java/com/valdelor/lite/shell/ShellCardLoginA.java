package com.valdelor.lite.shell;

import com.valdelor.lite.view.login.CardLoginActivity;

/**
 * Adds nothing to CardLoginActivity; only the subclass type differs from its parent.
 */
public class ShellCardLoginA extends CardLoginActivity {
}
