/*
 * Subclasses VerifyUserNameActivity with an empty body and inherits everything unchanged.
 */
package com.example.login.shell;

import com.example.login.view.VerifyUserNameActivity;

public class ShellLoginVerifyUserNameA extends VerifyUserNameActivity{

}
