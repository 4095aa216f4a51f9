package com.valdelor.lite.shell;

import com.valdelor.lite.view.emoji.MyLikeEmojiActivity;

/**
 * Adds nothing to MyLikeEmojiActivity; only the subclass type differs from its parent.
 */
public class ShellMyLikeEmojiA extends MyLikeEmojiActivity {

}
