/*
 * Declares an empty subclass of UpdateSignatureActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.lite.view.personal_info.UpdateSignatureActivity;

public class ShellUpdateSignatureA extends UpdateSignatureActivity {
}
