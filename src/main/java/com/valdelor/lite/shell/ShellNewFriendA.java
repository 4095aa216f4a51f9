package com.valdelor.lite.shell;

import com.valdelor.lite.view.contact.NewFriendActivity;

/**
 * Adds nothing to NewFriendActivity; only the subclass type differs from its parent.
 */
public class ShellNewFriendA extends NewFriendActivity {

}
