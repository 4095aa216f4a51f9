package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.BoundPhoneActivity;

/**
 * Adds nothing to BoundPhoneActivity; only the subclass type differs from its parent.
 */
public class ShellBoundPhoneA extends BoundPhoneActivity {
}
