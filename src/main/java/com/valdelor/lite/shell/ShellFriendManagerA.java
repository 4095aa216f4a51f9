package com.valdelor.lite.shell;

import com.valdelor.lite.view.friend_info.FriendManagerActivity;

/**
 * Adds nothing to FriendManagerActivity; only the subclass type differs from its parent.
 */
public class ShellFriendManagerA extends FriendManagerActivity {

}
