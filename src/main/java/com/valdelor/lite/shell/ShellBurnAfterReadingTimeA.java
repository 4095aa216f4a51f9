package com.valdelor.lite.shell;

import com.valdelor.lite.view.friend_info.BurnAfterReadingTimeActivity;

/**
 * Adds nothing to BurnAfterReadingTimeActivity; only the subclass type differs from its parent.
 */
public class ShellBurnAfterReadingTimeA extends BurnAfterReadingTimeActivity {

}
