package com.valdelor.lite.shell;

import com.valdelor.lite.view.chat.GroupChatActivity;

/**
 * Adds nothing to GroupChatActivity; only the subclass type differs from its parent.
 */
public class ShellGroupChatA extends GroupChatActivity {

}
