package com.valdelor.lite.shell;

import com.valdelor.lite.view.entrance.SplashActivity;

/**
 * Adds nothing to SplashActivity; only the subclass type differs from its parent.
 */
public class ShellSplashA extends SplashActivity {

}
