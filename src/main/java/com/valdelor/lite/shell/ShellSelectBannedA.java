package com.valdelor.lite.shell;

import com.valdelor.lite.view.friend_info.SelectBannedActivity;

/**
 * Adds nothing to SelectBannedActivity; only the subclass type differs from its parent.
 */
public class ShellSelectBannedA extends SelectBannedActivity {

}
