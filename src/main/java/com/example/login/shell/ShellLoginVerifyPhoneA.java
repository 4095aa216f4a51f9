/*
 * Subclasses VerifyPhoneActivity with an empty body, adding no behavior of its own.
 */
package com.example.login.shell;

import com.example.login.view.VerifyPhoneActivity;

public class ShellLoginVerifyPhoneA extends VerifyPhoneActivity{

}
