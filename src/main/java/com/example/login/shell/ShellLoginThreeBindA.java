/*
 * Subclasses ThreeBindActivity with an empty body and inherits everything unchanged.
 */
package com.example.login.shell;

import com.example.login.view.ThreeBindActivity;

public class ShellLoginThreeBindA extends ThreeBindActivity {
}
