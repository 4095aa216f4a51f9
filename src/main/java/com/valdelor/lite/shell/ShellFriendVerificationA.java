package com.valdelor.lite.shell;

import com.valdelor.lite.view.friend_info.FriendVerificationActivity;

/**
 * Adds nothing to FriendVerificationActivity; only the subclass type differs from its parent.
 */
public class ShellFriendVerificationA extends FriendVerificationActivity {

}
