/*
 * Empty subclass of EncryptedQuestionActivity, opened by EncryptedActivity.start for a result.
 */
package com.example.login.shell;

import com.example.login.view.EncryptedQuestionActivity;

public class ShellLoginEncryptedQuestionA extends EncryptedQuestionActivity {
}
