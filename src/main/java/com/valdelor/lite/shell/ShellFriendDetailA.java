package com.valdelor.lite.shell;

import com.valdelor.lite.view.friend_info.FriendDetailActivity;

/**
 * Adds nothing to FriendDetailActivity; only the subclass type differs from its parent.
 */
public class ShellFriendDetailA extends FriendDetailActivity {

}
