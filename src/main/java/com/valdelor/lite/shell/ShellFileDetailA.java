package com.valdelor.lite.shell;

import com.valdelor.lite.view.send_file.FileDetailActivity;

/**
 * Adds nothing to FileDetailActivity; only the subclass type differs from its parent.
 */
public class ShellFileDetailA extends FileDetailActivity {

}
