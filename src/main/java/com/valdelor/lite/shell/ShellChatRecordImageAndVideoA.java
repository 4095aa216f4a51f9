package com.valdelor.lite.shell;

import com.valdelor.lite.view.chat.ChatRecordImageAndVideoActivity;

/**
 * Adds nothing to ChatRecordImageAndVideoActivity; only the subclass type differs from its parent.
 */
public class ShellChatRecordImageAndVideoA extends ChatRecordImageAndVideoActivity {

}
