/*
 * Subclasses RegisterActivity with an empty body, inheriting all behavior unchanged.
 */
package com.example.login.shell;

import com.example.login.view.RegisterActivity;

public class ShellLoginRegisterA extends RegisterActivity{

}
