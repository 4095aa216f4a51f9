package com.valdelor.lite.shell;

import com.valdelor.lite.view.login.SaveWayActivity;

/**
 * Adds nothing to SaveWayActivity; only the subclass type differs from its parent.
 */
public class ShellSaveWayA extends SaveWayActivity {
}
