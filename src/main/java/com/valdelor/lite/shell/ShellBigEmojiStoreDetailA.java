package com.valdelor.lite.shell;

import com.valdelor.lite.view.emoji.BigEmojiStoreDetailActivity;

/**
 * Adds nothing to BigEmojiStoreDetailActivity; only the subclass type differs from its parent.
 */
public class ShellBigEmojiStoreDetailA extends BigEmojiStoreDetailActivity {

}
