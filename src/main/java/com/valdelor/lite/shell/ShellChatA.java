package com.valdelor.lite.shell;

import com.valdelor.lite.view.chat.ChatActivity;

/**
 * Adds nothing to ChatActivity; only the subclass type differs from its parent.
 */
public class ShellChatA extends ChatActivity {

}
