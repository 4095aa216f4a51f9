/*
 * Subclasses EncryptedActivity with an empty body; launch and the picker result flow target it.
 */
package com.example.login.shell;

import com.example.login.view.EncryptedActivity;

public class ShellLoginEncryptedA extends EncryptedActivity {
}
