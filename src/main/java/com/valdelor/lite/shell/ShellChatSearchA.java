package com.valdelor.lite.shell;

import com.valdelor.lite.view.chat.ChatSearchActivity;

/**
 * Adds nothing to ChatSearchActivity; only the subclass type differs from its parent.
 */
public class ShellChatSearchA extends ChatSearchActivity {

}
