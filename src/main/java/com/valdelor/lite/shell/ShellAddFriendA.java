package com.valdelor.lite.shell;

import com.valdelor.lite.view.conversation.AddFriendActivity;

/**
 * Adds nothing to AddFriendActivity; only the subclass type differs from its parent.
 */
public class ShellAddFriendA extends AddFriendActivity {

}
