/*
 * Subclasses LoginActivity with an empty body, so it inherits all behavior unchanged.
 */
package com.example.login.shell;

import com.example.login.view.LoginActivity;

public class ShellLoginA extends LoginActivity{

}
