package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.AboutUsActivity;

/**
 * Adds nothing to AboutUsActivity; only the subclass type differs from its parent.
 */
public class ShellAboutUsA extends AboutUsActivity {

}
