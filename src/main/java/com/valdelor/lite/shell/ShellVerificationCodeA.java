/*
 * Declares an empty subclass of VerificationCodeActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.login.VerificationCodeActivity;

public class ShellVerificationCodeA extends VerificationCodeActivity {
}
