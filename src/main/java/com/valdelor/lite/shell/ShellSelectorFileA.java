package com.valdelor.lite.shell;

import com.valdelor.lite.view.send_file.SelectorFileActivity;

/**
 * Adds nothing to SelectorFileActivity; only the subclass type differs from its parent.
 */
public class ShellSelectorFileA extends SelectorFileActivity {

}
