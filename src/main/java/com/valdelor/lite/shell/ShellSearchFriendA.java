package com.valdelor.lite.shell;

import com.valdelor.lite.view.conversation.SearchFriendActivity;

/**
 * Adds nothing to SearchFriendActivity; only the subclass type differs from its parent.
 */
public class ShellSearchFriendA extends SearchFriendActivity {

}
