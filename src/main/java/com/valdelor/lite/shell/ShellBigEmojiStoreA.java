package com.valdelor.lite.shell;

import com.valdelor.lite.view.emoji.BigEmojiStoreActivity;

/**
 * Adds nothing to BigEmojiStoreActivity; only the subclass type differs from its parent.
 */
public class ShellBigEmojiStoreA extends BigEmojiStoreActivity {

}
