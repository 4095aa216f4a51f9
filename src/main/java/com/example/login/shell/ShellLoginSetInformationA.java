/*
 * Empty subclass of SetInformationActivity, opened from EncryptedActivity's skip button.
 */
package com.example.login.shell;

import com.example.login.view.SetInformationActivity;

public class ShellLoginSetInformationA extends SetInformationActivity {
}
