package com.valdelor.lite.shell;

import com.valdelor.lite.view.conversation.CreateGroupActivity;

/**
 * Adds nothing to CreateGroupActivity; only the subclass type differs from its parent.
 */
public class ShellCreateGroupA extends CreateGroupActivity {

}
