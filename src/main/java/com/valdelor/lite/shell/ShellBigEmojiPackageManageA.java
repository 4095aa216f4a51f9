package com.valdelor.lite.shell;

import com.valdelor.lite.view.emoji.BigEmojiPackageManageActivity;

/**
 * Adds nothing to BigEmojiPackageManageActivity; only the subclass type differs from its parent.
 */
public class ShellBigEmojiPackageManageA extends BigEmojiPackageManageActivity {

}
