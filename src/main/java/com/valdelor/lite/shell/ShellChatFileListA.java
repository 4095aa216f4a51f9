package com.valdelor.lite.shell;

import com.valdelor.lite.view.chat.ChatFileListActivity;

/**
 * Adds nothing to ChatFileListActivity; only the subclass type differs from its parent.
 */
public class ShellChatFileListA extends ChatFileListActivity {

}
