package com.valdelor.lite.shell;

import com.valdelor.lite.view.friend_info.SetRemarkDescActivity;

/**
 * Adds nothing to SetRemarkDescActivity; only the subclass type differs from its parent.
 */
public class ShellSetRemarkDescA extends SetRemarkDescActivity {

}
