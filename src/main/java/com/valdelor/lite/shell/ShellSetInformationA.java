package com.valdelor.lite.shell;

import com.valdelor.lite.view.login.SetInformationActivity;

/**
 * Adds nothing to SetInformationActivity; only the subclass type differs from its parent.
 */
public class ShellSetInformationA extends SetInformationActivity {
}
