package com.valdelor.lite.shell;

import com.valdelor.lite.view.login.CardLoginInputPwdActivity;

/**
 * Adds nothing to CardLoginInputPwdActivity; only the subclass type differs from its parent.
 */
public class ShellCardLoginInputPwdA extends CardLoginInputPwdActivity {
}
