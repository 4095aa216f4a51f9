package com.valdelor.lite.shell;

import com.valdelor.lite.view.setting.GuideActivity;

/**
 * Adds nothing to GuideActivity; only the subclass type differs from its parent.
 */
public class ShellGuideA extends GuideActivity {

}
