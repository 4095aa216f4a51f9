package com.valdelor.lite.shell;

import com.valdelor.lite.view.friend_info.ChatSettingActivity;

/**
 * Adds nothing to ChatSettingActivity; only the subclass type differs from its parent.
 */
public class ShellChatSettingA extends ChatSettingActivity {

}
